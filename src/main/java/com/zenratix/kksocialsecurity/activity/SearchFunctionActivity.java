/*
 * Builds the function search screen. On creation it binds the views and fills two menu lists
 * supplied through AppShow: a flowing top list and a vertical find list. It then restores the
 * search history from user preferences and requests the full menu list that every search runs
 * against. Typing or pressing the search button filters that full list by menu name into a result
 * list, and the result panel replaces the default panel while the box holds text. Tapping a top
 * item or a result item opens it through SuccessNative and, one second later on the UI thread,
 * adds it to the history, which is saved back to preferences as JSON. The history fields are
 * shared by the restore, save and delete steps, and the history adapter is created by whichever of
 * the first two first has entries.
 */
package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.SearchFunctionFindAdapter;
import com.zenratix.kksocialsecurity.adapter.SearchFunctionHistoryAdapter;
import com.zenratix.kksocialsecurity.adapter.SearchFunctionListAdapter;
import com.zenratix.kksocialsecurity.custom.FlowLayoutManager;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.custom.SpaceItemDecoration;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.thirdclass.AbstractTextWatcher;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * The news2Money service used by the menu request is not declared here, so it is inherited through
 * BasicActivity.
 */
public class SearchFunctionActivity extends BasicActivity {
    @BindView(R.id.search_edit_text)
    EditText mSearchEditText;
    @BindView(R.id.clear_search)
    ImageView clear_search;
    @BindView(R.id.search_button)
    TextView mSearchButton;
    @BindView(R.id.search_top_view)
    RecyclerView mSearchTopView;
    @BindView(R.id.delete_history)
    ImageView mDeleteHistory;
    @BindView(R.id.history_view)
    RecyclerView mHistoryView;
    @BindView(R.id.history_re)
    RelativeLayout mHistoryRe;
    @BindView(R.id.find_view)
    RecyclerView mFindView;
    @BindView(R.id.search_result_view)
    RecyclerView search_result_view;
    @BindView(R.id.find_re)
    RelativeLayout mFindRe;
    @BindView(R.id.default_re)
    RelativeLayout default_re;
    @BindView(R.id.search_result_re)
    RelativeLayout search_result_re;
    @BindView(R.id.search_tip)
    TextView search_tip;

    /**
     * Stays null until initHistoryView finds stored entries or saveHistory runs for the first
     * time. While it is null, mHistoryView has no layout manager or adapter.
     */
    private SearchFunctionHistoryAdapter historyAdapter;
    /**
     * Backs historyAdapter and is the list serialized to preferences, so it is always changed in
     * place and never reassigned.
     */
    private List<HomeQhbBean.ResultBean> historyList = new ArrayList<>();

