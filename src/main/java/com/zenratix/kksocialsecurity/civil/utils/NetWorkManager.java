package com.zenratix.kksocialsecurity.civil.utils;

import com.zenratix.kksocialsecurity.civil.request.CivilService;

/**
 * The civil-affairs service. Both getters return the same client; getRequestLiu is the name the
 * civil/ screens use, getRequestLiu1 the one the allowance/ screens use.
 */
public class NetWorkManager {

    /** Default address of the civil-affairs server (rewritten by the kk.server setting). */
    public static final String BASE_URL = "https://h5.app.example/";

    private static CivilService request;

    public static synchronized CivilService getRequestLiu1() {
        if (request == null) {
            request = RetrofitManager.getInstance(BASE_URL).create(CivilService.class);
        }
        return request;
    }

    public static CivilService getRequestLiu() {
        return getRequestLiu1();
    }
}
