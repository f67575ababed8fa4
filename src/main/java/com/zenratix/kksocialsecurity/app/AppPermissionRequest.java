/*
 * Checks an Android runtime permission and reports the outcome through a PermissionResult
 * callback, asking the user through the AndPermission library when it is not yet granted. While
 * the system request is pending, a tip dialog explaining the first requested permission is shown.
 * The grant or deny callback closes that dialog before notifying the caller. One shared instance
 * holds the current dialog, so overlapping requests use that same field.
 */
package com.zenratix.kksocialsecurity.app;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.dialog.AppPermissionTipDialog;
import com.yanzhenjie.permission.AndPermission;

public class AppPermissionRequest {
    private AppPermissionTipDialog permissionTipDialog;
    private static AppPermissionRequest singleton;
    private AppPermissionRequest(){}

    /**
     * Creates the shared instance on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static AppPermissionRequest getInstanse() {
        if(singleton == null){
            synchronized (AppPermissionRequest.class){
                if(singleton == null)
                    singleton = new AppPermissionRequest();
            }
        }
        return singleton;
    }

    /**
     * Only the first permission decides the fast path: if it is already granted, onSuccess runs at
     * once and no request or dialog follows.
     */
    public void checkPermission(Context context, PermissionResult permissionResult, String... permissions) {
        String permission = "";
        if(permissions.length>0){
            permission = permissions[0];
        }
        if(ContextCompat.checkSelfPermission(MyApplication.sMyApplication,permission)== PackageManager.PERMISSION_GRANTED){
            permissionResult.onSuccess();
            return;
        }
        // The request is built on the application context, and the caller's context is used only
        // for the dialog; the outcome arrives later through the callbacks.
        AndPermission.with(MyApplication.sMyApplication)
                .runtime()
                .permission(permissions)
                .onGranted(grantedList -> {
                    // The dialog is closed before the caller is notified, so the tip is gone
                    // before the caller reacts.
                    dismissPermissionDialog();
                    permissionResult.onSuccess();
                })
                .onDenied(deniedList -> {
                    dismissPermissionDialog();
                    permissionResult.onFail();
                })
                .start();
        // Tip dialog is shown only for the first requested permission
        showPermissionDialog(context, permission);
    }

    /**
     * Read and write storage share one tip, as do coarse and fine location; any other permission
     * gets an empty tip and so no dialog.
     */
    private void showPermissionDialog(Context context, String permission){
        String tip;
        String permissionName;
        switch (permission){
            case "android.permission.READ_PHONE_STATE":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_phone);
                permissionName = "设备状态";
                break;
            case "android.permission.CAMERA":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_camera);
                permissionName = "相机";
                break;
            case "android.permission.READ_CONTACTS":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_contacts);
                permissionName = "读取通讯录";
                break;
            case "android.permission.READ_CALL_LOG":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_contacts_log);
                permissionName = "读取通讯记录";
                break;
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_write);
                permissionName = "存储";
                break;
            case "android.permission.ACCESS_COARSE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_location);
                permissionName = "定位";
                break;
            case "android.permission.ACTIVITY_RECOGNITION":
                tip = MyApplication.sMyApplication.getString(R.string.request_permission_tip_health);
                permissionName = "健康运动";
                break;
            default:
                tip = "";
                permissionName = "";
                break;
        }

        // A null context skips only the dialog, not the request. The dialog is kept in the field
        // so the callbacks can close it.
        if(!tip.equals("") && context != null){
            permissionTipDialog = new AppPermissionTipDialog(context,permissionName ,tip);
            permissionTipDialog.show();
        }

    }

    /**
     * Does nothing when no dialog was shown; clearing the field afterwards means a later callback
     * finds nothing to close.
     */
    private void dismissPermissionDialog(){
        if(permissionTipDialog != null){
            if(permissionTipDialog.isShowing()){
                permissionTipDialog.dismiss();
            }
        }
        permissionTipDialog = null;
    }


}
