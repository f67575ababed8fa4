/*
 * Asks AppShow for the version config, parses it into an AppVersionBean with Gson and compares its
 * version code with the installed code from OtherTools. Only a strictly larger server code prompts
 * the user. The prompt is a dialog whose confirm button opens the market listing for this app's
 * own package name.
 */
package com.zenratix.kksocialsecurity.app;

import android.app.Activity;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.custom.Dialog_NewVersion;
import com.zenratix.kksocialsecurity.entity.AppVersionBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * App updates go through the app market.
 */
public class UpdateUtils {

    /*最新版本的配置名, 结果为 AppVersionBean 的 JSON*/
    public static final String CONFIG_NAME = "AndroidVersion";

    /**
     * Asks the server for the newest version. A newer one offers the market page in a
     * Dialog_NewVersion; otherwise the result goes to EventManager.setCheckUpDate.
     */
    public static void updateInMarket(Activity activity) {
        AppShow.getInstanse().getMenuConfig(CONFIG_NAME, new AppShow.CallBackString() {
            @Override
            public void back(String result) {
                // A body that Gson cannot parse is only logged, so the user sees neither the
                // dialog nor the up-to-date message.
                AppVersionBean versionBean;
                try {
                    versionBean = GsonUtil.parseJsonToBean(result, AppVersionBean.class);
                } catch (Exception e) {
                    LogUtils.info("版本信息错误:" + result);
                    return;
                }
                if (versionBean == null) {
                    return;
                }
                // Example: server code 12 against installed 11 shows the prompt, while 11 or lower
                // falls to the else branch and reports the app as current.
                if (versionBean.getVersionCode() > OtherTools.getVersionCode()) {
                    // The answer can arrive after the activity has started closing, and showing a
                    // dialog on a finishing activity is skipped.
                    if (activity.isFinishing()) {
                        return;
                    }
                    String msg = "发现新版本 " + versionBean.getVersionName() + ", 是否前往应用市场更新?";
                    Dialog_NewVersion dialog = new Dialog_NewVersion(activity, msg, new Dialog_NewVersion.setOnClick() {
                        @Override
                        public void onClick() {
                            OtherTools.openInMarket(activity, activity.getPackageName());
                        }

                        @Override
                        public void cancelClick() {
                        }
                    });
                    dialog.show();
                } else {
                    EventManager.setCheckUpDate("当前已是最新版本");
                }
            }
        });
    }
}
