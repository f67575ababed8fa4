/*
 * Detects and recognizes a generic document in one frame and returns its text, JSON and a cropped
 * image through RecognitionResult. In recognize, when scan-detect mode is on, a detection pass
 * must see all five low bits of TR_BankJudgeExist4Margin set before a second alignment check and
 * OCR run. The crop is fetched via TR_FULL_IMAGE and falls back to the input frame when no crop is
 * decoded. recognizeInTakeMode skips both checks and reports a non-OK status as code 0. Both
 * methods free the engine image on every exit after a successful load and keep their answer in the
 * shared result field.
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

public class DocumentRecognizer implements RecognitionEngine{
	
	/**
	 * Latest answer, reset at the start of each call; null means the frame gave nothing.
	 */
	RecognitionResult result=null;

	/*
	 * 证件检测和识别
	 * 
	 * */
	@Override	
	public RecognitionResult recognize(Bitmap bitmap, Rect rect, FinderView mFinderView, Context context, TRECAPI mRecogAPI,EngineConfig engineConfig) {
		result=null;
		// Set by the detection step, or forced true when scan-detect mode is off.
		boolean isRec=false;
		if(mRecogAPI.TR_LoadMemBitMap(bitmap)==TStatus.TR_FAIL){
            DebugLog.e("engine load bitmap faild");
            return result;
		}
		if(engineConfig.isEngineSaveBitmap()){
			String savePath2 = engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis()+"("+rect.left+"_"+rect.top+"_"+rect.right+"_"+rect.bottom+")" + ".jpg";
			mRecogAPI.TR_SaveImage(savePath2);
		}
		if(engineConfig.isScanDetectMode()){
			int judgeRet = mRecogAPI.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
			mFinderView.setDetectTip(judgeRet);
			DebugLog.e("detect ret:"+judgeRet);
			// Masks to the low five bits and requires all of them: 31 or 63 pass, while 30 or 15
			// fail.
			if ((judgeRet&0x1f) == 31) { // check judge ok
				isRec=true;				 
			}else {
				isRec=false;
			}
			// The alignment line is cleared after detection; the check below sets it again if
			// detection passed.
			mFinderView.setAlignmentLine(0);
		}else {
			isRec=true;		
		}
		if(isRec){			
			// The engine is asked a second time; in scan-detect mode this repeats the call made
			// above.
			int judgeRet = mRecogAPI.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
			mFinderView.setAlignmentLine(judgeRet);
			DebugLog.e("finded ret:"+judgeRet);
            // Accepted values are 31, 15, 14, 11 and 10; e.g. 13 or 7 skip OCR and return null.
            if (judgeRet == 31||judgeRet==15||judgeRet==10||judgeRet==11||judgeRet==14) { // judge ok
                //开始识别接口，证件识别
                TStatus tstatus = mRecogAPI.TR_RECOCR();
                DebugLog.e("recStatus:"+tstatus);
                if (tstatus == TStatus.ERR_HTTP_RECEIVE_400) {
                	result=new RecognitionResult();
    				result.getInfo().setCode(400);
    				result.getInfo().setDesc("信息检验失败");
    				mRecogAPI.TR_FreeImage();
    				return result;
        		}
                // TR_FAIL here returns null after freeing the image.
                TStatus status=mRecogAPI.TR_GetCardNumState();
                if(status==TStatus.TR_FAIL){
                    DebugLog.e("status check faild");
                    mRecogAPI.TR_FreeImage();
                    return result;
                }
                if ((tstatus != null) && (tstatus == TStatus.TR_OK)) { // rec ok
                    TFieldID docText=TFieldID.DOC_TEXT;
                    String mDocName = mRecogAPI.TR_GetOCRFieldStringBuf(docText);
                    String m_DocInfo = mRecogAPI.TR_GetOCRStringBuf();
                    String mDocJsonInfo   =    mRecogAPI.TR_GetJsonStringBuffer();
                    result=new RecognitionResult();
                    // DOC_TEXT is stored without a null check, so a null text still ends with code
                    // 200.
                    result.getInfo().setFieldString(docText, mDocName);
					result.getInfo().setAllinfo(m_DocInfo);
					result.getInfo().setJsonInfo(mDocJsonInfo);
					DebugLog.c("Document crop");
					TFieldID trFullImage=TFieldID.TR_FULL_IMAGE;
					//设置TFieldID.TR_FULL_IMAGE中的nValue值，控制crop类型
					trFullImage.nValue=engineConfig.FULL_IMAGE_OUTSIDE;
                    final byte[] mByteImage=mRecogAPI.TR_GetFieldImage(trFullImage);
                    final int iLen = mRecogAPI.TR_GetFieldImageSize();               
                    // The image is the decoded crop, or the input frame when decoding yields null
                    // or the engine returns no bytes; if decoding throws, no image is set.
                    if ((iLen > 0) && mByteImage != null && mByteImage.length >0) {
                    	try {
                    		Bitmap imageBitmap= BitmapFactory.decodeByteArray(mByteImage,0, iLen);
    						result.setImage(imageBitmap);
    						if(result.getImage()==null){
    							result.setImage(bitmap);
    						}
    					} catch (Exception e) {
    						e.printStackTrace();
    					}
                    }else {
                    	result.setImage(bitmap);
					}                   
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
		// Capture path with no detection or alignment check and no TR_GetCardNumState call; every
		// outcome after a successful load is non-null.
		result=null;
		if(mRecogAPI.TR_LoadMemBitMap(bitmap)==TStatus.TR_FAIL){
			DebugLog.e("engine load bitmap faild");
			return result;
		}
		if(engineConfig.isEngineSaveBitmap()){
			String savePath2 = engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis() + ".jpg";
			mRecogAPI.TR_SaveImage(savePath2);
		}
			//开始识别接口，证件识别
			TStatus tstatus = mRecogAPI.TR_RECOCR();
			if (tstatus == TStatus.ERR_HTTP_RECEIVE_400) {
				result=new RecognitionResult();
				result.getInfo().setCode(400);
				result.getInfo().setDesc("信息检验失败");
				mRecogAPI.TR_FreeImage();
				return result;
			}
			if ((tstatus != null) && (tstatus == TStatus.TR_OK)) { // rec ok
				TFieldID docText=TFieldID.DOC_TEXT;
				String mDocName = mRecogAPI.TR_GetOCRFieldStringBuf(docText);
				String m_DocInfo = mRecogAPI.TR_GetOCRStringBuf();
				String mDocJsonInfo   =    mRecogAPI.TR_GetJsonStringBuffer();
				result=new RecognitionResult();
				result.getInfo().setFieldString(docText, mDocName);
				result.getInfo().setAllinfo(m_DocInfo);
				result.getInfo().setJsonInfo(mDocJsonInfo);
				// The framing rect is added only when isDecodeInRectOfTakeMode is false.
				if(!engineConfig.isDecodeInRectOfTakeMode()) {
					int rectArr[] = new int[4];
					rectArr[0] = rect.left;
					rectArr[1] = rect.top;
					rectArr[2] = rect.right;
					rectArr[3] = rect.bottom;
					result.getInfo().setFramingRectIntArr(rectArr);
				}
				DebugLog.c("Document crop");
				TFieldID trFullImage=TFieldID.TR_FULL_IMAGE;
				//设置TFieldID.TR_FULL_IMAGE中的nValue值，控制crop类型
				trFullImage.nValue=engineConfig.FULL_IMAGE_OUTSIDE;
				final byte[] mByteImage=mRecogAPI.TR_GetFieldImage(trFullImage);
				final int iLen = mRecogAPI.TR_GetFieldImageSize();
				if ((iLen > 0) && mByteImage != null && mByteImage.length >0) {
					try {
						Bitmap imageBitmap= BitmapFactory.decodeByteArray(mByteImage,0, iLen);
						result.setImage(imageBitmap);
						if(result.getImage()==null){
							result.setImage(bitmap);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {
					result.setImage(bitmap);
				}
				result.getInfo().setCode(200);
				result.getInfo().setDesc("识别完成");
			}else {
				// Any non-OK status, null included, yields code 0 with its own failure
				// description.
				result=new RecognitionResult();
				result.getInfo().setCode(0);
				result.getInfo().setDesc("识别失败(识别状态错误)");
			}
		// Frees on every path after a load except the 400 return, which frees itself.
		mRecogAPI.TR_FreeImage();
		return result;
	}
}
