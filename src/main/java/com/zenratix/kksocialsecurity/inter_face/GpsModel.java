/*
 * Decides whether to hide a button by asking the KanKanService `showGreen` endpoint with a region
 * and a verification type, always with the channel "kksh". Each instance holds one of two sources:
 * the `AuthAddressBean` constructor serves `show`, and the `ResultDTO` constructor serves
 * `newShow`. Calling the other method reads a null field. Only response code 1202 changes the
 * button, setting it to GONE; any other code leaves it as it was.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.view.View;
import android.widget.Button;

import com.zenratix.kksocialsecurity.entity.AlreadyCountBean;
import com.zenratix.kksocialsecurity.entity.AuthAddressBean;
import com.zenratix.kksocialsecurity.entity.AuthNewInfoBean;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.utils.AddressUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import retrofit2.Call;

public class GpsModel {
    /**
     * Set only by the first constructor and read only by `show`.
     */
    private AuthAddressBean mAuthAddressBean;
    /**
     * Set only by the second constructor and read only by `newShow`.
     */
    private AuthNewInfoBean.ResultDTO mDto;

    public GpsModel(AuthAddressBean authAddressBean) {
        mAuthAddressBean = authAddressBean;
    }

    public GpsModel(AuthNewInfoBean.ResultDTO dto) {
        mDto = dto;
    }

    public void show(final Button button) {
        // 返回码为1202时隐藏按钮
        Call<AlreadyCountBean> call = RetrofitManager.getInstance().create(KanKanService.class)
                .showGreen(mAuthAddressBean.getProvinceName()
                        , mAuthAddressBean.getCityName()
                        , mAuthAddressBean.getCountryName()
                        , mAuthAddressBean.getVerify_type(),
                        "kksh");
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                AlreadyCountBean bean = (AlreadyCountBean) o;
                if (bean.getCode() == 1202) {
                    button.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    public void newShow(final Button button) {

        // If the DTO has no province, it is derived from the insured address with
        // `AddressUtils.covertFullPCD`; if both are null, null is sent.
        String province = mDto.getProvince();
        if (province == null){
            String insuredAddress = mDto.getInsuredAddress();
            if (insuredAddress != null){
                province = AddressUtils.covertFullPCD(insuredAddress);
            }
        }
        Integer sbVerifyType = null;
        sbVerifyType = mDto.getSbVerifyType();
        // A missing verification type is sent as 0, so the request always carries a number.
        if (sbVerifyType == null) {
            sbVerifyType = 0;
        }

        // City and county are sent as the DTO holds them, even if null.
        Call<AlreadyCountBean> call = RetrofitManager.getInstance().create(KanKanService.class)
                .showGreen(province
                        , mDto.getCity()
                        , mDto.getCounty(),
                        sbVerifyType,
                        "kksh");
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                AlreadyCountBean bean = (AlreadyCountBean) o;
                if (bean.getCode() == 1202) {
                    button.setVisibility(View.GONE);
                }
            }
        }, false);
    }


}
