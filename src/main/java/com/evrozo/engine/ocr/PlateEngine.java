/*
 * Runs license-plate recognition over one bitmap, reading only the plate number, plate color, full
 * text and JSON string. It follows the same order as the ID-card engine: load, optional save,
 * TR_RECOCR, field reads, then TR_FreeImage. The scan variant always runs the margin check to move
 * the finder's alignment line, but that check never stops recognition. Scan returns null unless
 * OCR and the card-number state are both TR_OK and the number is non-empty. The take variant skips
 * both checks and returns code 0 instead of null on failure, and both variants store the whole
 * input bitmap as the card image.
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
 * @Describe 车牌识别的引擎
 */
public class PlateEngine implements RecognitionEngine {
    /**
     * Reset to null at the start of each decode call, so a rejected frame never returns the
     * previous frame's result.
     */
    com.evrozo.android.cameraview.RecognitionResult result = null;

    /**
     * Returns null when loading fails, when OCR or the card-number state is not TR_OK, or when the
     * number is empty. It returns code 400 for ERR_HTTP_RECEIVE_400 and code 200 with the plate
     * fields otherwise.
     */
    @Override
    public RecognitionResult decodeScan(Bitmap bitmap, Rect canvaRect, FinderView finderView, Context context, TRECAPI Trecapi, EngineConfig engineConfig) {
        result = null;
        TStatus detectStatus = null;
        TStatus recStatus = null;
        int findCardStatus = -1;
        //加载图片
        detectStatus = Trecapi.TR_LoadMemBitMap(bitmap);
        if (detectStatus == TStatus.TR_FAIL) {
            DebugLog.e("engine load bitmap faild");
            return result;
        }

        //保存加载进内存中的图片
        if (engineConfig.isEngineSaveBitmap()) {
            // The file name carries the time in milliseconds and the framing rectangle, e.g.
            // "/p/123456(10_20_300_200).jpg" for rect (10,20,300,200).
            Trecapi.TR_SaveImage(engineConfig.getEngineSavePath() + "/"
                    + System.currentTimeMillis()
                    + "(" + canvaRect.left + "_" + canvaRect.top + "_"
                    + canvaRect.right + "_" + canvaRect.bottom + ")"
                    + ".jpg");
        }

        //找卡检测
        findCardStatus = Trecapi.TR_BankJudgeExist4Margin(canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom);
        // The margin code only updates the alignment line and the log; recognition runs whatever
        // value comes back.
        finderView.setAlignmentLine(findCardStatus);
        DebugLog.e("finded ret:" + findCardStatus);

        //识别结果
        recStatus = Trecapi.TR_RECOCR();
        DebugLog.e("recStatus:" + recStatus);
        if (recStatus == TStatus.ERR_HTTP_RECEIVE_400) {
            //识别失败
            result = new RecognitionResult();
            //设置识别结果状态
            result.getInfo().setCode(400);
            //设置状态信息
            result.getInfo().setDesc("信息检验失败");
            Trecapi.TR_FreeImage();
            return result;
        }
        if (recStatus != null && recStatus == TStatus.TR_OK) {
            //识别成功
            TStatus checkStatus = Trecapi.TR_GetCardNumState();
            // This is stricter than the ID-card scan, which rejects only TR_FAIL. Here the
            // card-number state must be TR_OK, and a null state also ends with a null result.
            if (checkStatus != null && checkStatus == TStatus.TR_OK) {
                String num = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.LPR_NUM);
                String color = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.LPR_PLATECOLOR);
                //识别结果字符串，包括字段名称和字段值
                String allInfo = Trecapi.TR_GetOCRStringBuf();
                //JSON字符串
                String bussiID = Trecapi.TR_GetJsonStringBuffer();
                // Both null and "" count as no plate, and the method then returns null after
                // freeing the image.
                if (num != null && !"".equals(num)) { //判断是否为空，就能确定有无车牌号
                    result = new RecognitionResult();
                    //设置识别结果状态
                    //扫描方式  框的位置
                    result.getInfo().setFramingRectIntArr(new int[]{canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom});
                    //车牌号码
                    result.getInfo().setFieldString(TFieldID.LPR_NUM, num);
                    //车牌颜色
                    result.getInfo().setFieldString(TFieldID.LPR_PLATECOLOR, color);
                    //字段识别字符串
                    result.getInfo().setAllinfo(allInfo);
                    //JSON字符串
                    result.getInfo().setJsonInfo(bussiID);

                    // No cropped plate image is requested; the whole input bitmap is stored.
                    result.setCardImage(bitmap);
                    result.getInfo().setCode(200);
                    result.getInfo().setDesc("识别完成");
                }
            }
        }

        Trecapi.TR_FreeImage();
        return result;
    }

    /**
     * Single-shot plate recognition with no margin check and no card-number state check. It
     * returns null only if loading fails, code 400 on ERR_HTTP_RECEIVE_400, code 0 for an empty
     * number or a non-OK status, and code 200 otherwise.
     */
    @Override
    public RecognitionResult decodeTake(Bitmap bitmap, Rect canvaRect, FinderView finderView, Context context, TRECAPI Trecapi, EngineConfig engineConfig) {
        result = null;
        TStatus detectStatus = null;
        TStatus recStatus = null;
        //加载图片
        detectStatus = Trecapi.TR_LoadMemBitMap(bitmap);
        if (detectStatus == TStatus.TR_FAIL) {
            DebugLog.e("engine load bitmap faild");
            return result;
        }
        //保存加载进内存中的图片
        if (engineConfig.isEngineSaveBitmap()) {
            Trecapi.TR_SaveImage(engineConfig.getEngineSavePath() + "/"
                    + System.currentTimeMillis() + ".jpg");
        }
        //识别结果
        recStatus = Trecapi.TR_RECOCR();
        if (recStatus == TStatus.ERR_HTTP_RECEIVE_400) {
            result = new RecognitionResult();
            //设置识别结果状态
            result.getInfo().setCode(400);
            //设置状态信息
            result.getInfo().setDesc("信息检验失败");
            Trecapi.TR_FreeImage();
            return result;
        }
        if (recStatus != null && recStatus == TStatus.TR_OK) {
            //识别成功
            String num = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.LPR_NUM);
            String color = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.LPR_PLATECOLOR);
            //识别结果字符串，包括字段名称和字段值
            String allInfo = Trecapi.TR_GetOCRStringBuf();
            //JSON字符串
            String bussiID = Trecapi.TR_GetJsonStringBuffer();
            // Take mode rejects a null or empty number with code 0.
            if (num == null || "".equals(num)) { //判断是否为空，就能确定有无车牌号
                result = new RecognitionResult();
                //设置识别结果状态
                result.getInfo().setCode(0);
                //设置状态信息
                result.getInfo().setDesc("识别失败");
            } else {
                result = new RecognitionResult();
                //车牌号码
                result.getInfo().setFieldString(TFieldID.LPR_NUM, num);
                //车牌颜色
                result.getInfo().setFieldString(TFieldID.LPR_PLATECOLOR, color);
                //字段识别字符串
                result.getInfo().setAllinfo(allInfo);
                //JSON字符串
                result.getInfo().setJsonInfo(bussiID);
                // As in ID-card take mode, the rectangle is recorded only when decoding is not
                // confined to it.
                if (!engineConfig.isDecodeInRectOfTakeMode()) {
                    //扫描方式  框的位置
                    result.getInfo().setFramingRectIntArr(new int[]{canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom});

                }
                result.setCardImage(bitmap);
                result.getInfo().setCode(200);
                result.getInfo().setDesc("识别完成");
            }
        } else {
            // This failure shares code 0 and its description with the empty-number case.
            result = new RecognitionResult();
            //设置识别结果状态
            result.getInfo().setCode(0);
            //设置状态信息
            result.getInfo().setDesc("识别失败");
        }
        // Reached by every path after a successful load except the code-400 return, which frees
        // the image itself.
        Trecapi.TR_FreeImage();
        return result;
    }
}
