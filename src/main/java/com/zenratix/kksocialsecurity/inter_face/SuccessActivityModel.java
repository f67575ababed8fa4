/*
 * Operations around a User after a success: recording certification, showing photos, notifications
 * and push, going back home and ad cleanup. verifyInsertCerRecord also has a short form without
 * city and app key.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.entity.User;

public interface SuccessActivityModel {
    void verifyInsertCerRecord(User user, String city, String appKey);
    void verifyInsertCerRecord(User user);
    void authNotifyHome(User user);
    void cardPhoto(String idCardPositive, ImageView iv);
    void saveAuthSuccessPeople(int authCount);
    void back2Home();
    void wechatPush(String token,String mobile, RecyclerView rv, ImageView iv);
    void giveChance(User user);
    void authSuccess(ImageView card_photo,User user);
    void destroyAd();
}
