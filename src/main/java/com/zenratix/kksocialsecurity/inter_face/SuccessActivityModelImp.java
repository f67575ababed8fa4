/*
 * Backs the screen shown after a successful authentication. Each method starts a network call
 * through OkhttpPost with a Retrofit Call, then acts in the success callback, mostly by loading
 * images, showing dialogs or navigating. Menu entries that AppShow returns go into the shared
 * mResult list, which the bottom RecyclerView adapter reads. Taps on list entries, the banner, the
 * dialogs and the pop-ups are sent to SuccessNative.getNative or unionLogin. The context passed to
 * the constructor is used for every image load, preference access, dialog and activity start in
 * this class.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.adapter.AuthSuccessBottomAdapter;
import com.zenratix.kksocialsecurity.dialog.GiveChanceDialog;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.AuthSuccessPeople;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.ScoreChanceBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.SecondStartBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.fragment.HomeFragment;
import com.zenratix.kksocialsecurity.fragment.HomeNewFragment;
import com.zenratix.kksocialsecurity.service.InformationService;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.NetUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

/**
 * 认证成功界面
 */
public class SuccessActivityModelImp implements SuccessActivityModel {
    /**
     * Backing list given to the bottom adapter. The menu callback clears and refills this same
     * object, then calls notifyDataSetChanged, so assigning a new list here would cut that link.
     */
    List<HomeQhbBean.ResultBean> mResult = new ArrayList<>();
    private Context mContext;

    public SuccessActivityModelImp(Context context) {
        mContext = context;
    }

