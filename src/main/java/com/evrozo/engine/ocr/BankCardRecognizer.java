/*
 * Recognizes a bank card in one camera frame with a TRECAPI engine and packs the fields into a
 * RecognitionResult. recognize serves the scanning preview: it loads the frame and lets
 * TR_BankJudgeExist4Margin check the framing rect. Only on an accepted value does it run OCR and
 * read five card fields, the JSON text and a field image. recognizeInTakeMode skips that check and
 * reports failures as a code-0 result instead of null. Both methods load the frame first, call
 * TR_FreeImage on every exit after a successful load, and store their answer in the shared result
 * field, which each call resets.
 */
package com.evrozo.engine.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.idcard.TFieldID;
import com.idcard.TRECAPI;
import com.idcard.TStatus;
import com.evrozo.android.cameraview.DebugLog;
import com.evrozo.android.cameraview.FinderView;
import com.evrozo.android.cameraview.RecognitionResult;
import com.evrozo.engine.EngineConfig;
import com.evrozo.engine.RecognitionEngine;

public class BankCardRecognizer implements RecognitionEngine{

	/**
	 * Holds the answer of the latest call; both methods overwrite it, so concurrent calls on one
	 * instance would overwrite each other's answer.
	 */
	RecognitionResult result=null;
	@Override
	public RecognitionResult recognize(Bitmap bitmap, Rect rect, FinderView mFinderView, Context context,
			TRECAPI mRecogAPI,EngineConfig engineConfig) {
		// Cleared first so a result from an earlier frame is never returned; a null return means
		// this frame gave nothing.
		result=null;
		// Nothing is loaded on failure, so this early exit returns null without calling
		// TR_FreeImage.
		if(mRecogAPI.TR_LoadMemBitMap(bitmap)==TStatus.TR_FAIL){
            DebugLog.e("engine load bitmap faild");
            return result;
		}
		if(engineConfig.isEngineSaveBitmap()){
			// The file name carries the capture time in milliseconds and the framing rect, e.g. a
			// rect (40,120,680,560) gives <path>/<millis>(40_120_680_560).jpg.
			String savePath2 = engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis()+"("+rect.left+"_"+rect.top+"_"+rect.right+"_"+rect.bottom+")" + ".jpg";
			mRecogAPI.TR_SaveImage(savePath2);
		}
		// The returned int is read as a bit set below. 15 (all four low bits set) passes, as does
		// every value with three of the four set (7, 11, 13, 14), and also 10. Anything else, such
		// as 12 or 0, skips OCR and returns null.
		int judgeRet = mRecogAPI.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
		// The finder view receives the raw value on every frame, whether or not it passes the
		// check below.
		mFinderView.setAlignmentLine(judgeRet);
		DebugLog.e("finded ret:"+judgeRet);
		if (judgeRet == 15||judgeRet==7||judgeRet==11||judgeRet==13||judgeRet==14||judgeRet==10) { // judge ok
			TStatus tstatus = mRecogAPI.TR_RECOCR();
			DebugLog.e("recStatus:"+tstatus);
			// A 400 status becomes a result with code 400 rather than null, so the caller can tell
			// this case apart from a frame that produced nothing; the image is freed before
			// returning.
			if (tstatus == TStatus.ERR_HTTP_RECEIVE_400) {
				result=new RecognitionResult();
				result.getInfo().setCode(400);
				result.getInfo().setDesc("信息检验失败");
				mRecogAPI.TR_FreeImage();
				return result;
			}
			// Checked after OCR; on TR_FAIL the method frees the image and returns null, skipping
			// the field reads.
			TStatus status=mRecogAPI.TR_GetCardNumState();
            if(status==TStatus.TR_FAIL){
                DebugLog.e("status check faild");
                mRecogAPI.TR_FreeImage();
                return result;
            }
			// Any status other than TR_OK falls through to the common free-and-return with result
			// still null.
			if((tstatus != null) && (tstatus == TStatus.TR_OK)) { // rec ok
				String m_strBankNum = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NUM);
				String m_strBankName = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NAME);
				String m_strBankOrgCode = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_ORGCODE);
				String m_strBankClass = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_CLASS);
				String m_strBankCardName = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_CARD_NAME);
				// Fields are concatenated as they are, so a missing one shows as the text null in
				// this summary.
				String m_strBankCardInfo = "银行卡号: " + m_strBankNum + "\n" + "发卡行    : " + m_strBankName + "\n" + "机构代码: " + m_strBankOrgCode+ "\n" + "卡种         : " + m_strBankClass + "\n" + "卡名         : " + m_strBankCardName + "\n" ;
				String BankJsonInfo   =    mRecogAPI.TR_GetJsonStringBuffer();
				Bitmap mBankBmp = null;
				// Only the card number decides success; a null number returns null even if the
				// other fields were read.
				if (m_strBankNum != null) { // rec ok
					// getBankImage
					if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
						try {
				            final byte[] mByteImage = mRecogAPI.TR_GetFieldImage(TFieldID.TBANK_IMG_STREAM);
				            // The decode length comes from TR_GetFieldImageSize, not from the
				            // array length, and must be positive.
				            int iLen = mRecogAPI.TR_GetFieldImageSize();
				            if ((iLen > 0) && mByteImage != null && mByteImage.length > 0) {
				            	// An undecodable stream gives null and an exception is caught
				            	// below; either way mBankBmp stays null and the text result is
				            	// still built.
				            	mBankBmp = BitmapFactory.decodeByteArray(mByteImage,0, iLen);
				            }
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Framing rect stored as [left, top, right, bottom], e.g. [40, 120, 680, 560].
					int rectArr[] = new int[4];
					rectArr[0] = rect.left;
					rectArr[1] = rect.top;
					rectArr[2] = rect.right;
					rectArr[3] = rect.bottom;
					result=new RecognitionResult();
					result.getInfo().setFramingRectIntArr(rectArr);
					result.getInfo().setFieldString(TFieldID.TBANK_NUM, m_strBankNum);
					result.getInfo().setFieldString(TFieldID.TBANK_NAME, m_strBankName);
					result.getInfo().setFieldString(TFieldID.TBANK_ORGCODE,m_strBankOrgCode);
					result.getInfo().setFieldString(TFieldID.TBANK_CLASS, m_strBankClass);
					result.getInfo().setFieldString(TFieldID.TBANK_CARD_NAME, m_strBankCardName);
					result.getInfo().setAllinfo(m_strBankCardInfo);
					result.getInfo().setJsonInfo(BankJsonInfo);
					// The result keeps the full input frame and, separately, the card image, which
					// may be null.
					result.setImage(bitmap);
					result.setFieldImage(mBankBmp);
					result.getInfo().setCode(200);
					result.getInfo().setDesc("识别完成");
				}
			}
		}
		mRecogAPI.TR_FreeImage();
		return result;
	}

    @Override
    public RecognitionResult recognizeInTakeMode(Bitmap bitmap, Rect rect, FinderView mFinderView, Context context, TRECAPI mRecogAPI, EngineConfig engineConfig) {
		// Same flow for a single captured photo, but with no alignment check and no
		// TR_GetCardNumState check. Every outcome after a successful load yields a non-null
		// result.
		result=null;
        if(mRecogAPI.TR_LoadMemBitMap(bitmap)==TStatus.TR_FAIL){
            DebugLog.e("engine load bitmap faild");
            return result;
        }
        if(engineConfig.isEngineSaveBitmap()){
            // Only the capture time goes into the file name here, no rect.
            String savePath2 = engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis()+ ".jpg";
            mRecogAPI.TR_SaveImage(savePath2);
        }
        TStatus tstatus = mRecogAPI.TR_RECOCR();
        if (tstatus == TStatus.ERR_HTTP_RECEIVE_400) {
            result=new RecognitionResult();
            result.getInfo().setCode(400);
            result.getInfo().setDesc("信息检验失败");
            mRecogAPI.TR_FreeImage();
            return result;
        }
        if((tstatus != null) && (tstatus == TStatus.TR_OK)) { // rec ok
            String m_strBankNum = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NUM);
            String m_strBankName = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NAME);
            String m_strBankOrgCode = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_ORGCODE);
            String m_strBankClass = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_CLASS);
            String m_strBankCardName = mRecogAPI.TR_GetOCRFieldStringBuf(TFieldID.TBANK_CARD_NAME);
            String m_strBankCardInfo = "银行卡号: " + m_strBankNum + "\n" + "发卡行    : " + m_strBankName + "\n" + "机构代码: " + m_strBankOrgCode+ "\n" + "卡种         : " + m_strBankClass + "\n" + "卡名         : " + m_strBankCardName + "\n" ;
            String BankJsonInfo   =    mRecogAPI.TR_GetJsonStringBuffer();
            Bitmap mBankBmp = null;
            // A null card number gives a code-0 result instead of null, unlike recognize.
            if (m_strBankNum != null) { // rec ok
                // getBankImage
                if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                    try {
                        final byte[] mByteImage = mRecogAPI.TR_GetFieldImage(TFieldID.TBANK_IMG_STREAM);
                        int iLen = mRecogAPI.TR_GetFieldImageSize();
                        if ((iLen > 0) && mByteImage != null && mByteImage.length > 0) {
                            mBankBmp = BitmapFactory.decodeByteArray(mByteImage,0, iLen);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                result=new RecognitionResult();

                result.getInfo().setFieldString(TFieldID.TBANK_NUM, m_strBankNum);
                result.getInfo().setFieldString(TFieldID.TBANK_NAME, m_strBankName);
                result.getInfo().setFieldString(TFieldID.TBANK_ORGCODE,m_strBankOrgCode);
                result.getInfo().setFieldString(TFieldID.TBANK_CLASS, m_strBankClass);
                result.getInfo().setFieldString(TFieldID.TBANK_CARD_NAME, m_strBankCardName);
                result.getInfo().setAllinfo(m_strBankCardInfo);
                result.getInfo().setJsonInfo(BankJsonInfo);
                // The framing rect is recorded only when isDecodeInRectOfTakeMode is false;
                // otherwise the info carries no rect.
                if(!engineConfig.isDecodeInRectOfTakeMode()) {
                    int rectArr[] = new int[4];
                    rectArr[0] = rect.left;
                    rectArr[1] = rect.top;
                    rectArr[2] = rect.right;
                    rectArr[3] = rect.bottom;
                    result.getInfo().setFramingRectIntArr(rectArr);
                }
                result.setImage(bitmap);
                result.setFieldImage(mBankBmp);
                result.getInfo().setCode(200);
                result.getInfo().setDesc("识别完成");
            }else {
                result=new RecognitionResult();
                result.getInfo().setCode(0);
                result.getInfo().setDesc("识别失败");
            }
        }else {
            // Any non-OK OCR status, including null, is reported as code 0.
            result=new RecognitionResult();
            result.getInfo().setCode(0);
            result.getInfo().setDesc("识别失败");
        }
        // Runs on every path except the early load failure and the 400 return, which frees on its
        // own.
        mRecogAPI.TR_FreeImage();
        return result;
    }

}
