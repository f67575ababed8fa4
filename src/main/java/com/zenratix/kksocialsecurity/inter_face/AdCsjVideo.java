/*
 * Lazily created singleton that builds a video content fragment. getFullVideoView takes the id
 * from the app's AdOnlineBean when one is available. It creates a new KsFragmentImp on every call
 * and returns the fragment made for that id.
 */
package com.zenratix.kksocialsecurity.inter_face;

import androidx.fragment.app.Fragment;

import com.zenratix.kksocialsecurity.app.AppStartUtil;
import com.zenratix.kksocialsecurity.entity.AdOnlineBean;

public class AdCsjVideo {

    private static AdCsjVideo singleton = null;
    private AdCsjVideo() {
    }
    public static AdCsjVideo getInstanse() {
        if (singleton == null) {
            synchronized (AdCsjVideo.class) {
                if (singleton == null) {
                    singleton = new AdCsjVideo();
                }
            }
        }
        return singleton;
    }

    public Fragment getFullVideoView() {
        AdOnlineBean adOnlineBean = AppStartUtil.getAdOnlineBean();
        // This literal is used only when AppStartUtil returns no bean.
        long videoId = 6030000189L;
        KsFragmentImp ksFragManager;
        if (adOnlineBean != null){
            videoId = adOnlineBean.getKsVideoId();
        }
        ksFragManager = new KsFragmentImp();
        return ksFragManager.getKsContenPage(videoId);
    }

}
