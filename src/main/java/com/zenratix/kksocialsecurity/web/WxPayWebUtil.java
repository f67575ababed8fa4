/*
 * Drives WeChat sharing requested by a web page and the reward requests that follow a share. Each
 * public entry point parses the page's JSON into a WXPayWebActivity.ShareJson. Most then show a
 * Dialog_WeiXinShare_Tip whose two buttons write "好友" or "朋友圈" into that bean's type, and a
 * private share method maps that type to SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE. When the share
 * listener's onResult fires, a chain of POSTs through News2Money runs. Each later request is sent
 * only after the earlier one answers with state 200, and every chain except the image-only one
 * also needs todayShareCount of 1. A completed chain shows a reward dialog and vibrates the
 * device.
 */
package com.zenratix.kksocialsecurity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.custom.Dialog_WeiXinShare_Tip;
import com.zenratix.kksocialsecurity.custom.ExtendedWebView;
import com.zenratix.kksocialsecurity.dialog.EleActivityDialog;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.GoldProfitActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.thirdclass.UMShareActionImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.thirdclass.UmMiniProgramShare;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.NumberUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Holds no fields and only static methods. The bean, the user and the activity travel between
 * steps only as arguments and as values captured by the anonymous listeners.
 */
public class WxPayWebUtil {

