/*
 * Keeps the selection in its own list, separate from the photos shown. Each bind derives the
 * check's selected state and label from membership in that list, and each toggle hands the
 * listener a fresh copy of it. A tap on the photo starts PhotoPickerDetailActivity with the
 * photo's path in extra "photoPath".
 */
package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.PhotoPickBean;
import com.zenratix.kksocialsecurity.other_activity.PhotoPickerDetailActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid with multi-select: the check toggles a photo in or out of the selection and reports
 * the whole selection; a tap on the photo opens it full screen.
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.ViewHolder> {

    private Activity mActivity;
    private List<PhotoPickBean> mList;
    /**
     * Photos are appended in the order they are chosen, and there is no upper limit; membership
     * follows PhotoPickBean's equals.
     */
    private List<PhotoPickBean> mChosen = new ArrayList<>();
    private OnItemClickListener listener;

    public PhotoPickerAdapter(Activity activity, List<PhotoPickBean> list) {
        mActivity = activity;
        mList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView check;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.photo_picker_image);
            check = view.findViewById(R.id.photo_picker_check);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.photo_picker_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PhotoPickBean bean = mList.get(position);
        GlideUtil.loadNormal(mActivity, bean.getPhotoPath(), holder.image);
        // The state and the label are set on every bind because views are recycled and would
        // otherwise show another photo's choice.
        holder.check.setSelected(mChosen.contains(bean));
        holder.check.setText(mChosen.contains(bean) ? "已选" : "选择");
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the bean was not chosen, so one call both deselects
                // and detects the add case: a chosen photo is removed, and an unchosen one is
                // appended at the end.
                if (!mChosen.remove(bean)) {
                    mChosen.add(bean);
                }
                notifyItemChanged(holder.getAdapterPosition());
                // A copy is sent, so the listener cannot change mChosen through the list it
                // receives.
                if (listener != null) listener.back(new ArrayList<>(mChosen));
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PhotoPickerDetailActivity.class);
                intent.putExtra("photoPath", bean.getPhotoPath());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void back(List<PhotoPickBean> chooseImage);
    }
}
