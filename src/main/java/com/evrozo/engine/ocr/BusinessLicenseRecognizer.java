/*
 * Recognizes a business license in one frame through the same load, check, OCR and free sequence
 * as the bank-card recognizer. It reads nine BLIC_* fields plus the engine's full text and JSON.
 * recognize accepts fewer alignment values than the bank-card path and returns null whenever the
 * frame is not usable; recognizeInTakeMode runs OCR without the check and reports failure as code
 * 0. A read counts as successful when the code or the name field is non-null. The shared result
 * field is reset at the start of each call and returned at the end.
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

public class BusinessLicenseRecognizer implements RecognitionEngine{

	/**
	 * Latest answer, overwritten by both methods; null means no usable read.
	 */
	RecognitionResult result=null;

	@Override
	public RecognitionResult recognize(Bitmap bitmap, Rect rect, FinderView mFinderView, Context context,
			TRECAPI mRecogAPI,EngineConfig engineConfig) {
		result=null;
		// On load failure no image is held, so the method returns null without freeing.
		if(mRecogAPI.TR_LoadMemBitMap(bitmap)==TStatus.TR_FAIL){
			DebugLog.e("engine load bitmap faild");
			return result;
		}
		if(engineConfig.isEngineSaveBitmap()){
			// File name is the capture time in milliseconds plus the framing rect, e.g.
			// <millis>(40_120_680_560).jpg.
			String savePath2 = engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis()+"("+rect.left+"_"+rect.top+"_"+rect.right+"_"+rect.bottom+")" + ".jpg";
			mRecogAPI.TR_SaveImage(savePath2);
		}

		int judgeRet = mRecogAPI.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
		// The alignment value goes to the finder view before the check, so it is shown for
		// rejected frames too.
		mFinderView.setAlignmentLine(judgeRet);
		DebugLog.e("finded ret:"+judgeRet);
		// Only 15 and the three-bit values 7, 11 and 13 pass here; 14 and 10, accepted for bank
		// cards, are rejected, so e.g. judgeRet 14 returns null.
		if (judgeRet == 15||judgeRet==7||judgeRet==11||judgeRet==13) { // judge ok
			TStatus tstatus = mRecogAPI.TR_RECOCR();
			DebugLog.e("recStatus:"+tstatus);
			// A 400 status returns a code-400 result after freeing the image.
			if (tstatus == TStatus.ERR_HTTP_RECEIVE_400) {
				result=new RecognitionResult();
				result.getInfo().setCode(400);
				result.getInfo().setDesc("信息检验失败");
				mRecogAPI.TR_FreeImage();
				return result;
			}
			// TR_FAIL here ends the call with null, before any field is read.
			TStatus status=mRecogAPI.TR_GetCardNumState();
			if(status==TStatus.TR_FAIL){
				DebugLog.e("status check faild");
				mRecogAPI.TR_FreeImage();
				return result;
			}

			if((tstatus != null) && (tstatus == TStatus.TR_OK)) { // rec ok
				// Each TFieldID is kept in a local so the same key is used to read the field and
				// to store it in the result.
				TFieldID licCode = TFieldID.BLIC_CODE;
				String m_BLicCode  =    mRecogAPI.TR_GetOCRFieldStringBuf(licCode);

				TFieldID licName = TFieldID.BLIC_NAME;
				String m_BLicName  =    mRecogAPI.TR_GetOCRFieldStringBuf(licName);

				TFieldID licType = TFieldID.BLIC_TYPE;
				String m_BLicType  =    mRecogAPI.TR_GetOCRFieldStringBuf(licType);

				TFieldID licAddr=TFieldID.BLIC_ADDR;
				String m_BLicAddr  =    mRecogAPI.TR_GetOCRFieldStringBuf(licAddr);

				TFieldID legalID = TFieldID.BLIC_PERSON;
				String m_BLicPerson  =    mRecogAPI.TR_GetOCRFieldStringBuf(legalID);

				TFieldID licCapital = TFieldID.BLIC_CAPTIAL;
				String m_BLicCapital  =    mRecogAPI.TR_GetOCRFieldStringBuf(licCapital);

				TFieldID licDate = TFieldID.BLIC_DATE;
				String m_BLicDate  =    mRecogAPI.TR_GetOCRFieldStringBuf(licDate);

				TFieldID licPeriod = TFieldID.BLIC_PERIOD;
				String m_BLicPeriod  =    mRecogAPI.TR_GetOCRFieldStringBuf(licPeriod);

				TFieldID licIssue = TFieldID.BLIC_ISSUE;
				String m_BLicIssue  =    mRecogAPI.TR_GetOCRFieldStringBuf(licIssue);

				// Unlike the bank-card path, the summary is the engine's own full OCR text, not a
				// string built here.
				String m_BLicInfo = mRecogAPI.TR_GetOCRStringBuf();
				String BLicJsonInfo   =    mRecogAPI.TR_GetJsonStringBuffer();

				// Either the code or the name is enough; the other seven fields may be null and
				// are stored as they are.
				if((m_BLicCode != null) || (m_BLicName != null)) { // rec ok
					int rectArr[] = new int[4];
					rectArr[0] = rect.left;
					rectArr[1] = rect.top;
					rectArr[2] = rect.right;
					rectArr[3] = rect.bottom;
					result=new RecognitionResult();
					result.getInfo().setFramingRectIntArr(rectArr);
					result.getInfo().setFieldString(licCode, m_BLicCode);
					result.getInfo().setFieldString(licName, m_BLicName);
					result.getInfo().setFieldString(licType, m_BLicType);
					result.getInfo().setFieldString(licAddr, m_BLicAddr);
					result.getInfo().setFieldString(legalID, m_BLicPerson);
					result.getInfo().setFieldString(licCapital, m_BLicCapital);
					result.getInfo().setFieldString(licDate, m_BLicDate);
					result.getInfo().setFieldString(licPeriod, m_BLicPeriod);
					result.getInfo().setFieldString(licIssue, m_BLicIssue);
					result.getInfo().setAllinfo(m_BLicInfo);
					result.getInfo().setJsonInfo(BLicJsonInfo);
					// Only the input frame is attached; no field image is extracted for licenses.
					result.setImage(bitmap);
					result.getInfo().setCode(200);
					result.getInfo().setDesc("识别完成");
				}
			}
		}

		// Reached after a rejected check, a non-OK status, a read with neither code nor name, or a
		// full read; each returns the current result.
		mRecogAPI.TR_FreeImage();
		return result;
	}

	@Override
	public RecognitionResult recognizeInTakeMode(Bitmap bitmap, Rect rect, FinderView mFinderView, Context context,
			TRECAPI mRecogAPI,EngineConfig engineConfig) {
		// Capture path with no alignment check and no TR_GetCardNumState call; after a successful
		// load the result is never null.
		result=null;
		if(mRecogAPI.TR_LoadMemBitMap(bitmap)==TStatus.TR_FAIL){
			DebugLog.e("engine load bitmap faild");
			return result;
		}
		if(engineConfig.isEngineSaveBitmap()){
			String savePath2 = engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis() + ".jpg";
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
			TFieldID licCode = TFieldID.BLIC_CODE;
			String m_BLicCode  =    mRecogAPI.TR_GetOCRFieldStringBuf(licCode);

			TFieldID licName = TFieldID.BLIC_NAME;
			String m_BLicName  =    mRecogAPI.TR_GetOCRFieldStringBuf(licName);

			TFieldID licType = TFieldID.BLIC_TYPE;
			String m_BLicType  =    mRecogAPI.TR_GetOCRFieldStringBuf(licType);

			TFieldID licAddr=TFieldID.BLIC_ADDR;
			String m_BLicAddr  =    mRecogAPI.TR_GetOCRFieldStringBuf(licAddr);

			TFieldID legalID = TFieldID.BLIC_PERSON;
			String m_BLicPerson  =    mRecogAPI.TR_GetOCRFieldStringBuf(legalID);

			TFieldID licCapital = TFieldID.BLIC_CAPTIAL;
			String m_BLicCapital  =    mRecogAPI.TR_GetOCRFieldStringBuf(licCapital);

			TFieldID licDate = TFieldID.BLIC_DATE;
			String m_BLicDate  =    mRecogAPI.TR_GetOCRFieldStringBuf(licDate);

			TFieldID licPeriod = TFieldID.BLIC_PERIOD;
			String m_BLicPeriod  =    mRecogAPI.TR_GetOCRFieldStringBuf(licPeriod);

			TFieldID licIssue = TFieldID.BLIC_ISSUE;
			String m_BLicIssue  =    mRecogAPI.TR_GetOCRFieldStringBuf(licIssue);

			String m_BLicInfo = mRecogAPI.TR_GetOCRStringBuf();
			String BLicJsonInfo   =    mRecogAPI.TR_GetJsonStringBuffer();

			// Neither code nor name was read: a code-0 failure with no fields stored.
			if((m_BLicCode == null) &&(m_BLicName == null) ) {
				result=new RecognitionResult();
				result.getInfo().setCode(0);
				result.getInfo().setDesc("识别失败");
			}else {
				result=new RecognitionResult();
				result.getInfo().setFieldString(licCode, m_BLicCode);
				result.getInfo().setFieldString(licName, m_BLicName);
				result.getInfo().setFieldString(licType, m_BLicType);
				result.getInfo().setFieldString(licAddr, m_BLicAddr);
				result.getInfo().setFieldString(legalID, m_BLicPerson);
				result.getInfo().setFieldString(licCapital, m_BLicCapital);
				result.getInfo().setFieldString(licDate, m_BLicDate);
				result.getInfo().setFieldString(licPeriod, m_BLicPeriod);
				result.getInfo().setFieldString(licIssue, m_BLicIssue);
				result.getInfo().setAllinfo(m_BLicInfo);
				result.getInfo().setJsonInfo(BLicJsonInfo);
				// The framing rect is added only when isDecodeInRectOfTakeMode is false.
				if(!engineConfig.isDecodeInRectOfTakeMode()) {
					int rectArr[] = new int[4];
					rectArr[0] = rect.left;
					rectArr[1] = rect.top;
					rectArr[2] = rect.right;
					rectArr[3] = rect.bottom;
					result.getInfo().setFramingRectIntArr(rectArr);
				}
				result.setImage(bitmap);
				result.getInfo().setCode(200);
				result.getInfo().setDesc("识别完成");
			}
		}else {
			// A non-OK OCR status, null included, also ends as code 0.
			result=new RecognitionResult();
			result.getInfo().setCode(0);
			result.getInfo().setDesc("识别失败");
		}

		mRecogAPI.TR_FreeImage();
		return result;
	}

}
