/*
 * Lets the user pick a province and city, then returns the choice to the caller with result code
 * 12 and also saves it to preferences. onCreate reads the caller's current city and province.
 * initData loads the full city list from an asset and wires the alphabet bar, the scroll letter
 * overlay and the text search. initHot loads hot cities from an asset and then swaps in a remote
 * menu config. Every exit goes through click: tapping a city, the back button, the back key, the
 * current-address tap and a location result. So BdProvince and BdCity must hold the values to
 * return whenever one of these fires.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.io.IoUtil;
import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ChooseAddressAdapter;
import com.zenratix.kksocialsecurity.adapter.ChooseHotAddressAdapter;
import com.zenratix.kksocialsecurity.adapter.ChoosePyAdapter;
import com.zenratix.kksocialsecurity.adapter.ChooseSearchCityAdapter;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.entity.CityBean;
import com.zenratix.kksocialsecurity.entity.IpBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.WeatherModel;
import com.zenratix.kksocialsecurity.thirdclass.AbstractTextWatcher;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity {

    @BindView(R.id.choose_view)
    RecyclerView choose_view;//城市
    @BindView(R.id.hot_city_view)
    RecyclerView hot_city_view;//热门城市
    @BindView(R.id.search_view)
    RecyclerView search_view;//搜索城市
    @BindView(R.id.address_re)
    RelativeLayout address_re;//主要界面
    @BindView(R.id.search_re)
    RelativeLayout search_re;//搜索界面
    @BindView(R.id.search_address)
    EditText search_address;//输入的搜索关键词
    @BindView(R.id.search_tip)
    TextView search_tip;//无搜索结果的时候提示
    @BindView(R.id.clear_search)
    ImageView clear_search;//清除按钮
    @BindView(R.id.position_text)
    TextView position_text;//当前选择的字母
    @BindView(R.id.about_return)
    TextView about_return;//返回按钮
    @BindView(R.id.current_address)
    TextView current_address;//当前的位置
    @BindView(R.id.choose_address_location)
    TextView choose_address_location;//定位按钮
    @BindView(R.id.choose_py)
    RecyclerView choosePy;//字母选择控件

    /**
     * Labels for the alphabet bar: 22 entries, with no I, O, U or V. A tapped label's index is
     * also the list position scrolled to, and the overlay shows letter[position] for the first
     * visible list item.
     */
    String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

    /**
     * Parsed from the city.txt asset in initData. It feeds both the main list and the search
     * filter, so search depends on that read having succeeded.
     */
    private List<CityBean> mAllList;//市级数据
    /**
     * Returned by click on the back button, back key, current-address tap and location. A location
     * result overwrites both this and BdProvince. List taps overwrite only BdProvince and pass the
     * city straight to click.
     */
    private String BdCity = "";//当前城市名字
    private String BdProvince = "";//当前省份名字
    /**
     * First visible index of the main list, refreshed on every vertical scroll.
     */
    private int position;
    /**
     * Reused across searches: it is cleared and refilled on each text change.
     */
    private List<CityBean> mSearchList = new ArrayList<>();
    /**
     * Hot cities from the remote config. The hot adapter is given this same instance, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private List<CityBean> hotList = new ArrayList<>();
    /**
     * Number of 1200 ms hide ticks since scrolling stopped; it is reset to 0 whenever the list
     * moves vertically.
     */
    private int count = 0;
    private Handler handler = new Handler();
    /**
     * Hides the letter overlay after two ticks. It is posted 1200 ms after scrolling goes idle;
     * the first run sees count 0, bumps it to 1 and reposts itself, and the second run 1200 ms
     * later hides the overlay, about 2400 ms after the list stops. A scroll in between sets count
     * back to 0, so the next run reposts instead of hiding.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (count >= 1) {
                if (position_text.getVisibility() == View.VISIBLE) {
                    position_text.setVisibility(View.GONE);
                }
            } else {
                count++;
                handler.postDelayed(this, 1200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Null if the caller sent no such extra. Only the province falls back to the empty string
        // when its extra is missing; the city does not.
        BdCity = intent.getStringExtra("home_address");//主界面城市
        String mChooseProvince = intent.getStringExtra("mChooseProvince");//主界面省份
        if (mChooseProvince != null) {
            BdProvince = mChooseProvince;
        }

        current_address.setText(BdCity);
        initData();
        initHot();
        // Returns the values received at start, or the latest location result, as the selection.
        about_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(BdProvince, BdCity);
            }
        });
        choose_address_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                location();
            }
        });
        current_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(BdProvince, BdCity);
            }
        });
    }

    /**
     * Asks for coarse and fine location. Locating starts only on grant; a denial leaves the screen
     * open with nothing changed.
     */
    private void location() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                startLocation();
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void startLocation() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String city_and_county, String address_dw, String address_description, String address) {
                // A non-null first value is treated as a successful GPS lookup, and its second and
                // third strings become province and city. Otherwise the IP lookup is tried; if
                // that is also null, the previous values stay.
                if (city_and_county != null) {
                    BdProvince = address_dw;
                    BdCity = address_description;
                    current_address.setText(BdCity);
                } else {
                    IpBean.ResultDTO ipData = WeatherModel.getIp();
                    if (ipData != null) {
                        BdProvince = ipData.getProvince();
                        BdCity = ipData.getCity();
                        current_address.setText(BdCity);
                    }
                }
                // Returns and closes even when neither lookup found anything, passing whatever
                // values were held before.
                click(BdProvince, BdCity);
            }
        });

    }

    /**
     * 热门城市
     */
    private void initHot() {
        // Reads hot_city.txt fully in 4096-byte chunks, parses it as a CityBean list and shows it
        // in a 4-column grid. The adapter receives both the live hotList, empty at first, and the
        // asset list.
        InputStream is = null;
        try {
            is = getAssets().open("hot_city.txt");
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(buffer)) != -1)
                bos.write(buffer, 0, len);
            String str_json_byte = new String(bos.toByteArray());
            Type type = new TypeToken<List<CityBean>>() {
            }.getType();
            List<CityBean> beans = GsonUtil.parseJsonToList(str_json_byte, type);
            hot_city_view.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            ChooseHotAddressAdapter adapter = new ChooseHotAddressAdapter(this, hotList, beans);
            hot_city_view.setAdapter(adapter);
            adapter.setOnItemClickListener(new ChooseHotAddressAdapter.OnItemClickListener() {
                @Override
                public void onClick(CityBean cityBean) {
                    BdProvince = cityBean.getCity_of_province();
                    String cityName = cityBean.getCityName();
                    click(BdProvince, cityName);
                }
            });
            // When the remote config for key kksh_hot_city answers, its list replaces hotList's
            // contents and the grid built above is refreshed.
            AppShow.getInstanse().getMenuConfig("kksh_hot_city", new AppShow.CallBackString() {
                @Override
                public void back(String response) {
                    Type type = new TypeToken<List<CityBean>>() {
                    }.getType();
                    List<CityBean> list = GsonUtil.parseJsonToList(response, type);
                    hotList.clear();
                    hotList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the asset stream after both success and IOException.
            IoUtil.close(is);
        }
    }


    /**
     * Loads city.txt the same way initHot loads its asset, storing it in mAllList, then sets up
     * the main list and its scroll overlay. The alphabet bar, search watcher and clear button sit
     * outside the try, so they are wired even when the asset read fails.
     */
    private void initData() {
        InputStream is = null;
        try {
            is = getAssets().open("city.txt");
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(buffer)) != -1)
                bos.write(buffer, 0, len);
            String str_json_byte = new String(bos.toByteArray());

            Type type = new TypeToken<List<CityBean>>() {
            }.getType();
            mAllList = GsonUtil.parseJsonToList(str_json_byte, type);
            ChooseAddressAdapter adapter = new ChooseAddressAdapter(this, mAllList);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            choose_view.setLayoutManager(manager);
            choose_view.setAdapter(adapter);
            adapter.setOnItemClickListener(new ChooseAddressAdapter.OnItemClickListener() {
                @Override
                public void onClick(CityBean cityBean) {
                    BdProvince = cityBean.getCity_of_province();
                    String cityName = cityBean.getCityName();
                    click(BdProvince, cityName);

                }
            });

            // Drives the letter overlay: any vertical movement shows it and restarts the hide
            // countdown, and going idle schedules the hide runnable.
            choose_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Going idle schedules the first hide tick 1200 ms later.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handler.postDelayed(runnable, 1200);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only vertical movement counts. Resetting count here makes a pending hide run
                    // repost itself instead of hiding.
                    if (Math.abs(dy) > 0) {
                        count = 0;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            LogUtils.info("位置:" + position);
                        }
                        if (position_text.getVisibility() == View.GONE) {
                            position_text.setVisibility(View.VISIBLE);
                        }
                        // Example: if the first visible item is 3, the overlay shows "D".
                        // Positions 22 and above leave the last shown letter in place.
                        if (position >= 0 && position < letter.length) {
                            position_text.setText(letter[position]);
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtil.close(is);
        }

        choosePy.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        ChoosePyAdapter adapter = new ChoosePyAdapter(this, letter);
        choosePy.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChoosePyAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The label's index is used directly as the list position; for example, tapping
                // "C" (index 2) scrolls to item 2.
                choose_view.scrollToPosition(position);
            }
        });

        // Filters on every text change. Any non-empty text hides the main panel, shows the search
        // panel and collects the cities whose name or province contains the text as a substring.
        // Empty text restores the main panel.
        search_address.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String content = s.toString();
                if (!content.equals("")) {//有关键词的时候
                    clear_search.setVisibility(View.VISIBLE);
                    address_re.setVisibility(View.GONE);
                    search_re.setVisibility(View.VISIBLE);
                    mSearchList.clear();
                    for (int i = 0; i < mAllList.size(); i++) {
                        CityBean cityBean = mAllList.get(i);
                        String cityName = cityBean.getCityName();
                        String city_of_province = cityBean.getCity_of_province();//省份
                        if (cityName.contains(content) || city_of_province.contains(content)) {
                            mSearchList.add(cityBean);
                        }
                    }
                    // Each change that has matches gets a fresh layout manager and adapter; with
                    // no matches, only the no-result tip is made visible.
                    if (mSearchList.size() > 0) {
                        search_tip.setVisibility(View.GONE);
                        search_view.setLayoutManager(new LinearLayoutManager(ChooseAddressActivity.this));
                        final ChooseSearchCityAdapter adapter = new ChooseSearchCityAdapter(ChooseAddressActivity.this, mSearchList);
                        search_view.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ChooseSearchCityAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(CityBean cityBean) {
                                BdProvince = cityBean.getCity_of_province();
                                String cityName = cityBean.getCityName();
                                click(BdProvince, cityName);
                            }
                        });
                    } else {
                        search_tip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty text hides the clear button and switches back from search to the main
                    // panel.
                    clear_search.setVisibility(View.GONE);
                    address_re.setVisibility(View.VISIBLE);
                    search_re.setVisibility(View.GONE);
                }
            }
        });
        search_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.info(hasFocus + "");
            }
        });

        clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which switches back to the main
                // panel.
                search_address.setText("");
            }
        });
    }


    /**
     * Saves the pair under choose_province and choose_city. It returns them as extras
     * choose_address (the province) and choose_city with result code 12, then finishes. Callers
     * get the same code whether the user picked a city or just backed out.
     */
    private void click(String province, String city) {
        SPUtil.setParam(this, "choose_province", province);
        SPUtil.setParam(this, "choose_city", city);
        Intent intent = new Intent();
        intent.putExtra("choose_address", province);
        intent.putExtra("choose_city", city);
        setResult(12, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and returns the current values, like the back button, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            click(BdProvince, BdCity);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
