/*
 * Base fragment for web view pages: it keeps the latest visibility hint in a public field and
 * gives subclasses a key handler that consumes nothing.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class BaseWebViewFragment extends Fragment {
    /**是否对用户可见*/
    public boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    public boolean onKeyDown(int code, KeyEvent event){
        return false;
    }
}
