/*
 * Shows gold coin transactions in a ListView, one row per GoldProfitDetailBean.ResultBean with
 * time, title and signed amount. Rows are reused through a holder kept in the view's tag. The
 * transaction type decides the amount's sign and colour, and a record with status 1 turns the
 * amount red and shows a failure label.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.GoldProfitDetailBean;

import java.util.List;

public class GoldProfitAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference and must be non-null, since getCount and getView read it directly.
     */
    List<GoldProfitDetailBean.ResultBean> allList;

    public GoldProfitAdapter(Context context, List<GoldProfitDetailBean.ResultBean> list) {
        mContext = context;
        allList = list;

    }

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A convert view is reused only if it carries a holder in its tag; otherwise a new row is
        // inflated with no parent, and the holder is stored in its tag.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.new2money_listview, null, false);
            viewHolder.time = (TextView) convertView.findViewById(R.id.news_time);
            viewHolder.style = (TextView) convertView.findViewById(R.id.news_style);
            viewHolder.money = (TextView) convertView.findViewById(R.id.news_money);
            viewHolder.failed = (TextView) convertView.findViewById(R.id.news_failed);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoldProfitDetailBean.ResultBean resultBean = allList.get(position);
        int transactionType = resultBean.getTransactionType();//交易类型（1001-金币收入，1002-金币支出）
        int recordStatus = resultBean.getRecordStatus();//金币记录状态（0-正常，1-异常）
        // Expenses get a minus sign and the about_nomal colour, and income gets a plus sign and
        // the gold_center colour.
        if (transactionType==1002) {
            viewHolder.money.setTextColor(mContext.getResources().getColor(R.color.about_nomal));
            viewHolder.money.setText("-" + resultBean.getRandomMoney());
        }else if(transactionType==1001){
            viewHolder.money.setTextColor(mContext.getResources().getColor(R.color.gold_center));
            viewHolder.money.setText("+" + resultBean.getRandomMoney());
        }
        // Runs after the type check, so the red overrides either sign colour. The label is hidden
        // again in the else branch because rows are reused.
        if (recordStatus==1) {
            viewHolder.money.setTextColor(Color.parseColor("#e83b18"));
            viewHolder.failed.setVisibility(View.VISIBLE);
        }else{
            viewHolder.failed.setVisibility(View.GONE);
        }
        viewHolder.style.setText(resultBean.getTitleName());
        viewHolder.time.setText(resultBean.getCreateTime());

        return convertView;
    }

    private class ViewHolder {
        TextView time, style, money, failed;
    }
}
