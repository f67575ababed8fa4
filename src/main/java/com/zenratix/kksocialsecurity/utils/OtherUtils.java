/*
 * Stateless static helpers with no shared fields. They cover a checksum test for 18-character ID
 * numbers, greetings and date strings from the device clock, walking estimates from a step count,
 * shortening of large counts, splitting a list into chunks, and mapping a province name to a short
 * code. The date helpers create a new SimpleDateFormat on each call and use the default time zone
 * and locale.
 */
package com.zenratix.kksocialsecurity.utils;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OtherUtils {

    /**
     * 校验身份证证件号码
     *
     * @param idCardNumber
     * @return
     */
    public static boolean getInvalidId(String idCardNumber) {
        // Spaces are removed first, so an ID typed in groups is still checked. Only the first 18
        // characters are used, so longer input is not rejected.
        idCardNumber = idCardNumber.replace(" ", "");
        if (idCardNumber.length() < 18) {
            return false;
        }
        char[] number = idCardNumber.toCharArray();
        int[] wi = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        // Subtracting 48 turns each character '0' to '9' into its digit. The 17 digits are
        // multiplied by their weights in wi and added up.
        int sum = (number[0] - 48) * wi[0] + (number[1] - 48) * wi[1] + (number[2] - 48) * wi[2]
                + (number[3] - 48) * wi[3]
                + (number[4] - 48) * wi[4] + (number[5] - 48) * wi[5] + (number[6] - 48) * wi[6]
                + (number[7] - 48) * wi[7]
                + (number[8] - 48) * wi[8] + (number[9] - 48) * wi[9] + (number[10] - 48) * wi[10]
                + (number[11] - 48) * wi[11]
                + (number[12] - 48) * wi[12] + (number[13] - 48) * wi[13] +
                (number[14] - 48) * wi[14]
                + (number[15] - 48) * wi[15] + (number[16] - 48) * wi[16];
        String checkCode = getCheckCodeBySum(sum);
        // The 18th character must match the computed check code, ignoring case, so both 'x' and
        // 'X' are accepted. The method returns true only when they match.
        String lastChar = idCardNumber.substring(17, 18);
        if (lastChar.equalsIgnoreCase(checkCode)) {
            return true;
        }
        return false;
    }

    private static String getCheckCodeBySum(int sum) {
        String checkCode = null;
        // The remainder picks the check code. For example, a sum of 189 gives 189 % 11 = 2, which
        // maps to "X". A negative sum gives a negative remainder that matches no case, so null is
        // returned, and equalsIgnoreCase(null) is false.
        switch (sum % 11) {
            case 10:
                checkCode = "2";
                break;
            case 9:
                checkCode = "3";
                break;
            case 8:
                checkCode = "4";
                break;
            case 7:
                checkCode = "5";
                break;
            case 6:
                checkCode = "6";
                break;
            case 5:
                checkCode = "7";
                break;
            case 4:
                checkCode = "8";
                break;
            case 3:
                checkCode = "9";
                break;
            case 2:
                checkCode = "X";
                break;
            case 1:
                checkCode = "0";
                break;
            case 0:
                checkCode = "1";
                break;
        }
        return checkCode;
    }


    /**
     * 时间问候语
     */
    public static String getText() {
        String text = "";
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.AM_PM);
        int hour;
        // Calendar.HOUR runs from 0 to 11, so 12 is added for PM to get an hour from 0 to 23. For
        // example, 3 PM gives 3 + 12 = 15, which falls in the 下午好 range.
        if (timeOfDay == Calendar.AM) {
            hour = new Integer(c.get(Calendar.HOUR));
        } else {
            hour = new Integer(c.get(Calendar.HOUR) + 12);
        }
        // The ranges are: hours 0 to 7 give 早上好, 8 to 11 give 上午好, 12 to 17 give 下午好, and 18 to 23
        // give 晚上好.
        if (hour >= 0 && hour <= 7) {
            text = "早上好!";
        } else if (hour > 7 && hour < 12) {
            text = "上午好!";
        } else if (hour >= 12 && hour < 18) {
            text = "下午好!";
        } else {
            text = "晚上好!";
        }
        return text;
    }

    /**
     * 清理空格和*字符串
     *
     * @param string
     * @return
     */
    public static String clearOthers(String string) {
        return string.replace(" ", "").replace("*", "");
    }

    /**
     * 格式化时间(时,分:秒)
     *
     * @param milliseconds
     * @return
     */
    public static String formatDateTime(long milliseconds) {
        // Worked example: 3,725,000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 5, so the
        // result is "1,2:05". Only the seconds are padded to two digits.
        long hours = (milliseconds / (60 * 60 * 1000));
        long minutes = (milliseconds / (60 * 1000)) - hours * 60;
        long seconds = (milliseconds - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;

        StringBuffer mDateTime = new StringBuffer();
        if (seconds <= 9) {
            mDateTime.append("0").append(seconds);
        } else {
            mDateTime.append(seconds);
        }
        // When there is no whole hour, the hour part and its comma are left out. For example,
        // 65,000 ms gives "1:05".
        return (hours > 0 ? hours + "," : "") + minutes + ":" + mDateTime;

    }

    /**
     * 获取今天日期
     *
     * @return
     */
    public static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    public static String getDate(String time) {
        // time must be a decimal count of epoch milliseconds. Anything else makes Long.parseLong
        // throw NumberFormatException.
        long timeMill = Long.parseLong(time);
        Date date = new Date(timeMill);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 获取今天日期
     *
     * @return
     */
    public static String getTodayDateYear() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(date);
    }

    public static String getTodayDetailTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }


    /**
     * 获取平均每天的步数
     *
     * @param step
     * @return
     */
    public static long getEveryDayStep(int step) {
        // This counts whole days since boot, using elapsedRealtime, which includes deep sleep. It
        // adds 1 so the first day does not divide by zero.
        long bootTime = SystemClock.elapsedRealtime() / 1000 / 60 / 60 / 24; //系统启动的天数
        // Worked example: 10,000 steps after 2 days of uptime gives 10000 / 3 = 3333 with integer
        // division, plus 117, which is 3450.
        long averageStep = step / (bootTime + 1) + 117; //平均每天走的步数
        Date day = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String h = formatter.format(day);
        // The "HH:mm" text contains one of these patterns only for hours 00 to 05. Minutes such as
        // "10:05" have no colon after the 05, so they do not match. During those hours the method
        // returns 0.
        if (h.contains("00:") || h.contains("01:") || h.contains("02:") || h.contains("03:") || h.contains("04:") || h.contains("05:")) {
            return 0;
        } else {
            return averageStep;
        }
    }

    /**
     * 获取公里
     *
     * @param step
     * @return
     */
    public static String getLi(int step) {
        // Each step counts as 0.587 m. The distance is converted to kilometres and turned into a
        // string through the double's default text form.
        String dl = step * 0.587 / 1000.0 + "";
        if (dl.contains(".")) {
            String[] str = dl.split("\\.");
            if (str.length == 2) {
                String head = str[0];
                String tail = str[1];
                // The decimal part is cut, not rounded, to two digits once it has three or more.
                // For example, 1000 steps gives 0.587, which becomes "0.58".
                if (tail.length() >= 3) {
                    tail = tail.substring(0, 2);
                }
                dl = head + "." + tail;
            }
        }
        return dl;
    }

    /**
     * 获取卡路里
     *
     * @param step
     * @return
     */
    public static String getKaluli(int step) {
        // Each step counts as 34.7 per thousand steps, using float arithmetic. Only the
        // whole-number part is kept, so 1000 steps gives 34.7, which becomes "34".
        String kcal = step * 34.7f / 1000f + "";
        if (kcal.contains(".")) {
            String[] str = kcal.split("\\.");
            if (str.length == 2) {
                String head = str[0];
                kcal = head;
            }
        }
        return kcal;
    }

    /**
     * 获取时间 时和分
     *
     * @param step
     * @return
     */
    public static String getTime(int step) {

        // Despite the variable names, step / 117 is treated as a count of minutes: the value
        // divided by 60 becomes the hour part, and the remainder becomes the minute part.
        int hours = step / 117;
        int m = hours % 60;
        // A zero remainder is shown as 1. For example, 14040 steps gives 120, which is shown as
        // "2时1分", while 8190 steps gives 70, which is shown as "1时10分".
        if (m == 0) {
            m = 1;
        }
        return hours / 60 + "时" + m + "分";
    }


    /**
     * 简化阅读量（亿 万）
     *
     * @param count 阅读量
     * @return
     */
    public static String getSimpleCount(String count) {
        // count is expected to be a string of digits. More than 8 digits shows 亿 with one
        // truncated decimal, so "123456789" becomes "1.2亿". More than 4 digits shows a whole
        // number of 万, so "56789" becomes "5万".
        if (count != null && count.length() > 8) {
            count = count.substring(0, count.length() - 8) + "." +
                    count.substring(count.length() - 8, count.length() - 7) + "亿";// 亿级
        } else if (count != null && count.length() > 4) {
            count = count.substring(0, count.length() - 4) + "万";// 万级
        }
        // Null input, and strings of 4 characters or fewer, are returned unchanged.
        return count;
    }


    /**
     * 获取当前的小时数
     *
     * @return
     */
    public static int getCurrentHour() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        // The "HH" pattern gives the 24-hour clock hour, from 0 to 23.
        return Integer.parseInt(formatter.format(date));
    }


    /**
     * List集合分成功能
     *
     * @param arrayList 需要分组的list
     * @param len       每组个数
     * @return 分组后的list
     */
    public static List<CopyOnWriteArrayList<Object>> splitList(List<Object> arrayList, int len) {
        // Null, an empty list, or a chunk size below 1 returns null rather than an empty list, so
        // callers must check for null.
        if (arrayList == null || arrayList.size() == 0 || len < 1) {
            return null;
        }
        List<CopyOnWriteArrayList<Object>> result = new ArrayList<>();
        int size = arrayList.size();
        // This is ceiling division. For example, 7 items with len 3 give 3 chunks: [0,3), [3,6)
        // and [6,7).
        int count = (size + len - 1) / len;//分成几份
        for (int i = 0; i < count; i++) {
            List<Object> subList = arrayList.subList(i * len, ((i + 1) * len > size ? size : len * (i + 1)));
            // subList only gives a view of the source list, so each chunk is copied into its own
            // CopyOnWriteArrayList. Later changes to the source do not reach the chunks.
            CopyOnWriteArrayList<Object> copyOnWriteArrayList = new CopyOnWriteArrayList<>(subList);
            result.add(copyOnWriteArrayList);
        }
        return result;
    }


    /**
     * 省市转拼音
     *
     * @param province 被转换成简拼的中文省市
     * @return
     */
    public static String ProvinceSimple(String province) {
        String provinceSimple = "";
        // Switching on a String throws NullPointerException for a null province. The names must
        // match exactly, including the 省 or 市 suffix where the cases use one.
        switch (province) {
            case "北京市":
                provinceSimple = "bj";
                break;
            case "上海市":
                provinceSimple = "sh";
                break;
            case "天津市":
                provinceSimple = "tj";
                break;
            case "重庆市":
                provinceSimple = "cq";
                break;
            case "黑龙江省":
                provinceSimple = "hlj";
                break;
            case "吉林省":
                provinceSimple = "jl";
                break;
            case "辽宁省":
                provinceSimple = "ln";
                break;
            case "河北省":
                provinceSimple = "he";
                break;
            case "河南省":
                provinceSimple = "ha";
                break;
            case "山东省":
                provinceSimple = "sd";
                break;
            case "山西省":
                provinceSimple = "sx";
                break;
            case "陕西省":
                provinceSimple = "sn";
                break;
            case "江苏省":
                provinceSimple = "js";
                break;
            case "浙江省":
                provinceSimple = "zj";
                break;
            case "江西省":
                provinceSimple = "jx";
                break;
            case "安徽省":
                provinceSimple = "ah";
                break;
            case "湖北省":
                provinceSimple = "hb";
                break;
            case "湖南省":
                provinceSimple = "hn";
                break;
            case "青海省":
                provinceSimple = "qh";
                break;
            case "内蒙古":
                provinceSimple = "nmg";
                break;
            case "宁夏":
                provinceSimple = "nx";
                break;
            case "甘肃省":
                provinceSimple = "gs";
                break;
            case "新疆":
                provinceSimple = "xj";
                break;
            case "西藏":
                provinceSimple = "xz";
                break;
            case "福建省":
                provinceSimple = "fj";
                break;
            case "广东省":
                provinceSimple = "gd";
                break;
            case "广西省":
                provinceSimple = "gx";
                break;
            case "四川省":
                provinceSimple = "sc";
                break;
            case "贵州省":
                provinceSimple = "gz";
                break;
            case "云南省":
                provinceSimple = "yn";
                break;
            case "海南省":
                provinceSimple = "hq";
                break;
            // These three names, and any name not listed, return "".
            case "台湾":
                break;
            case "澳门":
                break;
            case "香港":
                break;
            default:
                break;
        }
        return provinceSimple;
    }


}
