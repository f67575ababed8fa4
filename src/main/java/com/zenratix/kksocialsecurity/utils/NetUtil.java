/*
 * Reports the device's network state and Wi-Fi MAC address. getNetWorkState asks
 * ConnectivityManager for the active connection and returns one of the three constants; getMac
 * scans the network interfaces directly and uses a fixed default when it can't read one.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetUtil {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /** -1 offline, 0 mobile data, 1 Wi-Fi (or other connected network). */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than mobile gives 1, so Ethernet or VPN, for example, counts as
        // Wi-Fi.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
    }

    /**
     * The Wi-Fi MAC address, or "02:00:00:00:00:00" (what Android reports) when it can't be read.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is used; others are skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // A null hardware address ends the search and the fixed default is returned.
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits followed by a colon, and the
                    // last colon is removed below.
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure, including a null interface list, is logged and falls through to the
            // default.
            LogUtils.info("getMac: " + e.getMessage());
        }
        return "02:00:00:00:00:00";
    }
}
