// Stand-in for the OCR SDK's TRECAPIImpl (the native card recogniser). The recogniser and its
// time-limited licence key can't be had: TR_StartUP refuses the key as the real engine does with
// no valid licence (the app's own "初始化失败!" path runs), and recognition answers as when no card
// is found (no card edges, TR_RECOCR fails, no fields, no images). Loading, saving and freeing
// the image and the settings work for real.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.EnumMap;

public class TRECAPIImpl implements TRECAPI, Serializable {
    private TengineID engineId;
    private final EnumMap<TParam, Integer> params = new EnumMap<>(TParam.class);
    private transient Bitmap image;

    @Override
    public String TR_GetEngineTimeKey() {
        return "";
    }

    @Override
    public TStatus TR_StartUP(Context context, String key) {
        // no licence for the recogniser: the key is refused
        return TStatus.TR_FAIL;
    }

    @Override
    public String TR_GetUseTimeString() {
        return "";
    }

    @Override
    public String TR_GetCopyrightInfo() {
        return "";
    }

    @Override
    public TStatus TR_SetSupportEngine(TengineID engineId) {
        if (engineId == null) {
            return TStatus.TR_FAIL;
        }
        this.engineId = engineId;
        return TStatus.TR_OK;
    }

    @Override
    public TStatus TR_SetParam(TParam param, int value) {
        params.put(param, value);
        return TStatus.TR_OK;
    }

    @Override
    public int TR_GetParam(TParam param) {
        Integer value = params.get(param);
        return value == null ? 0 : value;
    }

    @Override
    public TStatus TR_LoadMemBitMap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return TStatus.TR_FAIL;
        }
        image = bitmap;
        return TStatus.TR_OK;
    }

    @Override
    public TStatus TR_SaveImage(String path) {
        if (image == null) {
            return TStatus.TR_FAIL;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            image.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return TStatus.TR_OK;
        } catch (IOException e) {
            return TStatus.TR_FAIL;
        }
    }

    @Override
    public TStatus TR_FreeImage() {
        image = null;
        return TStatus.TR_OK;
    }

    @Override
    public int TR_BankJudgeExist4Margin(int left, int top, int right, int bottom) {
        // bit mask of the card edges found in the frame: none
        return 0;
    }

    @Override
    public TStatus TR_RECOCR() {
        return TStatus.TR_FAIL;
    }

    @Override
    public TStatus TR_GetCardNumState() {
        return TStatus.TR_FAIL;
    }

    @Override
    public String TR_GetOCRFieldStringBuf(TFieldID field) {
        return null;
    }

    @Override
    public String TR_GetOCRStringBuf() {
        return null;
    }

    @Override
    public String TR_GetJsonStringBuffer() {
        return null;
    }

    @Override
    public TengineID TR_GetCardType() {
        return null;
    }

    @Override
    public byte[] TR_GetHeadImgBuf() {
        return null;
    }

    @Override
    public int TR_GetHeadImgBufSize() {
        return 0;
    }

    @Override
    public byte[] TR_GetFieldImage(TFieldID field) {
        return null;
    }

    @Override
    public int TR_GetFieldImageSize() {
        return 0;
    }
}
