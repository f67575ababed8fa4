/*
 * Helpers for the bank screens: turning an error code into a user message, and storing the product
 * currently viewed in shared preferences.
 */
package com.zenratix.kksocialsecurity.piggybank.util;

import android.content.Context;

import com.zenratix.kksocialsecurity.piggybank.bean.ProductListBean;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.SPUtil;

public class ProductListUtil {

    /**
     * 银行错误码对应的提示
     */
    public static String showErrorMsg(String errorCode) {
        // Null, empty and CE999999 all give the generic busy message; any other code, such as E01,
        // gives 交易失败(E01).
        if (errorCode == null || errorCode.equals("") || errorCode.equals("CE999999")) {
            return "系统繁忙,请稍后再试";
        }
        return "交易失败(" + errorCode + ")";
    }

    /**
     * 保存当前查看的乌当银行产品
     */
    public static void saveWDProducDetail(Context context, ProductListBean.SUBPACKSBean bean) {
        // Saved as JSON under wd_product_detail, overwriting any product stored earlier.
        SPUtil.setParam(context, "wd_product_detail", GsonUtil.getBeanToJson(bean));
    }

    /**
     * 保存当前查看的乌当银行产品代码
     */
    public static void saveWDProductCode(Context context, String productCode) {
        // Kept under its own key, wd_product_code, apart from the JSON detail.
        SPUtil.setParam(context, "wd_product_code", productCode);
    }
}
