/*
 * Contract of void methods that take all their input as arguments and return nothing. Most take a
 * ForeignToken; getGjUrl and getYbUrl take a ForeignObject, and getYaodouUrl takes only a String
 * config name.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;

public interface ForeignAccess {
    void getGjUrl(ForeignObject object);
    void getYbUrl(ForeignObject object);
    void getYaodouUrl(String configName);
    void getGuaHaoUrl(ForeignToken token);
    void getJdUrl(ForeignToken token);
    void getFmUrl(ForeignToken token);
    void getKadUrl(ForeignToken token);
    /**
     * getNewKadUrl and isShowActivity add an int, the two getBicaiOrg methods add a phone String,
     * and chooseNewsAd takes a Context before its token.
     */
    void getNewKadUrl(ForeignToken token,int type);
    void chooseWallet(ForeignToken token);
    void getAidaUrl(ForeignToken token);
    void postAidaUrl(ForeignToken token);
    void getXMYBUrl(ForeignToken token);
    void getMovieUrl(ForeignToken token);
    void recordYSF(ForeignToken token);
    void getBicaiAssetsUrl(ForeignToken token);
    void getBiCaiUrl(ForeignToken token);
    void getBicaiOrgUrl(ForeignToken token,String phone);
    void getBicaiOrgHBUrl(ForeignToken token,String phone);
    void getLocalToken(ForeignToken token);
    void isShowActivity(int state,ForeignToken token);
    void haodaifu(ForeignToken token);
    void chooseNewsAd(Context context, ForeignToken token);
}
