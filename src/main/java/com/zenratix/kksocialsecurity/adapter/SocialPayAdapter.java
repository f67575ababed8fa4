/*
 * Builds RecyclerView cards that each show a title, a description and an action label from menu
 * beans, and forwards taps on the action label to an optional listener. The description and label
 * come from a JSON object in each bean's menu tag, under the keys des and click. When the list is
 * null or empty, it shows two fixed cards from the parallel title, des and click arrays, and taps
 * pass a null bean.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialPayAdapter extends RecyclerView.Adapter<SocialPayAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private Context context;
    private List<HomeQhbBean.ResultBean> mList;
    /**
     * The three arrays are parallel: index i of each describes the same fallback card. They must
     * stay the same length, because title.length sets the fallback item count.
     */
    private String[] title = new String[]{"缴纳记录","养老金测算"};
    private String[] des = new String[]{"查询社保医保养老缴纳记录","测一测您能拿到多少养老金"};
    private String[] click = new String[]{"立即查看","立即测算"};

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean mData);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
    public SocialPayAdapter(Context context, List<HomeQhbBean.ResultBean> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public SocialPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_pay_item_view, parent, false);
        return new SocialPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialPayAdapter.ViewHolder holder, int position) {
        if(null!=mList&&mList.size()>0){
            // A menu tag holding a JSON object with des set to A and click set to B shows A as the
            // description and B as the action label.
            HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            holder.title.setText(menuName);

            String menuTag = bean.getMenuTag();
            // If menuTag does not parse or either key is missing, the exception is printed and
            // binding continues. The description and action views are then cleared by this bind.
            try {
                JSONObject object = new JSONObject(menuTag);
                String des = object.getString("des");
                String click = object.getString("click");
                holder.des.setText(des);
                holder.click.setText(click);
            } catch (JSONException e) {
                e.printStackTrace();
                holder.des.setText("");
                holder.click.setText("");
            }

            // Only the action label is clickable, not the whole card. The listener receives the
            // position captured at this bind.
            holder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position,bean);
                    }
                }
            });
        }else{
            // With two fallback cards, position 0 reads index 0 of all three arrays and position 1
            // reads index 1.
            holder.title.setText(title[position]);
            holder.des.setText(des[position]);
            holder.click.setText(click[position]);
            holder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position,null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size when there is data, otherwise the two fallback cards.
        if(null!=mList&&mList.size()>0){
            return mList.size();
        }else{
            return title.length;
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView des;
        TextView click;

        public ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.text_title);
            des = view.findViewById(R.id.text_descrip);
            click = view.findViewById(R.id.text_click);
        }
    }
}
