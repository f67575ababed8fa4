/*
 * RecyclerView adapter that shows menu entries, each with a title, an image loaded from the fixed
 * image base URL plus menuIcon, and a button. The button label comes from the clickTitle field of
 * the entry's menuTag JSON. When result is null or empty, the adapter falls back to built-in rows
 * from the icon and title arrays, which hold one entry each. Clicks on the button, not on the row,
 * go to the registered listener with the current adapter position and the entry, or with null in
 * fallback mode.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthSuccessBottomAdapter extends RecyclerView.Adapter<AuthSuccessBottomAdapter.ViewHolder> {

    private Context context;
    private List<HomeQhbBean.ResultBean> result;
    /**
     * icon and title are parallel arrays. icon.length sets the fallback row count, so title must
     * have at least as many entries.
     */
    private int[] icon = new int[]{R.drawable.auth_success_bottom_01};
    private String[] title = new String[]{"立即体验"};


    public AuthSuccessBottomAdapter(Context context, List<HomeQhbBean.ResultBean> result) {
        this.context = context;
        this.result = result;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView auth_success_image;
        TextView auth_success_title;
        Button auth_success_button;

        public ViewHolder(View view) {
            super(view);

            auth_success_image = view.findViewById(R.id.auth_success_image);
            auth_success_title = view.findViewById(R.id.auth_success_title);
            auth_success_button = view.findViewById(R.id.auth_success_text);


        }
    }

    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.auth_success_bottom_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //数据的绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The same null-or-empty test is used in getItemCount, so binding and counting always
        // agree on which mode applies.
        if (result != null && result.size() > 0) {
            HomeQhbBean.ResultBean data = this.result.get(position);
            String menuIcon = data.getMenuIcon();
            String menuName = data.getMenuName();
            String menuTag = data.getMenuTag();
            holder.auth_success_title.setText(menuName);
            // menuTag is expected to be a JSON object with a clickTitle string;
            // {"clickTitle":"去看看"} gives that button text. If parsing fails or clickTitle is
            // absent, the error is printed and the button text is cleared.
            try {
                JSONObject object = new JSONObject(menuTag);
                holder.auth_success_button.setText(object.getString("clickTitle"));
            } catch (JSONException e) {
                e.printStackTrace();
                holder.auth_success_button.setText("");
            }

            // The image URL is the fixed base plus the raw menuIcon value.
            GlideUtil.loadNormal(context, "https://img.cdn.example/" + menuIcon, holder.auth_success_image);
            // The click listener goes on the button only, so tapping elsewhere on the row reports
            // nothing.
            holder.auth_success_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    if (listener != null) listener.onClick(holder.getAdapterPosition(), data);
                }
            });
        } else {
            //给视图设置数据
            holder.auth_success_image.setImageResource(icon[position]);
            // In fallback mode, position n takes icon[n] for the image and title[n] for the button
            // text. With one entry in each array, only n = 0 occurs.
            holder.auth_success_button.setText(title[position]);
            holder.auth_success_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    if (listener != null) listener.onClick(holder.getAdapterPosition(), null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty result gives the fallback count, icon.length, which is currently 1.
        if (result != null && result.size() > 0) {
            return result.size();
        } else {
            return icon.length;
        }
    }

    private OnItemClickListener listener;

    //把创建的接口对外公开的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //点击回调接口
    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean data);
    }
}
