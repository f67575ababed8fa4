// Stand-in for the Kuaishou content SDK's KsContentPage (short-video content page). There is no
// content behind it: its fragment is a plain empty androidx Fragment and no listener is ever
// called.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    private Fragment fragment;

    public void setPageListener(PageListener listener) {
    }

    public void setVideoListener(VideoListener listener) {
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    public static class ContentItem {
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