    /**
     * 618
     */
    public static void activity618(Activity context, String json) {
        //登录信息
        User user = SPUtil.getUserInfo();
        // The parsed bean is the one object both button callbacks write to, so the last tap
        // decides which target share uses. The user read from SPUtil just above is captured too;
        // it later supplies uid and the phone value for the 618 requests.
        final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
        // Nothing is shared when the dialog opens. Each button callback first sets bean.type and
        // then calls share.
        Dialog_WeiXinShare_Tip dialog_weiXinShare_tip = new Dialog_WeiXinShare_Tip(context, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
            @Override
            public void friend() {
                // share compares type with these exact literals. Any change here must be made
                // there too, or neither branch matches and nothing is shared.
                bean.type = "好友";
                share(bean, user, context);
            }

            @Override
            public void circle() {
                // The circle button reuses the same bean and overwrites the type that the friend
                // button may have set.
                bean.type = "朋友圈";
                share(bean, user, context);
            }
        });
        dialog_weiXinShare_tip.show();
    }

    /**
     * 722活动
     */
    public static void moneyActivity722(Activity context, String json) {
        //登录信息
        User user = SPUtil.getUserInfo();
        // Same dialog pattern as activity618, but routes to shareMoney. Its reward requests also
        // send the bean's activeId and inviteType.
        final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
        Dialog_WeiXinShare_Tip weiXinShareTip = new Dialog_WeiXinShare_Tip(context, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
            @Override
            public void friend() {
                bean.type = "好友";
                // The captured user is needed later for uid in the first 722 request and for the
                // phone value in the second.
                shareMoney(bean, user, context);
            }

            @Override
            public void circle() {
                bean.type = "朋友圈";
                shareMoney(bean, user, context);
            }
        });
        weiXinShareTip.show();
    }

    /**
     * 分享图片
     */
    public static void shareImageActivity(WXPayWebActivity activity, String json) {
        // No user is read here. The raw json string is kept as well, because shareImageSure posts
        // it as the request body.
        final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
        Dialog_WeiXinShare_Tip weiXinShareTip = new Dialog_WeiXinShare_Tip(activity, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
            @Override
            public void friend() {
                bean.type = "好友";
                // Passes the original json, not the bean, so fields the bean does not map still
                // reach the award request.
                shareImage(bean, activity, json);
            }

            @Override
            public void circle() {
                bean.type = "朋友圈";
                shareImage(bean, activity, json);
            }
        });
        weiXinShareTip.show();
    }

    /**
     * 分享图片
     * @param activity WxPayWebActivity
     * @param json String
     */
    private static void shareImage(WXPayWebActivity.ShareJson bean, final WXPayWebActivity activity, final String json) {
        // Exactly one image source is used, in the order imageString, then imageBase64, then
        // imageByte when both strings are null. The target is chosen from type as in the other
        // share methods.
        String type = bean.type;
        byte[] imageByte = bean.imageByte;
        String imageBase64 = bean.imageBase64;
        String imageString = bean.imageString;
        if (imageString != null) {
            if (type.equals("好友")) {
                // imageString and imageBase64 are both Strings. The argument order (String before
                // SHARE_MEDIA here, SHARE_MEDIA before String in the base64 branch) is what
                // selects the UMShareActionImp constructor, so keep the order when editing.
                UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        // Each of the six branches ends in shareImageSure, so the award request
                        // follows whichever image share reports onResult.
                        shareImageSure(activity, bean, json);
                    }
                });
                shareActionImp.toShareImage();
            } else if (type.equals("朋友圈")) {
                UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        shareImageSure(activity, bean, json);
                    }
                });
                shareActionImp.toShareImage();
            }
        } else {
            // Reached only when imageString is null. A non-null imageBase64 wins over imageByte.
            if (imageBase64 != null) {
                if (type.equals("好友")) {
                    // SHARE_MEDIA placed ahead of the string distinguishes this call from the
                    // imageString call above.
                    UMShareActionImp shareActionImp = new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN, imageBase64, new UMShareListenerImp() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            shareImageSure(activity, bean, json);
                        }
                    });
                    shareActionImp.toShareImage();
                } else if (type.equals("朋友圈")) {
                    UMShareActionImp shareActionImp = new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN_CIRCLE, imageBase64, new UMShareListenerImp() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            shareImageSure(activity, bean, json);
                        }
                    });
                    shareActionImp.toShareImage();
                }
            } else {
                // Both strings are null here, so the byte array is handed to the share action as
                // it is.
                if (type.equals("好友")) {
                    UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageByte, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            shareImageSure(activity, bean, json);
                        }
                    });
                    shareActionImp.toShareImage();
                } else if (type.equals("朋友圈")) {
                    UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageByte, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            shareImageSure(activity, bean, json);
                        }
                    });
                    shareActionImp.toShareImage();
                }
            }
        }
    }

    /**
     * Posts the page's whole JSON, turned into a map, straight to bean.awardUrl. There is no
     * sureUrl step and no todayShareCount check. It then reads shareMoney from the result to build
     * the cash dialog.
     */
    private static void shareImageSure(final WXPayWebActivity activity, WXPayWebActivity.ShareJson bean, String json) {
        News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
        HashMap<String, Object> map = GsonUtil.parseJsonToMap(json);
        // awardUrl is used as the endpoint of the generic currencyPost, and the body is built from
        // the map on each call.
        Call call = service.currencyPost(bean.awardUrl, OtherTools.getRequestBody(map));
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                // Only state 200 continues. Other states show nothing and do not vibrate.
                if (ordinaryBean.getState() == 200) {
                    String result = ordinaryBean.getResult().toString();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when shareMoney is missing. That
                        // exception lands in the catch below and skips both the dialog and the
                        // vibration.
                        String shareMoney = jsonObject.getString("shareMoney");
                        // The server amount is scaled by 100 and its fraction dropped by the int
                        // cast. For example, "0.88" gives 88 and "2" gives 200.
                        int disposeMoney = (int) NumberUtil.mulDouble(Double.parseDouble(shareMoney), 100);
                        // Shows the scaled amount with the code 905. Tapping the dialog's action
                        // opens GoldProfitActivity from the same activity.
                        new EleActivityDialog(activity, disposeMoney, new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                activity.startActivity(new Intent(activity, GoldProfitActivity.class));
                            }
                        }, 905).show();
                        // A vibratorTime of 0 falls back to 1000 milliseconds. Any other value,
                        // such as 300, is passed to vibrate as it is.
                        long vibratorTime = bean.vibratorTime;
                        if (vibratorTime == 0) {
                            vibratorTime = 1000;
                        }
                        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(vibratorTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);
    }

    /**
     * 通用分享
     *
     * @param activity Activity
     * @param json     页面转json串
     */
    public static void currencyActivity(final Activity activity, final String json, final ExtendedWebView webview) {
        // shareMedia picks the channel: 101 goes through the friend/circle dialog to currencyWx,
        // 102 shares a mini program at once, and any other value does nothing.
        final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
        int shareMedia = bean.shareMedia;
        if (shareMedia == 101) { //微信
            // Both callbacks pass the raw json along, because currencySure posts it to sureUrl and
            // awardUrl.
            Dialog_WeiXinShare_Tip weiXinShareTip = new Dialog_WeiXinShare_Tip(activity, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
                @Override
                public void friend() {
                    bean.type = "好友";
                    currencyWx(bean, activity, json);
                }

                @Override
                public void circle() {
                    bean.type = "朋友圈";
                    currencyWx(bean, activity, json);
                }
            });
            weiXinShareTip.show();
        } else if (shareMedia == 102) {//小程序
            // The mini program share always targets SHARE_MEDIA.WEIXIN. It passes a fixed base
            // address plus url, title, describe, path and id from the bean. No dialog is shown, so
            // type stays as parsed.
            UmMiniProgramShare umMiniProgramShare = new UmMiniProgramShare(activity, "http://www.app.example/", bean.url, bean.title, bean.describe, bean.path, bean.id, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // Only this branch calls backToApp in the page, right after currencySure has
                    // been called. The WeChat dialog path never calls it.
                    currencySure(activity, bean, json);
                    WebViewUtil.toJsValue(webview, "javascript:backToApp()");
                }
            });
            umMiniProgramShare.share();
        }
    }

    /**
     * 通用分享（微信）
     *
     * @param activity Activity
     * @param json     页面转json串
     */
    private static void currencyWx(final WXPayWebActivity.ShareJson bean, final Activity activity, final String json) {
        // title, describe, url and imageUrl are used only by the link-card branch at the end. The
        // image fields are read inside the 101 branch.
        String type = bean.type;
        String title = bean.title;
        String describe = bean.describe;
        String url = bean.url;
        String imageUrl = bean.imageUrl;
        int isShareImage = bean.isShareImage;
        // An isShareImage of 101 shares a picture, using the same source order as shareImage. Any
        // other value, including 0, shares a link card built from url, imageUrl, title and
        // describe.
        if (isShareImage == 101) {
            byte[] imageByte = bean.imageByte;
            String imageBase64 = bean.imageBase64;
            String imageString = bean.imageString;
            if (imageString != null) {
                if (type.equals("好友")) {
                    // The imageString branch, with String before SHARE_MEDIA as in shareImage.
                    UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            // Each branch ends with currencySure, which sends nothing when the
                            // bean has no sureUrl.
                            currencySure(activity, bean, json);
                        }
                    });
                    shareActionImp.toShareImage();
                } else if (type.equals("朋友圈")) {
                    UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            currencySure(activity, bean, json);
                        }
                    });
                    shareActionImp.toShareImage();
                }
            } else {
                if (imageBase64 != null) {
                    if (type.equals("好友")) {
                        // Base64 branch: SHARE_MEDIA comes before the string, matching the
                        // overload used in shareImage.
                        UMShareActionImp shareActionImp = new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN, imageBase64, new UMShareListenerImp() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                currencySure(activity, bean, json);
                            }
                        });
                        shareActionImp.toShareImage();
                    } else if (type.equals("朋友圈")) {
                        UMShareActionImp shareActionImp = new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN_CIRCLE, imageBase64, new UMShareListenerImp() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                currencySure(activity, bean, json);
                            }
                        });
                        shareActionImp.toShareImage();
                    }
                } else {
                    if (type.equals("好友")) {
                        // Byte-array branch, reached when both image strings are null.
                        UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageByte, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                currencySure(activity, bean, json);
                            }
                        });
                        shareActionImp.toShareImage();
                    } else if (type.equals("朋友圈")) {
                        UMShareActionImp shareActionImp = new UMShareActionImp(activity, imageByte, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                currencySure(activity, bean, json);
                            }
                        });
                        shareActionImp.toShareImage();
                    }
                }
            }
        } else {
            if (type.equals("好友")) {
                // Link cards go through toShare, while every image branch uses toShareImage. The
                // share action is chosen by which method is called, not only by the constructor.
                UMShareActionImp shareActionImp = new UMShareActionImp(activity, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        currencySure(activity, bean, json);
                    }
                });
                shareActionImp.toShare();
            } else if (type.equals("朋友圈")) {
                UMShareActionImp shareActionImp = new UMShareActionImp(activity, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        currencySure(activity, bean, json);
                    }
                });
                shareActionImp.toShare();
            }
        }
    }

    /**
     * 通用分享（确认）
     *
     * @param activity Activity
     * @param bean     ShareJson
     * @param json     页面转json串
     */
    private static void currencySure(final Activity activity, final WXPayWebActivity.ShareJson bean, final String json) {
        // A two-step reward. The page JSON is posted first to sureUrl. Only when that answers 200
        // with todayShareCount exactly 1 is the same map posted to awardUrl, so a count of 0 or 2
        // skips the award.
        String sureUrl = bean.sureUrl;
        if (sureUrl != null) {
            // The map is built once and reused for both requests, while getRequestBody builds a
            // fresh body for each call.
            HashMap<String, Object> map = GsonUtil.parseJsonToMap(json);
            News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
            Call call = service.currencyPost(sureUrl, OtherTools.getRequestBody(map));
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object o) {
                    OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                    if (ordinaryBean.getState() == 200) {
                        String result = ordinaryBean.getResult().toString();
                        try {
                            JSONObject object = new JSONObject(result);
                            // getInt throws if the field is absent or not numeric. The broad catch
                            // below swallows that, and also any failure parsing amount, without
                            // showing anything.
                            int todayShareCount = object.getInt("todayShareCount");
                            if (todayShareCount == 1) {
                                //分享接口成功
                                String amount = bean.amount;
                                // The cash amount comes from the page bean, not from the server:
                                // "1.5" becomes 150, and a null amount leaves 0.
                                int disposeMoney = 0;
                                if (amount != null) {
                                    disposeMoney = (int) NumberUtil.mulDouble(Double.parseDouble(amount), 100);
                                }
                                // Copied into a final local so the nested award listener can
                                // capture it.
                                final int finalDisposeMoney = disposeMoney;
                                // Reuses the same service and map, but targets bean.awardUrl. This
                                // request starts only from inside the sureUrl response.
                                Call awardCall = service.currencyPost(bean.awardUrl, OtherTools.getRequestBody(map));
                                new OkhttpPost<>(awardCall).postRequest(new OkhttpPost.successResponse() {
                                    @Override
                                    public void success(Object o1) {
                                        OrdinaryBean awardBean = (OrdinaryBean) o1;
                                        // The award response must also be state 200 before any
                                        // dialog or vibration.
                                        if (awardBean.getState() == 200) {
                                            int awardType = bean.awardType;
                                            // awardType 0 shows the cash dialog with the scaled
                                            // amount and code 905. Type 1 shows a gold dialog. Any
                                            // other value shows no dialog but still vibrates
                                            // below.
                                            if (awardType == 0) { //红包种类 0 现金，1 积分
                                                new EleActivityDialog(activity, finalDisposeMoney, new EleActivityDialog.SetOnClick() {
                                                    @Override
                                                    public void click() {
                                                        activity.startActivity(new Intent(activity, GoldProfitActivity.class));
                                                    }
                                                }, 905).show();
                                            } else if (awardType == 1) {
                                                int awardGold = bean.awardGold;
                                                String gold = "";
                                                // The gold text falls back to "500" when awardGold
                                                // is 0. An awardGold of 30 shows "30".
                                                if (awardGold != 0) {
                                                    gold = awardGold + "";
                                                } else {
                                                    gold = "500";
                                                }
                                                new Dialog_ShowGold(activity, gold, "分享成功").show();
                                            }
                                            // Vibration follows every successful award response,
                                            // whatever the awardType. It uses the same rule where
                                            // 0 means 1000 ms.
                                            long vibratorTime = bean.vibratorTime;
                                            if (vibratorTime == 0) {
                                                vibratorTime = 1000;
                                            }
                                            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                            vibrator.vibrate(vibratorTime);
                                        }
                                    }
                                }, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, false);
        }
    }

    /**
     * 722活动分享
     */
    private static void shareMoney(WXPayWebActivity.ShareJson bean, final User user, final Activity context) {
        // Link-card share only; there is no image variant for this campaign. json is the same bean
        // under a final name so the listeners can capture it.
        String type = bean.type;
        String title = bean.title;
        String describe = bean.describe;
        final String url = bean.url;
        String imageUrl = bean.imageUrl;
        final WXPayWebActivity.ShareJson json = bean;
        if (type.equals("好友")) {
            UMShareActionImp shareActionImp = new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // The first 722 request starts only after the share listener's onResult.
                    // Neither branch runs for a type other than the two literals.
                    shareMoney722(user, json, context);
                }
            });
            shareActionImp.toShare();
        } else if (type.equals("朋友圈")) {
            UMShareActionImp shareActionImp = new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    shareMoney722(user, json, context);
                }
            });
            shareActionImp.toShare();
        }
    }

    /**
     * 722活动分享接口
     *
     * @param user    User
     * @param json    ShareJson
     * @param context Activity
     */
    private static void shareMoney722(User user, WXPayWebActivity.ShareJson json, final Activity context) {
        // The first 722 request is built from the user and bean fields, not from the raw page
        // JSON. It sends uid, inviteCode, activeId, inviteType and fromModel 1002 to
        // moneyShare722.
        HashMap<String, Object> map = new HashMap<>();
        // The user comes from SPUtil in moneyActivity722. getId is called here, after the share
        // has finished.
        map.put("uid", user.getId());
        map.put("inviteCode", json.inviteCode);
        map.put("activeId", json.activeId);
        map.put("inviteType", json.inviteType);
        map.put("fromModel", 1002);
        News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
        Call call = service.moneyShare722(OtherTools.getRequestBody(map));
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                if (ordinaryBean.getState() == 200) {
                    String result = ordinaryBean.getResult().toString();
                    try {
                        JSONObject object = new JSONObject(result);
                        int todayShareCount = object.getInt("todayShareCount");
                        // Only a count of exactly 1 leads to the second request. The count is
                        // passed on and sureMoney722 checks it again.
                        if (todayShareCount == 1) {
                            sureMoney722(user, json, todayShareCount, context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);
    }

    /**
     * 722活动分享接口(分享成功)
     *
     * @param user             User
     * @param json             ShareJson
     * @param todayShareCount  int
     * @param context          Activity
     */
    private static void sureMoney722(User user, WXPayWebActivity.ShareJson json, int todayShareCount, final Activity context) {
        // The amount is scaled before the request so the listener can capture it as a final int.
        // For example, "5" becomes 500, and a null amount gives 0.
        String amount = json.amount;
        int disposeMoney = 0;
        if (amount != null) {
            disposeMoney = (int) NumberUtil.mulDouble(Double.parseDouble(amount), 100);
        }
        final int finalDisposeMoney = disposeMoney;
        // Repeats the caller's guard, so any other count sends nothing.
        if (todayShareCount == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("inviteCode", json.inviteCode);
            // Unlike the first request there is no uid. The str field carries DES.decrypt of the
            // stored telephone instead.
            map.put("str", DES.decrypt(user.getTelphone()));
            map.put("activeId", json.activeId);
            map.put("inviteType", json.inviteType);
            map.put("fromModel", 1002);
            News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
            Call call = service.moneySure722(OtherTools.getRequestBody(map));
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object o) {
                    OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                    if (ordinaryBean.getState() == 200) {
                        // Shows the dialog with code 722. Vibration is fixed at 1000 ms, and
                        // bean.vibratorTime is not read here.
                        new EleActivityDialog(context, finalDisposeMoney, new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                context.startActivity(new Intent(context, GoldProfitActivity.class));
                            }
                        }, 722).show();
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);
                    }

                }
            }, false);
        }
    }

    /**
     * 618活动分享
     */
    private static void share(WXPayWebActivity.ShareJson bean, User user, final Activity context) {
        // Link-card share for the 618 flow. The first reward request is built inline in each
        // listener rather than in a helper, so the two blocks below must be kept in step.
        String type = bean.type;
        String title = bean.title;
        String describe = bean.describe;
        final String url = bean.url;
        String imageUrl = bean.imageUrl;
        final User finalUser = user;
        final WXPayWebActivity.ShareJson finalBean = bean;
        if (type.equals("好友")) {
            UMShareActionImp shareActionImp = new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // The body holds uid, inviteCode and fromModel 1002 for eleUsershare618.
                    // Unlike the 722 flow, it sends no activeId or inviteType.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", finalUser.getId());
                    map.put("inviteCode", finalBean.inviteCode);
                    map.put("fromModel", 1002);
                    News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
                    Call call = service.eleUsershare618(OtherTools.getRequestBody(map));
                    new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object o) {
                            OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                            if (ordinaryBean.getState() == 200) {
                                String result = ordinaryBean.getResult().toString();
                                try {
                                    JSONObject object = new JSONObject(result);
                                    int todayShareCount = object.getInt("todayShareCount");
                                    // A todayShareCount of exactly 1 moves on to getShareMoney.
                                    // Any other count ends the chain silently.
                                    if (todayShareCount == 1) {
                                        getShareMoney(finalUser, finalBean, todayShareCount, context);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, false);
                }
            });
            shareActionImp.toShare();
        } else if (type.equals("朋友圈")) {
            UMShareActionImp shareActionImp = new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // Same request as the friend branch, sent after a circle share.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", finalUser.getId());
                    map.put("inviteCode", finalBean.inviteCode);
                    map.put("fromModel", 1002);
                    News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
                    Call call = service.eleUsershare618(OtherTools.getRequestBody(map));
                    new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object o) {
                            OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                            if (ordinaryBean.getState() == 200) {
                                String result = ordinaryBean.getResult().toString();
                                try {
                                    JSONObject object = new JSONObject(result);
                                    int todayShareCount = object.getInt("todayShareCount");
                                    // Same guard as the friend branch; getShareMoney checks the
                                    // count again.
                                    if (todayShareCount == 1) {
                                        getShareMoney(finalUser, finalBean, todayShareCount, context);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, false);
                }
            });
            shareActionImp.toShare();
        }
    }

    /**
     * Second step of the 618 flow. It posts inviteCode, the decrypted telephone as str, and
     * fromModel 1002 to eleShareAward618. On state 200 it shows the bean amount scaled by 100 with
     * code 618 and vibrates for a fixed 1000 ms.
     */
    private static void getShareMoney(User user, final WXPayWebActivity.ShareJson bean, int todayShareCount, final Activity context) {
        String amount = bean.amount;
        int disposeMoney = 0;
        if (amount != null) {
            // Worked value: an amount of "0.3" gives 30. A null amount shows 0.
            disposeMoney = (int) NumberUtil.mulDouble(Double.parseDouble(amount), 100);
        }
        final int finalDisposeMoney = disposeMoney;
        // The count guard repeats the caller's check; only 1 sends the request.
        if (todayShareCount == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("inviteCode", bean.inviteCode);
            map.put("str", DES.decrypt(user.getTelphone()));
            map.put("fromModel", 1002);
            News2Money service = RetrofitManager.getInstance2().create(News2Money.class);
            Call call = service.eleShareAward618(OtherTools.getRequestBody(map));
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object o) {
                    OrdinaryBean ordinaryBean = (OrdinaryBean) o;
                    if (ordinaryBean.getState() == 200) {
                        // The dialog's click opens GoldProfitActivity from the context passed
                        // through from activity618.
                        new EleActivityDialog(context, finalDisposeMoney, new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                context.startActivity(new Intent(context, GoldProfitActivity.class));
                            }
                        }, 618).show();
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);
                    }
                }
            }, false);
        }
    }
}
