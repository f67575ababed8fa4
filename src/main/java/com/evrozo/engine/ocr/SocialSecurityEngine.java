/*
 * Reads a social security card from a camera frame through a TRECAPI instance, in the order load,
 * optional save, recognize, read fields, free image. decodePreview checks a border value within
 * the finder rectangle, shows it on the FinderView, and recognizes only for four accepted values,
 * returning null whenever nothing usable is found. decodeTakePicture recognizes a captured picture
 * without that check and reports failures as code-0 results. Unlike a stricter match, a result is
 * accepted when either the card number or the name was read.
 */
package com.evrozo.engine.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.idcard.TFieldID;
import com.idcard.TRECAPI;
import com.idcard.TStatus;
import com.evrozo.android.cameraview.DebugLog;
import com.evrozo.android.cameraview.FinderView;
import com.evrozo.android.cameraview.RecognitionResult;
import com.evrozo.engine.EngineConfig;
import com.evrozo.engine.RecognitionEngine;

/**
 * @des 社保卡识别
 */
public class SocialSecurityEngine implements RecognitionEngine{


    /**
     * Shared by both decode methods and reset to null at the start of each call, so any path that
     * returns before assigning it yields null.
     */
    RecognitionResult result = null;


    /**
     * Preview path. It returns null on load failure, on an unaccepted border value, on a TR_FAIL
     * card-number state, on a recognition status other than TR_OK, or when both number and name
     * are missing. ERR_HTTP_RECEIVE_400 gives a code-400 result, and success gives a code-200
     * result with the five card fields and the framing rectangle.
     */
    @Override
    public RecognitionResult decodePreview(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        result = null;
        //将Bitmap传入SDK引擎
        TStatus status = trecapi.TR_LoadMemBitMap(bitmap);
        //加载Bitmap失败
        if (status == TStatus.TR_FAIL) {
            DebugLog.e("engine load bitmap faild");
            return result;
        }else {
            //保存图片至本地
            if(config.isEngineSaveBitmap())
                trecapi.TR_SaveImage(config.getEngineSavePath() + "/" + System.currentTimeMillis() + "(" + rect.left + "_" + rect.top + "_" + rect.right + "_" + rect.bottom + ")" + ".jpg");
            // The optional save above names the file from the millisecond time and the rect edges,
            // for example <millis>(10_20_310_220).jpg for left 10, top 20, right 310, bottom 220.
            // The same edges feed this border check, whose int drives both the hint and the gate
            // below.
            int ret = trecapi.TR_BankJudgeExist4Margin(rect.left , rect.top, rect.right, rect.bottom);
            //显示引导线
            finderView.setAlignmentLine(ret);
            // Only ret values 15, 7, 11 and 13 pass the gate. Any other value leaves result null
            // after the hint is shown.
            DebugLog.e("finded ret:"+ret);
            //能定位边框则进行识别
            if(ret == 15 || ret == 7 || ret == 11 || ret == 13 ){
                //识别接口
                TStatus recStatus = trecapi.TR_RECOCR();
                DebugLog.e("recStatus:"+recStatus);
                // This check comes before the card-number state, so a 400 status wins even if the
                // state would fail. The image is freed here because the early return skips the
                // final free.
                if(recStatus == TStatus.ERR_HTTP_RECEIVE_400){
                    result = new RecognitionResult();
                    result.getResultInfo().setCode(400);
                    result.getResultInfo().setDesc("信息检验失败");
                    //释放TRECAPI接口的图像数据
                    trecapi.TR_FreeImage();
                    return result;
                }
                //获取卡号状态
                status = trecapi.TR_GetCardNumState();
                //状态检查
                if(status == TStatus.TR_FAIL){
                    // Returns null even when recognition reported TR_OK.
                    DebugLog.e("status check faild");
                    //释放TRECAPI接口的图像数据
                    trecapi.TR_FreeImage();
                    return result;
                }
                //识别成功获取结构化数据
                if(recStatus != null && recStatus == TStatus.TR_OK){
                    String name = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_NAME);
                    String num = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_NUM);
                    String shortnum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_SHORTNUM);
                    String period = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_PERIOD);
                    String banknum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_BANKNUM);
                    String allinfo = trecapi.TR_GetOCRStringBuf();
                    String jsoninfo = trecapi.TR_GetJsonStringBuffer();
                    // Either the card number or the name is enough. With num read and name null,
                    // the result is still code 200 and the name field is stored as null.
                    if(num != null || name != null) {
                        result = new RecognitionResult();
                        // Every preview success records the rectangle as left, top, right, bottom.
                        result.getResultInfo().setFramingRectIntArr(new int[]{rect.left , rect.top , rect.right , rect.bottom});
                        result.getResultInfo().setFieldString(TFieldID.SSC_NAME, name);
                        result.getResultInfo().setFieldString(TFieldID.SSC_NUM, num);
                        result.getResultInfo().setFieldString(TFieldID.SSC_SHORTNUM, shortnum);
                        result.getResultInfo().setFieldString(TFieldID.SSC_PERIOD, period);
                        result.getResultInfo().setFieldString(TFieldID.SSC_BANKNUM, banknum);
                        result.getResultInfo().setAllinfo(allinfo);
                        result.getResultInfo().setJsonInfo(jsoninfo);
                        // Attaches the input bitmap so the caller gets the frame behind the
                        // fields.
                        result.setBitmap(bitmap);
                        result.getResultInfo().setCode(200);
                        result.getResultInfo().setDesc("识别完成");
                    }
                }
            }
        }
        //释放TRECAPI接口的图像数据
        trecapi.TR_FreeImage();
        return result;
    }

    /**
     * Captured-picture path, with no border check, alignment hint or card-number state check. The
     * saved copy is named from the millisecond time alone. Load failure returns null, and every
     * other outcome is a non-null result with code 400, 200 or 0.
     */
    @Override
    public RecognitionResult decodeTakePicture(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        result = null;
        //将Bitmap传入SDK引擎
        TStatus status = trecapi.TR_LoadMemBitMap(bitmap);
        //加载Bitmap失败
        if (status == TStatus.TR_FAIL) {
            DebugLog.e("engine load bitmap faild");
            return result;
        }else {
            //保存图片至本地
            if(config.isEngineSaveBitmap())
                trecapi.TR_SaveImage(config.getEngineSavePath() + "/" + System.currentTimeMillis() + ".jpg");
            //识别接口
            TStatus recStatus = trecapi.TR_RECOCR();
            //连接服务器验证错误
            if(recStatus == TStatus.ERR_HTTP_RECEIVE_400){
                // A 400 status returns at once and frees the image here, since the final free is
                // skipped.
                result = new RecognitionResult();
                result.getResultInfo().setCode(400);
                result.getResultInfo().setDesc("信息检验失败");
                //释放TRECAPI接口的图像数据
                trecapi.TR_FreeImage();
                return result;
            }
            //识别成功获取结构化数据
            if(recStatus != null && recStatus == TStatus.TR_OK){
                String name = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_NAME);
                String num = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_NUM);
                String shortnum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_SHORTNUM);
                String period = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_PERIOD);
                String banknum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.SSC_BANKNUM);
                String allinfo = trecapi.TR_GetOCRStringBuf();
                String jsoninfo = trecapi.TR_GetJsonStringBuffer();
                // Uses the same either-number-or-name rule as preview. If both are null, the else
                // branch gives code 0 instead of null.
                if(num != null || name != null) {
                    result = new RecognitionResult();
                    result.getResultInfo().setFieldString(TFieldID.SSC_NAME, name);
                    result.getResultInfo().setFieldString(TFieldID.SSC_NUM, num);
                    result.getResultInfo().setFieldString(TFieldID.SSC_SHORTNUM, shortnum);
                    result.getResultInfo().setFieldString(TFieldID.SSC_PERIOD, period);
                    result.getResultInfo().setFieldString(TFieldID.SSC_BANKNUM, banknum);
                    result.getResultInfo().setAllinfo(allinfo);
                    result.getResultInfo().setJsonInfo(jsoninfo);
                    // The rectangle is stored only when isDecodeInRectOfTakeMode is false.
                    if(!config.isDecodeInRectOfTakeMode()){
                        result.getResultInfo().setFramingRectIntArr(new int[]{rect.left , rect.top , rect.right , rect.bottom});
                    }
                    result.setBitmap(bitmap);
                    result.getResultInfo().setCode(200);
                    result.getResultInfo().setDesc("识别完成");
                }else {
                    result = new RecognitionResult();
                    result.getResultInfo().setCode(0);
                    result.getResultInfo().setDesc("识别失败");
                }
            }else {
                // Any status other than TR_OK and the 400 case, null included, ends here as code
                // 0.
                result = new RecognitionResult();
                result.getResultInfo().setCode(0);
                result.getResultInfo().setDesc("识别失败");
            }
        }
        //释放TRECAPI接口的图像数据
        trecapi.TR_FreeImage();
        return result;
    }
}
