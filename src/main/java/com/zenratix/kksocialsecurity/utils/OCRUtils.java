/*
 * Launches camera screens for the app's capture flows and reports each outcome through
 * startActivityForResult with the caller's request code. Three methods start the recognition SDK
 * for TIDCARD2 and open one of the app's own camera activities. The other two hand off to the
 * system camera for a photo or a short video. The SDK methods share one sequence: create the
 * engine, choose the engine type, set the mode, start it with its own time key, then choose the
 * type again. That second status, together with the startup status, decides whether the screen
 * opens or a toast appears.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.evrozo.engine.EngineConfig;
import com.zenratix.kksocialsecurity.activity.CustomCameraMainActivity;
import com.zenratix.kksocialsecurity.activity.CustomOnlyCameraMainActivity;
import com.zenratix.kksocialsecurity.entity.OpenOcrEventBean;

import java.io.File;

public class OCRUtils {

    /**
     * Opens CustomCameraMainActivity for ID card capture. workPlan is passed unchanged as the
     * request code, letting one caller tell several capture flows apart.
     */
    public static void takeOcr(Activity activity, int workPlan) {

        //获取sdk操作对象
        TRECAPIImpl mRecogManager = new TRECAPIImpl();

        // The authorization time is read only for this log line and plays no part in the checks
        // below.
        LogUtils.info("授权时间:" + mRecogManager.TR_GetUseTimeString());

        //设置为身份证识别
        mRecogManager.TR_SetSupportEngine(
                TengineID.TIDCARD2);
        //设置识别模式
        mRecogManager.TR_SetParam(
                TParam.T_SET_RECMODE, 0);
        //获取key值并将字符串传入初始化函数中
        String strKey = mRecogManager.TR_GetEngineTimeKey();
        //初始化
        TStatus initStatus = mRecogManager.TR_StartUP(activity, strKey);
        // The engine type is set again after TR_StartUP, and only this second status is checked;
        // the status of the first call is dropped.
        TStatus status = mRecogManager.TR_SetSupportEngine(
                TengineID.TIDCARD2
        );
        // An unsupported type is reported before the startup result is looked at, so only one
        // toast appears even if both checks failed.
        if (status == TStatus.TR_FAIL) {
            OtherTools.shortToast("不支持当前类型");
        } else {
            if (initStatus == TStatus.TR_OK) {
                //授权通过
                Intent intent = new Intent(activity, CustomCameraMainActivity.class);
                //初始化配置
                EngineConfig engineConfig = new EngineConfig(mRecogManager, TengineID.TIDCARD2);
                //设置样式
                engineConfig
                        .setEngingModeType(EngineConfig.EngingModeType.TAKE);

                //设置相机是否使用隐藏的模式切换按钮
                engineConfig.setShowModeChange(true);

                engineConfig.setbMattingOfIdcard(true);

                //设置是否进行扣边
                engineConfig.setbMattingOfIdcard(false);

                //是否检查身份证复印件
                engineConfig.setCheckCopyOfIdcard(false);

                //识别区域是否只框内区域进行识别
                engineConfig.setDecodeInRectOfTakeMode(false);

                //是否将捕获的数据存入EngineConfig.ImageAddress中
                engineConfig.setSaveToData(false);

                //设置结果码
                engineConfig.setResultCode(601);

                //传递EngineConfig到下个界面
                intent.putExtra("EngineConfig",
                        engineConfig);
                activity.startActivityForResult(intent, workPlan);
            } else {
                //TR_OK不通过
                LogUtils.info(initStatus.toString());
                OtherTools.shortToast("初始化失败!");
            }
        }
    }

    /**
     * 打开仅拍照界面识别身份证
     * @param workPlan 请求码
     */
    public static void takeOcrOnlyCamera(Activity activity, int workPlan, int openOcrEventBeanFlag) {

        //获取sdk操作对象
        TRECAPIImpl mRecogManager = new TRECAPIImpl();

        LogUtils.info("授权时间:" + mRecogManager.TR_GetUseTimeString());

        //设置为身份证识别
        mRecogManager.TR_SetSupportEngine(
                TengineID.TIDCARD2);
        //设置识别模式
        mRecogManager.TR_SetParam(
                TParam.T_SET_RECMODE, 0);
        //获取key值并将字符串传入初始化函数中
        String strKey = mRecogManager.TR_GetEngineTimeKey();
        //初始化
        TStatus initStatus = mRecogManager.TR_StartUP(activity, strKey);
        // As in takeOcr, only this post-startup status decides between the unsupported-type toast
        // and the startup check.
        TStatus status = mRecogManager.TR_SetSupportEngine(
                TengineID.TIDCARD2
        );
        if (status == TStatus.TR_FAIL) {
            OtherTools.shortToast("不支持当前类型");
        } else {
            if (initStatus == TStatus.TR_OK) {
                //授权通过
                Intent intent = new Intent(activity, CustomOnlyCameraMainActivity.class);
                //初始化配置
                EngineConfig engineConfig = new EngineConfig(mRecogManager, TengineID.TIDCARD2);
                //设置样式
                engineConfig
                        .setEngingModeType(EngineConfig.EngingModeType.TAKE);

                //设置相机是否使用隐藏的模式切换按钮
                engineConfig.setShowModeChange(true);

                engineConfig.setbMattingOfIdcard(true);

                //设置是否进行扣边
                engineConfig.setbMattingOfIdcard(false);

                //是否检查身份证复印件
                engineConfig.setCheckCopyOfIdcard(false);

                //识别区域是否只框内区域进行识别
                engineConfig.setDecodeInRectOfTakeMode(false);

                //是否将捕获的数据存入EngineConfig.ImageAddress中
                engineConfig.setSaveToData(false);

                //设置结果码
                engineConfig.setResultCode(601);

                // The flag travels to CustomOnlyCameraMainActivity next to the config. This
                // overload differs from takeOcr only in the target screen and this extra.
                intent.putExtra("OpenOcrEventBeanFlag", openOcrEventBeanFlag);

                //传递EngineConfig到下个界面
                intent.putExtra("EngineConfig",
                        engineConfig);
                activity.startActivityForResult(intent, workPlan);
            } else {
                //TR_OK不通过
                LogUtils.info(initStatus.toString());
                OtherTools.shortToast("初始化失败!");
            }
        }
    }

    /**
     * 打开仅拍照界面识别身份证
     * @param workPlan 请求码
     */
    public static void takeOcrOnlyCamera(Activity activity, int workPlan, OpenOcrEventBean openOcrEventBean, int openOcrEventBeanFlag) {

        //获取sdk操作对象
        TRECAPIImpl mRecogManager = new TRECAPIImpl();

        LogUtils.info("授权时间:" + mRecogManager.TR_GetUseTimeString());

        //设置为身份证识别
        mRecogManager.TR_SetSupportEngine(
                TengineID.TIDCARD2);
        //设置识别模式
        mRecogManager.TR_SetParam(
                TParam.T_SET_RECMODE, 0);
        //获取key值并将字符串传入初始化函数中
        String strKey = mRecogManager.TR_GetEngineTimeKey();
        //初始化
        TStatus initStatus = mRecogManager.TR_StartUP(activity, strKey);
        TStatus status = mRecogManager.TR_SetSupportEngine(
                TengineID.TIDCARD2
        );
        if (status == TStatus.TR_FAIL) {
            OtherTools.shortToast("不支持当前类型");
        } else {
            if (initStatus == TStatus.TR_OK) {
                //授权通过
                Intent intent = new Intent(activity, CustomOnlyCameraMainActivity.class);
                //初始化配置
                EngineConfig engineConfig = new EngineConfig(mRecogManager, TengineID.TIDCARD2);
                //设置样式
                engineConfig
                        .setEngingModeType(EngineConfig.EngingModeType.TAKE);

                //设置相机是否使用隐藏的模式切换按钮
                engineConfig.setShowModeChange(true);

                engineConfig.setbMattingOfIdcard(true);

                //设置是否进行扣边
                engineConfig.setbMattingOfIdcard(false);

                //是否检查身份证复印件
                engineConfig.setCheckCopyOfIdcard(false);

                //识别区域是否只框内区域进行识别
                engineConfig.setDecodeInRectOfTakeMode(false);

                //是否将捕获的数据存入EngineConfig.ImageAddress中
                engineConfig.setSaveToData(false);

                //设置结果码
                engineConfig.setResultCode(601);

                intent.putExtra("EngineConfig", engineConfig);
                intent.putExtra("OpenOcrEventBeanFlag", openOcrEventBeanFlag);
                // This overload also passes the OpenOcrEventBean itself, which putExtra can accept
                // only because its type is Serializable or Parcelable.
                intent.putExtra("OpenOcrEventBean", openOcrEventBean);
                activity.startActivityForResult(intent, workPlan);
            } else {
                //TR_OK不通过
                LogUtils.info(initStatus.toString());
                OtherTools.shortToast("初始化失败!");
            }
        }
    }

    public static String openLocalCamera(Activity activity, int workPlan){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is generated first so the same string can become the output URI and also be
        // returned. Because EXTRA_OUTPUT is set, the camera writes the photo to that file, and the
        // caller keeps the path to read it once the result arrives.
        String takePicturePathStr = OtherTools.getUseCameraPath();
        //保存至本地
        intent.putExtra(MediaStore.EXTRA_OUTPUT, OtherTools.getUseCameraUri(takePicturePathStr));
        //调用拍照并获得返回值
        activity.startActivityForResult(intent, workPlan);
        return takePicturePathStr;
    }

    public static String openLocalVideo(Activity activity, int workPlan){
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //设置视频质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //设置视频录制的最长时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 4);
        //请求使用前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        //保存至本地
        String takePicturePathStr = OtherTools.getNewFilePath();
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", new File(takePicturePathStr));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(new File(takePicturePathStr));
        }
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        //调用录像并获得返回值
        activity.startActivityForResult(intent, workPlan);
        // Returns the file path rather than the URI, so the caller can open the recording directly
        // after onActivityResult.
        return takePicturePathStr;
    }
}
