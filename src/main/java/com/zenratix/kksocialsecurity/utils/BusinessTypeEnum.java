package com.zenratix.kksocialsecurity.utils;

/**
 * getValue() is not unique: RewardVideoScoreType and PlayGameScoreType both return "1017", so a
 * value cannot be mapped back to one constant.
 */
public enum BusinessTypeEnum {
    /** 调用采集 */
    Collection("采集"),
    /** 调用认证 */
    Authentication("认证"),
    /** 新人登录成功 */
    LoginGoldNewUser("新人登录成功"),
    /** 每周登录成功 */
    LoginGoldEveryWeek("每周登录成功"),
    /** 首页看完激励视频转微保 */
    RewardVideoHomeWB("看完激励视频转微保"),
    /** 激励视频 TAG 2001 */
    RewardVideo2001("2001"),
    /** 激励视频 TAG 2002 */
    RewardVideo2002("2002"),
    /** 激励视频 TAG 2003 */
    RewardVideo2003("2003"),
    /** 激励视频 TAG 2004 */
    RewardVideo2004("2004"),
    /** 认证成功金币 */
    AuthSuccessScoreType("1003"),
    /** 参与活动行为上报 */
    ActivityScoreType("1016"),
    /** 观看激励视频行为上报 */
    RewardVideoScoreType("1017"),
    /** 游戏提现 */
    PlayGameScoreType("1017"),
    /** 激励视频提现 */
    RewardVideoCashType("1018");

    String value = "";

    BusinessTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
