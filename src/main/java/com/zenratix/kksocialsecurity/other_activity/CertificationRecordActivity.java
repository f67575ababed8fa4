/*
 * Shows a paged, pull-to-refresh list of the user's records for one province, in one of two modes
 * chosen by the intent's flag. With flag 666 it loads collect records; otherwise it loads
 * certification records, and each mode has its own list and adapter. init reads the starting
 * province and the flag, attaches the adapter, builds a province picker dialog and sends the first
 * request; setListener maps pull-down to a page-1 reload and pull-up to the next page. Both
 * request methods share page, province_name and before_province_name, replace or append list data
 * on success, and on failure call finishFailedRequest to close the spinner and roll the page back.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ListCertificationRecordAdapter;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.Dialog_Select_Area_Only_Province;
import com.zenratix.kksocialsecurity.entity.CertificationRecord;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.CollectRecord;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificationRecordActivity extends BaseActivity {

    @BindView(R.id.record_titlebar_name)
    TextView titlebarName;
    @BindView(R.id.certification_record_list)
    ListView certificationRecordList;
    @BindView(R.id.publish_list_refreshLayout)
    TwinklingRefreshLayout publishListRefreshLayout;
    @BindView(R.id.record_open_img)
    ImageView recordOpenImg;
    @BindView(R.id.hn_ess_icon)
    ImageView hn_ess_icon;
    @BindView(R.id.no_date_default_img)
    ImageView no_date_default_img;
    /**
     * Backing data for the certification adapter. It is cleared on a reload and appended to on
     * load-more.
     */
    private List<CertificationRecord> certification_record_list = new ArrayList<>();
    private UserService userService;
    /**
     * Only the latest call is kept here; earlier calls that are still in flight still deliver
     * their callbacks.
     */
    private Call<ClassInfo<List<CertificationRecord>>> call_certificationRecords;
    private Call<ClassInfo<List<CollectRecord>>> call_collectRecords;
    private String province_name;
    /**
     * The province shown before the last switch. It is copied back into province_name when the
     * server answers with code 22.
     */
    private String before_province_name;
    private ListCertificationRecordAdapter listCertificationRecordAdapter;
    private ListCertificationRecordAdapter listCollectRecordAdapter;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh or on a province
     * change and raised by one on load-more.
     */
    private int page = 1;
    private Dialog_Select_Area_Only_Province dialog_select_area_only_province;
    /**
     * Fixed list of 31 province-level names offered by the picker dialog, in this order.
     */
    private ArrayList<String> provinceList = new ArrayList<String>() {
        {
            add("北京市");
            add("天津市");
            add("河北省");
            add("山西省");
            add("内蒙古自治区");
            add("辽宁省");
            add("吉林省");
            add("黑龙江省");
            add("上海市");
            add("江苏省");
            add("浙江省");
            add("安徽省");
            add("福建省");
            add("江西省");
            add("山东省");
            add("河南省");
            add("湖北省");
            add("湖南省");
            add("广东省");
            add("广西壮族自治区");
            add("海南省");
            add("重庆市");
            add("四川省");
            add("贵州省");
            add("云南省");
            add("西藏自治区");
            add("陕西省");
            add("甘肃省");
            add("青海省");
            add("宁夏回族自治区");
            add("新疆维吾尔自治区");
        }
    };
    /**
     * Mode switch taken from the intent. 666 selects collect records; any other value, including
     * the default 0, selects certification records.
     */
    private int flag = 0;
    private List<CollectRecord> collect_record_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_record);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    void init() {
        userService = RetrofitManager.getInstance().create(UserService.class);
        this.publishListRefreshLayout.setHeaderView(new SinaRefreshView(this));
        publishListRefreshLayout.setBottomView(new LoadingView(this));

        // This is null if the intent has no such extra, and it is passed as is to the first
        // request and to the title.
        province_name = getIntent().getStringExtra("default_province_name");
        flag = getIntent().getIntExtra("flag", 0);
        listCertificationRecordAdapter = new ListCertificationRecordAdapter(this, certification_record_list);

        // Both adapters are created whatever the mode, but only the one chosen below is attached
        // to the list view.
        listCollectRecordAdapter = new ListCertificationRecordAdapter(this, collect_record_list, flag);
        before_province_name = province_name;
        // In collect mode the title is a fixed label instead of the province name.
        if (flag == 666) {
            titlebarName.setText("社保采集记录");
            certificationRecordList.setAdapter(listCollectRecordAdapter);
        } else {
            titlebarName.setText(before_province_name);
            certificationRecordList.setAdapter(listCertificationRecordAdapter);
        }

        dialog_select_area_only_province = new Dialog_Select_Area_Only_Province(CertificationRecordActivity.this, "选择省", this.provinceList, titlebarName, new Dialog_Select_Area_Only_Province.CallsListener() {
            @Override
            public void onCalls(String province_name) {
                // A null or empty selection is ignored, and province and page stay unchanged.
                if (province_name != null && !province_name.equals("")) {
                    // Saves the current province before replacing it, so a code 22 reply can
                    // restore it. For example, switching from province A to province B stores A
                    // here.
                    before_province_name = CertificationRecordActivity.this.province_name;
                    CertificationRecordActivity.this.province_name = province_name;
                    // A new province always starts again at page 1 with a replace-style request
                    // (style 0).
                    page = 1;
                    if (flag == 666) {
                        requestCollectRecordList(0);
                    } else {
                        requestCertificationRecordList(0);
                    }
                }
            }
        });
        // Turns the arrow icon back down when the picker closes; onClick turns it up when the
        // picker opens. The null check covers the case where the bound views have already been
        // cleared.
        dialog_select_area_only_province.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (recordOpenImg != null) {
                    recordOpenImg.setImageResource(R.drawable.publish_list_style_checked_down_white);
                }
            }
        });
        if (flag == 666) {
            requestCollectRecordList(0);
        } else {
            requestCertificationRecordList(0);
        }
    }

    void setListener() {
        publishListRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down always reloads from page 1 and replaces the list.
                page = 1;
                if (flag == 666) {
                    requestCollectRecordList(0);
                } else {
                    requestCertificationRecordList(0);
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request. For example, after page 2 is loaded, a
                // pull-up asks for page 3, and a failure lowers it back to 2 in
                // finishFailedRequest.
                page++;
                if (flag == 666) {
                    requestCollectRecordList(1);
                } else {
                    requestCertificationRecordList(1);
                }
            }
        });
    }

    /**
     * requestStyle 0 replaces the list (first load, refresh, province change); any other value
     * appends a further page.
     */
    void requestCertificationRecordList(final int requestStyle) {
        int userId = 0;
        // Uses the stored user info's id when it is non-zero. Otherwise it falls back to the
        // loginId preference, which defaults to 0 when unset.
        if (SPUtil.getUserInfo() != null && SPUtil.getUserInfo().getId() != 0) {
            userId = SPUtil.getUserInfo().getId();
        } else {
            userId = getSharedPreferences("loginId", Context.MODE_PRIVATE).getInt("loginId", 0);
        }
        call_certificationRecords = userService.myCertificationRecord(userId, page, province_name);
        call_certificationRecords.enqueue(new Callback<ClassInfo<List<CertificationRecord>>>() {
            @Override
            public void onResponse(Call<ClassInfo<List<CertificationRecord>>> call, Response<ClassInfo<List<CertificationRecord>>> response) {
                // Only a successful reply with no error body is parsed. Anything else logs the
                // HTTP status code and is handled as a failed request.
                if (response.isSuccessful() && response.errorBody() == null) {
                    int code = response.body().getCode();
                    if (code == 0) {
                        List<CertificationRecord> result = response.body().getResult();
                        publishListRefreshLayout.setVisibility(View.VISIBLE);
                        // On an empty page during load-more, the code only closes the footer and
                        // returns, leaving the list and the page unchanged. On a replace load it
                        // hides the list, shows the no-data image, and then still clears the list
                        // below.
                        if (result == null || result.size() == 0) {
                            OtherTools.shortToast("已没有更多数据！");
                            if (requestStyle != 0) {
                                publishListRefreshLayout.finishLoadmore();
                                return;
                            } else {
                                publishListRefreshLayout.setVisibility(View.GONE);
                                no_date_default_img.setVisibility(View.VISIBLE);
                            }
                        } else {
                            no_date_default_img.setVisibility(View.GONE);
                        }
                        // Clearing first on style 0 keeps a refresh or province switch from mixing
                        // old records with new ones.
                        if (requestStyle == 0) {
                            certification_record_list.clear();
                        }
                        if (result != null) {
                            for (CertificationRecord certificationRecord : result) {
                                certification_record_list.add(certificationRecord);
                            }
                        }

                        // The spinner to close is chosen by page, not by requestStyle: page 1
                        // closes the refresh header, and any higher page closes the load-more
                        // footer.
                        if (page == 1) {
                            publishListRefreshLayout.finishRefreshing();
                        } else {
                            publishListRefreshLayout.finishLoadmore();
                        }
                        // The title changes only after a successful reply, so it keeps the old
                        // province while a switch is pending or if it fails.
                        titlebarName.setText(province_name);
                        listCertificationRecordAdapter.notifyDataSetChanged();

                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                        // On code 22 the requested province is dropped and the previous one
                        // restored, so the next refresh or page asks for the old province again.
                        if (code == 22) {
                            province_name = before_province_name;
                        }
                        finishFailedRequest(requestStyle);
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                    finishFailedRequest(requestStyle);
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<List<CertificationRecord>>> call, Throwable t) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
                finishFailedRequest(requestStyle);
            }
        });
        // Runs on every certification request, whatever the list call returns. It fetches the
        // RecordShowEss menu entries, loads the first entry's icon into hn_ess_icon, and makes a
        // tap on the icon open that entry through SuccessNative.
        AppShow.getInstanse().dealMenuList("RecordShowEss", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> homeQhbBeanList) {
                HomeQhbBean.ResultBean resultBean = homeQhbBeanList.get(0);
                String menuIcon = resultBean.getMenuIcon();
                GlideUtil.loadNormal(CertificationRecordActivity.this, "https://images.example/" + menuIcon, hn_ess_icon);
                hn_ess_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SuccessNative successNative = new SuccessNative(CertificationRecordActivity.this);
                        successNative.getNative(resultBean);
                    }
                });
            }
        });
    }

    /**
     * Same flow as the certification request but for collect records. The request is keyed by the
     * stored user's phone number and id, and it does not toggle the no-data image.
     */
    void requestCollectRecordList(final int requestStyle) {

        // Reads the stored user info directly, with no loginId fallback, so that info must already
        // be present.
        call_collectRecords = userService.getMyCollectRecords(SPUtil.getUserInfo().getTelphone(), page, province_name, SPUtil.getUserInfo().getId());
        call_collectRecords.enqueue(new Callback<ClassInfo<List<CollectRecord>>>() {
            @Override
            public void onResponse(Call<ClassInfo<List<CollectRecord>>> call, Response<ClassInfo<List<CollectRecord>>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int code = response.body().getCode();
                    if (code == 0) {
                        List<CollectRecord> result = response.body().getResult();
                        publishListRefreshLayout.setVisibility(View.VISIBLE);

                        if (result == null || result.size() == 0) {
                            OtherTools.shortToast("已没有更多数据！");
                            if (requestStyle != 0) {
                                publishListRefreshLayout.finishLoadmore();
                                return;
                            } else {
                                publishListRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                        if (requestStyle == 0) {
                            collect_record_list.clear();
                        }
                        if (result != null) {
                            for (CollectRecord collectRecord : result) {
                                collect_record_list.add(collectRecord);
                            }
                        }

                        if (page == 1) {
                            publishListRefreshLayout.finishRefreshing();
                        } else {
                            publishListRefreshLayout.finishLoadmore();
                        }
                        titlebarName.setText(province_name);
                        listCollectRecordAdapter.notifyDataSetChanged();

                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                        if (code == 22) {
                            province_name = before_province_name;
                        }
                        finishFailedRequest(requestStyle);
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                    finishFailedRequest(requestStyle);
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<List<CollectRecord>>> call, Throwable t) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
                finishFailedRequest(requestStyle);
            }
        });
    }

    /**
     * Closes whichever spinner the request used. For a load-more it also undoes the page++ from
     * onLoadMore so the same page is asked for next time; for example, page 4 drops back to 3.
     */
    private void finishFailedRequest(int requestStyle) {
        if (requestStyle == 0) {
            publishListRefreshLayout.finishRefreshing();
        } else {
            page--;
            publishListRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Handles the back button, which closes the screen, and the province selector layout.
     */
    @OnClick({R.id.record_about_return, R.id.record_open_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_about_return:
                finish();
                break;
            case R.id.record_open_layout:
                // Turns the arrow up while the picker is open; the dismiss listener set in init
                // turns it back down.
                recordOpenImg.setImageResource(R.drawable.publish_list_style_checked_up_white);
                dialog_select_area_only_province.show();
                break;
            default:
                break;
        }
    }
}
