package com.zenratix.kksocialsecurity.fragment.littilefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.fragment.GroupBaseFragment;
import com.zenratix.kksocialsecurity.inter_face.AdCsjVideo;

public class VideoFragment extends GroupBaseFragment {

    private Fragment fragment;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    protected void initFragment() {

    }

    /**
     * Each call fetches a new fragment and puts it in video_layout in place of the earlier one; initFragment loads nothing.
     */
    @Override
    protected void isVisibleToUser() {
        fragment = AdCsjVideo.getInstanse().getFullVideoView();
        if (fragment != null) {
            fragment.setUserVisibleHint(false);
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.beginTransaction().replace(R.id.video_layout, fragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The child's onResume is forwarded by hand only while the child fragment manager does not
        // hold it; before isVisibleToUser has run the field is null and this does nothing.
        if (fragment != null && !fragment.isAdded()){
            fragment.onResume();
        }
    }
}
