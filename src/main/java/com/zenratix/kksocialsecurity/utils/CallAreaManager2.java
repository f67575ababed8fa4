/*
 * Single-level variant of the call store: one slot for each of the four area entity types, set and
 * read by matching the class's simple name. setCall replaces the slot's previous call. getCall
 * returns null for a slot that was never set or for a class with any other name.
 */
package com.zenratix.kksocialsecurity.utils;

import com.zenratix.kksocialsecurity.entity.Area_City;
import com.zenratix.kksocialsecurity.entity.Area_District;
import com.zenratix.kksocialsecurity.entity.Area_Town;
import com.zenratix.kksocialsecurity.entity.Area_Village;
import com.zenratix.kksocialsecurity.entity.ClassInfo;

import java.util.List;

import retrofit2.Call;

public class CallAreaManager2 {
    private Call<ClassInfo<List<Area_City>>> call_citys;
    private Call<ClassInfo<List<Area_District>>> call_districts;
    private Call<ClassInfo<List<Area_Town>>> call_town;
    private Call<ClassInfo<List<Area_Village>>> call_village;

    /**
     * The raw Call is accepted, so the caller must pass a call whose body type matches clz.
     * Nothing here checks it.
     */
    public <T> void setCall(Call call, Class<T> clz) {
        switch (clz.getSimpleName()) {
            case "Area_District":
                call_districts = call;
                break;
            case "Area_Town":
                call_town = call;
                break;
            case "Area_Village":
                call_village = call;
                break;
            case "Area_City":
                call_citys = call;
                break;
        }
    }

    /**
     * There is no level argument: a district call stored here is the only district call kept.
     */
    public <M> Call getCall(Class<M> clz) {
        Call call = null;
        switch (clz.getSimpleName()) {
            case "Area_District":
                call = call_districts;
                break;
            case "Area_Town":
                call = call_town;
                break;
            case "Area_Village":
                call = call_village;
                break;
            case "Area_City":
                call = call_citys;
                break;
        }
        return call;
    }
}
