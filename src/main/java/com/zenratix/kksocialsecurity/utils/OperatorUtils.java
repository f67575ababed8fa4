/*
 * Reads SIM facts through a TelephonyManager taken from the application context.
 * getCellularOperatorType maps the SIM's operator code to 0 to 3, and hasSim reports whether a SIM
 * is inserted; both fall back to 0 or false when the service is missing.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zenratix.kksocialsecurity.app.MyApplication;

/**
 * The mobile operator of the SIM card.
 */
public class OperatorUtils {

    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or other.
     */
    public static int getCellularOperatorType() {
        TelephonyManager tm = telephony();
        String operator = tm == null ? null : tm.getSimOperator();
        // A missing service or an empty operator code, as with no SIM, gives 0 before any
        // matching.
        if (operator == null || operator.isEmpty()) {
            return 0;
        }
        // Exact string match, so "46002" returns 1 and any code not listed returns 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static boolean hasSim() {
        TelephonyManager tm = telephony();
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        // Every other state counts as present, so a locked or not-ready SIM gives true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    private static TelephonyManager telephony() {
        // Uses MyApplication.sMyApplication as the context, so callers pass none.
        return (TelephonyManager) MyApplication.sMyApplication.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
