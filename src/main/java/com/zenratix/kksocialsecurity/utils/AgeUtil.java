/*
 * Computes whole years of age from a birth date, or from the birth date inside an ID number,
 * counted against the current system date.
 */
package com.zenratix.kksocialsecurity.utils;

import cn.hutool.core.util.IdcardUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Calendar;
import java.util.Date;

public class AgeUtil {

    /**
     * 根据身份证号中的出生日期计算周岁(按月判断是否已满)
     *
     * @param birthday 身份证号
     * @return 周岁
     */
    public static int ageInMonth(String birthday) {
        String birthByIdCard = IdcardUtil.getBirthByIdCard(birthday);
        // Hutool's IdcardUtil extracts the birth date as yyyyMMdd text, which is parsed and passed
        // to the Date overload.
        return ageInMonth(cn.hutool.core.date.DateUtil.parse(birthByIdCard,"yyyyMMdd"));
    }

    /**
     * 根据出生日期，断算周岁,差几个月，例如3岁10个月，返回3
     *
     * @param birthDay 生日
     * @return 精确到月的岁 Age, 配合ageInMonth 例如：3岁10月
     */
    public static int ageInMonth(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(StrUtil.format("Birthday is after date !"));
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        cal.setTime(birthDay);
        int age = year - cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        // Only months are compared, not days. Born in November, in March four years later the age
        // is 4 - 1 = 3, and within the birth month itself the year counts as complete even before
        // the birthday.
        if (month < monthBirth) {
            age--;
        }
        return age;
    }


    /**
     * 根据出生日期，断算周岁
     *
     * @param birthDay 生日
     * @return 精确到年的岁 Age, 配合ageInMonth 例如：5岁8月
     */
    public static int ageInYear(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(StrUtil.format("Birthday is after date !"));
        }

        int year = cal.get(Calendar.YEAR);

        cal.setTime(birthDay);
        // This is the plain difference of calendar years, so someone born in December counts as
        // one year old in January.
        int age = year - cal.get(Calendar.YEAR);

        return age;
    }

}
