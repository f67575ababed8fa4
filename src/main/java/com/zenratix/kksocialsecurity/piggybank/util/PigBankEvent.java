/*
 * Keeps static references shared across the piggy-bank screens: listeners registered through get
 * methods and data stored through set methods. Each registration replaces the one before it, so at
 * most one listener of each kind is held, and every reference lives until overwritten. Of these
 * methods, only setToMyProperty calls a listener, passing its flag on to the registered
 * ToMyPropertyBack.
 */
package com.zenratix.kksocialsecurity.piggybank.util;

import com.zenratix.kksocialsecurity.piggybank.bankinterface.CheckAccount;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.ToMyPropertyBack;
import com.zenratix.kksocialsecurity.piggybank.bean.AccountDetailBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCAlreadyOpenBean;

import java.util.List;

/**
 * 小金库各页面之间的事件：get 方法登记监听，set 方法通知监听或保存数据。
 */
public class PigBankEvent {

    /**
     * Static fields, so a registered listener stays referenced after its screen closes, until
     * another registration replaces it.
     */
    private static CheckAccount sCheckAccount;
    private static CheckAccount sIsOpened;
    private static ToMyPropertyBack sToMyProperty;

    private static String sWuDangMoney;
    private static AccountDetailBean sAccountDetail;
    private static List<BCAlreadyOpenBean.ResultBean.BanksBean> sBcOpenBanks;

    /**
     * 开户结果：已开户切到产品页，否则回到第一页
     */
    public static void getCheckAccount(CheckAccount checkAccount) {
        sCheckAccount = checkAccount;
    }

    /**
     * 乌当银行已开户时刷新账户信息
     */
    public static void getIsOpened(CheckAccount isOpened) {
        sIsOpened = isOpened;
    }

    /**
     * 切换到我的资产
     */
    public static void getToMyProperty(ToMyPropertyBack toMyPropertyBack) {
        sToMyProperty = toMyPropertyBack;
    }

    /**
     * With no listener registered, the call does nothing.
     */
    public static void setToMyProperty(boolean isOk) {
        if (sToMyProperty != null) {
            sToMyProperty.myPropertyBack(isOk);
        }
    }

    /**
     * 乌当银行账户金额，null 表示未开户
     */
    public static void setWuDangMoney(String money) {
        sWuDangMoney = money;
    }

    /**
     * 乌当银行账户详情（卡号等）
     */
    public static void setAccountCardNo(AccountDetailBean detailBean) {
        sAccountDetail = detailBean;
    }

    /**
     * 必财已开户的银行
     */
    public static void setBcOpenBankCallBack(List<BCAlreadyOpenBean.ResultBean.BanksBean> banks) {
        sBcOpenBanks = banks;
    }
}
