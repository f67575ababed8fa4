/*
 * Cuts a Chinese address into province, city and district by searching for their suffix
 * characters, then joins those three parts without the street detail. Each process method returns
 * the end index of its part in the remaining text. convertDetailAddressToPCD cuts that prefix off
 * before the next search, and covertFullPCD drops the remainder.
 */
package com.zenratix.kksocialsecurity.utils;

import android.text.TextUtils;

import java.util.Arrays;

public class AddressUtils {
    public static String covertFullPCD(String convertStr) {
        String[] convertStrs = AddressUtils.convertDetailAddressToPCD(convertStr);
        // The loop stops before the last entry, which is the remaining street text, and skips null
        // or empty parts; for example 浙江省杭州市西湖区文三路 gives 浙江省杭州市西湖区.
        StringBuffer sbu = new StringBuffer();
        // 省市区
        for (int i = 0; i < convertStrs.length-1; i++) {
            if (!TextUtils.isEmpty(convertStrs[i])) {
                sbu.append(convertStrs[i]);
            }
        }
        return sbu.toString();
    }


    // 处理详细的地址,返回带有省市区单位的集合
    private static String[] convertDetailAddressToPCD(String remainStr) {
        String[] returnStr = new String[4];
        String provinceStr = null, cityStr = null, areaStr = null;
        // Any exception, such as a null input, is swallowed. The array is filled only after all
        // three searches, so the caller then gets four nulls and covertFullPCD returns an empty
        // string.
        try {
            int maxEnd;
            // 先查找省
            if ((maxEnd = processProvince(remainStr)) > -1) {
                // maxEnd is the index of the suffix's last char, hence the +1 to keep the suffix
                // in the part.
                provinceStr = remainStr.substring(0, maxEnd + 1);
                remainStr = remainStr.substring(maxEnd + 1);
            }

            // 后查找市
            if ((maxEnd = processCity(remainStr)) > -1) {
                cityStr = remainStr.substring(0, maxEnd + 1);
                remainStr = remainStr.substring(maxEnd + 1);
            }

            // 查找区或县
            if ((maxEnd = processCounty(remainStr)) > -1) {
                areaStr = remainStr.substring(0, maxEnd + 1);
                remainStr = remainStr.substring(maxEnd + 1);
            }

            returnStr[0] = provinceStr;
            returnStr[1] = cityStr;
            returnStr[2] = areaStr;
            returnStr[3] = remainStr;

        } catch (Exception e) {
        }

        return returnStr;
    }

    // 处理省市包含省市字,看谁先出现,应注意对特殊地址的处理(新疆维吾尔自治区等)
    private static int processProvince(String remainStr) {
        // Zeros mark suffixes that were not found; a suffix at index 0 also stays 0, so it can't
        // end a part.
        int pos[] = new int[] { 0, 0, 0 };
        int index;

        if ((index = remainStr.indexOf("省")) > -1) {
            pos[0] = index;
        }
        if ((index = remainStr.indexOf("市")) > -1) {
            pos[1] = index;
        }
        if ((index = remainStr.indexOf("区")) > -1) {
            pos[2] = index;
        }
        // Sorting puts the earliest suffix first among the non-zero values; for example 浙江省杭州市 has
        // 省 at 2 and 市 at 5, so 2 is returned and the province is 浙江省.
        Arrays.sort(pos);

        // pos中的最小值:第一个非零的值肯定是找到省最短的位置
        for (int i = 0; i < 3; i++) {
            // If no value is above zero, the method falls back to the last indexOf result: -1
            // makes the caller skip the part, and 0 makes it take only the first char.
            if (pos[i] > 0) {
                return pos[i];
            }
        }

        // 没有大于0的位置,返回最后查找的"区"的位置(0或-1)
        return index;
    }

    // 处理省市包含省市县字,看谁先出现,应注意对特殊地址的处理(新疆维吾尔自治第一州等)
    private static int processCity(String remainStr) {
        int pos[] = new int[] { 0, 0, 0, 0, 0, 0, 0 };
        int index;

        if ((index = remainStr.indexOf("县")) > -1) {
            pos[0] = index;
        }
        if ((index = remainStr.indexOf("自治州")) > -1) {
            // Multi-char suffixes add their length minus one so the result points at their last
            // char; for example 自治州 at 3 gives 5.
            pos[1] = index + 2;
        }
        if ((index = remainStr.indexOf("市辖区")) > -1) {
            pos[2] = index + 2;
        }
        if ((index = remainStr.indexOf("市")) > -1) {
            pos[3] = index;
        } // 是否存在市
        if ((index = remainStr.indexOf("区")) > -1) {
            pos[4] = index;
        } // 是否存在区
        if ((index = remainStr.indexOf("地区")) > -1) {
            pos[5] = index + 1;
        } // 是否存在地区
        if ((index = remainStr.indexOf("盟")) > -1) {
            pos[6] = index;
        } // 是否存在盟

        // 判断最先切出来的县市区
        Arrays.sort(pos);
        // pos中的最小值:第一个非零的值肯定是找到县市区最短的位置
        for (int i = 0; i < 7; i++) {
            if (pos[i] > 0) {
                return pos[i];
            }
        }

        // 没有大于0的位置,返回最后查找的"盟"的位置(0或-1)
        return index;
    }

    // 处理县市区包含县市区字,看谁先出现,应注意对特殊地址的处理(格尔木市.阿拉尔市等)
    private static int processCounty(String remainStr) {
        int pos[] = new int[] { 0, 0, 0, 0, 0, 0 };
        int index;

        if ((index = remainStr.indexOf("县")) > -1) {
            pos[0] = index;
        }
        if ((index = remainStr.indexOf("旗")) > -1) {
            pos[1] = index;
        }
        if ((index = remainStr.indexOf("海域")) > -1) {
            pos[2] = index + 1;
        }
        // 是否存在市
        if ((index = remainStr.indexOf("市")) > -1) {
            pos[3] = index;
        }
        // 是否存在区
        if ((index = remainStr.indexOf("区")) > -1) {
            pos[4] = index;
        }
        // 是否存在岛
        if ((index = remainStr.indexOf("岛")) > -1) {
            pos[5] = index;
        }
        // 岛县区市这四个字都应该是镇名的边界值,最小的非零值就是真正的边界值

        // pos数组中最小值
        Arrays.sort(pos);

        // pos中的最小值:第一个非零的值肯定是找到县市区最短的位置
        for (int i = 0; i < 6; i++) {
            if (pos[i] > 0) {
                return pos[i];
            }
        }

        // 没有大于0的位置,返回最后查找的"岛"的位置(0或-1)
        return index;
    }
}
