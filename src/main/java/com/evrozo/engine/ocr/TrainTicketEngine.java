/*
 * Reads a train ticket from a camera frame through a TRECAPI instance: load the bitmap, optionally
 * save a copy, run recognition, read nine ticket fields plus the full text and JSON, then free the
 * image. decodePreview asks TRECAPI for a border value within the finder rectangle, shows it on
 * the FinderView as an alignment hint, and recognizes only for four accepted values, returning
 * null whenever no usable result exists. decodeTakePicture recognizes a captured picture without
 * that check and returns a code-0 result on failure instead of null. A result is accepted when
 * either TIC_CARDNUM or TIC_NAME was read.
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
 * @des 火车票识别
 */
public class TrainTicketEngine implements RecognitionEngine{


    /**
     * Shared by both decode methods. Each call resets it to null first, so paths that return
     * before assigning it hand back null rather than an earlier ticket.
     */
    RecognitionResult result = null;


    /**
     * Preview path. It returns null on load failure, on an unaccepted border value, on a TR_FAIL
     * card-number state, on a status other than TR_OK, or when both cardnum and name are missing.
     * ERR_HTTP_RECEIVE_400 gives code 400, and success gives code 200 with all nine fields and the
     * framing rectangle.
     */
    @Override
    public RecognitionResult decodePreview(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        result = null;
        //将Bitmap传入SDK引擎
        TStatus status = trecapi.TR_LoadMemBitMap(bitmap);
        //加载Bitmap失败
        if (status == TStatus.TR_FAIL) {
            // Only TR_FAIL stops here; any other load status goes on to the save and border check.
            DebugLog.e("engine load bitmap faild");
            return result;
        }else {
            //保存图片至本地
            if(config.isEngineSaveBitmap())
                trecapi.TR_SaveImage(config.getEngineSavePath() + "/" + System.currentTimeMillis() + "(" + rect.left + "_" + rect.top + "_" + rect.right + "_" + rect.bottom + ")" + ".jpg");
            // The optional save above names the file from the millisecond time plus the rect
            // edges, so left 10, top 20, right 310, bottom 220 gives <millis>(10_20_310_220).jpg
            // under the save path. These same edges go to the border check, whose int drives both
            // the hint and the gate below.
            int ret = trecapi.TR_BankJudgeExist4Margin(rect.left , rect.top, rect.right, rect.bottom);
            //显示引导线
            finderView.setAlignmentLine(ret);
            // Only ret values 15, 7, 11 and 13 let recognition run. Any other value leaves result
            // null after the hint is shown, and the image is freed at the end.
            DebugLog.e("finded ret:"+ret);
            //能定位边框则进行识别
            if(ret == 15 || ret == 7 || ret == 11 || ret == 13 ){
                //识别接口
                TStatus recStatus = trecapi.TR_RECOCR();
                DebugLog.e("recStatus:"+recStatus);
                // The 400 check precedes the card-number state check, so a 400 status yields a
                // code-400 result even if the state would fail. The image is freed here because
                // this return skips the final free.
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
                    // All fields are read before the acceptance test below. Each one other than
                    // cardnum and name may be null and is stored as returned.
                    String start = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_START);
                    String num = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_NUM);
                    String end = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_END);
                    String time = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_TIME);
                    String seat = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_SEAT);
                    String name = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_NAME);
                    String price = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_PRICE);
                    String seatclass = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_SEATCLASS);
                    String cardnum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_CARDNUM);
                    String allinfo = trecapi.TR_GetOCRStringBuf();
                    String jsoninfo = trecapi.TR_GetJsonStringBuffer();
                    // Either value suffices. With name read and cardnum null, the result is still
                    // code 200 and TIC_CARDNUM is stored as null; with both null, preview returns
                    // null.
                    if(cardnum != null || name != null) {
                        result = new RecognitionResult();
                        // Every preview success records the rectangle as left, top, right, bottom.
                        result.getResultInfo().setFramingRectIntArr(new int[]{rect.left , rect.top , rect.right , rect.bottom});
                        result.getResultInfo().setFieldString(TFieldID.TIC_START, start);
                        result.getResultInfo().setFieldString(TFieldID.TIC_NUM, num);
                        result.getResultInfo().setFieldString(TFieldID.TIC_END, end);
                        result.getResultInfo().setFieldString(TFieldID.TIC_TIME, time);
                        result.getResultInfo().setFieldString(TFieldID.TIC_SEAT, seat);
                        result.getResultInfo().setFieldString(TFieldID.TIC_NAME, name);
                        result.getResultInfo().setFieldString(TFieldID.TIC_PRICE, price);
                        result.getResultInfo().setFieldString(TFieldID.TIC_SEATCLASS, seatclass);
                        result.getResultInfo().setFieldString(TFieldID.TIC_CARDNUM, cardnum);
                        result.getResultInfo().setAllinfo(allinfo);
                        result.getResultInfo().setJsonInfo(jsoninfo);
                        // Attaches the input bitmap so the caller gets the frame the fields were
                        // read from.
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
     * saved copy is named from the millisecond time alone. A load failure returns null, and any
     * other outcome is a non-null result with code 400, 200 or 0, freed before returning.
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
                // Frees the image here, since this early return skips the free at the end.
                result = new RecognitionResult();
                result.getResultInfo().setCode(400);
                result.getResultInfo().setDesc("信息检验失败");
                //释放TRECAPI接口的图像数据
                trecapi.TR_FreeImage();
                return result;
            }
            //识别成功获取结构化数据
            if(recStatus != null && recStatus == TStatus.TR_OK){
                String start = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_START);
                String num = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_NUM);
                String end = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_END);
                String time = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_TIME);
                String seat = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_SEAT);
                String name = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_NAME);
                String price = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_PRICE);
                String seatclass = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_SEATCLASS);
                String cardnum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.TIC_CARDNUM);
                String allinfo = trecapi.TR_GetOCRStringBuf();
                String jsoninfo = trecapi.TR_GetJsonStringBuffer();
                // Same either-cardnum-or-name rule as preview. If both are null, the else branch
                // gives code 0 rather than null.
                if(cardnum != null || name != null) {
                    result = new RecognitionResult();
                    result.getResultInfo().setFieldString(TFieldID.TIC_START, start);
                    result.getResultInfo().setFieldString(TFieldID.TIC_NUM, num);
                    result.getResultInfo().setFieldString(TFieldID.TIC_END, end);
                    result.getResultInfo().setFieldString(TFieldID.TIC_TIME, time);
                    result.getResultInfo().setFieldString(TFieldID.TIC_SEAT, seat);
                    result.getResultInfo().setFieldString(TFieldID.TIC_NAME, name);
                    result.getResultInfo().setFieldString(TFieldID.TIC_PRICE, price);
                    result.getResultInfo().setFieldString(TFieldID.TIC_SEATCLASS, seatclass);
                    result.getResultInfo().setFieldString(TFieldID.TIC_CARDNUM, cardnum);
                    result.getResultInfo().setAllinfo(allinfo);
                    result.getResultInfo().setJsonInfo(jsoninfo);
                    // The rectangle is stored only when isDecodeInRectOfTakeMode is false;
                    // otherwise the successful result has none.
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