    /**
     * Decrypts ekey and builds a record page URL from the person's sql id, the decrypted value and
     * the current time. It then prepares a push request carrying openId. If decryption,
     * KKConfig.people access or call creation throws, requestBodyCall stays null and the method
     * returns before touching any view. So the list, banner and dialog set up below appear only
     * when the push call was built. Three AppShow lookups then fill the list, show the banner and
     * pop a dialog, each on its own callback.
     */
    @Override
    public void wechatPush(String ekey, String openId, RecyclerView recyclerView, ImageView bottom_image) {
        String decrypt = null;
        Call<OrdinaryBean> requestBodyCall = null;
        try {
            decrypt = AES.Decrypt(ekey, "YOUR_AES_KEY_16B");
            String url = "https://nginx.appvendor.example/authRecord/index.html?vid=" + KKConfig.people.getSql_id() + "&name=" + Uri.encode(decrypt, "UTF-8") + "&time=" + new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date());
            LogUtils.info(url);
            News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
            requestBodyCall = news2Money.wechatPush("https://wechat.appvendor.example/app/push0", decrypt, "看看生活认证结果", "认证成功", openId, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestBodyCall == null) return;
        // The adapter is handed mResult while it is still empty; entries arrive later through the
        // AuthSuccessBottom menu callback.
        AuthSuccessBottomAdapter authSuccessBottomAdapter = new AuthSuccessBottomAdapter(mContext, mResult);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(authSuccessBottomAdapter);
        authSuccessBottomAdapter.setOnItemClickListener(new AuthSuccessBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon, HomeQhbBean.ResultBean bean) {
                // A null bean is ignored; any other entry is routed by its type code in
                // SuccessNative.getNative.
                if (bean != null) new SuccessNative(mContext).getNative(bean);
            }
        });
        // The push response is only logged. The UI setup that follows does not wait for it.
        new OkhttpPost<>(requestBodyCall).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                                                          @Override
                                                          public void success(OrdinaryBean obj) {
                                                              LogUtils.info(obj.toString());
                                                          }
                                                      },
                false);
        AppShow.getInstanse().dealMenu("AuthSuccessBottom", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                // Only state 200 replaces the entries; any other state leaves the list as it was.
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    mResult.clear();
                    mResult.addAll(result);
                    authSuccessBottomAdapter.notifyDataSetChanged();
                }
            }
        });
        AppShow.getInstanse().dealMenuList("AuthSuccessBottomBanner", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> list) {
                // Only the first entry is used, and an empty list throws IndexOutOfBoundsException
                // inside this callback.
                HomeQhbBean.ResultBean bean = list.get(0);
                String menuIcon = bean.getMenuIcon();
                // The icon field is a path appended to a fixed image host. The banner view becomes
                // visible only when this callback runs.
                GlideUtil.load(mContext, "https://i.appvendor.example/" + menuIcon, bottom_image);
                bottom_image.setVisibility(View.VISIBLE);
                bottom_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SuccessNative(mContext).getNative(bean);
                    }
                });
            }
        });
        AppShow.getInstanse().dealMenuList("AuthSuccessDialog", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> list) {
                HomeQhbBean.ResultBean bean = list.get(0);
                String menuIcon = bean.getMenuIcon();
                // The dialog shows the first entry's image. A tap routes that entry through
                // getNative, and closing the dialog does nothing further.
                NewUserDialog newUserDialog = new NewUserDialog(mContext, "https://i.appvendor.example/" + menuIcon, new NewUserDialog.onClick() {
                    @Override
                    public void click() {
                        new SuccessNative(mContext).getNative(bean);
                    }

                    @Override
                    public void close() {

                    }
                });
                newUserDialog.show();
            }
        });

    }

    /**
     * Keeps, per group, a most-recent-first list of authenticated people, stored as JSON under
     * "auth_success_people" plus the group number. It parses the stored list and builds an entry
     * for KKConfig.people dated today as yyyyMMdd. The entry is put at the front unless
     * GsonUtil.checkContains finds a match for that date. Once the list holds five or more
     * entries, index 4 is removed before the insert, so a list of 5 stays at 5.
     */
    @Override
    public void saveAuthSuccessPeople(int group) {
        String success = (String) SPUtil.getParam(mContext, "auth_success_people" + group, "");
        List<AuthSuccessPeople> authSuccessPeopleList = GsonUtil.parseJsonToList(success, new TypeToken<List<AuthSuccessPeople>>() {
        }.getType());
        People p = KKConfig.people;
        // With no current person, nothing is read further or saved.
        if (p == null) return;

        String pname = p.getName();
        try {
            // The decrypted name serves only the null check below. The stored entry is built from
            // p.getName() as held. If Decrypt throws, pname keeps that original value.
            pname = AES.Decrypt(pname, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a null result from Decrypt, or a null stored name, stops the save here.
        if (pname == null) return;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timestamp = new Date().getTime();
        String date = sdf.format(timestamp);

        AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople(p.getID(), p.getName(), date);
        // A null parse result starts a new empty list.
        if (authSuccessPeopleList == null)
            authSuccessPeopleList = new ArrayList<>();
        if (authSuccessPeopleList.size() >= 5) {
            if (!GsonUtil.checkContains(authSuccessPeopleList, authSuccessPeople, date)) {
                // New entries always go to index 0, so index 4 is the oldest of the first five.
                // For example, [E,D,C,B,A] with a new F becomes [F,E,D,C,B].
                authSuccessPeopleList.remove(4);
                authSuccessPeopleList.add(0, authSuccessPeople);
            }
        } else {
            if (!GsonUtil.checkContains(authSuccessPeopleList, authSuccessPeople, date)) {
                authSuccessPeopleList.add(0, authSuccessPeople);
            }
        }
        // The list is written back even when the entry was already present and nothing changed.
        SPUtil.setParam(mContext, "auth_success_people" + group, GsonUtil.getBeanToJson(authSuccessPeopleList));
    }

    /**
     * 获取用户抽奖机会
     */
    @Override
    public void giveChance(final User user) {

        final News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        // Asks for this user's draw status under activity code 10011. Only response code 1026
        // leads on to the second request, and every other code ends here silently.
        Call<ScoreChanceBean> requestBodyCall = news2Money.drawStatus(user.getId(), 10011);
        new OkhttpPost<ScoreChanceBean>(requestBodyCall).postRequest(new OkhttpPost.successResponse<ScoreChanceBean>() {
            @Override
            public void success(ScoreChanceBean obj) {
                int code = obj.getCode();
                LogUtils.info("抽奖机会?:" + obj.toString());
                if (code == 1026) {
                    // Adds one chance for the same activity code, sending the user's phone number
                    // along.
                    Call<ScoreChanceBean> requestBodyCall1 = news2Money.plusStatus(user.getId(), 10011,
                            user.getTelphone(), 1);
                    new OkhttpPost<ScoreChanceBean>(requestBodyCall1).postRequest(new OkhttpPost.successResponse<ScoreChanceBean>() {
                                                                                      @Override
                                                                                      public void success(ScoreChanceBean object) {
                                                                                          // Only code 1006 shows the dialog. Its open button
                                                                                          // jumps to the home target "mineLucky".
                                                                                          if (object.getCode() == 1006) {
                                                                                              GiveChanceDialog giveChanceDialog = new GiveChanceDialog(mContext, new GiveChanceDialog.setOnClick() {
                                                                                                  @Override
                                                                                                  public void open() {
                                                                                                      InvokeMethod.invokeHome(mContext, "mineLucky");
                                                                                                  }
                                                                                              });
                                                                                              giveChanceDialog.show();
                                                                                          }
                                                                                      }
                                                                                  }, false
                    );
                }
            }
        }, false);
    }

    /**
     * 获取身份证照片
     */
    @Override
    public void cardPhoto(String idcard, final ImageView imageView) {
        // A null id card skips the request, as does the one fixed string compared on the next
        // line.
        if (idcard == null) return;
        if (idcard.equals("DK0H53y2C7N4+jWndMfdPm5I5MaNFahDKbNBmUFhoBg=")) return;
        News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        Call<OrdinaryBean> requestBodyCall = news2Money.idCardPhoto("https://h5.appvendor.example/20200513/zjz/query", idcard);

        new OkhttpPost<OrdinaryBean>(requestBodyCall).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                                                                              @Override
                                                                              public void success(OrdinaryBean obj) {
                                                                                  LogUtils.info(obj.toString());
                                                                                  // On state 200, the result is cast to String and
                                                                                  // loaded as an image URL. A result of any other type
                                                                                  // throws ClassCastException in this callback.
                                                                                  if (obj.getState() == 200) {
                                                                                      final String result = (String) obj.getResult();
                                                                                      GlideUtil.loadNormal(mContext, result, imageView);
                                                                                  }
                                                                              }
                                                                          },
                false);
    }

    /**
     * 认证成功后把用户推送给主界面的观察者
     */
    @Override
    public void authNotifyHome(final User user) {
        // Emits the given user once and then completes on each subscribe. Each subscribe call
        // below therefore delivers the user to that observer separately.
        Observable<User> observable = Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                subscriber.onNext(user);
                subscriber.onCompleted();
            }
        });
        // Each home fragment's static observer is optional; a null one is skipped, so the user
        // reaches only the fragments that registered one.
        if (HomeFragment.observer != null)
            observable.subscribe(HomeFragment.observer);
        if (HomeNewFragment.observer != null)
            observable.subscribe(HomeNewFragment.observer);
    }

    /**
     * 埋点 认证记录
     */
    @Override
    public void verifyInsertCerRecord(final User user) {
        KanKanService kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        // KKConfig.people must be set. A null person throws before any request is made, because
        // nothing in this method catches it.
        People people = KKConfig.people;
        // The person's name and ID go out as stored in KKConfig.people, with the third argument
        // fixed at "0".
        Call<ClassInfo<String>> bodyCall = kanKanService.insertCerRecord(people.getName(), people.getID(), "0", user.getId(), user.getTelphone());
        new OkhttpPost<ClassInfo>(bodyCall).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
                                                            @Override
                                                            public void success(ClassInfo obj) {
                                                                if (obj.getCode() == 0) {
                                                                    // Counts successful record inserts per user id. A
                                                                    // code of 0 raises the stored count, which defaults
                                                                    // to 0, by one, for example from 2 to 3.
                                                                    int authAlreadyCount = (int) SPUtil.getParam(mContext, "authAlreadyCount" + user.getId(), 0); //意思是已认证过的次数
                                                                    SPUtil.setParam(mContext, "authAlreadyCount" + user.getId(), authAlreadyCount + 1);
                                                                }
                                                            }
                                                        },
                false);
    }

    /**
     * 埋点 领钱的实名认证记录
     */
    @Override
    public void verifyInsertCerRecord(final User user, String name, String id) {
        // Unlike the one-argument overload, name and id come from the caller and are first
        // encrypted with AES.Encrypt. An exception from encryption or call creation is printed,
        // and no request is sent.
        try {
            String ename = AES.Encrypt(name);
            String eid = AES.Encrypt(id);
            KanKanService kanKanService1 = RetrofitManager.getInstance().create(KanKanService.class);
            Call<ClassInfo<String>> bodyCall1 = kanKanService1.insertCerRecord(ename, eid, "0", user.getId(), user.getTelphone());
            new OkhttpPost<ClassInfo>(bodyCall1).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
                                                                 @Override
                                                                 public void success(ClassInfo obj) {
                                                                     // The response is only logged, and only when its
                                                                     // code is 0; nothing is stored.
                                                                     if (obj.getCode() == 0) {
                                                                         LogUtils.info("领钱认证:" + obj.toString());
                                                                     }
                                                                 }
                                                             },
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty body; calling it has no effect.
     */
    @Override
    public void destroyAd() {

    }

    /**
     * 返回首页
     */
    @Override
    public void back2Home() {
        // Starts ActivityGroup with an "AuthBackHome" extra that uses the same text as key and
        // value. No intent flags are set.
        Intent intent = new Intent(mContext, ActivityGroup.class);
        intent.putExtra("AuthBackHome", "AuthBackHome");
        mContext.startActivity(intent);
    }


    /**
     * Posts uid, device MAC, version code, app tag and os to secondAuth. A pop-up is shown only
     * when state is 200 and isPopUp is 1. Pop type 512 becomes a clickable image in the given
     * view, 511 becomes a dialog, and any other type shows nothing. Both pop-up paths log a show
     * event and a click event.
     */
    @Override
    public void authSuccess(final ImageView imageView, final User user) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", user.getId());
        params.put("deviceId", NetUtil.getMac(mContext));
        params.put("versionCode", OtherTools.getVersionCode());
        params.put("fromApp", "kksh");
        params.put("os", "android");
        RequestBody requestBody = OtherTools.getRequestBody(params);
        Call<SecondStartBean> secondAuth = RetrofitManager.getInstance().create(InformationService.class)
                .secondAuth(requestBody);

        new OkhttpPost<SecondStartBean>(secondAuth).postRequest(new OkhttpPost.successResponse<SecondStartBean>() {
            @Override
            public void success(final SecondStartBean obj) {
                if (obj.getState() == 200) {
                    SecondStartBean.ResultBean result = obj.getResult();
                    if (result.getIsPopUp() == 1) {
                        final SecondStartBean.ResultBean.PopUpInfoBean popUpInfo = result.getPopUpInfo();
                        int popType = popUpInfo.getPopType();
                        final String popImg = popUpInfo.getPopImg();
                        // A 512 pop-up reuses the caller's ImageView and loads popImg as a GIF
                        // into it.
                        if (popType == 512) {
                            GlideUtil.loadNormalGif(mContext, popImg, imageView);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CensusUtils.eventGs("userAuthOldClick");
                                    int eventFlag = popUpInfo.getEventFlag();
                                    String eventParam = popUpInfo.getEventParam();
                                    String popName = popUpInfo.getPopName();
                                    // eventFlag picks the action. 101 opens the home target named
                                    // by eventParam. 104 opens eventParam in a web view titled
                                    // popName. 103 wraps eventParam as a type "1006" entry for
                                    // getNative. 106 runs unionLogin with eventParam as the URL.
                                    // Any other flag does nothing beyond the click event.
                                    if (eventFlag == 101) {
                                        InvokeMethod.invokeHome(mContext, eventParam);
                                    } else if (eventFlag == 104) {
                                        OtherActivityUtil.toWXPayWebview(mContext, popName, eventParam);
                                    } else if (eventFlag == 103) {
                                        // Type "1006" makes getNative parse the content as JSON
                                        // with userName and path keys, so eventParam must be in
                                        // that form.
                                        HomeQhbBean.ResultBean bean = new HomeQhbBean.ResultBean();
                                        bean.setType("1006");
                                        bean.setMenuName(popName);
                                        bean.setContent(eventParam);
                                        new SuccessNative(mContext).getNative(bean);
                                    } else if (eventFlag == 106) {
                                        new SuccessNative(mContext).unionLogin(user, popName, eventParam);
                                    }

                                }
                            });
                            CensusUtils.eventGs("userAuthOldShow");

                        } else if (popType == 511) {
                            // Selected when popType is 511; unlike the image path, the pop-up
                            // appears as a dialog.
                            NewUserDialog newUserDialog = new NewUserDialog(mContext, popImg, new NewUserDialog.onClick() {
                                @Override
                                public void click() {
                                    CensusUtils.eventGs("userAuthNewClick");
                                    int eventFlag = popUpInfo.getEventFlag();
                                    String eventParam = popUpInfo.getEventParam();
                                    String popName = popUpInfo.getPopName();
                                    // The dialog handles flags 101, 104 and 103 the same way as
                                    // the image path, but it has no 106 branch.
                                    if (eventFlag == 101) {
                                        InvokeMethod.invokeHome(mContext, eventParam);
                                    } else if (eventFlag == 104) {
                                        OtherActivityUtil.toWXPayWebview(mContext, popName, eventParam);
                                    } else if (eventFlag == 103) {
                                        HomeQhbBean.ResultBean bean = new HomeQhbBean.ResultBean();
                                        bean.setType("1006");
                                        bean.setMenuName(popName);
                                        bean.setContent(eventParam);
                                        new SuccessNative(mContext).getNative(bean);
                                    }
                                }

                                @Override
                                public void close() {

                                }
                            });
                            newUserDialog.show();
                            CensusUtils.eventGs("userAuthNewShow");
                        }
                    }
                }

            }
        }, false);

    }

}
