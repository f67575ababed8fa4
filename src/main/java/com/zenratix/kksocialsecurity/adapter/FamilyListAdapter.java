/*
 * Renders family-member cards whose name and ID number arrive DES-encrypted and are decrypted and
 * masked on every bind. Cards cycle through four colour and background pairs, and every card after
 * the first overlaps the one above by 20dp through a negative top margin. Three click targets
 * report the current adapter position with a tag: 0 for the button on the last card only, 1 for
 * the right icon and 2 for the whole card. If anything in the bind throws, the card's three texts
 * are cleared.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.EssSignListBean;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.List;

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.ViewHolder> {

    private Context mContext;
    private List<EssSignListBean.ResultDTO> mList;
    /**
     * Parallel to mBkg: both are indexed by the same position % 4, so each background keeps its
     * own name colour.
     */
    private String[] mColor = new String[]{"#03A3F7","#7B3FD5","#F84B4A","#FCC000"};
    private int[] mBkg = new int[]{R.drawable.family_list_item_view_bkg_01,
                                    R.drawable.family_list_item_view_bkg_02,
                                    R.drawable.family_list_item_view_bkg_03,
                                    R.drawable.family_list_item_view_bkg_04};

    public FamilyListAdapter(Context context, List<EssSignListBean.ResultDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.family_list_item_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(mList != null && mList.size() >0){
            try {
                EssSignListBean.ResultDTO resultDTO = mList.get(position);
                // Decryption failures end up in the catch below, which blanks the card.
                String name = DES.decrypt(resultDTO.getName());
                String idCard = DES.decrypt(resultDTO.getIdCard());
                String remark = resultDTO.getRemark();
                if(remark == null){
                    remark = "";
                }
                holder.name.setText(firstName(name));
                // The unanchored pattern replaces the first run of 18 word characters, keeping the
                // first two and last two. For example, AB + 14 characters + YZ shows as
                // AB************YZ, with 12 stars, and IDs shorter than 18 word characters are
                // shown unchanged.
                holder.name_and_id.setText(dealName(name)+" | "+ idCard.replaceAll("(\\w{2})\\w{14}(\\w{2})", "$1************$2"));
                holder.remarks.setText(remark);


                // Example: position 5 gives index 1, so the second colour and the second
                // background.
                int index = position % mBkg.length;
                holder.name.setTextColor(Color.parseColor(mColor[index]));
                holder.family_list_re.setBackgroundResource(mBkg[index]);

                // The margin is set in both branches because holders are recycled: a holder reused
                // at position 0 must drop the -20dp overlap it had elsewhere.
                if(position != 0){
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.family_list_root.getLayoutParams();
                    layoutParams.setMargins(0, -ScreenUtil.dp2px(mContext,20), 0, 0);
                    holder.itemView.setLayoutParams(layoutParams);
                }else{
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.family_list_root.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.itemView.setLayoutParams(layoutParams);
                }

                // Only the last card shows the bottom button, which reports tag 0.
                if(position == mList.size()-1){
                    holder.family_list_button.setVisibility(View.VISIBLE);
                }else{
                    holder.family_list_button.setVisibility(View.GONE);
                }
                holder.family_list_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mClickListener != null){
                            mClickListener.onClick(holder.getAdapterPosition(),0);
                        }
                    }
                });

                holder.family_list_right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onClick(holder.getAdapterPosition(),1);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mClickListener != null){
                            mClickListener.onClick(holder.getAdapterPosition(),2);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                holder.name.setText("");
                holder.name_and_id.setText("");
                holder.remarks.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bind is never called for it.
        if(mList != null && mList.size() >0){
            return mList.size();
        }else{
            return 0;
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView remarks;
        RelativeLayout family_list_re;
        TextView name;
        TextView name_and_id;
        RelativeLayout family_list_button;
        ImageView family_list_right_button;
        RelativeLayout family_list_root;

        public ViewHolder(View view) {
            super(view);
            remarks = view.findViewById(R.id.remarks);
            family_list_re = view.findViewById(R.id.family_list_re);
            name = view.findViewById(R.id.name);
            family_list_root = view.findViewById(R.id.family_list_root);
            name_and_id = view.findViewById(R.id.name_and_id);
            family_list_button = view.findViewById(R.id.family_list_button);
            family_list_right_button = view.findViewById(R.id.family_list_right_button);
        }
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position,int tag);
    }

    /**
     * 姓名隐藏
     *
     * @param name
     * @return java.lang.String
     */
    private String dealName(String name) {
        // Masks a name. One character stays as it is, "AB" becomes "A*", and longer names keep the
        // first and last characters with a star for each character between, so "ABCD" becomes
        // "A**D". An empty name throws in substring, which the bind's catch handles.
        int length = name.length();
        if (length == 1) {
            return name;
        }
        if (length == 2) {
            String lastName = name.substring(0, 1);
            return lastName + "*";
        }
        String firstName = name.substring(0, 1);
        String lastName = name.substring(length - 1, length);
        String middleString = "";
        for (int i = 0; i < length - 2; i++) {
            middleString += "*";
        }
        return firstName + middleString + lastName;
    }

    private String firstName(String name){
        int i = name.length();
        // Returns the first character; an empty name throws StringIndexOutOfBoundsException, which
        // the bind's catch handles.
        return name.substring(0, 1);
    }
}
