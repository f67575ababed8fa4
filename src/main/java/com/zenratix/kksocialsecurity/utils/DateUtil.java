/*
 * Gives the number of days in a month of a given year, using the Gregorian leap-year rule for
 * February.
 */
package com.zenratix.kksocialsecurity.utils;

public class DateUtil {

    /**
     * 获取某年某月有多少天
     * @param year
     * @param month
     * @return
     */
    public static int getNumberOfDays(int year,int month){
        // Months 1 to 12 are mapped directly. February is the only month whose answer depends on
        // the year.
        switch (month){
            case 1:return 31;
            // isRunYear returns true for a common year, so the negation selects the leap-year
            // branch. For example, 2000 gives false, so the method returns 29. 1900 gives true, so
            // it returns 28.
            case 2:if (!isRunYear(year))//闰年
                return 29;
                else
                    return 28;
            case 3:return 31;
            case 4:return 30;
            case 5:return 31;
            case 6:return 30;
            case 7:return 31;
            case 8:return 31;
            case 9:return 30;
            case 10:return 31;
            case 11:return 30;
            case 12:return 31;
            default:return 100;
        }
    }

    /**
     * 是否平年：平年返回true（2月28天），闰年返回false（2月29天）
     * @param year
     * @return
     */
    private static boolean isRunYear(int year){
        // A year is common if it is not divisible by 4, or if it is a century year not divisible
        // by 400. For example, 2024 % 4 == 0 and it is not a century, so the result is false
        // (leap).
        if (year%4!=0 || (year%100==0 && year%400!=0)){
            return true;
        }
        return false;
    }
}
