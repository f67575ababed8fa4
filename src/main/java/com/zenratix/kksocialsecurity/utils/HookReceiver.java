/*
 * When a broadcast arrives and KKConfig.DEBUG is off, runs the two HookUtils checks. On the first
 * positive result it shows a dialog that cannot be cancelled, and its confirm button ends the
 * process.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenratix.kksocialsecurity.custom.KKTipDialog;

//广播接受者
public class HookReceiver extends BroadcastReceiver {
    private KKTipDialog mKkTipDialog;

    /**
     * Cleared on the first detection, so each receiver instance shows the dialog at most once.
     */
    private boolean IS_HOOK = true;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // 不是debug才执行检测
        if (KKConfig.DEBUG) {
            return;
        }
        // 检测到攻击
        if ((HookUtils.hookSuper() || HookUtils.findHookStack())) {
            if (IS_HOOK) {
                IS_HOOK = false;
                mKkTipDialog = new KKTipDialog(context, "确定", "运行环境不安全,\n请退出软件后重试", new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // The back button cannot dismiss the dialog, which leaves confirm as the only way
                // out.
                mKkTipDialog.setCancelable(false);
                mKkTipDialog.show();
            }
        }
    }

}
