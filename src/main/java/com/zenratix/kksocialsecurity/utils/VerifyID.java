package com.zenratix.kksocialsecurity.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Checks a resident identity card number (GB 11643): length, digits, province code, birth date
 * and the check character.
 */
public class VerifyID {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Province-level codes (first two digits). */
    private static final int[] AREA_CODES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * Spaces are ignored: the ID field of the check's first step shows the number in groups
     * (6-4-4-4) and is validated as shown.
     *
     * @return "0" when the number is valid, otherwise a message saying what is wrong.
     */
    public static String IDCardValidate(String idStr) throws java.text.ParseException {
        if (idStr == null || idStr.trim().isEmpty()) {
            return "身份证号码不能为空。";
        }
        String id = idStr.replace(" ", "").trim().toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        if (!body.matches("\\d+") || (id.length() == 15 && !id.matches("\\d{15}"))) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        int year = Integer.parseInt(body.substring(6, 10));
        int month = Integer.parseInt(body.substring(10, 12));
        int day = Integer.parseInt(body.substring(12, 14));
        GregorianCalendar birthday = new GregorianCalendar();
        birthday.setLenient(false);
        birthday.clear();
        Calendar now = Calendar.getInstance();
        if (year < 1900 || month < 1 || month > 12) {
            return "身份证生日无效。";
        }
        birthday.set(year, month - 1, 1);
        if (day < 1 || day > birthday.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效。";
        }
        birthday.set(Calendar.DAY_OF_MONTH, day);
        if (birthday.after(now) || now.get(Calendar.YEAR) - year > 150) {
            return "身份证生日不在有效范围。";
        }
        int area = Integer.parseInt(body.substring(0, 2));
        boolean areaFound = false;
        for (int code : AREA_CODES) {
            if (code == area) {
                areaFound = true;
                break;
            }
        }
        if (!areaFound) {
            return "身份证地区编码错误。";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            if (id.charAt(17) != CHECK_CODES[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "0";
    }
}
