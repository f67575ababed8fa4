/*
 * Feeds an array of strings to an AdapterView, one TextView row per entry, and treats a null array
 * as an empty list.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;

public class FastMailListBodyAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Stored by reference. When it is null, getCount returns 0, getItem returns null and getView
	 * leaves the text as it is.
	 */
	private String[] fast_mail_body_contents;
	
	public FastMailListBodyAdapter(Context context,String[]fast_mail_body_contents){
		this.mContext=context;
		this.fast_mail_body_contents=fast_mail_body_contents;
	}
	@Override
	public int getCount() {
		if (fast_mail_body_contents==null) {
			return 0;
		}
		return fast_mail_body_contents.length;
	}

	@Override
	public Object getItem(int position) {
		if (fast_mail_body_contents==null) {
			return null;
		}
		return fast_mail_body_contents[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// A recycled view is reused only if it carries a holder in its tag. Otherwise a new row is
		// inflated with no parent, so its root layout attributes are not applied, and the new
		// holder is stored as its tag.
		if (convertView==null||convertView.getTag()==null) {
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.fast_mail_list_body_item, null, false);
			viewHolder.fast_mail_list_body_item_txt=(TextView) convertView.findViewById(R.id.fast_mail_list_body_item_txt);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		if (fast_mail_body_contents!=null) {
			viewHolder.fast_mail_list_body_item_txt.setText(fast_mail_body_contents[position]);
		}
		
		return convertView;
	}

	private class ViewHolder{
		TextView fast_mail_list_body_item_txt;
	}
}
