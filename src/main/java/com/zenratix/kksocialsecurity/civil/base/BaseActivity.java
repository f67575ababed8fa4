/*
 * Base Activity for the app's screens. In onCreate it locks the screen to portrait and applies a
 * fixed status bar color. It also offers a helper that starts another screen and can close the
 * current one, plus a permission explanation dialog. The permissionTipDialog field is shared by
 * showPermissionDialog and dismissPermissionDialog, so a dismiss only has an effect after a show,
 * and it acts on the most recently shown dialog.
 */
package com.zenratix.kksocialsecurity.civil.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.dialog.AppPermissionTipDialog;
import com.zenratix.kksocialsecurity.utils.StatusBarCompat;

/**
 * activity基类
 */
public class BaseActivity extends Activity {

    /**
     * Holds only the latest dialog created by showPermissionDialog; it stays null until that
     * method runs.
     */
    private AppPermissionTipDialog permissionTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so subclasses that call super first are already
        // portrait before they build their layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Passes this activity and one fixed opaque ARGB color to StatusBarCompat.compat, so every
        // subclass gets the same value.
        StatusBarCompat.compat(this, 0xff086cd6);
    }

    /**
     * 跳转到的界面
     *
     * @param cls    要跳转到的界面的class对象
     * @param isFinish 是否关闭当前界面
     */
    protected void nextActivity(Class<? extends BaseActivity> cls, boolean isFinish) {
        // The explicit Intent names the target class directly, so no intent filter is needed.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // finish runs after startActivity, so the next screen is launched before this one is
        // removed from the back stack and Back will not return here.
        if (isFinish) {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Matches the permission string with String.equals through the switch; a null argument throws
     * NullPointerException, and any permission not listed leaves title and tips at their initial
     * values.
     */
    protected void showPermissionDialog(String permission){
        String title = "";
        String tips = "";
        switch (permission){
            case Manifest.permission.CAMERA:
                title = "相机";
                tips = getString(R.string.request_permission_tip_camera);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                title = "定位";
                tips = getString(R.string.request_permission_tip_location);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                title = "存储";
                tips = getString(R.string.request_permission_tip_write);
                break;
            case Manifest.permission.ACTIVITY_RECOGNITION:
                title = "健康运动";
                tips = getString(R.string.request_permission_tip_health);
                break;
        }
        // A new dialog is built on each call, replacing the field's reference to any earlier one.
        permissionTipDialog = new AppPermissionTipDialog(this, title, tips);
        permissionTipDialog.show();
    }
    protected void dismissPermissionDialog(){
        // The null check covers a call before any dialog was shown; isShowing avoids dismissing
        // one that is already closed.
        if(permissionTipDialog != null && permissionTipDialog.isShowing()){
            permissionTipDialog.dismiss();
        }
    }
}
