// Stand-in for MobTech's SecVerify VerifyCallback: result of the one-tap login page.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public interface VerifyCallback {
    void onOtherLogin();

    void onUserCanceled();

    void onComplete(VerifyResult data);

    void onFailure(VerifyException e);
}
