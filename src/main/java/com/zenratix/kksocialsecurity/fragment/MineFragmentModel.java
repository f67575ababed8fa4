/*
 * MineFragment calls most of these operations in turn after creating a MineFragmentModelImp for
 * the user in initUser, passing in the views to fill.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.AgentUserBack;

public interface MineFragmentModel {
    void checkNotify();

    void secondOpen();

    void checkAuthSuccessState();

    void bindAlias();
    void BcActiActivityInfo();

    /**
     * Takes the image view to update and the user's realName value as an int, as MineFragment
     * passes user.getRealName().
     */
    void getAlreadyCount(ImageView real_name_image,int realName);

    void checkBank();
    void checkAgentUser(AgentUserBack agentUserBack);
    void getQhb();
    void checkUserActivity(User user);
    void bindInvited();
    void mineCenterBanner(ViewPager mMineViewpager);
    /**
     * Receives the two lists and the image that sits beside them, so the implementation can fill
     * them directly.
     */
    void initRecyclerView(RecyclerView RecyclerViewFour, RecyclerView mineRecyclerviewBottom,ImageView mobImage);

    void reFlash();
}
