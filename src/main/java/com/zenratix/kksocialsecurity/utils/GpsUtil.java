/*
 * Reads the first available last-known position, reverse-geocodes it into one address and passes
 * the coordinates and address parts to a LocationBack callback. When that lookup fully succeeds,
 * it also hands a GpsBean to SPUtil as JSON under the key "gps_bean", and getGpsInfo parses that
 * same key back. Every path that finds no fix, no address or an exception calls back with four
 * nulls.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.GpsBean;

import java.util.List;
import java.util.Locale;

public class GpsUtil {

    public static void getSelfLocation(Context context, LocationBack locationBack) {
        // The system service comes from the application object, so the passed context is used only
        // to build the Geocoder.
        LocationManager my_location_service = (LocationManager) MyApplication.sMyApplication.getSystemService(Context.LOCATION_SERVICE);

        List<String> providers = my_location_service.getProviders(true);

        LogUtils.info("providers:" + providers.toString());

        Location location = null;
        // Providers are taken in the order getProviders returns them; the first one with a
        // non-null fix wins.
        for (String provider : providers) {
            Location last_location = my_location_service.getLastKnownLocation(provider);
            if (last_location == null) {
                LogUtils.info("lastKnownLocation == null");
                continue;
            }
            // Accuracy is only logged, not compared, so later fixes never replace the first one.
            if (location == null) { //第一次赋值
                LogUtils.info("lastKnownLocation.getAccuracy():" +
                        last_location.getAccuracy());
                location = last_location;
            }
        }

        if (location == null) {
            locationBack.back(null, null, null, null);
            return;
        }

        String longitude = String.valueOf(location.getLongitude());
        String latitude = String.valueOf(location.getLatitude());

        // 获取Geocoder，获取地理编码器
        Geocoder mGeocoder = new Geocoder(context, Locale.getDefault());
        String cur_country;//省份
        String cur_cityName;//城市
        String cur_districtName;//区县
        String cur_subDistrictName;//街道
        String cur_streetName;//道路
        List<Address> mAddresses = null;
        try {
            // Latitude comes first here, the reverse of the order used in the callback string. At
            // most one address is requested, and any IOException from the geocoder service lands
            // in the catch below.
            mAddresses = mGeocoder.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);
            if (null == mAddresses || mAddresses.size() <= 0) {
                locationBack.back(null, null, null, null);
                return;
            } else {
                Address mAddress = mAddresses.get(0);
                //地址=省份+城市+区+街道
                cur_country = mAddress.getAdminArea();
                cur_cityName = mAddress.getLocality();
                cur_districtName = mAddress.getSubLocality();
                cur_subDistrictName = mAddress.getFeatureName();//街道
                cur_streetName = mAddress.getThoroughfare();//获取道路
                // The feature name is preferred over the thoroughfare whenever it is non-null.
                cur_streetName = cur_subDistrictName == null ? cur_streetName : cur_subDistrictName;
                // String concatenation turns null parts into the text "null"; for example, with a
                // locality of null the result contains "null" between the province and the
                // district.
                String cur_address = cur_country + cur_cityName + cur_districtName + cur_streetName;
                // 如果找不到街道信息，用地址行作为地址
                if (cur_streetName == null) {
                    int maxIndex = mAddress.getMaxAddressLineIndex();
                    cur_streetName = mAddress.getAddressLine(0);
                    cur_address = cur_streetName;
                    if (maxIndex > 1) {
                        cur_address = cur_streetName + mAddress.getAddressLine(1);
                    }
                }
                // The first argument is "longitude,latitude", for example "113.26,23.13".
                locationBack.back(longitude + "," + latitude, cur_country, cur_cityName, cur_address);

                // 输出详细地址
                LogUtils.info("地址:" + mAddress.toString());
                // The callback has already run at this point, so if caching throws, the catch
                // calls back a second time with nulls.
                SPUtil.setMMValue("gps_bean", GsonUtil.getBeanToJson(new GpsBean(longitude, latitude, cur_country, cur_cityName, cur_districtName, cur_streetName, cur_address)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            locationBack.back(null, null, null, null);
        }
    }

    public static GpsBean getGpsInfo() {
        // An empty default means that when nothing has been cached yet, the method returns null
        // instead of trying to parse.
        String gpsInfo = (String) SPUtil.getMMValue("gps_bean", "");
        if (gpsInfo == null) {
            return null;
        }
        if (gpsInfo.equals("")) {
            return null;
        }
        return GsonUtil.parseJsonToBean(gpsInfo, GpsBean.class);
    }


    public interface LocationBack {
        /**
         * All four arguments are null when no fix, no address or an error occurred.
         */
        void back(String location, String cur_country, String cur_cityName, String cur_address);
    }

}
