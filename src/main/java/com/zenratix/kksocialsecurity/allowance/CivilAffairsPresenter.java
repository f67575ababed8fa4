/*
 * Looks up a civil-affairs record by ID number, checks that it matches the entered name, and sends
 * the user on according to the result. query runs the model's Retrofit call while a loading dialog
 * is shown. On a state-200 response it stores the response's token header in Constans.TOKEN and
 * then branches on the result code. Code 200000 decrypts the name and phone, builds a
 * Socail_civil_Bean from the first type entry and starts CivilBaseData. Code 200003 loads a menu
 * config and offers a third-party authentication target chosen by ID-number prefix. Other codes
 * end in a toast, and getType, getTypeCode, wxMiniProgram and aliPay are helpers for these
 * branches.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.hutool.core.util.StrUtil;

import com.zenratix.kksocialsecurity.civil.basemvp.Presenter;
import com.zenratix.kksocialsecurity.civil.basemvp.View;
import com.zenratix.kksocialsecurity.civil.bean.Civil_QueryID;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.civil.utils.schedulers.BaseSchedulerProvider;
import com.zenratix.kksocialsecurity.dialog.Dialog_Third_Auth_Tip;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.MyLoading;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CivilAffairsPresenter extends Presenter {

    /**
     * Supplies the Retrofit Call that query enqueues.
     */
    private final CivilAffairsModel model;
    private final View view;
    private final BaseSchedulerProvider schedulerProvider;

    public CivilAffairsPresenter(CivilAffairsModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;

    }

    /**
     * Returns at once because enqueue is asynchronous; results reach the user only as toasts, a
     * started activity or a dialog. name is compared with the decrypted personName, and idCard is
     * both sent to the model and matched against config prefixes in the 200003 branch.
     */
    public void query(final String name, final String idCard, final Context context) {

        // Both onResponse and onFailure dismiss this dialog first, so it closes on every outcome.
        final MyLoading loading = new MyLoading(context, "请稍侯...");
        Call<Civil_QueryID> data = model.getData(idCard);
        loading.showDialog();
        data.enqueue(new Callback<Civil_QueryID>() {
            // Holds the decrypted phone for this response, or "" when the server sends none, so
            // the bean never receives a null tel.
            private String tel;

            @Override
            public void onResponse(Call<Civil_QueryID> call, retrofit2.Response<Civil_QueryID> response) {
                loading.dismiss();
                // Needs both a 2xx HTTP status and no error body; anything else goes to the else
                // branch, which only logs the error body.
                if (response.isSuccessful() && response.errorBody() == null) {
                    Civil_QueryID body = response.body();
                    // state is an application-level status separate from HTTP: 200 goes on to the
                    // result code, 700 triggers the not-logged-in handling, and any other value
                    // shows body.getDescribe().
                    int state = body.getState();
                    if (state == 200) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            // Overwrites the global token on every state-200 response; okhttp's
                            // Headers.get returns null when the header is absent, so the token is
                            // then cleared.
                            Constans.TOKEN = headers.get("token");
                        }
                        int code = body.getResult().getCode();
                        Civil_QueryID.ResultBean.DataBean data = body.getResult().getData();
                        // The result code picks the flow: 200000 record found, 200003 third-party
                        // authentication, 200004 to 200006 fixed messages, and anything else shows
                        // the server's desc.
                        if (code == 200000) {
                            // A success code with empty data is still reported as a system error.
                            if (OtherUtils.isEmpty(data)) {
                                ToastUtil.showToast("系统错误请稍后重试");
                                return;
                            }
                            //对返回的数据进行处理，匹配名字
                            String dName = data.getPersonName();
                            try {
                                // personName arrives encrypted and is decrypted before an exact,
                                // case-sensitive comparison with the entered name. A mismatch
                                // stops the flow with a mismatch toast, and a decryption exception
                                // stops it with the generic error.
                                if (!AES.Decrypt(dName, "AES_KEY_16_BYTES").equals(name)) {
                                    ToastUtil.showToast("姓名和身份证号不一致");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast("系统错误请稍后重试");
                                return;
                            }
                            List<Civil_QueryID.ResultBean.DataBean.TypesBean> types = data.getTypes();
                            // Both helpers walk types in the same order, so positions match: texts
                            // "A","B" with codes "1","2" give "A,B" and "1,2".
                            String t = getType(types);
                            String typeCode = getTypeCode(types);
                            String telphone = data.getTelphone();
                            Long libid = data.getLibid();
                            if (OtherUtils.isEmpty(telphone)) {
                                tel = "";
                            } else {
                                try {
                                    tel = AES.Decrypt(telphone, "AES_KEY_16_BYTES");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast("系统错误请稍后重试");
                                    return;
                                }
                            }
                            String identityNumber = data.getIdentityNumber();
                            // Navigation happens only when at least one type entry exists; with an
                            // empty list the callback ends with no message once the dialog is
                            // closed.
                            if (types.size() > 0) {
                                Civil_QueryID.ResultBean.DataBean.TypesBean typesBean = types.get(0);
                                // Builds the full address from the first entry. Country, town and
                                // village pass through nullToEmpty so missing levels add nothing,
                                // e.g. province "P", city "C", country null, town "T", village
                                // null gives "PCT".
                                String cityName = typesBean.getProvinceName() + typesBean.getCityName();
                                String village = typesBean.getCountryName();
                                String countryName = StrUtil.nullToEmpty(village);
                                cityName += countryName + StrUtil.nullToEmpty(typesBean.getTownName()) + StrUtil.nullToEmpty(typesBean.getVillageName());

                                // Persists the first entry's province, city and country under the
                                // auth_event_* keys via SPUtil.
                                SPUtil.setMMValue("auth_event_province", typesBean.getProvinceName());
                                SPUtil.setMMValue("auth_event_city", typesBean.getCityName());
                                SPUtil.setMMValue("auth_event_country", typesBean.getCountryName());
                                Intent intent = new Intent(context, CivilBaseData.class);
                                // Needed because context may not be an Activity, and Android
                                // requires this flag to start an activity from a non-Activity
                                // context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Socail_civil_Bean socail_civil_bean = new Socail_civil_Bean();
                                socail_civil_bean.setCivilType(t);
                                socail_civil_bean.setTel(tel);
                                socail_civil_bean.setCivil_idnum(identityNumber);
                                socail_civil_bean.setCivil_address(cityName);
                                socail_civil_bean.setCivil_cityname(typesBean.getCityName());
                                socail_civil_bean.setCivil_provincename(typesBean.getProvinceName());
                                socail_civil_bean.setCivil_libid(libid);
                                socail_civil_bean.setCivil_typecode(typeCode);
                                socail_civil_bean.setCivil_name(name);
                                // The receiving activity must read the bean under this same key.
                                intent.putExtra("socail_civil_bean", socail_civil_bean);
                                context.startActivity(intent);
                            }
                        } else if (code == 200003) {
                            //调用三方小程序进行认证
                            AppShow.getInstanse().dealMenu("BtAuthThirdMini", new AppShow.CallBack() {
                                @Override
                                public void back(HomeQhbBean qhbBean) {
                                    // Continues only when the config call returns state 200 with a
                                    // non-empty result list; otherwise the callback does nothing.
                                    if (qhbBean.getState() == 200) {
                                        List<HomeQhbBean.ResultBean> result = qhbBean.getResult();
                                        if (result != null && result.size() > 0) {
                                            HomeQhbBean.ResultBean resultBean = result.get(0);
                                            String content = resultBean.getContent(); // 这是一个JSONArray
                                            try {
                                                String area = ""; //地区描述
                                                String userName = ""; //小程序ID或者其他标信息
                                                int type = 1001; //类型 : 1001:微信小程序  1002:支付宝小程序  1003:浏览器
                                                // Each element must carry idCardStart, area,
                                                // userName and type; a missing key makes
                                                // getString/getInt throw JSONException, which the
                                                // catch below turns into the generic error toast.
                                                JSONArray jsonArray = new JSONArray(content);
                                                String idCardStart="";//身份证号开始截取的前几位身份信息
                                                // The first element whose idCardStart is a prefix of
                                                // idCard wins. With entries "11" then "1101" and
                                                // idCard "110105…", the "11" entry is taken.
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                    idCardStart = jsonObject.getString("idCardStart"); // 身份证号开始截取的前几位身份信息
                                                    if (idCard.startsWith(idCardStart)) {
                                                        area = jsonObject.getString("area"); // 地区描述
                                                        userName = jsonObject.getString("userName"); // 用户名
                                                        type = jsonObject.getInt("type"); // 类型
                                                        break;
                                                    }
                                                }
                                                // area stays "" when no prefix matched, so that case
                                                // is reported as a missing user and no dialog
                                                // appears.
                                                if (area != null && area.equals("")) {
                                                    ToastUtil.showToast("用户不存在!");
                                                    return;
                                                }
                                                // Final copies let the anonymous click handler
                                                // capture the matched values.
                                                final int finalType = type;
                                                final String finalUserName = userName;
                                                // The dialog shows area, and confirming dispatches
                                                // on type; a type other than 1001, 1002 or 1003
                                                // makes the click do nothing.
                                                new Dialog_Third_Auth_Tip(context, new Dialog_Third_Auth_Tip.onClick() {
                                                    @Override
                                                    public void click() {
                                                        if (finalType == 1001) {
                                                            wxMiniProgram(context, finalUserName);
                                                        } else if (finalType == 1002) {
                                                            aliPay(context, finalUserName);
                                                        } else if (finalType == 1003) {
                                                            OtherActivityUtil.openBrowser(context, finalUserName);
                                                        }
                                                    }
                                                }, area, 102).show();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                ToastUtil.showToast("系统错误请稍后重试");
                                            }
                                        }
                                    }
                                }
                            });

                        } else if (code == 200004) {
                            ToastUtil.showToast("不在认证期！");
                        } else if (code == 200005) {
                            ToastUtil.showToast("已有认证成功记录！");
                        } else if (code == 200006) {
                            ToastUtil.showToast("状态异常无法认证！");
                        } else if (code == 200007) {
                            // 200007 and unlisted codes both show the server-supplied desc.
                            ToastUtil.showToast(body.getResult().getDesc());
                        } else {
                            ToastUtil.showToast(body.getResult().getDesc());
                        }
                    } else if (state == 700) {
                        OtherUtils.notLogin(context);
                    } else {
                        ToastUtil.showToast(body.getDescribe());
                    }
                } else {
                    try {
                        // The error body is only logged; beyond the dialog closing, the user sees
                        // no feedback.
                        Log.d("TAG=", "errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<Civil_QueryID> call, Throwable t) {
                loading.dismiss();
                // String.valueOf lets a null exception message be logged as "null".
                Log.d("TAG=", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Joins each entry's verifytypeText with commas and no trailing comma, e.g. three entries give
     * "a,b,c"; an empty list gives "".
     */
    private String getType(List<Civil_QueryID.ResultBean.DataBean.TypesBean> typesBeans) {
        String t = "";
        for (int i = 0; i < typesBeans.size(); i++) {
            String verifytypeText = typesBeans.get(i).getVerifytypeText();
            t += verifytypeText;
            if (i != typesBeans.size() - 1) {
                t += ",";
            }
        }

        return t;
    }

    /**
     * Same joining as getType but over getVerifytype codes, so the result lines up entry for entry
     * with getType's output.
     */
    private String getTypeCode(List<Civil_QueryID.ResultBean.DataBean.TypesBean> typesBeans) {
        String t = "";
        for (int i = 0; i < typesBeans.size(); i++) {
            String verifytypeText = typesBeans.get(i).getVerifytype();
            t += verifytypeText;
            if (i != typesBeans.size() - 1) {
                t += ",";
            }
        }

        return t;
    }


    /**
     * Passes ids to OtherTools.smallProgram with an empty string as the third argument.
     */
    private void wxMiniProgram(Context context, String ids) {
        //跳转到微信小程序
        OtherTools.smallProgram(context, ids, "");
    }

    /**
     * Opens the target only when OtherTools.isInstallAlipay reports true; otherwise it shows a
     * short toast asking for installation.
     */
    private void aliPay(Context context, String ids) {
        //先判断设备是否安装支付宝
        if (OtherTools.isInstallAlipay(context)) {
            //再根据配置的地址跳转到支付宝
            OtherActivityUtil.toSpecialUri(context, ids);
        } else {
            OtherTools.shortToast("请安装支付宝后重试!");
        }
    }

}
