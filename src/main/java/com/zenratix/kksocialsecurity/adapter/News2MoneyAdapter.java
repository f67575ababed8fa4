/*
 * Renders score records in a ListView, each row showing a time, a source text and a signed amount
 * whose colour follows the record type. getCount, getItem and getView read only allList, which is
 * set by the two-argument constructor. Row views are recycled through a ViewHolder stored as the
 * view's tag.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.NewsListBean;
import com.zenratix.kksocialsecurity.entity.AllGoldDetail;

import java.util.List;

public class News2MoneyAdapter extends BaseAdapter {
    private List<NewsListBean.ResultBean.DetailInfoBean> mBeans;
    private List<NewsListBean.ResultBean.ExpendListBean> ExpendListBean;
    private Context mContext;
    List<AllGoldDetail.ResultBean.DetailInfoBean> allList;

    public News2MoneyAdapter(Context context, List<NewsListBean.ResultBean.DetailInfoBean> datas
                             , List<NewsListBean.ResultBean.ExpendListBean> expendListBean) {
        mBeans = datas;
        mContext = context;
        this.ExpendListBean = expendListBean;
    }

    public News2MoneyAdapter(Context context, List<AllGoldDetail.ResultBean.DetailInfoBean> allList) {
        mContext = context;
        this.allList = allList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks getItem or getView for a
        // position.
        return allList == null ? 0 : allList.size();
    }

    @Override
    public Object getItem(int i) {
        return allList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // A recycled view is reused only when it carries a ViewHolder tag; otherwise a new row is
        // inflated, its views are looked up once, and the holder is stored as the tag.
        if (convertView != null && convertView.getTag() != null) {
            mViewHolder = (ViewHolder) convertView.getTag();
        } else {
            mViewHolder = new ViewHolder();
            // Inflated with a null parent, so layout params declared on the layout's root element
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new2money_listview, null, false);
            mViewHolder.time = convertView.findViewById(R.id.news_time);
            mViewHolder.style = convertView.findViewById(R.id.news_style);
            mViewHolder.money = convertView.findViewById(R.id.news_money);
            convertView.setTag(mViewHolder);
        }
        AllGoldDetail.ResultBean.DetailInfoBean detailInfoBean = allList.get(i);
        int typeInfo = detailInfoBean.getTypeInfo();
        // 1：消耗，2：收益
        if (typeInfo == 1) {
            mViewHolder.money.setTextColor(mContext.getResources().getColor(R.color.about_nomal));
            mViewHolder.money.setText("-" + detailInfoBean.getSocre());
        } else if (typeInfo == 2) {
            mViewHolder.money.setTextColor(mContext.getResources().getColor(R.color.gold_center));
            mViewHolder.money.setText("+" + detailInfoBean.getSocre());
        }
        mViewHolder.style.setText(detailInfoBean.getSourcestr());
        mViewHolder.time.setText(detailInfoBean.getCreate_time());

        return convertView;
    }

    private class ViewHolder {
        TextView time, style, money;
    }

}
