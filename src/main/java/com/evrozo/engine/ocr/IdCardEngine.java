/*
 * Runs the ID-card recognizer over one camera bitmap and packs the recognized fields into a
 * RecognitionResult, in either a continuous scan variant or a single-shot take variant. Both
 * methods call the passed TRECAPI in the same order: load the bitmap, optionally save it, run
 * TR_RECOCR, read fields and images while the image is still loaded, then call TR_FreeImage before
 * returning. The scan variant lets OCR run only after a card-edge check against the framing
 * rectangle, and it returns null when nothing is recognized. The take variant skips that check and
 * returns a result with code 0 on failure. Code 200 marks success and code 400 marks a failed
 * information check.
 */
package com.evrozo.engine.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPI;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.evrozo.android.cameraview.DebugLog;
import com.evrozo.android.cameraview.FinderView;
import com.evrozo.android.cameraview.RecognitionResult;
import com.evrozo.engine.EngineConfig;
import com.evrozo.engine.InfoCollection;
import com.evrozo.engine.RecognitionEngine;

/**
 * @Describe 身份证识别的引擎
 */
public class IdCardEngine implements RecognitionEngine {
    /**
     * Reset to null at the start of each decode call, so a frame that is rejected never hands back
     * the previous frame's result.
     */
    com.evrozo.android.cameraview.RecognitionResult result = null;

