// Stand-in for the Kuaishou content SDK's KsFeedPage (feed page): a plain empty androidx Fragment.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsFeedPage {
    private Fragment fragment;

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }
}
