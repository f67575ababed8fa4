package com.zenratix.kksocialsecurity.custom;

import android.content.Context;

/**
 * The gold-centre "follow the official account" task: the follow prompt showing the task's
 * eventParam text. The button's click() copies the account name and reports the task.
 */
public class GoldCenterWechatDialog extends Dialog_Focus_Wechat_Count {

    public GoldCenterWechatDialog(Context context, String eventParam, OnClickBtnListener listener) {
        super(context, 0, listener);
        this.message = eventParam;
    }
}