    /**
     * The full menu list from the searchList request. It stays empty until a response with state
     * 200 arrives, and both search paths filter only this list.
     */
    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
    /**
     * Handed to the result adapter, so each search clears and refills it instead of replacing it.
     */
    private List<HomeQhbBean.ResultBean> mSearchList = new ArrayList<>();//搜索结果列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_function);
        // Binding must come before the init calls, because each of them reads the bound views.
        ButterKnife.bind(this);
        initTopView();
        initHistoryView();
        initFindView();
        initSearchResult();
    }

    private void initSearchResult() {
        //获取所有列表
        HashMap<String, Object> okParams = new HashMap<>();
        okParams.put("appName", "kksh");
        okParams.put("version", OtherTools.getVersionCode());
        okParams.put("systemType", "Android");
        // The request body carries the app name, the version code and the platform type.
        Call<HomeQhbBean> call = news2Money.searchList(OtherTools.getRequestBody(okParams));
        OkhttpPost<HomeQhbBean> okhttpPost = new OkhttpPost<>(call);
        // Only state 200 replaces mList. Any other state keeps the previous contents, which are
        // empty on first load, so searches until then only show the no-result tip.
        okhttpPost.postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean homeQhbBean) {
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    mList.clear();
                    mList.addAll(result);
                }
                LogUtils.info(homeQhbBean.toString());
            }
        }, false);

        // Setting empty text fires afterTextChanged with an empty key, which hides this button and
        // brings back the default panel.
        clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEditText.setText("");
            }
        });
        search_result_view.setLayoutManager(new LinearLayoutManager(this));
        //搜索结果的列表适配器
        SearchFunctionListAdapter adapter = new SearchFunctionListAdapter(this, mSearchList);
        search_result_view.setAdapter(adapter);
        // Filters on every edit using the raw text, so spaces count: the key "a b" matches only
        // names that contain "a b".
        mSearchEditText.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String key = s.toString();
                // An empty key switches back to the default panel but leaves mSearchList and the
                // result rows as they were.
                if (!key.equals("")) {
                    clear_search.setVisibility(View.VISIBLE);
                    default_re.setVisibility(View.GONE);
                    search_result_re.setVisibility(View.VISIBLE);
                    int size = mList.size();
                    // If no menus have loaded yet, mSearchList and the adapter stay unchanged and
                    // only the tip is shown.
                    if (size > 0) {
                        mSearchList.clear();
                        for (int i = 0; i < size; i++) {
                            HomeQhbBean.ResultBean resultBean = mList.get(i);
                            // The match is a case-sensitive substring test: the key "ay" matches
                            // "Pay bill", but "pay" does not.
                            if (resultBean.getMenuName().contains(key)) {//菜单名包含关键字
                                mSearchList.add(resultBean);
                            }
                        }
                        // The adapter is notified in both branches so that old rows disappear when
                        // nothing matches. The tip is shown only for zero matches.
                        if(mSearchList.size()>0){
                            adapter.notifyDataSetChanged();
                            search_tip.setVisibility(View.GONE);
                        }else{
                            adapter.notifyDataSetChanged();
                            search_tip.setVisibility(View.VISIBLE);
                        }
                    }else{
                        search_tip.setVisibility(View.VISIBLE);
                    }
                } else {
                    clear_search.setVisibility(View.GONE);
                    default_re.setVisibility(View.VISIBLE);
                    search_result_re.setVisibility(View.GONE);
                }
            }
        });
        // Opens the chosen menu at once. After 1000 ms it moves back to the UI thread to record
        // the history, because saveHistory changes views while TimerTask runs on the Timer's own
        // thread.
        adapter.setOnItemClickListener(new SearchFunctionListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(SearchFunctionActivity.this).getNative(bean);
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling the one-shot timer from inside its task ends the Timer
                            // thread after it has fired.
                            timer.cancel();
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveHistory(bean);
                                }
                            });
                        }
                    }, 1000);
                }
            }
        });
        // Removes every space before matching, so "a b" searches for "ab". If the key is empty
        // after stripping, the click does nothing and the panels keep the state the text watcher
        // gave them.
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = mSearchEditText.getText().toString().replaceAll(" ", "").trim();
                if (!key.equals("")) {
                    int size = mList.size();
                    if (size > 0) {
                        mSearchList.clear();
                        for (int i = 0; i < size; i++) {
                            HomeQhbBean.ResultBean resultBean = mList.get(i);
                            if (resultBean.getMenuName().contains(key)) {//菜单名包含关键字
                                mSearchList.add(resultBean);
                            }
                        }
                        if(mSearchList.size()>0){
                            adapter.notifyDataSetChanged();
                            search_tip.setVisibility(View.GONE);
                        }else{
                            adapter.notifyDataSetChanged();
                            search_tip.setVisibility(View.VISIBLE);
                        }
                    }else{
                        search_tip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Fills the top list from the "FunctionTop" menu set. The list starts empty, and the callback
     * refills it in place and refreshes the adapter.
     */
    private void initTopView() {
        List<HomeQhbBean.ResultBean> topList = new ArrayList<>();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Adds 6 dp of spacing between the flowing items, converted to pixels for this screen.
        mSearchTopView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(this, 6)));
        mSearchTopView.setLayoutManager(flowLayoutManager);
        SearchFunctionHistoryAdapter adapter = new SearchFunctionHistoryAdapter(this, topList);
        mSearchTopView.setAdapter(adapter);
        // Top items behave like result items: they open the menu now and are added to history
        // after one second.
        adapter.setOnItemClickListener(new SearchFunctionHistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(SearchFunctionActivity.this).getNative(bean);
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveHistory(bean);
                                }
                            });
                        }
                    }, 1000);
                }
            }
        });
        AppShow.getInstanse().dealMenuList("FunctionTop", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> resultBeanList) {
                topList.clear();
                topList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Find items only open the menu and are never added to history. The find panel is made visible
     * only when the "FunctionFind" callback first delivers a list.
     */
    private void initFindView() {
        List<HomeQhbBean.ResultBean> findList = new ArrayList<>();
        mFindView.setLayoutManager(new LinearLayoutManager(this));
        SearchFunctionFindAdapter adapter = new SearchFunctionFindAdapter(this, findList);
        mFindView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchFunctionFindAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(SearchFunctionActivity.this).getNative(bean);
                }
            }
        });
        AppShow.getInstanse().dealMenuList("FunctionFind", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> resultBeanList) {
                mFindRe.setVisibility(View.VISIBLE);
                findList.clear();
                findList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds a menu to the history unless an entry with the same menu name already exists, then
     * saves the whole list. Example: with history [A, B], saving C gives [C, A, B]; saving A again
     * returns early, so neither the order nor the preferences change.
     */
    private void saveHistory(HomeQhbBean.ResultBean bean) {
        int size = historyList.size();
        if (size > 0) {
            String menuName = bean.getMenuName();
            for (int i = 0; i < size; i++) {
                if (menuName.equals(historyList.get(i).getMenuName())) {
                    return;
                }
            }
            historyList.add(0, bean);
        } else {
            // The first entry is appended, which in an empty list is also the front.
            historyList.add(bean);
        }
        // Reuses the adapter if initHistoryView or an earlier save created it, and re-shows the
        // panel if a delete hid it. Otherwise it sets up the history view here on first use.
        if (historyAdapter != null) {
            if (mHistoryRe.getVisibility() == View.GONE)
                mHistoryRe.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        } else {
            mHistoryRe.setVisibility(View.VISIBLE);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            // The spacing decoration is added only on this first-use path, so repeated saves do
            // not stack extra spacing.
            mHistoryView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(this, 6)));
            mHistoryView.setLayoutManager(flowLayoutManager);
            historyAdapter = new SearchFunctionHistoryAdapter(this, historyList);
            mHistoryView.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener(new SearchFunctionHistoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, HomeQhbBean.ResultBean bean) {
                    if (bean != null) {
                        new SuccessNative(SearchFunctionActivity.this).getNative(bean);
                    }
                }
            });
        }
        //保存
        SPUtil.setUserParam("SearchFunctionHistory", GsonUtil.parseListToJson(historyList));
    }

    /**
     * Restores the history from the JSON stored under "SearchFunctionHistory". An empty string, an
     * empty list or a parse failure leaves historyList empty and historyAdapter null, so the
     * history view is set up later by saveHistory.
     */
    private void initHistoryView() {
        String historyJson = (String) SPUtil.getUserParam("SearchFunctionHistory", "");
        if (historyJson != null && !historyJson.equals("")) {
            // A parse failure is caught and printed, so a corrupt stored value does not stop the
            // screen from opening.
            try {
                List<HomeQhbBean.ResultBean> list = GsonUtil.parseJsonToList(historyJson, new TypeToken<List<HomeQhbBean.ResultBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    historyList.addAll(list);
                    mHistoryRe.setVisibility(View.VISIBLE);
                    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                    mHistoryView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(this, 6)));
                    mHistoryView.setLayoutManager(flowLayoutManager);
                    historyAdapter = new SearchFunctionHistoryAdapter(this, historyList);
                    mHistoryView.setAdapter(historyAdapter);
                    historyAdapter.setOnItemClickListener(new SearchFunctionHistoryAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, HomeQhbBean.ResultBean bean) {
                            if (bean != null) {
                                new SuccessNative(SearchFunctionActivity.this).getNative(bean);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Both clicks arrive through the debounced listeners set up in
     * SearchFunctionActivity_ViewBinding.
     */
    @OnClick({R.id.about_return, R.id.delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.delete_history:
                new KKTipDialog(this, new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        // Confirming stores an empty string, which initHistoryView reads as no
                        // history, then hides the panel and empties historyList in place.
                        // historyAdapter stays set, so the next saveHistory reuses it and shows
                        // the panel again.
                        SPUtil.setUserParam("SearchFunctionHistory", "");
                        mHistoryRe.setVisibility(View.GONE);
                        historyList.clear();
                    }

                    @Override
                    public void cancel() {
                    }
                }, "取消", "确认", "确认删除所有历史记录?").show();
                break;
        }
    }
}
