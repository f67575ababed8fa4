/*
 * Double arithmetic helpers that pass values through BigDecimal built from Double.toString, so
 * results follow the decimal text of the inputs rather than their binary form. The file also has a
 * three-tier lookup and a phone-prefix trimmer. goldEleCurrent and goldEleMax use the same
 * thresholds of 6 and 3, so a given value lands in the same tier (6, 3 or 1) in both.
 */
package com.zenratix.kksocialsecurity.utils;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * 根据数值返回当前档位:6、3或1
     */
    public static double goldEleCurrent(double d) {
        double mCurrentNum;
        // Thresholds are inclusive and checked from the top: 6.0 gives 6 and 5.9 gives 3. Anything
        // below 3, including zero and negatives, gives 1.
        if (d >= 6){
            mCurrentNum = 6;
        } else if (d >= 3){
                mCurrentNum = 3;
        } else {
            mCurrentNum = 1;
        }
        return mCurrentNum;
    }

    /**
     * 按倍率计算当前档位的上限,isHaveS为true时再加上currentScore
     */
    public static double goldEleMax(double d, boolean isHaveS, double magnification, double currentScore) {

        // Each branch computes magnification × tier, subtracts the tier and adds it back, which
        // nets to the product. For d = 4 and magnification 1.5: 1.5 × 3 = 4.5, then 4.5 − 3 = 1.5,
        // then 1.5 + 3 = 4.5. Only the isHaveS branch then adds currentScore, so with currentScore
        // 2 the result is 6.5.
        if (isHaveS) {
            //开启过
            if (d >= 6){
                double mCurrentNum;
                mCurrentNum = new BigDecimal(Double.toString(magnification)).multiply(new BigDecimal(Double.toString(6))).doubleValue();
                mCurrentNum = new BigDecimal(Double.toString(mCurrentNum)).subtract(new
                        BigDecimal(Double.toString(6))).doubleValue() + 6;
                mCurrentNum = mCurrentNum + currentScore;
                return mCurrentNum;
            } else if (d >= 3){
                double mCurrentNum;
                mCurrentNum = new BigDecimal(Double.toString(magnification)).multiply(new BigDecimal(Double.toString(3))).doubleValue();
                mCurrentNum = new BigDecimal(Double.toString(mCurrentNum)).subtract(new
                        BigDecimal(Double.toString(3))).doubleValue() + 3;
                mCurrentNum = mCurrentNum + currentScore;
                return mCurrentNum;
            } else {
                double mCurrentNum;
                mCurrentNum = new BigDecimal(Double.toString(magnification)).multiply(new BigDecimal(Double.toString(1))).doubleValue();
                mCurrentNum = new BigDecimal(Double.toString(mCurrentNum)).subtract(new
                        BigDecimal(Double.toString(1))).doubleValue() + 1;
                mCurrentNum = mCurrentNum + currentScore;
                return mCurrentNum;
            }
        } else {
            if (d >= 6){
                double mCurrentNum;
                mCurrentNum = new BigDecimal(Double.toString(magnification)).multiply(new BigDecimal(Double.toString(6))).doubleValue();
                mCurrentNum = new BigDecimal(Double.toString(mCurrentNum)).subtract(new
                        BigDecimal(Double.toString(6))).doubleValue() + 6;
                return mCurrentNum;
            } else if (d >= 3){
                double mCurrentNum;
                mCurrentNum = new BigDecimal(Double.toString(magnification)).multiply(new BigDecimal(Double.toString(3))).doubleValue();
                mCurrentNum = new BigDecimal(Double.toString(mCurrentNum)).subtract(new
                        BigDecimal(Double.toString(3))).doubleValue() + 3;
                return mCurrentNum;
            } else {
                double mCurrentNum;
                mCurrentNum = new BigDecimal(Double.toString(magnification)).multiply(new BigDecimal(Double.toString(1))).doubleValue();
                mCurrentNum = new BigDecimal(Double.toString(mCurrentNum)).subtract(new
                        BigDecimal(Double.toString(1))).doubleValue() + 1;
                return mCurrentNum;
            }
        }
    }


    /**
     * 两个double数相加
     * @return a + b
     */
    public static double addDouble(double a, double b){
        // Building the BigDecimals from Double.toString keeps the decimal values, so
        // addDouble(0.1, 0.2) returns 0.3 instead of the 0.30000000000000004 that plain double
        // addition gives.
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * 两个double数相减
     * @return a - b
     */
    public static double subDouble(double a, double b){
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * 两个double数相乘
     * @return a * b
     */
    public static double mulDouble(double a, double b){
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * 两个double数相除
     * @param scale 四舍五入,保留位数
     * @return a / b
     */
    public static double divDouble(double a, double b, int scale){
        // A negative scale is rejected before dividing. A zero divisor instead makes
        // BigDecimal.divide throw ArithmeticException.
        if(scale < 0){
            throw new IllegalArgumentException("Parameter error");
        }
        // Rounds half up at the given scale: divDouble(2, 3, 2) gives 0.67 and divDouble(1, 8, 2)
        // gives 0.13.
        return  new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)),scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 去掉号码开头的86或+86
     */
    public static String dealPhoneNumber(String phoneNumber) {
        // Null becomes an empty string, so callers can use the result without a null check.
        if (null == phoneNumber) {
            return "";
        }
        // At most one prefix is removed, so "8612" gives "12" and "+8612" gives "12". A string
        // beginning with "+" never matches the first test, so the check order does not hide the
        // second case.
        if (phoneNumber.startsWith("86")) {
            phoneNumber = phoneNumber.substring(2);
        } else if (phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.substring(3);
        }
        return phoneNumber;
    }
}
