/*
 * Declares the Retrofit calls that step down an administrative area hierarchy: provinces, then
 * cities of a province, counties of a city, towns of a county and villages of a town. Each lower
 * level takes the parent's id and name plus a flag and a sign, so a caller picks an entry from one
 * level's result and passes it to the next call. The province call returns a raw ResponseBody that
 * the caller must parse itself. The other calls are converted into ClassInfo-wrapped lists of the
 * matching area entity.
 */
package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.Area_City;
import com.zenratix.kksocialsecurity.entity.Area_District;
import com.zenratix.kksocialsecurity.entity.Area_Town;
import com.zenratix.kksocialsecurity.entity.Area_Village;
import com.zenratix.kksocialsecurity.entity.ClassInfo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every argument is sent as a URL query parameter, so these POST requests go out without a body.
 * The relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface. Only getProvinces carries the user's id, name and identity number.
 */
public interface AreaService {

    //获取省级数据
    @POST("kankan/province")
    Call<ResponseBody> getProvinces(@Query("flag") int flag,
                                    @Query("userId") int userId,
                                    @Query("name") String name,
                                    @Query("identityNumber") String idcard,
                                    @Query("sign") String sign,
                                    @Query("versionflag") int versionflag
    );


    //获取城市级数据
    @POST("kankan/city")
    Call<ClassInfo<List<Area_City>>> getCtiys(
            @Query("province_id") String province_id,
            @Query("province_name") String province_name,
            @Query("flag") int flag,
            @Query("sign") String sign
    );

    //获取区县级数据
    @POST("kankan/county")
    Call<ClassInfo<List<Area_District>>> getDistricts(
            @Query("city_id") String city_id,
            @Query("city_name") String city_name,
            @Query("flag") int flag,
            @Query("sign") String sign
    );

    //获取乡镇级数据
    @POST("kankan/town")
    Call<ClassInfo<List<Area_Town>>> getTowns(
            @Query("county_id") String county_id,
            @Query("county_name") String county_name,
            @Query("flag") int flag,
            @Query("sign") String sign
    );

    //获取村级数据
    @POST("kankan/village")
    Call<ClassInfo<List<Area_Village>>> getVillages(
            @Query("town_id") String town_id,
            @Query("town_name") String town_name,
            @Query("flag") int flag,
            @Query("sign") String sign
    );


}
