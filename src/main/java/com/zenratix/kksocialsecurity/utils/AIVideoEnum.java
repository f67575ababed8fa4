/*
 * Fixed table of video slots; each constant holds three strings, a key, a position and a category,
 * returned together as one array.
 */
package com.zenratix.kksocialsecurity.utils;

public enum AIVideoEnum {
    Null("null","null","null"),
    Index("index_life_first","index","life_first"),
    Index02("index_day_first","index","day_first"),
    Video("video_life_first","video","life_first"),
    Video02("video_day_first","video","day_first"),
    Wealth("wealth_life_first","wealth","life_first"),
    Wealth02("wealth_day_first","wealth","day_first"),
    Health("health_life_first","health","life_first"),
    Health02("health_day_first","health","day_first"),
    Mine("mine_life_first","mine","life_first"),
    Mine02("mine_day_first","mine","day_first"),
    Auth("auth_auth_step1","auth","auth_step1"),
    Auth02("auth_auth_step2","auth","auth_step2"),
    Auth03("auth_auth_step3","auth","auth_step3"),
    Auth04("auth_auth_step4","auth","auth_step4"),
    AuthBt("authBt","authBt","authBt_step1"),
    withDrawFailed("withDrawFailed","withDraw","withDrawFailed")
    ;
    private String[] value;

    AIVideoEnum(String videoKey, String position, String cate) {
        // For most constants the key is position and category joined by an underscore; AuthBt and
        // withDrawFailed differ, and Null holds the literal text null.
        this.value = new String[]{videoKey,position,cate};
    }
    /**
     * Returns the stored array itself, so writing into it changes the constant for every caller.
     */
    public String[] getValue() {
        return value;
    }
}
