/*
 * Shows one slot of a bottom area in one of two forms, picked from the fragment arguments: a
 * vertical list of menu items or a single clickable image. Both forms ask AppShow.dealMenu for the
 * menu named LifeBottomPager0 plus position+1. The callback can run at once from stored config or
 * later from the network, and it either fills the list or swaps the image and its click target.
 * Until that answer arrives, fixed local actions keyed by position handle clicks.
 */
package com.zenratix.kksocialsecurity.fragment.littilefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.LifeBottomFragmentAdapter;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.fragment.GroupBaseFragment;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeBottomFragment extends GroupBaseFragment {

    @BindView(R.id.bottom_recy)
    RecyclerView mBottomRecy;
    @BindView(R.id.bottom_image)
    ImageView mBottomImage;

    /**
     * Backing list given to the list adapter. The dealMenu callback replaces its contents, so it
     * starts empty and stays empty if the answer is not state 200 or has no items.
     */
    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.life_bottom_fragment, container, false);
        // Fills mBottomRecy and mBottomImage through the binder; initFragment reads both views, so
        // this must have run before it.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initFragment() {
        // Without arguments, neither view is set up. A missing position reads as 0, and any type
        // other than list, including none, picks the image form.
        Bundle bundle = getArguments();
        if (bundle != null){
            String type = bundle.getString("type");
            int position = bundle.getInt("position");
            if (type != null && type.equals("list")){
                mBottomRecy.setVisibility(View.VISIBLE);
                mBottomImage.setVisibility(View.GONE);
                initRecy(position);
            }else {
                mBottomRecy.setVisibility(View.GONE);
                mBottomImage.setVisibility(View.VISIBLE);
                initImage(position);
            }
        }
    }

    private void initImage(int position) {
        // Only positions 1 and 2 have a bundled picture; for any other position the image keeps
        // its layout content until a server icon loads.
        switch (position) {
            case 1:
                mBottomImage.setImageResource(R.drawable.life_bottom_image_02);
                break;
            case 2:
                mBottomImage.setImageResource(R.drawable.life_bottom_image_03);
                break;
        }
        // Local click actions; positions other than 1 and 2 do nothing here. Set first, so that a
        // server click target, which may come at once from the stored config, replaces it.
        mBottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position){
                    case 1:
                        InvokeMethod.invokeHome(mContext,"mineEarnRank");
                        break;
                    case 2:
                        InvokeMethod.invokeHome(mContext,"mineGoldRank");
                        break;
                }
            }
        });
        // The menu name is built from position+1, so position 1 asks for LifeBottomPager02. A
        // state other than 200 or an empty result leaves the local picture and click in place.
        AppShow.getInstanse().dealMenu("LifeBottomPager0" + (position + 1), new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                int state = bean.getState();
                if (state == 200) {
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        // Only the first item is used and any further items are ignored. The
                        // listener captures resultBean, so a click opens the same item whose icon
                        // is shown.
                        HomeQhbBean.ResultBean resultBean = result.get(0);
                        String menuIcon = resultBean.getMenuIcon();
                        GlideUtil.loadNormal(mContext, "https://img.example/" + menuIcon, mBottomImage);
                        mBottomImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SuccessNative successNative = new SuccessNative(mContext);
                                successNative.getNative(resultBean);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the fragment becomes visible; all loading happens in initFragment.
     */
    @Override
    protected void isVisibleToUser() {

    }

    private void initRecy(int position) {
        // A new adapter and listener are made on each call, and both are tied to the shared mList.
        mBottomRecy.setLayoutManager(new LinearLayoutManager(mContext));
        LifeBottomFragmentAdapter adapter = new LifeBottomFragmentAdapter(mContext,mList);
        mBottomRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new LifeBottomFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null){
                    SuccessNative successNative = new SuccessNative(mContext);
                    successNative.getNative(bean);
                }else {
                    switch (position){
                        case 0:
                            InvokeMethod.invokeHome(mContext,"goForum");
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext,"freePublishH5");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext,"homeThree4");
                            break;
                    }
                }
            }
        });
        AppShow.getInstanse().dealMenu("LifeBottomPager0" + (position + 1), new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                int state = bean.getState();
                if (state == 200) {
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        // Cleared and refilled in place rather than replaced by a new list, so
                        // mList stays the object given to the adapter; the notify call then makes
                        // the adapter redraw.
                        mList.clear();
                        mList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
