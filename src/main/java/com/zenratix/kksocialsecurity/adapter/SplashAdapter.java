/*
 * Supplies an endless strip of identical splash rows to a RecyclerView, each stretched to two and
 * a half screen widths. Binding does nothing, so every row shows only what its layout defines.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public  class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {

    private int imgWidth;

    public SplashAdapter(Context context) {
        // The screen width is read once here and reused for every row created.
        imgWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash, parent, false));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // On a 1080-pixel-wide screen each row is 1080 * 2.5 = 2700 pixels wide. The cast drops
        // any fraction.
        params.width = (int) (imgWidth * 2.5);
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows let the strip keep scrolling without reaching an end.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_bg = itemView.findViewById(R.id.item_bg);
        }
    }

}
