/*
 * Starts the recognition SDK for a requested engine type and, when both the type and the startup
 * succeed, opens the SDK's camera screen for a result. The engine is started with a time key it
 * supplies itself. It is then wrapped with its settings in an EngineConfig, which travels to
 * CameraActivity as an intent extra. Either failure shows a toast instead.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.Intent;

import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.EngineConfig;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;

public class OCR {
    public static void getOCRinfo(Activity activity,TengineID tengineID) {
        //获取sdk操作对象
        TRECAPIImpl mRecogManager = new TRECAPIImpl();

        //获取key值并将字符串传入初始化函数中
        String strKey = mRecogManager.TR_GetEngineTimeKey();
        //初始化
        TStatus initStatus = mRecogManager.TR_StartUP(activity, strKey);

        //设置支持类型
        TStatus status = mRecogManager.TR_SetSupportEngine(tengineID);

        //设置识别模式
        mRecogManager.TR_SetParam(
                TParam.T_SET_RECMODE, 0);

        //授权时间
        String authTime = mRecogManager.TR_GetUseTimeString();

        //授权用户信息
        String copyInfo = mRecogManager.TR_GetCopyrightInfo();
        // The engine-type status is checked before the startup status, so an unsupported type
        // shows its own message even when startup also failed.
        if (status == TStatus.TR_FAIL) {
            ToastUtil.showToast("不支持当前类型");
        } else {
            if (initStatus == TStatus.TR_OK) {
                //授权通过
                Intent intent = new Intent(activity.getApplicationContext(), CameraActivity.class);
                //初始化配置
                EngineConfig engineConfig = new EngineConfig(mRecogManager, tengineID);
                //设置样式
                engineConfig
                        .setEngingModeType(EngineConfig.EngingModeType.TAKE);

                //设置相机是否使用隐藏的模式切换按钮
                engineConfig.setShowModeChange(true);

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
                // The request code tells the caller's onActivityResult which flow returned: 600
                // for TIDCARD2 and 605 for any other engine.
                if (tengineID.equals(TengineID.TIDCARD2))
                    activity.startActivityForResult(intent, 600);
                else
                    activity.startActivityForResult(intent, 605);
            } else {
                //TR_OK不通过
                ToastUtil.showToast("初始化失败!");
            }
        }
    }
}
