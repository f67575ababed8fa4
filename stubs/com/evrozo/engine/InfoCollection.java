// Stand-in for the OCR SDK's InfoCollection: what a recognition found (status code and text, the
// fields by TFieldID, frame, card side and image facts). It goes back to the app in extra "info".
package com.evrozo.engine;

import com.idcard.TFieldID;

import java.io.Serializable;
import java.util.EnumMap;

public class InfoCollection implements Serializable {
    public enum IDCardType {
        IDFRONT,
        IDBACK,
        IDNONE
    }

    private int code;
    private String desc;
    private final EnumMap<TFieldID, String> fields = new EnumMap<>(TFieldID.class);
    private int[] framingRectIntArr;
    private String allinfo;
    private String jsonInfo;
    private IDCardType idCardType = IDCardType.IDNONE;
    private int imageProperty;
    private int imageRotate;
    private int evalueQuality;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFieldString(TFieldID field) {
        return fields.get(field);
    }

    public void setFieldString(TFieldID field, String value) {
        fields.put(field, value);
    }

    public void setFramingRectIntArr(int[] framingRectIntArr) {
        this.framingRectIntArr = framingRectIntArr;
    }

    public void setAllinfo(String allinfo) {
        this.allinfo = allinfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public void setIdCardType(IDCardType idCardType) {
        this.idCardType = idCardType;
    }

    public void setImageProperty(int imageProperty) {
        this.imageProperty = imageProperty;
    }

    public void setImageRotate(int imageRotate) {
        this.imageRotate = imageRotate;
    }

    public void setEvalueQuality(int evalueQuality) {
        this.evalueQuality = evalueQuality;
    }
}
