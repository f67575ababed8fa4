// Stand-in for the OCR SDK's TRECAPI: the native recogniser's interface, with the calls the app
// and its engines (com.evrozo.engine.ocr) make. TRECAPIImpl is the stand-in behind it.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

public interface TRECAPI {
    String TR_GetEngineTimeKey();

    TStatus TR_StartUP(Context context, String key);

    String TR_GetUseTimeString();

    String TR_GetCopyrightInfo();

    TStatus TR_SetSupportEngine(TengineID engineId);

    TStatus TR_SetParam(TParam param, int value);

    int TR_GetParam(TParam param);

    TStatus TR_LoadMemBitMap(Bitmap bitmap);

    TStatus TR_SaveImage(String path);

    TStatus TR_FreeImage();

    int TR_BankJudgeExist4Margin(int left, int top, int right, int bottom);

    TStatus TR_RECOCR();

    TStatus TR_GetCardNumState();

    String TR_GetOCRFieldStringBuf(TFieldID field);

    String TR_GetOCRStringBuf();

    String TR_GetJsonStringBuffer();

    TengineID TR_GetCardType();

    byte[] TR_GetHeadImgBuf();

    int TR_GetHeadImgBufSize();

    byte[] TR_GetFieldImage(TFieldID field);

    int TR_GetFieldImageSize();
}
