/*
 * Runs vehicle licence OCR on a camera bitmap through a supplied TRECAPI handle and packs the
 * recognized fields into a RecognitionResult. Both methods follow the same order: load the bitmap,
 * optionally save it, run TR_RECOCR, read the main-page and secondary-page fields, then release
 * the image with TR_FreeImage. recognize reports failures as result objects that carry a code.
 * recognizeAligned first checks how the frame lines up with the rect, passes that value to the
 * FinderView, and returns null for most failures. The only state is the result field, which each
 * call overwrites.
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
 * 行驶证识别引擎
 */
public class VehicleEngine implements RecognitionEngine {
	/**
	 * Holds the outcome of the most recent call; both methods reset it to null on entry, so a
	 * returned value never carries data from an earlier frame.
	 */
	RecognitionResult result = null;

	/**
	 * Returns null only when the bitmap cannot be loaded. Otherwise the result always has a code:
	 * 400 for ERR_HTTP_RECEIVE_400, 200 when a plate number was read, and 0 for any other status
	 * or an empty plate number. view and context are not used here.
	 */
	@Override
	public RecognitionResult recognize(Bitmap srcBitmap, Rect decodeRect, FinderView view, Context context,
			TRECAPI tReCapi, EngineConfig engineConfig) {
		result = null;
		// A load failure returns before any TR_FreeImage call, because no image was taken in;
		// every later exit frees the image exactly once.
		if (tReCapi.TR_LoadMemBitMap(srcBitmap) == TStatus.TR_FAIL) {
			DebugLog.e("engine load bitmap faild");
			return result;
		} else {
			if (engineConfig.isEngineSaveBitmap()) {
				// The file name is the save path, a slash and the current millisecond time, e.g.
				// path "/a" at time 12345 gives "/a/12345.jpg".
				tReCapi.TR_SaveImage(engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis()+".jpg"
						);
			}

			TStatus recStatus = null;
			recStatus = tReCapi.TR_RECOCR();

			// The 400 status is checked before the generic non-OK test so it gets its own code
			// rather than falling into the code-0 branch.
			if (recStatus == TStatus.ERR_HTTP_RECEIVE_400) {
				result = new RecognitionResult();
				result.getInfo().setCode(400);
				result.getInfo().setDesc("信息检验失败");
				tReCapi.TR_FreeImage();
				return result;
			}
			// The null check covers a call that yields no status; any status other than TR_OK,
			// including TR_FAIL, is reported as code 0.
			if (recStatus == null || recStatus != TStatus.TR_OK) {
				result = new RecognitionResult();
				result.getInfo().setCode(0);
				result.getInfo().setDesc("识别失败");
				tReCapi.TR_FreeImage();
				return result;
			}

			// All field strings are read while the image is still loaded, before TR_FreeImage at
			// the end; whatever each read returns is stored unchanged.
			String plateno = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_PLATENO);
			String type = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_TYPE);
			String ower = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_OWNER);
			String address = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_ADDRESS);
			String usecharacter = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_USECHARACTER);
			String model = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_MODEL);
			String vin = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_VIN);
			String enginno = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_ENGINENO);
			String registerdate = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_REGISTER_DATE);
			String issueDate = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_ISSUE_DATE);
			// 行驶证副页
			String b_plateNum = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_PLATENUM);
			String b_serial = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_SERIAL);
			String b_passenger = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_PASSENGER);
			String b_grossMass = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_GROSSMASS);
			String b_curbWeight = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_CURBWEIGHT);
			String b_load = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_LOAD);
			String b_gagarite = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_GAGARITE);
			String b_tractionMass = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_TRACTIONMASS);
			String b_remark = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_REMARK);
			String b_recode = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_RECODE);
			String b_barNum = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_BARNUM);

			// allinfo holds the engine's combined text output and jsonInfo its JSON form; both are
			// kept alongside the per-field values.
			String allinfo = tReCapi.TR_GetOCRStringBuf();// 输出所有字段信息
			String jsonInfo = tReCapi.TR_GetJsonStringBuffer();
			// 如果识别有内容，则返回识别结果
			if (plateno != null && !"".equals(plateno)) {
				// Success hinges only on the plate number: a card whose other fields were read but
				// whose DP_PLATENO is null or "" goes to the failure branch.
				result = new RecognitionResult();
				result.getInfo().setFieldString(TFieldID.DP_PLATENO, plateno);
				result.getInfo().setFieldString(TFieldID.DP_TYPE, type);
				result.getInfo().setFieldString(TFieldID.DP_OWNER, ower);
				result.getInfo().setFieldString(TFieldID.DP_ADDRESS, address);
				result.getInfo().setFieldString(TFieldID.DP_USECHARACTER, usecharacter);
				result.getInfo().setFieldString(TFieldID.DP_MODEL, model);
				result.getInfo().setFieldString(TFieldID.DP_VIN, vin);
				result.getInfo().setFieldString(TFieldID.DP_ENGINENO, enginno);
				result.getInfo().setFieldString(TFieldID.DP_REGISTER_DATE, registerdate);
				result.getInfo().setFieldString(TFieldID.DP_ISSUE_DATE, issueDate);

				result.getInfo().setFieldString(TFieldID.DP_B_PLATENUM, b_plateNum);
				result.getInfo().setFieldString(TFieldID.DP_B_SERIAL, b_serial);
				result.getInfo().setFieldString(TFieldID.DP_B_PASSENGER, b_passenger);
				result.getInfo().setFieldString(TFieldID.DP_B_GROSSMASS, b_grossMass);
				result.getInfo().setFieldString(TFieldID.DP_B_CURBWEIGHT, b_curbWeight);
				result.getInfo().setFieldString(TFieldID.DP_B_LOAD, b_load);
				result.getInfo().setFieldString(TFieldID.DP_B_GAGARITE, b_gagarite);
				result.getInfo().setFieldString(TFieldID.DP_B_TRACTIONMASS, b_tractionMass);
				result.getInfo().setFieldString(TFieldID.DP_B_REMARK, b_remark);
				result.getInfo().setFieldString(TFieldID.DP_B_RECODE, b_recode);
				result.getInfo().setFieldString(TFieldID.DP_B_BARNUM, b_barNum);

				result.getInfo().setAllinfo(allinfo);
				result.getInfo().setJsonInfo(jsonInfo);
				// The framing rectangle is recorded only when decoding is not limited to the rect
				// in take mode; values go in left, top, right, bottom order, e.g.
				// Rect(10,20,300,200) gives {10,20,300,200}.
				if (!engineConfig.isDecodeInRectOfTakeMode()) {
					result.getInfo().setFramingRectIntArr(new int[] { decodeRect.left, decodeRect.top, decodeRect.right,
							decodeRect.bottom });
				}
				result.setBitmap(srcBitmap);
				result.getInfo().setCode(200);
				result.getInfo().setDesc("识别完成");
			} else {
				// Same code and description as a non-OK recognition status, so callers cannot tell
				// an empty plate from an engine failure by the code alone.
				result = new RecognitionResult();
				result.getInfo().setCode(0);
				result.getInfo().setDesc("识别失败");
			}
		}
		// Shared release point for both the success and empty-plate branches.
		tReCapi.TR_FreeImage();
		return result;
	}

	/**
	 * Recognizes only when the card lies aligned in rect. Returns null on load failure,
	 * misalignment, a non-OK recognition or card-number state, or an empty plate number; the only
	 * non-null results carry code 400 or code 200. context is not used.
	 */
	@Override
	public RecognitionResult recognizeAligned(Bitmap bitmap, Rect rect, FinderView view, Context context,
			TRECAPI tReCapi, EngineConfig engineConfig) {
		result = null;
		if (tReCapi.TR_LoadMemBitMap(bitmap) == TStatus.TR_FAIL) {
			DebugLog.e("engine load bitmap faild");
			return result;
		} else {
			if (engineConfig.isEngineSaveBitmap()) {
				// Same naming as recognize with the rect appended, e.g. time 12345 and
				// Rect(10,20,300,200) give "12345(10_20_300_200).jpg" under the save path.
				tReCapi.TR_SaveImage(engineConfig.getEngineSavePath() + "/" + System.currentTimeMillis() + "("+rect.left+"_"+rect.top+"_"+rect.right+"_"+rect.bottom+").jpg");
			}
			int ret = 0;
			// The loaded image is checked against the rect's four edges. The raw value is passed
			// to setAlignmentLine before it is tested, so the finder view is updated even for
			// frames that are then rejected.
			ret = tReCapi.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
			view.setAlignmentLine(ret);
			DebugLog.e("finded ret:" + ret);
			// 只有边框对齐时才继续识别
			if (ret == 15 | ret == 7 | ret == 11 | ret == 13) {

			} else {
				// Only the values 15, 7, 11 and 13 let recognition go on; any other value,
				// including 0, frees the image and returns null without running TR_RECOCR.
				tReCapi.TR_FreeImage();
				return result;
			}

			TStatus recStatus = null;
			recStatus = tReCapi.TR_RECOCR();

			DebugLog.e("recStatus:" + recStatus);

			// Unlike the other failures in this method, the 400 status yields a result object with
			// code 400, so callers can tell it apart from a null.
			if (recStatus == TStatus.ERR_HTTP_RECEIVE_400) {
				result = new RecognitionResult();
				result.getInfo().setCode(400);
				result.getInfo().setDesc("信息检验失败");
				tReCapi.TR_FreeImage();
				return result;
			}
			// Other failures return the null set at entry, not the code-0 result that recognize
			// builds.
			if (recStatus == null || recStatus != TStatus.TR_OK) {
				tReCapi.TR_FreeImage();
				return result;
			}
			// A second gate not present in recognize: TR_GetCardNumState must also be TR_OK before
			// any field is read.
			TStatus dpstatus = tReCapi.TR_GetCardNumState();
			if (dpstatus == null || dpstatus != TStatus.TR_OK) {
				tReCapi.TR_FreeImage();
				return result;
			}

			String plateno = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_PLATENO);
			String type = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_TYPE);
			String ower = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_OWNER);
			String address = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_ADDRESS);
			String usecharacter = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_USECHARACTER);
			String model = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_MODEL);
			String vin = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_VIN);
			String enginno = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_ENGINENO);
			String registerdate = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_REGISTER_DATE);
			String issueDate = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_ISSUE_DATE);
			// 行驶证副页
			String b_plateNum = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_PLATENUM);
			String b_serial = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_SERIAL);
			String b_passenger = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_PASSENGER);
			String b_grossMass = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_GROSSMASS);
			String b_curbWeight = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_CURBWEIGHT);
			String b_load = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_LOAD);
			String b_gagarite = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_GAGARITE);
			String b_tractionMass = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_TRACTIONMASS);
			String b_remark = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_REMARK);
			String b_recode = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_RECODE);
			String b_barNum = tReCapi.TR_GetOCRFieldStringBuf(TFieldID.DP_B_BARNUM);

			String allinfo = tReCapi.TR_GetOCRStringBuf();// 输出所有字段信息
			String jsonInfo = tReCapi.TR_GetJsonStringBuffer();
			// 如果识别有内容，则返回识别结果
			if (plateno != null && !"".equals(plateno)) {
				// Reached only with a non-empty plate number; there is no else, so an empty plate
				// leaves result null.
				result = new RecognitionResult();
				// Here the rect is always recorded, ignoring the take-mode setting that recognize
				// consults.
				result.getInfo().setFramingRectIntArr(
						new int[] { rect.left, rect.top, rect.right, rect.bottom });
				result.getInfo().setFieldString(TFieldID.DP_PLATENO, plateno);
				result.getInfo().setFieldString(TFieldID.DP_TYPE, type);
				result.getInfo().setFieldString(TFieldID.DP_OWNER, ower);
				result.getInfo().setFieldString(TFieldID.DP_ADDRESS, address);
				result.getInfo().setFieldString(TFieldID.DP_USECHARACTER, usecharacter);
				result.getInfo().setFieldString(TFieldID.DP_MODEL, model);
				result.getInfo().setFieldString(TFieldID.DP_VIN, vin);
				result.getInfo().setFieldString(TFieldID.DP_ENGINENO, enginno);
				result.getInfo().setFieldString(TFieldID.DP_REGISTER_DATE, registerdate);
				result.getInfo().setFieldString(TFieldID.DP_ISSUE_DATE, issueDate);

				result.getInfo().setFieldString(TFieldID.DP_B_PLATENUM, b_plateNum);
				result.getInfo().setFieldString(TFieldID.DP_B_SERIAL, b_serial);
				result.getInfo().setFieldString(TFieldID.DP_B_PASSENGER, b_passenger);
				result.getInfo().setFieldString(TFieldID.DP_B_GROSSMASS, b_grossMass);
				result.getInfo().setFieldString(TFieldID.DP_B_CURBWEIGHT, b_curbWeight);
				result.getInfo().setFieldString(TFieldID.DP_B_LOAD, b_load);
				result.getInfo().setFieldString(TFieldID.DP_B_GAGARITE, b_gagarite);
				result.getInfo().setFieldString(TFieldID.DP_B_TRACTIONMASS, b_tractionMass);
				result.getInfo().setFieldString(TFieldID.DP_B_REMARK, b_remark);
				result.getInfo().setFieldString(TFieldID.DP_B_RECODE, b_recode);
				result.getInfo().setFieldString(TFieldID.DP_B_BARNUM, b_barNum);

				result.getInfo().setAllinfo(allinfo);
				result.getInfo().setJsonInfo(jsonInfo);

				result.setBitmap(bitmap);
				result.getInfo().setCode(200);
				result.getInfo().setDesc("识别完成");
			}
		}
		// Frees the image for both the success path and the empty-plate path.
		tReCapi.TR_FreeImage();
		return result;
	}

}
