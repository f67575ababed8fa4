/*
 * Operations LifeFragment hands to its model: filling the game, feed, recycler and splash lists,
 * and taking the starting step count.
 */
package com.zenratix.kksocialsecurity.fragment;

import androidx.recyclerview.widget.RecyclerView;

public interface LifeFragmentModel {
     void initGameView(RecyclerView recyclerView);
     void initKsFeed(int newsChannel, LifeFragment context);
     void initRecyclerView(RecyclerView recyclerView, RecyclerView mSecondRecyclerview);
     void initSplashView(RecyclerView splashRecyclerview);

     void initStepCount(int stepCount);
}
