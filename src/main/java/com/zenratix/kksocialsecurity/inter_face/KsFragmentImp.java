/*
 * Builds KsAdSDK content fragments for a position id: a feed page, a tube page or a content page.
 * Each public method wraps the id in a KsScene, asks KsAdSDK.getLoadManager() to load the page,
 * and returns the page's Fragment for the caller to place with its own FragmentManager. The class
 * keeps no state, so each call loads a fresh page. The tube and content pages get page and video
 * listeners before their fragment is taken, and the feed page gets none.
 */
package com.zenratix.kksocialsecurity.inter_face;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeParam;

public class KsFragmentImp {
    /**
     * Goes through getKsFeedPageFragment and unwraps the page with getFragment. The loaded
     * KsFeedPage object is not kept, so only the Fragment outlives the call.
     */
    public Fragment getKsFeedPage(long positionId){
        KsFeedPage ksFeedPage = getKsFeedPageFragment(positionId);
        return ksFeedPage.getFragment();
    }
    public Fragment getKsTubePage(long positionId){
        return getKsTubePageFragment(positionId);
    }
    /**
     * Loads a content page and attaches a page listener and a video listener with empty bodies.
     * Enter, leave, pause, resume, start, complete and error events are received, but they change
     * nothing.
     */
    public Fragment getKsContenPage(long positionId){
        // The scene is built from the position id alone, with no other builder options set.
        KsScene build = new KsScene.Builder(positionId).build();
        //加载Fragment
        KsContentPage ksContentPage = KsAdSDK.getLoadManager().loadContentPage(build);
//设置PageListener，内容页相关的监听器
        ksContentPage.setPageListener(new KsContentPage.PageListener() {
            //用户进入该页面的回调
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {

            }

            //用户离开该页面的回调
            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            //用户暂停播放该视频回调
            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
            }

            //用户继续播放时的回调
            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }
        });
//设置VideoListener，该视频相关的监听器
        ksContentPage.setVideoListener(new KsContentPage.VideoListener() {
            //开始播放时的回调
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

            }

            //播放完成时的回调
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

            }

            //播放出错时的回调
            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }

            //暂停播放当前视频的回调
            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            //继续播放当前视频的回调
            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }
        });
        return ksContentPage.getFragment();
    }
    /**
     * Uses the same listener setup as getKsContenPage, but the page comes from loadTubePage with a
     * KSTubeParam taken from obtain() and used unchanged. KsTubePage accepts the KsContentPage
     * listener types, so both pages share one callback shape.
     */
    private Fragment getKsTubePageFragment(long positionId){
        // The scene is built from the position id alone, like the other two pages.
        KsScene  fullScreenScene = new KsScene.Builder(positionId)
                .build();
// 初始化TubeParam参数
        KSTubeParam tubeParam = KSTubeParam.obtain();
// 加载Fragment
        KsTubePage ksTubePage = KsAdSDK.getLoadManager().loadTubePage(fullScreenScene, tubeParam);
// 设置PageListener，内容页相关的监听器
        ksTubePage.setPageListener(new KsContentPage.PageListener() {
            //用户进入该页面的回调
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {

            }
            //用户离开该页面的回调
            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }
            //用户暂停播放该视频回调
            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }
            //用户继续播放时的回调
            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }
        });
// 设置VideoListener，该视频相关的监听器
        ksTubePage.setVideoListener(new KsContentPage.VideoListener() {
            //开始播放时的回调
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

            }
            //播放完成时的回调
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

            }
            //播放出错时的回调
            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }
            //暂停播放当前视频的回调
            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }
            //继续播放当前视频的回调
            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }
        });
        return ksTubePage.getFragment();
    }

    /**
     * Returns the page object rather than its Fragment, and sets no listeners on the feed page.
     */
    private KsFeedPage getKsFeedPageFragment(long positionId){
        KsScene fullScreenScene = new KsScene.Builder(positionId).build();
// 加载FeedPage
        return KsAdSDK.getLoadManager().loadFeedPage(fullScreenScene);
    }
}
