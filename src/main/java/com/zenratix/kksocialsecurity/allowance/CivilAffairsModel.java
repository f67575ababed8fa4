/*
 * Builds the Retrofit call for the ID-number lookup; callers enqueue it themselves.
 */
package com.zenratix.kksocialsecurity.allowance;

import com.zenratix.kksocialsecurity.civil.basemvp.Model;
import com.zenratix.kksocialsecurity.civil.bean.Civil_QueryID;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.civil.utils.NetWorkManager;
import com.zenratix.kksocialsecurity.civil.utils.Response;
import com.zenratix.kksocialsecurity.utils.Constans;

import retrofit2.Call;

import rx.Observable;

public class CivilAffairsModel implements Model {
    private Call<Civil_QueryID> responseBodyCall;

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }

    /**
     * Encrypts the ID with AES.Encrypt and passes Constans.TOKEN. If either step throws, the error
     * is printed and the field's previous value is returned, which is null on a fresh instance.
     */
    public Call<Civil_QueryID> getData(String idCard) {
        String encrypt = null;
        try {
            encrypt = AES.Encrypt(idCard);
            //获取服务器端数据
            responseBodyCall = NetWorkManager.getRequestLiu1().quierIDCard(encrypt, Constans.TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBodyCall;
    }
}
