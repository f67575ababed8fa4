// Stand-in for the OCR SDK's EngineConfig: the settings handed to its camera screen (extra
// "EngineConfig") and read by the recognition engines. Only the members the app, the engines and
// the stand-in CameraActivity use.
package com.evrozo.engine;

import com.idcard.TRECAPI;
import com.idcard.TengineID;

import java.io.Serializable;

public class EngineConfig implements Serializable {
    /** Crop option for TFieldID.TR_FULL_IMAGE: the card with its outer margin. */
    public static final int FULL_IMAGE_OUTSIDE = 1;

    public enum EngingModeType {
        TAKE,
        SCAN
    }

    private final TRECAPI trecapi;
    private final TengineID tengineID;
    private EngingModeType engingModeType = EngingModeType.TAKE;
    private boolean showModeChange;
    private boolean bMattingOfIdcard;
    private boolean checkCopyOfIdcard;
    private boolean decodeInRectOfTakeMode;
    private boolean saveToData;
    private int resultCode = -1;
    private boolean engineSaveBitmap;
    private String engineSavePath;
    private boolean scanDetectMode;
    private boolean evalueQuality;

    public EngineConfig(TRECAPI trecapi, TengineID tengineID) {
        this.trecapi = trecapi;
        this.tengineID = tengineID;
    }

    public TRECAPI getTrecapi() {
        return trecapi;
    }

    public TengineID getTengineID() {
        return tengineID;
    }

    public EngingModeType getEngingModeType() {
        return engingModeType;
    }

    public EngineConfig setEngingModeType(EngingModeType engingModeType) {
        this.engingModeType = engingModeType;
        return this;
    }

    public boolean isShowModeChange() {
        return showModeChange;
    }

    public void setShowModeChange(boolean showModeChange) {
        this.showModeChange = showModeChange;
    }

    public boolean isbMattingOfIdcard() {
        return bMattingOfIdcard;
    }

    public void setbMattingOfIdcard(boolean bMattingOfIdcard) {
        this.bMattingOfIdcard = bMattingOfIdcard;
    }

    public boolean isCheckCopyOfIdcard() {
        return checkCopyOfIdcard;
    }

    public void setCheckCopyOfIdcard(boolean checkCopyOfIdcard) {
        this.checkCopyOfIdcard = checkCopyOfIdcard;
    }

    public boolean isDecodeInRectOfTakeMode() {
        return decodeInRectOfTakeMode;
    }

    public void setDecodeInRectOfTakeMode(boolean decodeInRectOfTakeMode) {
        this.decodeInRectOfTakeMode = decodeInRectOfTakeMode;
    }

    public void setSaveToData(boolean saveToData) {
        this.saveToData = saveToData;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isEngineSaveBitmap() {
        return engineSaveBitmap;
    }

    public String getEngineSavePath() {
        return engineSavePath;
    }

    public boolean isScanDetectMode() {
        return scanDetectMode;
    }

    public boolean isEvalueQuality() {
        return evalueQuality;
    }
}
