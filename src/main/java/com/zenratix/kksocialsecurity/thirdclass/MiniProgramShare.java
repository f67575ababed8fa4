/*
 * Shares a WeChat mini-program card to a chat. On a worker thread it loads the cover image from
 * url as a 300x300 centre-cropped bitmap and compresses it to JPEG bytes. It then wraps the id,
 * page path, title and description in a mini-program message and sends it through the WeChat API.
 * Any failure along the way is caught and reported with a toast posted back to the main thread.
 */
package com.zenratix.kksocialsecurity.thirdclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.io.ByteArrayOutputStream;

public class MiniProgramShare {
    /**
     * Public and mutable; share reads it when each request is built, so changing it affects every
     * later share.
     */
    public static int MINIPTOGRAM_TYPE = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
    public static void share(final Context context,final String id, final String path, final String title, final String des, final String url) {
        // The work runs off the caller's thread because Glide's get() blocks until the image is
        // loaded; share itself returns at once.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //第一步:创建Glide对象获取图片bitmap对象
                    Bitmap bmp = Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .centerCrop()
                            .into(300, 300)
                            .get();
                    //第二步:通过bitmap压缩成byte
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] result = baos.toByteArray();

                    //第三步:生成分享小程序的信息
                    IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.sMyApplication, "YOUR_WX_APP_ID");
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.app-share.example"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = MINIPTOGRAM_TYPE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = id;     // 小程序原始id
                    miniProgramObj.path = path;          //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = title;                    // 小程序消息title
                    msg.description = des;        // 小程序消息desc
                    msg.thumbData = result;                      // 小程序消息封面图片，小于128k

                    //第四步:创建分享请求对象并发送给微信
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "miniProgram";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                    api.sendReq(req);
                } catch (Exception e) {
                    // Catches every exception from loading, compressing or sending, including a
                    // failed download, so nothing propagates out of the worker thread.
                    e.printStackTrace();
                    // A Toast must be shown from a thread with a Looper, so the message is posted
                    // to the main looper instead of being shown from the worker.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApplication.sMyApplication, "分享失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
