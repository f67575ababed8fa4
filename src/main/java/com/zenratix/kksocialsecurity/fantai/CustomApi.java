/*
 * Answers three native calls from the applet host, named by apis() and handled in invoke. One call
 * opens a mini program through OtherTools, and the other two read the stored User from SPUtil to
 * return login data. A handled case reports through the given callback, either with onSuccess and
 * a JSON object or with onFail.
 */
package com.zenratix.kksocialsecurity.fantai;

import android.content.Context;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomApi extends BaseApi {

    private Context mContext;

    public CustomApi(Context context) {
        super(context);
        this.mContext = context;}

    @Override
    public String[] apis() {
        // Each name here has a matching case label in invoke, which dispatches on the same
        // strings.
        return new String[] {
                "kkshToMiniProgram",
                /**通用登录接口NormalKKLogin登录获取当前登录用户信息*/
                "NormalKKLogin",
                /**爱答联合登录，获取当前用户加密手机号*/
                "aiDaUnionLogin"
        };
    }

    @Override
    public void invoke(String api, JSONObject params, ICallback callback) {
        LogUtils.info("原生对应的操作:"+api+"/"+params.toString());
        // A name that matches no case falls through the switch, and the callback is never called.
        switch (api){
            case "kkshToMiniProgram":
                // Starting empty gives the retry below a path to use when reading "path" throws.
                String path = "";
                try {
                    path = params.getString("path");
                    OtherTools.smallProgram(params.getString("appId"),path);
                    callback.onSuccess(new JSONObject());
                } catch (JSONException e) {
                    // Reached when getString throws for path or appId. For example, params
                    // {"appId":"x"} retry with path "" and succeed, while params without appId
                    // throw again and call onFail.
                    try {
                        OtherTools.smallProgram(params.getString("appId"),path);
                        callback.onSuccess(new JSONObject());
                    }catch (Exception e2){
                        e2.printStackTrace();
                        callback.onFail();
                    }
                    e.printStackTrace();
                }
                break;
            case "aiDaUnionLogin":
                User user = SPUtil.getUserInfo();
                if (user != null){
                    // The stored telephone is DES-encrypted, so it is decrypted here and then
                    // encrypted again with AES under a fixed key before it is returned.
                    String phone = DES.decrypt(user.getTelphone());
                    try {
                        String secret = AES.Encrypt_Exchange(phone,"YOUR_AES_KEY_16B");
                        JSONObject resutObject = new JSONObject();
                        resutObject.put("phone",secret);
                        callback.onSuccess(resutObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        JSONObject resutObject = new JSONObject();
                        try {
                            resutObject.put("Exception",e.getMessage());
                            callback.onFail(resutObject);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            // If even the error object cannot be built, only a long toast shows
                            // the original message, and the callback is not called.
                            OtherTools.longToast("JSONException:"+e.getMessage());
                        }
                    }
                } else {
                    callback.onFail();
                }
                break;
            case "NormalKKLogin":
                User user1 = SPUtil.getUserInfo();
                if (user1 != null){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id",user1.getId());
                        // Unlike aiDaUnionLogin, this returns the telephone as stored, without DES
                        // decryption.
                        jsonObject.put("telphone",user1.getTelphone());
                        jsonObject.put("photoData",user1.getPhoto());
                        jsonObject.put("cus_name",user1.getCus_name());
                        callback.onSuccess(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFail();
                    }
                } else {
                    callback.onFail();
                }
                break;
        }
    }

}
