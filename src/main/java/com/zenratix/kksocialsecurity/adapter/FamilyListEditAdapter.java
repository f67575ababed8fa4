/*
 * Shows family member records in a RecyclerView, one card per entry. Each bind passes the record's
 * name and ID number through DES.decrypt. It then shows the name's first character as a badge, a
 * masked full name and a masked ID, and picks the badge colour and card background by position.
 * Cards after the first are pulled up so they overlap. Taps on the edit and delete controls go to
 * one optional listener as a position plus an action code.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.EssSignListBean;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.List;

public class FamilyListEditAdapter extends RecyclerView.Adapter<FamilyListEditAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so the caller's later changes show after a notify call. It
     * must not be null, because getItemCount reads its size.
     */
    private List<EssSignListBean.ResultDTO> mList;
    private Context mContext;
    /**
     * Badge text colours, read with the same index as mBkg (position modulo mBkg.length), so the
     * two arrays must keep the same length.
     */
    private String[] mColor = {"#03A3F7", "#7B3FD5", "#F84B4A", "#FCC000"};
    private String[] mName = {"佐伊", "左一", "张三丰", "李四海", "王五虎", "赵六鬼", "吴七国"};
    /**
     * Card backgrounds cycled by position: rows 0 to 3 take entries 0 to 3, and row 4 starts again
     * at entry 0.
     */
    private int[] mBkg = {
            R.drawable.family_list_item_view_bkg_01,
            R.drawable.family_list_item_view_bkg_02,
            R.drawable.family_list_item_view_bkg_03,
            R.drawable.family_list_item_view_bkg_04};
    /**
     * Set through setOnItemClickListener and may stay null; both click handlers check for null
     * before calling it.
     */
    private OnItemClickListener mClickListener;


    public FamilyListEditAdapter(Context parent, List<EssSignListBean.ResultDTO> list) {
        mContext = parent;
        mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets its layout params; the view is not attached
        // here because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.family_list_edit_item_view
                , parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is caught and printed. This includes a name shorter than two
        // characters, which makes dealName throw. The row's texts are then cleared.
        try {
            EssSignListBean.ResultDTO resultDTO = mList.get(position);
            String name = DES.decrypt(resultDTO.getName());//姓名
            String remark = resultDTO.getRemark();//备注
            boolean deletable = resultDTO.isDeletable();//是否可以删除
            if (remark == null) remark = "";

            // Both branches set the visibility because holders are reused. Without the GONE
            // branch, a row that cannot be deleted could keep a delete control from an earlier
            // row.
            if (deletable) {
                holder.delete_list.setVisibility(View.VISIBLE);
            } else {
                holder.delete_list.setVisibility(View.GONE);
            }

            holder.remarks.setText(remark);
            // firstName gives the badge character, for example 李 from 李四海. An empty name throws
            // here, before dealName is reached.
            holder.name.setText(firstName(name));
            // Masks the name through dealName, so 李四海 is shown as 李*海.
            holder.name_name.setText(dealName(name));
            // The regex keeps the first two and last two characters of an 18-character run of word
            // characters, and puts twelve asterisks in place of the fourteen between them. A value
            // with no such run is shown unchanged.
            holder.name_id.setText(DES.decrypt(resultDTO.getIdCard()).replaceAll("(\\w{2})\\w{14}(\\w{2})", "$1************$2"));
            // Worked example: position 5 gives index 1, so the badge is #7B3FD5 on the second
            // background.
            int index = position%mBkg.length;
            holder.name.setTextColor(Color.parseColor(mColor[index]));
            holder.family_list_re.setBackgroundResource(mBkg[index]);

            // Every row except the first gets a negative top margin of 20dp, which makes the cards
            // overlap.
            if (position != 0){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.family_list_edit_root.getLayoutParams();
                params.setMargins(0,-ScreenUtil.dp2px(mContext, 20),0,0);
                holder.itemView.setLayoutParams(params);
            }else{
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.family_list_edit_root.getLayoutParams();
                params.setMargins(0,0,0,0);
                holder.itemView.setLayoutParams(params);
            }
            // The listeners are set again on each bind and read getAdapterPosition when tapped. A
            // row that has moved therefore reports its current position, or NO_POSITION (-1) if
            // the holder is no longer bound.
            holder.edit_remarks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(holder.getAdapterPosition(), 0);
                    }
                }
            });

            holder.delete_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(holder.getAdapterPosition(), 1);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            holder.remarks.setText("");
            holder.name.setText("");
            holder.name_name.setText("");
            holder.name_id.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up all row views once, so later binds reuse them without calling findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView remarks, name, name_name, name_id, edit_remarks, delete_list;
        RelativeLayout family_list_re;
        RelativeLayout family_list_edit_root;
        public ViewHolder(View itemView) {
            super(itemView);
            remarks = itemView.findViewById(R.id.remarks);
            family_list_re = itemView.findViewById(R.id.family_list_re);
            name = itemView.findViewById(R.id.name);
            name_name = itemView.findViewById(R.id.name_name);
            family_list_edit_root = itemView.findViewById(R.id.family_list_edit_root);
            name_id = itemView.findViewById(R.id.name_id);
            edit_remarks = itemView.findViewById(R.id.edit_remarks);
            delete_list = itemView.findViewById(R.id.delete_list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * action is 0 for the remark edit control and 1 for the delete control.
     */
    public interface OnItemClickListener {
        void onClick(int position, int action);
    }

    /**
     * String.replace swaps every occurrence of the second character, not only the one at index 1,
     * so 张三三 becomes 张**. A name shorter than two characters makes substring throw.
     */
    private String dealName(String name) {
        return name.replace(name.substring(1, 2), "*");
    }
    /**
     * Returns the first UTF-16 char of the name.
     */
    private String firstName(String name) {
        return name.substring(0, 1);
    }
}
