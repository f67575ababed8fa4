/*
 * Shows five four-column icon grids of menu entries and routes a tap on any entry to a screen, a
 * home action or a web page. Each grid is wired by init from a drawable array and a title array,
 * plus a bean list that AppShow fills through a callback. The fragment owns one list per grid and
 * shares it with that grid's adapter, so the callback changes what the adapter shows in place. A
 * tap on an entry with a non-null bean goes to SuccessNative; otherwise click maps the grid style
 * and the position to a fixed target. onActivityCreated relies on onCreateView having bound the
 * views first, since init uses them.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.MainActivity;
import com.zenratix.kksocialsecurity.adapter.MoreFragmentAdapter;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.allowance.CivilAffairs;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.LittleVideoActivity;
import com.zenratix.kksocialsecurity.piggybank.JDActivity;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends Fragment {
    @BindView(R.id.view01)
    RecyclerView view01;
    @BindView(R.id.view02)
    RecyclerView view02;
    @BindView(R.id.view03)
    RecyclerView view03;
    @BindView(R.id.view04)
    RecyclerView view04;
    @BindView(R.id.view05)
    RecyclerView view05;
    @BindView(R.id.title_04)
    TextView title_04;
    private Context mContext;
    /**
     * One backing list per grid, owned here and handed to that grid's adapter; the AppShow
     * callback in init replaces its contents, so the same instance has to stay attached to the
     * adapter.
     */
    private List<HomeQhbBean.ResultBean> list01 = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> list02 = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> list03 = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> list04 = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> list05 = new ArrayList<>();
    /**
     * Drawables for the first grid outside the "HW" market; their order defines the tap positions
     * in click, where position 7 opens the page titled 社保计算器 and position 8 the page titled 智能客服.
     */
    private int[] image01 = {R.drawable.home_top_auth, R.drawable.discover_butie, R.drawable.bind_id, R.drawable.discover_youfu, R.drawable.zhengwu,
            R.drawable.discover_dianzishebaoka, R.drawable.discover_yibaoka, R.drawable.jisuanqi, R.drawable.zhinengkefubk};
    /**
     * Used when the application market is "HW": it has no jisuanqi drawable, so it holds eight
     * entries and the last one sits at position 7, which is why the HW branch of click sends
     * position 7 to the 智能客服 page.
     */
    private int image01_hw[] = {R.drawable.home_top_auth, R.drawable.discover_butie, R.drawable.bind_id, R.drawable.discover_youfu, R.drawable.zhengwu, R.drawable.discover_dianzishebaoka, R.drawable.discover_yibaoka, R.drawable.zhinengkefubk};

    /**
     * Read at construction through the static application instance, so
     * MyApplication.sMyApplication must already be set when this fragment is created; each title
     * array goes to the adapter together with its drawable array.
     */
    private String[] title01 = MyApplication.sMyApplication.getResources().getStringArray(R.array.more_title01);

    private String title01_hw[] = MyApplication.sMyApplication.getResources().getStringArray(R.array.more_title01_hw);
    private int[] image02 = {R.drawable.more_02_01, R.drawable.more_02_02, R.drawable.more_02_03, R.drawable.more_02_04,
            R.drawable.more_02_05, R.drawable.more_02_06, R.drawable.more_02_07, R.drawable.more_02_08, R.drawable.more_02_10, R.drawable.more_02_12};
    private String[] title02 = MyApplication.sMyApplication.getResources().getStringArray(R.array.more_title02);
    private int[] image03 = {R.drawable.more_fragment_shiping};
    private String[] title03 = MyApplication.sMyApplication.getResources().getStringArray(R.array.more_title03);
    private int[] image04 = {R.drawable.discover_jd_icon, R.drawable.discover_yingmi_icon, R.drawable.discover_cljj_icon, R.drawable.discover_jq_icon};
    private String[] title04 = MyApplication.sMyApplication.getResources().getStringArray(R.array.more_title04);
    private int[] image05 = {R.drawable.discover_gridview03_icon01, R.drawable.discover_gridview03_icon02, R.drawable.discover_gridview03_icon03, R.drawable.home_gridview_icon08};
    private String[] title05 = MyApplication.sMyApplication.getResources().getStringArray(R.array.more_title05);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before init runs, because init passes it to the layout manager, the
        // adapter and every click target.
        mContext = getContext();
        // The "HW" market gets the eight-entry first grid; every other market gets the nine-entry
        // one.
        if (OtherTools.getApplicationMarket().equals("HW")) {
            init(image01_hw, title01_hw, list01, 1, view01);
        } else {
            init(image01, title01, list01, 1, view01);
        }
        init(image02, title02, list02, 2, view02);
        init(image03, title03, list03, 3, view03);
        init(image04, title04, list04, 4, view04);
        init(image05, title05, list05, 5, view05);
    }

    /**
     * Wires one grid: style (1 to 5) picks both the AppShow menu key and the branch in click, and
     * mList is the list this grid's adapter renders.
     */
    private void init(int[] imageIds, String[] titles, List<HomeQhbBean.ResultBean> mList, int style, RecyclerView view) {
        // Four columns, vertical, not reversed; for example, nine items take three rows of 4, 4
        // and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false);
        MoreFragmentAdapter adapter = new MoreFragmentAdapter(mContext, imageIds, titles, mList);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoreFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                // Entries supplied by AppShow carry a bean and are opened by SuccessNative; a null
                // bean marks a built-in entry, which is routed by its position through click.
                if (bean != null) {
                    SuccessNative successNative = new SuccessNative(mContext);
                    successNative.getNative(bean);
                } else {
                    click(position, style);
                }
            }
        });
        // Requests this grid's menu under the key "MoreFragment0" + style, for example
        // "MoreFragment04" for style 4.
        AppShow.getInstanse().dealMenuList("MoreFragment0" + style, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> list) {
                // For style 4 in the "HW" market, the whole fourth section (title and grid) is
                // hidden once the menu arrives; the list is still refilled below.
                if (style == 4 && OtherTools.getApplicationMarket().equals("HW")) {
                    title_04.setVisibility(View.GONE);
                    view04.setVisibility(View.GONE);
                }
                // The list is replaced rather than appended to, so a repeated callback leaves no
                // duplicates; the adapter is then notified because it holds this same list
                // instance.
                mList.clear();
                mList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Routes a tap on a built-in entry, where type is the grid style from init and position is the
     * index within that grid; positions not listed here do nothing. An entry guarded by
     * OtherTools.isLoginSuccess proceeds only when that call returns true, and in most cases the
     * key passed to it is the same key then given to InvokeMethod.invokeHome.
     */
    private void click(int position, int type) {
        switch (type) {
            case 1:
                // The HW branch matches the default branch up to position 6 and differs only from
                // position 7 on, in line with the shorter image01_hw array.
                if (OtherTools.getApplicationMarket().equals(KKConfig.UM_CHANNEL_HW)) {
                    switch (position) {
                        case 0:
                            if (OtherTools.isLoginSuccess(mContext, "homeOne2")) {
                                OtherActivityUtil.toOtherActivity(mContext, MainActivity.class);
                            }
                            break;
                        case 1:
                            if (OtherTools.isLoginSuccess(mContext, "homeOne3")) {
                                InvokeMethod.invokeHome(mContext, "homeOne3");
                            }
                            break;
                        case 2:
                            if (OtherTools.isLoginSuccess(mContext, "moreRZCX")) {
                                InvokeMethod.invokeHome(mContext, "moreRZCX");
                            }
                            break;
                        case 3:
                            if (OtherTools.isLoginSuccess(mContext, "homeTwo7")) {
                                OtherActivityUtil.toOtherActivity(mContext, CivilAffairs.class);
                            }
                            break;
                        case 4:
                            if (OtherTools.isLoginSuccess(mContext, "homeTwo1")) {
                                InvokeMethod.invokeHome(mContext, "homeTwo1");
                            }
                            break;
                        case 5:
                            // Positions 5 and 6 open without any login check.
                            InvokeMethod.invokeHome(mContext, "homeOne1");
                            break;
                        case 6:
                            InvokeMethod.invokeHome(mContext, "homeOne4");
                            break;
                        case 7:
                            OtherActivityUtil.toWXPayWebview(mContext, "智能客服", "https://h5.socialapp.example/appH5/appoutlink/#/customer");
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            if (OtherTools.isLoginSuccess(mContext, "homeOne2")) {
                                OtherActivityUtil.toOtherActivity(mContext, MainActivity.class);
                            }
                            break;
                        case 1:
                            if (OtherTools.isLoginSuccess(mContext, "homeOne3")) {
                                InvokeMethod.invokeHome(mContext, "homeOne3");
                            }

                            break;
                        case 2:
                            if (OtherTools.isLoginSuccess(mContext, "moreRZCX")) {
                                InvokeMethod.invokeHome(mContext, "moreRZCX");
                            }
                            break;
                        case 3:
                            if (OtherTools.isLoginSuccess(mContext, "homeTwo7")) {
                                OtherActivityUtil.toOtherActivity(mContext, CivilAffairs.class);
                            }
                            break;
                        case 4:
                            if (OtherTools.isLoginSuccess(mContext, "homeTwo1")) {
                                InvokeMethod.invokeHome(mContext, "homeTwo1");
                            }
                            break;
                        case 5:
                            InvokeMethod.invokeHome(mContext, "homeOne1");
                            break;
                        case 6:
                            InvokeMethod.invokeHome(mContext, "homeOne4");
                            break;
                        // Only the default layout has this entry, so the 智能客服 page moves to
                        // position 8 in this branch.
                        case 7:
                            OtherActivityUtil.toWXPayWebview(mContext, "社保计算器", "http://www.wodeshebao.com/calc/index.html");
                            break;
                        case 8:
                            OtherActivityUtil.toWXPayWebview(mContext, "智能客服", "https://h5.socialapp.example/appH5/appoutlink/#/customer");
                            break;

                    }
                }
                break;
            case 2:
                // Second grid: positions 0 to 9 follow the order of image02, and any other
                // position reaches default and does nothing.
                switch (position) {
                    case 0:
                        InvokeMethod.invokeHome(mContext, "homeTwo3");
                        break;
                    case 1:
                        InvokeMethod.invokeHome(mContext, "freePublishH5");
                        break;
                    case 2:
                        InvokeMethod.invokeHome(mContext, "homeTwoOil");
                        break;
                    case 3:
                        InvokeMethod.invokeHome(mContext, "lifeZJZ");
                        break;
                    case 4:
                        OtherActivityUtil.toWXPayWebview(mContext, "诸葛找房", "http://m.zhuge.com/city/house/?ad_source=cpc_partnerapp&spread=sem_cpc_partnerapp");
                        break;
                    case 5:
                        OtherActivityUtil.toWXPayWebview(mContext, "万年历", "https://h5.socialapp.example/appH5/calendar/#/");
                        break;
                    case 6:
                        OtherActivityUtil.toWXPayWebview(mContext, "菜谱", "https://m.rilishipu.com?Authorize=YOUR_AUTHORIZE_KEY");
                        break;
                    case 7:
                        OtherActivityUtil.toWXPayWebview(mContext, "快递查询", "https://m.kuaidi100.com/index_all.html");
                        break;
                    case 8:
                        InvokeMethod.invokeHome(mContext, "homeTwo4");
                        break;
                    case 9:
                        OtherActivityUtil.toWXPayWebview(mContext, "周边游", "https://www.ctrip.com/");
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // The third grid has a single entry, so only position 0 acts.
                if (position == 0) {
                    InvokeMethod.invokeHome(mContext, "homeVideo");
                }
                break;
            case 4:
                switch (position) {
                    case 0:
                        // Positions 0 and 2 pass an empty key to the login check, while position 1
                        // passes the same key it then invokes.
                        if (OtherTools.isLoginSuccess(mContext, "")) {
                            OtherActivityUtil.toOtherActivity(mContext, JDActivity.class);
                        }
                        break;
                    case 1:
                        if (OtherTools.isLoginSuccess(mContext, "moreYm")) {
                            InvokeMethod.invokeHome(mContext, "moreYm");
                        }
                        break;
                    case 2:
                        if (OtherTools.isLoginSuccess(mContext, "")) {
                            // Starts LittleVideoActivity directly, with the page name as the
                            // "title" extra, instead of going through OtherActivityUtil.
                            Intent intent_long = new Intent(mContext, LittleVideoActivity.class);
                            intent_long.putExtra("title", "长量基金");
                            mContext.startActivity(intent_long);
                        }
                        break;
                    case 3:
                        InvokeMethod.invokeHome(mContext, "borrowAndSave");
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                switch (position) {
                    case 0:
                        // The fifth grid uses title05 at the tapped position as the page title, so
                        // title05 needs at least four entries.
                        OtherActivityUtil.toWXPayWebview(mContext, title05[position], "https://m.ctrip.com/webapp/train/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=close&autoawaken=close&hiderecommapp=1");
                        break;
                    case 1:
                        OtherActivityUtil.toWXPayWebview(mContext, title05[position], "https://m.ctrip.com/webapp/bus/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=close&autoawaken=close");
                        break;
                    case 2:
                        OtherActivityUtil.toWXPayWebview(mContext, title05[position], "https://m.ctrip.com/html5/Flight/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=close&autoawaken=close");
                        break;
                    case 3:
                        OtherActivityUtil.toWXPayWebview(mContext, title05[position], "http://m.ctrip.com/webapp/Hotel/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=xx&popup=close&autoawaken=close");
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
