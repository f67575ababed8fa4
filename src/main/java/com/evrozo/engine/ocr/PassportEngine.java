/*
 * Turns a camera frame of a passport into a RecognitionResult by driving a TRECAPI instance in a
 * fixed order: load the bitmap, optionally save a copy, run recognition, read each passport field,
 * then free the image. decodePreview handles live preview frames. It first asks TRECAPI for a
 * border value within the finder rectangle and passes that value to the FinderView as an alignment
 * hint. It returns null whenever no usable result exists. decodeTakePicture handles one captured
 * picture, skips the border check, and returns a code-0 failure result instead of null. Both
 * methods write into the shared result field, which each call resets before anything else.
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
 * @des 护照识别
 */
public class PassportEngine implements RecognitionEngine{


    /**
     * Holds the value each decode method is about to return. Both methods reset it to null on
     * entry, so nothing from an earlier call leaks into a later answer, and any path that returns
     * before assigning it yields null.
     */
    RecognitionResult result = null;


    /**
     * Preview path. It returns null on load failure, on a border value other than the four
     * accepted ones, on a TR_FAIL card-number state, on a recognition status other than TR_OK, or
     * when the passport number or name is missing. ERR_HTTP_RECEIVE_400 gives a code-400 result,
     * and full success gives a code-200 result with every passport field and the framing
     * rectangle.
     */
    @Override
    public RecognitionResult decodePreview(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        result = null;
        //将Bitmap传入SDK引擎
        TStatus status = trecapi.TR_LoadMemBitMap(bitmap);
        //加载Bitmap失败
        if (status == TStatus.TR_FAIL) {
            // Only TR_FAIL counts as a load failure; any other status goes on, and this path
            // returns null before any save or border check.
            DebugLog.e("engine load bitmap faild");
            return result;
        }else {
            //保存图片至本地
            if(config.isEngineSaveBitmap())
                trecapi.TR_SaveImage(config.getEngineSavePath() + "/" + System.currentTimeMillis() + "(" + rect.left + "_" + rect.top + "_" + rect.right + "_" + rect.bottom + ")" + ".jpg");
            // The optional debug copy saved just above is named from the current millisecond time
            // plus the rect edges, so a rect of left 10, top 20, right 310, bottom 220 gives
            // <millis>(10_20_310_220).jpg under the configured save path. The border check takes
            // the same four edges and returns an int that both the alignment hint and the
            // recognition gate below use.
            int ret = trecapi.TR_BankJudgeExist4Margin(rect.left , rect.top, rect.right, rect.bottom);
            //显示引导线
            finderView.setAlignmentLine(ret);
            // Recognition runs only when ret is 15, 7, 11 or 13. Any other value leaves result
            // null, so the frame yields only the alignment hint before the image is freed at the
            // end.
            DebugLog.e("finded ret:"+ret);
            //能定位边框则进行识别
            if(ret == 15 || ret == 7 || ret == 11 || ret == 13 ){
                //识别接口
                TStatus recStatus = trecapi.TR_RECOCR();
                DebugLog.e("recStatus:"+recStatus);
                // The 400 status is checked before the card-number state, so it produces a
                // code-400 result even when the state check would fail. The image is freed here
                // because this early return skips the free at the end.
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
                    // A failing card-number state returns null even when recognition itself
                    // reported TR_OK.
                    DebugLog.e("status check faild");
                    //释放TRECAPI接口的图像数据
                    trecapi.TR_FreeImage();
                    return result;
                }
                //识别成功获取结构化数据
                if(recStatus != null && recStatus == TStatus.TR_OK){
                    // Every field is read before the decision below. Fields other than the
                    // passport number and name may be null and are stored as returned.
                    String pasno = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_PASNO);
                    String name = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_NAME);
                    String sex = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_SEX);
                    String idcardnum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_IDCARDNUM);
                    String birth = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_BIRTH);
                    String placebirth = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_PLACE_BIRTH);
                    String dateissue = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_DATE_ISSUE);
                    String dateexpiry = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_DATE_EXPIRY);
                    String placeissue = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_PLACE_ISSUE);
                    String nationname = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_NATION_NAME);
                    String machinercode = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_MACHINE_RCODE);
                    String allinfo = trecapi.TR_GetOCRStringBuf();
                    String jsoninfo = trecapi.TR_GetJsonStringBuffer();
                    // Both the passport number and the name are required. A frame where the number
                    // is read but the name comes back null returns null from preview.
                    if(pasno != null &&  name != null) {
                        result = new RecognitionResult();
                        // Every preview success records the framing rectangle in left, top, right,
                        // bottom order.
                        result.getResultInfo().setFramingRectIntArr(new int[]{rect.left , rect.top , rect.right , rect.bottom});
                        result.getResultInfo().setFieldString(TFieldID.PAS_PASNO, pasno);
                        result.getResultInfo().setFieldString(TFieldID.PAS_NAME, name);
                        result.getResultInfo().setFieldString(TFieldID.PAS_SEX, sex);
                        result.getResultInfo().setFieldString(TFieldID.PAS_IDCARDNUM, idcardnum);
                        result.getResultInfo().setFieldString(TFieldID.PAS_BIRTH, birth);
                        result.getResultInfo().setFieldString(TFieldID.PAS_PLACE_BIRTH, placebirth);
                        result.getResultInfo().setFieldString(TFieldID.PAS_DATE_ISSUE, dateissue);
                        result.getResultInfo().setFieldString(TFieldID.PAS_DATE_EXPIRY, dateexpiry);
                        result.getResultInfo().setFieldString(TFieldID.PAS_PLACE_ISSUE, placeissue);
                        result.getResultInfo().setFieldString(TFieldID.PAS_NATION_NAME, nationname);
                        result.getResultInfo().setFieldString(TFieldID.PAS_MACHINE_RCODE, machinercode);
                        result.getResultInfo().setAllinfo(allinfo);
                        result.getResultInfo().setJsonInfo(jsoninfo);
                        // The input bitmap is attached so the caller receives the frame the fields
                        // came from, and code 200 marks success.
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
     * Captured-picture path: no border check, no alignment hint and no card-number state check,
     * and the saved copy is named from the millisecond time alone. A load failure returns null.
     * Every other outcome is a non-null result with code 400, 200 or 0, and each is freed before
     * returning.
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
                // This early return frees the image itself because it skips the free at the end.
                result = new RecognitionResult();
                result.getResultInfo().setCode(400);
                result.getResultInfo().setDesc("信息检验失败");
                //释放TRECAPI接口的图像数据
                trecapi.TR_FreeImage();
                return result;
            }
            //识别成功获取结构化数据
            if(recStatus != null && recStatus == TStatus.TR_OK){
                String pasno = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_PASNO);
                String name = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_NAME);
                String sex = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_SEX);
                String idcardnum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_IDCARDNUM);
                String birth = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_BIRTH);
                String placebirth = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_PLACE_BIRTH);
                String dateissue = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_DATE_ISSUE);
                String dateexpiry = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_DATE_EXPIRY);
                String placeissue = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_PLACE_ISSUE);
                String nationname = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_NATION_NAME);
                String machinercode = trecapi.TR_GetOCRFieldStringBuf(TFieldID.PAS_MACHINE_RCODE);
                String allinfo = trecapi.TR_GetOCRStringBuf();
                String jsoninfo = trecapi.TR_GetJsonStringBuffer();
                // As in preview, both the passport number and the name are required, but here a
                // miss gives a code-0 result instead of null.
                if(pasno != null &&  name != null) {
                    result = new RecognitionResult();
                    result.getResultInfo().setFieldString(TFieldID.PAS_PASNO, pasno);
                    result.getResultInfo().setFieldString(TFieldID.PAS_NAME, name);
                    result.getResultInfo().setFieldString(TFieldID.PAS_SEX, sex);
                    result.getResultInfo().setFieldString(TFieldID.PAS_IDCARDNUM, idcardnum);
                    result.getResultInfo().setFieldString(TFieldID.PAS_BIRTH, birth);
                    result.getResultInfo().setFieldString(TFieldID.PAS_PLACE_BIRTH, placebirth);
                    result.getResultInfo().setFieldString(TFieldID.PAS_DATE_ISSUE, dateissue);
                    result.getResultInfo().setFieldString(TFieldID.PAS_DATE_EXPIRY, dateexpiry);
                    result.getResultInfo().setFieldString(TFieldID.PAS_PLACE_ISSUE, placeissue);
                    result.getResultInfo().setFieldString(TFieldID.PAS_NATION_NAME, nationname);
                    result.getResultInfo().setFieldString(TFieldID.PAS_MACHINE_RCODE, machinercode);
                    result.getResultInfo().setAllinfo(allinfo);
                    result.getResultInfo().setJsonInfo(jsoninfo);
                    // The framing rectangle is stored only when isDecodeInRectOfTakeMode is false.
                    // When it is true, the successful result carries no rectangle.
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
                // Any recognition status other than TR_OK and the 400 case, null included, ends
                // here as code 0.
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
