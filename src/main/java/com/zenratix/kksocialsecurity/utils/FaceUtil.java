/*
 * Parses a face-detection JSON result into a simple holder. It keeps the return code, the first
 * face's bounding box, and two mouth landmark points.
 */
package com.zenratix.kksocialsecurity.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析人脸检测返回的结果
 *
 */

public class FaceUtil {

    /**
     * Holds the "ret" value from the result and is set before any face data is read.
     */
    private int code;
    /**
     * Four values in the order top, bottom, left, right.
     */
    private int[] face_position;
    /**
     * An x, y pair for the landmark "mouth_lower_lip_bottom".
     */
    private int[] mouth_bottom;
    private int[] mouth_top;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int[] getFace_position() {
        return face_position;
    }

    public void setFace_position(int[] face_position) {
        this.face_position = face_position;
    }

    public int[] getMouth_bottom() {
        return mouth_bottom;
    }

    public void setMouth_bottom(int[] mouth_bottom) {
        this.mouth_bottom = mouth_bottom;
    }

    public int[] getMouth_top() {
        return mouth_top;
    }

    public void setMouth_top(int[] mouth_top) {
        this.mouth_top = mouth_top;
    }

    /**
     * If no face is listed, only code is filled in and the arrays stay null.
     */
    public static FaceUtil getFacePosition(String result){
        FaceUtil faceUtil = new FaceUtil();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int ret = jsonObject.getInt("ret");
            faceUtil.setCode(ret);
            JSONArray jsonArray = jsonObject.getJSONArray("face");
            if (jsonArray == null || jsonArray.length() == 0){
                return faceUtil;
            }
            // Only the first face in the array is read. Any others are ignored.
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            JSONObject position = jsonObject1.getJSONObject("position");
            int[] positionArray = new int[4];
            positionArray[0] = position.getInt("top");
            positionArray[1] = position.getInt("bottom");
            positionArray[2] = position.getInt("left");
            positionArray[3] = position.getInt("right");
            faceUtil.setFace_position(positionArray);
            // Reads the same first face entry again, this time for its landmark object.
            JSONObject landMark = jsonArray.getJSONObject(0).getJSONObject("landmark");
            JSONObject mouth_lower_lip_bottom = landMark.getJSONObject("mouth_lower_lip_bottom");
            int[] mouthBottomArray = new int[2];
            mouthBottomArray[0] = mouth_lower_lip_bottom.getInt("x");
            mouthBottomArray[1] = mouth_lower_lip_bottom.getInt("y");
            faceUtil.setMouth_bottom(mouthBottomArray);

            JSONObject mouth_upper_lip_top = landMark.getJSONObject("mouth_upper_lip_top");
            int[] mouthTopArray = new int[2];
            mouthTopArray[0] = mouth_upper_lip_top.getInt("x");
            mouthTopArray[1] = mouth_upper_lip_top.getInt("y");
            faceUtil.setMouth_top(mouthTopArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return faceUtil;
    }
}
