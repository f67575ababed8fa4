/*
 * Shows one of two kinds of record lists in an adapter view, and the constructor fixes which one.
 * Certification records are shown by default, and collection records when the three-argument
 * constructor is given 666. getCount, getItem and getView all branch on the same flag and read
 * only the matching list. Each row shows a status text and color picked from the record's state
 * code, a time, a decrypted name, a decrypted and masked identity number and a hint, plus an
 * address for certification records. Decryption goes through the AES helper with a fixed key
 * string, and row views are reused through a tagged ViewHolder.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.CertificationRecord;
import com.zenratix.kksocialsecurity.entity.CollectRecord;
import com.zenratix.kksocialsecurity.utils.AES;

import java.util.List;

public class ListCertificationRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<CertificationRecord> mArrayList;
    private List<CollectRecord> cArrayList;
    /**
     * 0 selects the certification list and 666 the collection list. Any other value passed to the
     * second constructor makes getCount read the null certification list, which yields zero rows.
     */
    private int flag = 0;

    public ListCertificationRecordAdapter(Context context, List<CertificationRecord> list) {
        mArrayList = list;
        mContext = context;
    }

    public ListCertificationRecordAdapter(Context context, List<CollectRecord> list, int f) {
        cArrayList = list;
        mContext = context;
        flag = f;
    }

    @Override
    public int getCount() {
        if (flag == 666) {
            if (cArrayList == null) {
                return 0;
            } else {
                return cArrayList.size();
            }
        } else {
            if (mArrayList == null) {
                return 0;
            } else {
                return mArrayList.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        if (flag == 666) {
            if (cArrayList == null) {
                return null;
            } else {
                return cArrayList.get(position);
            }
        } else {
            if (mArrayList == null) {
                return null;
            } else {
                return mArrayList.get(position);
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    private class ViewHolder {
        TextView certification_status, certification_time, certification_name, certification_id, certification_hint, certification_address;
        LinearLayout address_id;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        ViewHolder holder;

        // A recycled view is reused only if it carries a holder tag. Otherwise a fresh row is
        // inflated, its views are looked up once and the holder is stored as its tag.
        if (null == convertView || null == convertView.getTag()) {
            holder = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_listview_certification_record, null, false);

            holder.certification_status = (TextView) view
                    .findViewById(R.id.certification_status);
            holder.certification_time = (TextView) view
                    .findViewById(R.id.certification_time);
            holder.certification_name = (TextView) view
                    .findViewById(R.id.certification_name);
            holder.certification_id = (TextView) view
                    .findViewById(R.id.certification_id);
            holder.certification_hint = (TextView) view
                    .findViewById(R.id.certification_hint);
            holder.address_id = (LinearLayout) view
                    .findViewById(R.id.address_id);
            holder.certification_address = (TextView) view
                    .findViewById(R.id.certification_address);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Any exception while binding, including one from decryption, is printed. The row is then
        // returned with only the steps before the failure applied, and its name and identity
        // number cleared.
        try {
            // Both the list and the flag are checked, so in this mode only the certification list
            // is read.
            if (null != mArrayList && flag == 0) {
                int hwy = mArrayList.get(position).getMatch_state();
                CertificationRecord entity = mArrayList.get(position);
                // Match states 0 to 3 each set a status text and color. Any other value leaves the
                // status view as it was, which on a reused row is the previous record's text.
                switch (hwy) {
                    case 0:
                        holder.certification_status.setText("认证成功");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.btn_normal_mainactivity));
                        break;
                    case 1:
                        holder.certification_status.setText("认证未完成");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.background_titlebar));
                        break;
                    case 2:
                        holder.certification_status.setText("认证失败");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.red));
                        break;
                    case 3:
                        holder.certification_status.setText("审核中");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.background_titlebar));
                        break;
                }

                holder.certification_address.setText(entity.getNowAddress());
                holder.certification_time.setText(entity.getCreateTime());
                holder.certification_name.setText(AES.Decrypt(entity
                        .getPersonName(),"YOUR_AES_KEY_16B"));
                // The decrypted number is masked by keeping its first three and last two word
                // characters around a run of asterisks. An 18-character value such as
                // ABCDEFGHIJKLMNOPQR becomes ABC************QR, and a value with fewer than 18
                // word characters matches nothing and is shown in full.
                holder.certification_id.setText(AES.Decrypt(entity
                        .getIdentityNumber(),"YOUR_AES_KEY_16B").replaceAll("(\\w{3})\\w{13}(\\w{2})",
                        "$1************$2"));
                holder.certification_hint.setText(entity.getSuggest());
            }
            if (null != cArrayList && flag == 666) {
                // Collection records have no address, so that row is hidden. The flag never
                // changes after construction, so it stays hidden for every row of this adapter.
                holder.address_id.setVisibility(View.GONE);
                int hywx = cArrayList.get(position).getData_state();
                CollectRecord entity = cArrayList.get(position);
                // Data states 0 to 5 each set a status text and color. Other values leave the
                // status view untouched.
                switch (hywx) {
                    case 0:
                        holder.certification_status.setText("采集成功");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.btn_normal_mainactivity));
                        break;
                    case 1:
                        holder.certification_status.setText("审核中");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.background_titlebar));
                        break;
                    case 2:
                        holder.certification_status.setText("审核失败");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.red));
                        break;
                    case 3:
                        holder.certification_status.setText("采集失败");
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.background_titlebar));
                        break;
                    case 4:
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.red));
                        holder.certification_status.setText("停止发放");
                        break;
                    case 5:
                        holder.certification_status.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.red));
                        holder.certification_status.setText("死亡");
                        break;
                }

                holder.certification_time.setText(entity.getCreateTime());
                holder.certification_name.setText(AES.Decrypt(entity.getName(), "YOUR_AES_KEY_16B"));
                // The identity number gets the same three-and-two masking as certification
                // records.
                holder.certification_id.setText(AES.Decrypt(entity.getIdentityNumber(), "YOUR_AES_KEY_16B").replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"));
                // The description fills the hint line here, where certification records use their
                // suggestion.
                holder.certification_hint.setText(entity.getDescription());


            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.certification_name.setText("");
            holder.certification_id.setText("");
        }
        return view;
    }


}
