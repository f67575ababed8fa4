/*
 * Stores the most recent Retrofit call issued for each area kind (city, district, town, village)
 * so a caller can later get it back by entity class and level number. Dispatch is by the class's
 * simple name, so only the four area entity classes match. City and district keep separate slots
 * for levels 1 to 3, while town and village have one slot each and ignore the level. An unmatched
 * class name is ignored by setCall and yields null from getCall.
 */
package com.zenratix.kksocialsecurity.utils;

import com.zenratix.kksocialsecurity.entity.Area_City;
import com.zenratix.kksocialsecurity.entity.Area_District;
import com.zenratix.kksocialsecurity.entity.Area_Town;
import com.zenratix.kksocialsecurity.entity.Area_Village;
import com.zenratix.kksocialsecurity.entity.ClassInfo;

import java.util.List;

import retrofit2.Call;

public class CallAreaManager {
    /**
     * The slots are typed, but setCall and getCall use raw Call. A call with the wrong response
     * type is therefore accepted without any compile-time error.
     */
    private Call<ClassInfo<List<Area_City>>> call_citys;
    private Call<ClassInfo<List<Area_District>>> call_districts;
    private Call<ClassInfo<List<Area_Town>>> call_town;
    private Call<ClassInfo<List<Area_Village>>> call_village;
    private Call<ClassInfo<List<Area_City>>> call_citys2;
    private Call<ClassInfo<List<Area_District>>> call_districts2;
    private Call<ClassInfo<List<Area_City>>> call_citys3;
    private Call<ClassInfo<List<Area_District>>> call_districts3;

    /**
     * Replaces whatever the matching slot held. For city or district, a level outside 1 to 3
     * changes nothing; for example, setCall(c, Area_City.class, 4) stores no call.
     */
    public <T> void setCall(Call call, Class<T> clz, int level) {
        // getSimpleName drops the package, so any class whose simple name equals one of these
        // strings is treated as that area type.
        switch (clz.getSimpleName()) {
            case "Area_District":
                switch (level) {
                    case 1:
                        call_districts = call;
                        break;
                    case 2:
                        call_districts2 = call;
                        break;
                    case 3:
                        call_districts3 = call;
                        break;
                }
                break;
            case "Area_Town":
                call_town = call;
                break;
            case "Area_Village":
                call_village = call;
                break;
            case "Area_City":
                switch (level) {
                    case 1:
                        call_citys = call;
                        break;
                    case 2:
                        call_citys2 = call;
                        break;
                    case 3:
                        call_citys3 = call;
                        break;
                }
                break;
        }
    }

    /**
     * Returns the call last stored for the class and level, or null if that slot was never set or
     * the class name is not one of the four.
     */
    public <M> Call getCall(Class<M> clz, int level) {
        Call call = null;
        switch (clz.getSimpleName()) {
            case "Area_District":
                switch (level) {
                    case 1:
                        call = call_districts;
                        break;
                    case 2:
                        call = call_districts2;
                        break;
                    case 3:
                        call = call_districts3;
                        break;
                    default:
                        call = call_town;
                        break;
                }
                break;
            // Town and village ignore level, so any level returns the single stored call.
            case "Area_Town":
                call = call_town;
                break;
            case "Area_Village":
                call = call_village;
                break;
            case "Area_City":
                switch (level) {
                    case 1:
                        call = call_citys;
                        break;
                    case 2:
                        call = call_citys2;
                        break;
                    case 3:
                        call = call_citys3;
                        break;
                    default:
                        call = call_town;
                        break;
                }
                break;
        }
        return call;
    }
}