    /**
     * Handles one preview frame. It returns null when loading fails, when an edge check rejects
     * the frame, when the card-number state is TR_FAIL, when OCR does not return TR_OK, or when
     * the number field is null. It returns code 400 for ERR_HTTP_RECEIVE_400 and code 200 with all
     * fields otherwise.
     */
    @Override
    public RecognitionResult decodeScan(Bitmap bitmap, Rect canvaRect, FinderView finderView, Context context, TRECAPI Trecapi, EngineConfig engineConfig) {
        result = null;
        TStatus detectStatus = null;
        TStatus recStatus = null;
        // In scan-detect mode the second edge check is skipped, so this stays -1 and the
        // acceptance test below passes on the mode flag alone.
        int findCardStatus = -1;
        int detectStatus2 = -1;
        // Starts true so that outside scan-detect mode the edge check inside the next block is the
        // only gate.
        boolean canOCR = true;

        //加载图片
        detectStatus = Trecapi.TR_LoadMemBitMap(bitmap);
        // Only TR_FAIL aborts; any other load status goes on to recognition. Nothing is loaded at
        // this point, so null is returned without calling TR_FreeImage.
        if (detectStatus == TStatus.TR_FAIL) {
            DebugLog.e("engine load bitmap faild");
            return result;
        }

        //保存加载进内存中的图片
        if (engineConfig.isEngineSaveBitmap()) {
            // The file name carries the capture time in milliseconds and the framing rectangle.
            // For example, save path "/p", time 123456 and rect (10,20,300,200) give
            // "/p/123456(10_20_300_200).jpg".
            Trecapi.TR_SaveImage(engineConfig.getEngineSavePath() + "/"
                    + System.currentTimeMillis()
                    + "(" + canvaRect.left + "_" + canvaRect.top + "_"
                    + canvaRect.right + "_" + canvaRect.bottom + ")"
                    + ".jpg");
        }

        //扫描检测模式下先检测卡片，结果为5时才继续识别
        if (engineConfig.isScanDetectMode()) {
            // The edge check covers only the framing rectangle, and its code is passed to the
            // finder view as a detection tip. Only the value 5 lets recognition run; a return of
            // 3, for example, leaves canOCR false and ends with a null result after the image is
            // freed.
            detectStatus2 = Trecapi.TR_BankJudgeExist4Margin(canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom);
            finderView.setIDCardDetectTip(detectStatus2);
            DebugLog.e("detect ret:" + detectStatus2);
            if (detectStatus2 != 5) {
                canOCR = false;
            }

            // In scan-detect mode the alignment line is reset to 0 on every frame, whether or not
            // the check passed.
            finderView.setAlignmentLine(0);
        }

        if (canOCR) {
            //非扫描检测模式下检测卡片边缘并更新对齐线
            if (!engineConfig.isScanDetectMode()) {
                // Outside scan-detect mode the edge code drives the alignment line instead. OCR
                // then runs only for 31, 15, 10, 11 or 14; a return of 12, for example, updates
                // the alignment line but the method returns null.
                findCardStatus = Trecapi.TR_BankJudgeExist4Margin(canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom);
                finderView.setAlignmentLine(findCardStatus);
                DebugLog.e("finded ret:" + findCardStatus);
            }

            // The mode flag is tested first, because findCardStatus is still -1 in scan-detect
            // mode and would match none of the listed values.
            if (engineConfig.isScanDetectMode()
                    || findCardStatus == 31 || findCardStatus == 15
                    || findCardStatus == 10 || findCardStatus == 11 || findCardStatus == 14) {
                //识别过程
                recStatus = Trecapi.TR_RECOCR();
                DebugLog.e("recStatus:" + recStatus);
                //当返回值为 ERR_HTTP_RECEIVE_400 时，说明信息检验失败
                if (recStatus == TStatus.ERR_HTTP_RECEIVE_400) {
                    //识别失败
                    result = new RecognitionResult();
                    //设置识别结果状态
                    result.getInfo().setCode(400);
                    //设置状态信息
                    result.getInfo().setDesc("信息检验失败");
                    // The image is freed on this early return, as on every other path after a
                    // successful load.
                    Trecapi.TR_FreeImage();
                    return result;
                }

                //检测是否有卡
                TStatus checkStatus = Trecapi.TR_GetCardNumState();
                // Only TR_FAIL stops here. Any other state falls through to the TR_OK test on
                // recStatus, so a non-OK OCR status still returns null without reading any field.
                if (checkStatus == TStatus.TR_FAIL) {
                    DebugLog.e("status check faild");
                    //查卡失败
                    Trecapi.TR_FreeImage();
                    return result;
                }
                // Every field, image and parameter is read after TR_RECOCR and before the
                // TR_FreeImage call at the common exit.
                if (recStatus != null && recStatus == TStatus.TR_OK) {
                    //识别成功
                    //获取字段信息
                    String num = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.NUM);
                    String name = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.NAME);
                    String birth = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.BIRTHDAY);
                    String address = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.ADDRESS);
                    String folk = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.FOLK);
                    String sex = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.SEX);
                    String issueOrg = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.IDC_PASS_NUM);
                    String validDate = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.PERIOD);
                    String signOrg = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.ISSUE);
                    //识别结果字符串，包括字段名称和字段值
                    String allInfo = Trecapi.TR_GetOCRStringBuf();
                    //JSON字符串
                    String bussiID = Trecapi.TR_GetJsonStringBuffer();
                    TengineID cardType = Trecapi.TR_GetCardType();
                    // The rotation parameter is stored for every recognized card. The copy-check
                    // and quality values, by contrast, are read only when their flags are on.
                    int imgRotate = Trecapi.TR_GetParam(TParam.T_SET_ROTATE_180);
                    // Only a null number rejects the card here; an empty string still builds a
                    // result with code 200. Every other field is passed on as read, null included.
                    if (num != null) { //判断号码是否为空
                        result = new RecognitionResult();
                        //获取头像
                        byte h_image[] = Trecapi.TR_GetHeadImgBuf();
                        int h_size = Trecapi.TR_GetHeadImgBufSize();
                        // The guard needs both a positive size and a non-empty array, and decoding
                        // uses h_size as the length. Any exception from the decode, such as one
                        // caused by a size beyond the array, is printed and leaves the head image
                        // unset.
                        if (h_size > 0 && h_image != null && h_image.length > 0) {
                            try {
                                result.setHeadImage(BitmapFactory.decodeByteArray(h_image, 0, h_size));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //设置识别结果状态
                        //扫描方式  框的位置
                        result.getInfo().setFramingRectIntArr(new int[]{canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom});
                        //姓名
                        result.getInfo().setFieldString(TFieldID.NAME, name);
                        //性别
                        result.getInfo().setFieldString(TFieldID.SEX, sex);
                        //民族
                        result.getInfo().setFieldString(TFieldID.FOLK, folk);
                        //生日
                        result.getInfo().setFieldString(TFieldID.BIRTHDAY, birth);
                        //地址
                        result.getInfo().setFieldString(TFieldID.ADDRESS, address);
                        //身份证号
                        result.getInfo().setFieldString(TFieldID.NUM, num);
                        result.getInfo().setFieldString(TFieldID.IDC_PASS_NUM, issueOrg);
                        //有效期限
                        result.getInfo().setFieldString(TFieldID.PERIOD, validDate);
                        result.getInfo().setFieldString(TFieldID.ISSUE, signOrg);
                        //字段识别字符串
                        result.getInfo().setAllinfo(allInfo);
                        //JSON字符串
                        result.getInfo().setJsonInfo(bussiID);
                        // TIDCARD2 maps to IDFRONT and TIDCARDBACK maps to IDBACK; any other type,
                        // or null, gives IDNONE.
                        if (cardType != null && (cardType == TengineID.TIDCARD2 || cardType == TengineID.TIDCARDBACK)) {
                            if (cardType == TengineID.TIDCARD2) {
                                result.getInfo().setIdCardType(InfoCollection.IDCardType.IDFRONT);
                            } else {
                                result.getInfo().setIdCardType(InfoCollection.IDCardType.IDBACK);
                            }
                        } else {
                            result.getInfo().setIdCardType(InfoCollection.IDCardType.IDNONE);
                        }

                        //是否检查翻拍
                        if (engineConfig.isCheckCopyOfIdcard()) {
                            int checkReverseCode = Trecapi.TR_GetParam(TParam.T_SET_CHECKCOPY_MODE); // 获取指定参数的值
                            result.getInfo().setImageProperty(checkReverseCode);
                        }

                        //图片旋转
                        result.getInfo().setImageRotate(imgRotate);

                        // Quality is stored only when evaluation is enabled; otherwise this method
                        // never sets it.
                        if (engineConfig.isEvalueQuality()) {
                            //评估质量
                            int evalueQuality = Trecapi.TR_GetParam(TParam.T_SET_EVALUE_QUALITY);
                            result.getInfo().setEvalueQuality(evalueQuality);
                        }

                        if (engineConfig.isbMattingOfIdcard()) {
                            TFieldID imageField = TFieldID.TR_FULL_IMAGE;
                            // nValue is written on the enum constant TR_FULL_IMAGE itself, so the
                            // value stays set for every later use of that constant in the process.
                            imageField.nValue = engineConfig.FULL_IMAGE_OUTSIDE;
                            byte image[] = Trecapi.TR_GetFieldImage(imageField);
                            int img_size = Trecapi.TR_GetFieldImageSize();
                            // The card image falls back to the input bitmap when no bytes come
                            // back, when decoding returns null, or when matting is off. If the
                            // decode throws, the card image is left unset instead.
                            if (img_size > 0 && image != null && image.length > 0) {
                                try {
                                    result.setCardImage(BitmapFactory.decodeByteArray(image, 0, img_size));
                                    if (result.getCardImage() == null) {
                                        result.setCardImage(bitmap);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                result.setCardImage(bitmap);
                            }
                        } else {
                            result.setCardImage(bitmap);
                        }

                        // Code 200 is set only after every field and image has been stored.
                        result.getInfo().setCode(200);
                        result.getInfo().setDesc("识别完成");
                    }
                }
            }
        }
        // Common exit. The result is still null when the edge check, the OCR status or the null
        // number stopped recognition, and it is filled on success.
        Trecapi.TR_FreeImage();
        return result;
    }

    /**
     * Handles one captured photo with no edge check and no card-number state check. It returns
     * null only when loading fails, code 400 for ERR_HTTP_RECEIVE_400, and code 0 with a reason
     * when OCR fails or no number was read. Otherwise it returns code 200 with all fields.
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
            // Unlike scan mode, the file name holds only the time, e.g. "/p/123456.jpg".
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

        // Any status other than TR_OK and ERR_HTTP_RECEIVE_400, null included, ends in the else
        // branch with code 0.
        if (recStatus != null && recStatus == TStatus.TR_OK) {
            //识别成功
            //获取字段信息
            String num = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.NUM);
            String name = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.NAME);
            String birth = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.BIRTHDAY);
            String address = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.ADDRESS);
            String folk = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.FOLK);
            String sex = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.SEX);
            String issueOrg = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.IDC_PASS_NUM);
            String validDate = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.PERIOD);
            String signOrg = Trecapi.TR_GetOCRFieldStringBuf(TFieldID.ISSUE);
            //识别结果字符串，包括字段名称和字段值
            String allInfo = Trecapi.TR_GetOCRStringBuf();
            //JSON字符串
            String bussiID = Trecapi.TR_GetJsonStringBuffer();
            TengineID cardType = Trecapi.TR_GetCardType();
            int imgRotate = Trecapi.TR_GetParam(TParam.T_SET_ROTATE_180);
            // Take mode accepts the card when either NUM or IDC_PASS_NUM is non-null, whereas scan
            // mode needs NUM. For example, a null NUM with an IDC_PASS_NUM of "X" still gives code
            // 200.
            if (num == null && issueOrg == null) { //两个号码字段都为空时视为无识别信息
                result = new RecognitionResult();
                //设置识别结果状态
                result.getInfo().setCode(0);
                //设置状态信息
                result.getInfo().setDesc("识别失败(无识别信息)");
            } else {
                result = new RecognitionResult();
                //获取头像
                byte h_image[] = Trecapi.TR_GetHeadImgBuf();
                int h_size = Trecapi.TR_GetHeadImgBufSize();
                if ((h_size > 0) && (h_image != null) && (h_image.length > 0)) {
                    try {
                        result.setHeadImage(BitmapFactory.decodeByteArray(h_image, 0, h_size));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //姓名
                result.getInfo().setFieldString(TFieldID.NAME, name);
                //性别
                result.getInfo().setFieldString(TFieldID.SEX, sex);
                //民族
                result.getInfo().setFieldString(TFieldID.FOLK, folk);
                //生日
                result.getInfo().setFieldString(TFieldID.BIRTHDAY, birth);
                //地址
                result.getInfo().setFieldString(TFieldID.ADDRESS, address);
                //身份证号
                result.getInfo().setFieldString(TFieldID.NUM, num);
                result.getInfo().setFieldString(TFieldID.IDC_PASS_NUM, issueOrg);
                //有效期限
                result.getInfo().setFieldString(TFieldID.PERIOD, validDate);
                result.getInfo().setFieldString(TFieldID.ISSUE, signOrg);
                //字段识别字符串
                result.getInfo().setAllinfo(allInfo);
                //JSON字符串
                result.getInfo().setJsonInfo(bussiID);
                if (cardType != null && (cardType == TengineID.TIDCARD2 || cardType == TengineID.TIDCARDBACK)) {
                    if (cardType == TengineID.TIDCARD2) {
                        result.getInfo().setIdCardType(InfoCollection.IDCardType.IDFRONT);
                    } else {
                        result.getInfo().setIdCardType(InfoCollection.IDCardType.IDBACK);
                    }
                } else {
                    result.getInfo().setIdCardType(InfoCollection.IDCardType.IDNONE);
                }

                // The framing rectangle is recorded only when take mode is not set to decode
                // inside the rectangle.
                if (!engineConfig.isDecodeInRectOfTakeMode()) {
                    //扫描方式  框的位置
                    result.getInfo().setFramingRectIntArr(new int[]{canvaRect.left, canvaRect.top, canvaRect.right, canvaRect.bottom});

                }
                //是否检查翻拍
                if (engineConfig.isCheckCopyOfIdcard()) {
                    int checkReverseCode = Trecapi.TR_GetParam(TParam.T_SET_CHECKCOPY_MODE); // 获取指定参数的值
                    result.getInfo().setImageProperty(checkReverseCode);
                }

                //图片旋转
                result.getInfo().setImageRotate(imgRotate);

                if (engineConfig.isEvalueQuality()) {
                    //评估质量
                    int evalueQuality = Trecapi.TR_GetParam(TParam.T_SET_EVALUE_QUALITY);
                    result.getInfo().setEvalueQuality(evalueQuality);
                }

                if (engineConfig.isbMattingOfIdcard()) {
                    TFieldID imageField = TFieldID.TR_FULL_IMAGE;
                    imageField.nValue = engineConfig.FULL_IMAGE_OUTSIDE;
                    byte image[] = Trecapi.TR_GetFieldImage(imageField);
                    int img_size = Trecapi.TR_GetFieldImageSize();
                    if (img_size > 0 && image != null && image.length > 0) {
                        try {
                            result.setCardImage(BitmapFactory.decodeByteArray(image, 0, img_size));
                            if (result.getCardImage() == null) {
                                result.setCardImage(bitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        result.setCardImage(bitmap);
                    }
                } else {
                    result.setCardImage(bitmap);
                }

                result.getInfo().setCode(200);
                result.getInfo().setDesc("识别完成");
            }
        } else {
            // This code 0 marks a non-OK OCR status; only the description text separates it from
            // the no-number case.
            result = new RecognitionResult();
            //设置识别结果状态
            result.getInfo().setCode(0);
            //设置状态信息
            result.getInfo().setDesc("识别失败(识别状态错误)");
        }

        // The image is freed on both the code-0 and the code-200 paths.
        Trecapi.TR_FreeImage();
        return result;
    }
}
