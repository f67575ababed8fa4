/*
 * Reads driver-license fields from a camera bitmap through trecapi in two ways: a finder mode that
 * first asks the engine which card margins lie inside the framing rectangle, and a take mode that
 * runs OCR at once. Both methods load the bitmap into the engine, optionally save it, run
 * TR_RECOCR, and read the ten DL_ fields plus the full text and JSON into a RecognitionResult.
 * Once a load succeeds, the image is released with TR_FreeImage. Code 200 marks success and 400
 * marks an ERR_HTTP_RECEIVE_400 status; take mode alone also uses code 0.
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
 * 驾驶证摄像头识别引擎
 * 
 */
public class DriverLicenseRecognizer implements RecognitionEngine {
	/**
	 * Holds what each recognize method returns and is reset to null at the start of every call, so
	 * a finder frame that skips OCR returns null rather than an earlier result.
	 */
	RecognitionResult result = null;
	/**
	 * 驾驶证图像识别，取景模式下
	 */
	@Override
	public RecognitionResult recognizeFinderMode(Bitmap bitmap, Rect r, FinderView finderView, Context context,
			TRECAPI trecapi, EngineConfig engineConfig) {
		result= null;
		// load bitmap
        if (trecapi.TR_LoadMemBitMap(bitmap) == TStatus.TR_FAIL) {
    		// A bitmap the engine cannot load ends the call with null, and TR_FreeImage is skipped
    		// on this path.
    		DebugLog.e("engine load bitmap faild");
            return result;
        }
        // The saved name joins the save path, the current milliseconds and the rectangle, so left
        // 10, top 20, right 630, bottom 420 gives a name ending in (10_20_630_420).jpg.
        if(engineConfig.isEngineSaveBitmap()){
        	// save image to sdcard
            trecapi.TR_SaveImage(
            		engineConfig.getEngineSavePath()+"/" + System.currentTimeMillis() + "("+r.left+"_"+r.top+"_"+r.right+"_"+r.bottom+")"+ ".jpg"
            		);
        }
        
		// The returned int goes to finderView.setAlignmentLine before any test, so the view
		// receives it even when OCR is then skipped.
		int finded = trecapi.TR_BankJudgeExist4Margin(r.left, r.top, r.right, r.bottom);
		finderView.setAlignmentLine(finded);
		DebugLog.e("finded ret:" + finded);
		// OCR runs only for the values 15, 7, 11 and 13; any other value, such as 14, goes
		// straight to freeing the image and returns null.
		if (finded == 15 || finded == 7 || finded == 11
				|| finded == 13) {
			// recognize when the card margins are found
			TStatus recStatus = trecapi.TR_RECOCR();

			DebugLog.e("recStatus:" + recStatus);
			
			// This path returns code 400 with no fields, and it frees the image itself because it
			// bypasses the free at the end.
			if(recStatus == TStatus.ERR_HTTP_RECEIVE_400){
				result = new RecognitionResult();
				result.getCardInfo().setCode(400);
				result.getCardInfo().setDesc("信息检验失败");
				// free bitmap
				trecapi.TR_FreeImage();
				return result;
			}

			// Any status other than TR_OK or the 400 case leaves result null.
			if (recStatus != null && recStatus == TStatus.TR_OK) {
				// check card number
				TStatus cardNumState = trecapi.TR_GetCardNumState();
				if (cardNumState != null
						&& cardNumState == TStatus.TR_OK) {
					// All ten fields are fetched before the number is tested, so they are read
					// even when the number turns out empty.
					String licenseNum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_NUM);
					String licenseName = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_NAME);
					String licenseSex = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_SEX);
					String licenseCountry = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_COUNTRY);
					String licenseAddress = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_ADDRESS);
					String licenseBirthday = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_BIRTHDAY);
					String licenseIssueDate = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_ISSUE_DATE);
					String licenseClass = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_CLASS);
					String licenseValidfrom = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_VALIDFROM);
					String licenseValidfor = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_VALIDFOR);
					
					
					// The whole recognised text and the JSON string are stored beside the fields
					// without being parsed here.
					String allInfo = trecapi.TR_GetOCRStringBuf();
					String jsonInfo = trecapi.TR_GetJsonStringBuffer(); 
					// Both modes reject null and empty numbers.
					if (null != licenseNum
							&& !"".equals(licenseNum)) {
						result = new RecognitionResult();
						// Finder mode always records the rectangle as left, top, right, bottom,
						// for example {10, 20, 630, 420}.
						result.getCardInfo().setFramingRectIntArr(new int[] { r.left, r.top, r.right, r.bottom });
						result.getCardInfo().setFieldString(TFieldID.DL_NUM , licenseNum);
						result.getCardInfo().setFieldString(TFieldID.DL_NAME , licenseName);
						result.getCardInfo().setFieldString(TFieldID.DL_SEX , licenseSex);
						result.getCardInfo().setFieldString(TFieldID.DL_COUNTRY , licenseCountry);
						result.getCardInfo().setFieldString(TFieldID.DL_ADDRESS , licenseAddress);
						result.getCardInfo().setFieldString(TFieldID.DL_BIRTHDAY , licenseBirthday);
						result.getCardInfo().setFieldString(TFieldID.DL_ISSUE_DATE , licenseIssueDate);
						result.getCardInfo().setFieldString(TFieldID.DL_CLASS , licenseClass);
						result.getCardInfo().setFieldString(TFieldID.DL_VALIDFROM , licenseValidfrom);
						result.getCardInfo().setFieldString(TFieldID.DL_VALIDFOR , licenseValidfor);
						
						result.getCardInfo().setAllinfo(allInfo);
						result.getCardInfo().setJsonInfo(jsonInfo);
						
						// The bitmap passed in is attached to the result as is.
						result.setBitmap(bitmap);
						result.getCardInfo().setCode(200);
						result.getCardInfo().setDesc("识别完成");
					}
				}
			}
		}
		// free bitmap
		trecapi.TR_FreeImage();
		// Returns null when the margin value did not match, the status or number state was not
		// TR_OK, or the number was empty; otherwise the result carries code 200.
		return result;
	}

	/**
	 * 驾驶证图像识别，非取景模式(拍照模式)
	 */
	@Override
	public RecognitionResult recognizeTakeMode(Bitmap bitmap,
			Rect r, FinderView finderView, Context context, TRECAPI trecapi,
			EngineConfig engineConfig) {
		// Reset so that a load failure returns null rather than the previous call's result.
		result = null;
		// load bitmap
		if (trecapi.TR_LoadMemBitMap(bitmap) == TStatus.TR_FAIL) {
			DebugLog.e("engine load bitmap faild");
			return result;
		}
		// Take mode names the saved image by time alone, without the rectangle.
		if (engineConfig.isEngineSaveBitmap()) {
			// save image to sdcard
			trecapi.TR_SaveImage(engineConfig
					.getEngineSavePath()
					+ "/"
					+ System.currentTimeMillis()
					+ ".jpg");
		}

		// No margin check runs first, so every successfully loaded bitmap goes through OCR.
		TStatus recStatus = trecapi.TR_RECOCR();
		
		// This path returns early with code 400 and frees the image here, because the free at the
		// end is not reached.
		if(recStatus == TStatus.ERR_HTTP_RECEIVE_400){
			result = new RecognitionResult();
			result.getCardInfo().setCode(400);
			result.getCardInfo().setDesc("信息检验失败");
			// free bitmap
			trecapi.TR_FreeImage();
			return result;
		}
		
		if (recStatus != null && recStatus == TStatus.TR_OK) {
			
			// The fields are read the same way as in finder mode, but without a card-number state
			// check.
			String licenseNum = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_NUM);
			String licenseName = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_NAME);
			String licenseSex = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_SEX);
			String licenseCountry = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_COUNTRY);
			String licenseAddress = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_ADDRESS);
			String licenseBirthday = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_BIRTHDAY);
			String licenseIssueDate = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_ISSUE_DATE);
			String licenseClass = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_CLASS);
			String licenseValidfrom = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_VALIDFROM);
			String licenseValidfor = trecapi.TR_GetOCRFieldStringBuf(TFieldID.DL_VALIDFOR);
			
			
			String allInfo = trecapi.TR_GetOCRStringBuf();
			String jsonInfo = trecapi.TR_GetJsonStringBuffer(); 
			// There is no card-number state check here; an empty number counts as failure.
			if (licenseNum != null && !"".equals(licenseNum)) {
				result = new RecognitionResult();
				result.getCardInfo().setFieldString(TFieldID.DL_NUM , licenseNum);
				result.getCardInfo().setFieldString(TFieldID.DL_NAME , licenseName);
				result.getCardInfo().setFieldString(TFieldID.DL_SEX , licenseSex);
				result.getCardInfo().setFieldString(TFieldID.DL_COUNTRY , licenseCountry);
				result.getCardInfo().setFieldString(TFieldID.DL_ADDRESS , licenseAddress);
				result.getCardInfo().setFieldString(TFieldID.DL_BIRTHDAY , licenseBirthday);
				result.getCardInfo().setFieldString(TFieldID.DL_ISSUE_DATE , licenseIssueDate);
				result.getCardInfo().setFieldString(TFieldID.DL_CLASS , licenseClass);
				result.getCardInfo().setFieldString(TFieldID.DL_VALIDFROM , licenseValidfrom);
				result.getCardInfo().setFieldString(TFieldID.DL_VALIDFOR , licenseValidfor);
				
				result.getCardInfo().setAllinfo(allInfo);
				result.getCardInfo().setJsonInfo(jsonInfo);
				
				// The rectangle is recorded only when isDecodeInRectOfTakeMode is false; when it
				// is true, the framing array is left unset.
				if (!engineConfig.isDecodeInRectOfTakeMode()) {
					// 识别时在范围内，将图片按范围截取掉
					result.getCardInfo().setFramingRectIntArr(
							new int[] { r.left, r.top, r.right, r.bottom });
				}
				result.setBitmap(bitmap);
				result.getCardInfo().setCode(200);
				result.getCardInfo().setDesc("识别完成");
			} else {
				// Code 0 marks failure both when the number is null or empty and when OCR did
				// not return TR_OK.
				result = new RecognitionResult();
				result.getCardInfo().setCode(0);
				result.getCardInfo().setDesc("识别失败");
			}
		}else{
			// Because every branch after a successful load builds a result, take mode returns null
			// only when the bitmap fails to load.
			result = new RecognitionResult();
			result.getCardInfo().setCode(0);
			result.getCardInfo().setDesc("识别失败");
		}
		
		// free bitmap
		trecapi.TR_FreeImage();
		// Every path past a successful load has freed the image exactly once by here; the 400 path
		// does so earlier and returns.
		return result;
	}
	
	
}
