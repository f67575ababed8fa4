/*
 * Operations a main-screen model provides. They fill bottom RecyclerViews, show an
 * already-authenticated state with a gold count while reporting through
 * MainActivityAuthSuccessPeople, and send sign, certification and SDK-sign data through a
 * News2Money service.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.service.News2Money;

public interface MainActivityModel {
    void bottomView(RecyclerView rv);
    void bottomNewView(RecyclerView rv);
    void showAuthAlready(int authPeopleGoldNum, RecyclerView rvSecond, RelativeLayout rlState, MainActivityAuthSuccessPeople mainActivityAuthSuccessPeople, ImageView iv);
    void showNewAuthAlready(int authPeopleGoldNum, RecyclerView rvSecond, RelativeLayout rlState, MainActivityAuthSuccessPeople mainActivityAuthSuccessPeople, ImageView iv);
    /**
     * The News2Money service comes from the caller on each call rather than being held by the
     * model.
     */
    void updateSign(News2Money news2Money, int id, String name, String idCard, String phone, String telephone, String telephoneServicePwd, String telephonePwd, String appId, String nonce, String timestamp);
    void saveCertification(News2Money news2Money, int id, String name, String idCard, String phone, String bankCart, String reserved);
    void getSdkSign(News2Money news2Money, int id, String appId, String uid, String isvName, String isvPhone, String flowNo, boolean isNew);
}
