/*
 * Hosts a video fragment obtained from ShowVideoWhich.goToShowFullVideo inside the
 * short_play_layout container. initFragment asks for the fragment and, when one comes back, adds
 * it through the child fragment manager; a null result leaves the container empty. Becoming
 * visible triggers nothing.
 */
package com.zenratix.kksocialsecurity.fragment.littilefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.fragment.GroupBaseFragment;
import com.zenratix.kksocialsecurity.inter_face.ShowVideoWhich;

public class ShortPlayFragment extends GroupBaseFragment {

    private Fragment fragment;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_short_play, container, false);
    }

    @Override
    protected void isVisibleToUser() {
    }

    @Override
    protected void initFragment() {
        fragment = ShowVideoWhich.getInstance().goToShowFullVideo();
        if (fragment != null) {
            // The child starts with its user-visible hint off, so it is told it is not yet on
            // screen when it is added.
            fragment.setUserVisibleHint(false);
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.beginTransaction().add(R.id.short_play_layout, fragment).commit();
        }
    }
}
