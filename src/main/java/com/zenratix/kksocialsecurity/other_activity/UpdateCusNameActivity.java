/*
 * Lets the user edit a nickname, sending it encrypted through UserService.updateUserInfo. The
 * stored user is read from SPUtil twice: once to prefill the field, and again at save time. Only
 * that second copy is changed and written back. The save path runs as trim, then an empty check,
 * then DES encryption, then an async upload, with the outcome reported on the callback.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改昵称 (UserService.updateUserInfo, flag 2, the name as the multipart part in place of a
 * photo). On success the stored user gets the new DES-encrypted cus_name and the caller gets
 * result code 1.
 */
public class UpdateCusNameActivity extends BasicActivity {
    private EditText mNameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_cus_name);
        mNameEdit = findViewById(R.id.update_cus_name_edit);
        User user = SPUtil.getUserInfo();
        // The stored name is ciphertext, so it is decrypted before display. With no stored user or
        // no name, the field keeps the layout's text.
        if (user != null && user.getCus_name() != null) {
            mNameEdit.setText(DES.decrypt(user.getCus_name()));
        }
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.update_cus_name_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes whitespace-only input arrive as an empty string, which
                // updateName rejects with a toast.
                updateName(mNameEdit.getText().toString().trim());
            }
        });
    }

    private void updateName(String name) {
        // An empty name stops here, before any encryption or request.
        if (name.length() == 0) {
            OtherTools.shortToast("请输入昵称");
            return;
        }
        final User user = SPUtil.getUserInfo();
        try {
            // The name is encrypted once, and that same ciphertext is sent as the field and as the
            // part, and is later cached. The local copy therefore matches exactly what the server
            // received.
            final String encName = DES.encrypt(name);
            // The arguments are flag 2, the user id, the encrypted name, three empty strings, and
            // a multipart part named cus_name that holds the ciphertext where other calls would
            // carry a file.
            RetrofitManager.getInstance().create(UserService.class).updateUserInfo(2, user.getId(), encName, "", "", "", MultipartBody.Part.createFormData("cus_name", encName)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Success needs all three checks: an HTTP 2xx status, a body, and a JSON
                        // "code" of 0. A body that is not JSON or lacks "code" throws into the
                        // catch below, so the user sees no toast.
                        if (response.isSuccessful() && response.body() != null && new JSONObject(response.body().string()).getInt("code") == 0) {
                            user.setCus_name(encName);
                            SPUtil.setUserInfo(user);
                            // Result code 1 is set only on this path. Leaving by the return button
                            // finishes without setting any result.
                            setResult(1);
                            finish();
                        } else {
                            OtherTools.shortToast("修改失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    OtherTools.shortToast("网络异常!");
                }
            });
        } catch (Exception e) {
            // Reached when encryption throws. In that case no request is sent and no toast is
            // shown.
            e.printStackTrace();
        }
    }
}
