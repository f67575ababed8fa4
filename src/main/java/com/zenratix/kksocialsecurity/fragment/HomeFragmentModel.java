/*
 * Declares the home screen's operations for an implementing class: loading splash, ad and activity
 * data, recording and choosing insurance by policy number, filling news and helper views,
 * real-name verification and several card-signing flows. Every method is void, so any result comes
 * back through side effects or passed-in objects such as the views and the ForeignToken.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.inter_face.ForeignToken;

public interface HomeFragmentModel {
    void getSplashAndAdIndex();
    void getHbActivity();
    void recordInsurance(int policy);
    void chooseInsurance(int policy);
    void chooseJd();

    void dealTextNews(TextView textView, TextView textView2, LinearLayout linearLayout, RelativeLayout relativeLayout);
    void kkHelper(TextView view, long size, LinearLayout linearLayout, RelativeLayout relativeLayout);
    void commonRecord(int policy);
    void fanLiLogin();
    void realName(String idcard, String authName);
    void checkRealName(ForeignToken foreignToken);
    void getEssCardToken(String idcard, String authName);
    void signEssCard(String fullName, String mobile,String idcardNo);
    void signAliEssCard();
    void signHnEssCard();
}
