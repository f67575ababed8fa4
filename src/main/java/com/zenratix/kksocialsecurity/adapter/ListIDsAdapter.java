/*
 * Lists bound ID cards, each row showing a decrypted name and a masked ID number. Clicking a row
 * expands it into a three-step verification progress panel fetched over Retrofit. getView resets
 * every row to collapsed and fills it. It keeps the full decrypted ID in the hint of the ID text
 * view and attaches a MyOnClickListener holding that row's holder. A click on a collapsed row
 * sends verifyProgress with that hint and the shown name. The callback drops the reply if the row
 * now shows a different ID. Otherwise it writes the times and draws the steps through flash
 * according to the returned code. A click on an expanded row collapses it without a request.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.BindID;
import com.zenratix.kksocialsecurity.entity.VerifyProgress;
import com.zenratix.kksocialsecurity.service.SheBaoService;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListIDsAdapter extends BaseAdapter {

    /**
     * May be null. getCount, getItem and getView then treat the list as empty.
     */
    private List<BindID> bindIDList;
    private Context mContext;
    /**
     * Created once per adapter from the RetrofitManager instance and shared by every row's click
     * listener.
     */
    private SheBaoService sheBaoService;
    /**
     * Holds the most recently started verifyProgress request. Each click on a collapsed row
     * replaces it.
     */
    private Call<VerifyProgress> call;

    public ListIDsAdapter(Context context, List<BindID> bindIDList) {
        this.bindIDList = bindIDList;
        mContext = context;
        sheBaoService = RetrofitManager.getInstance().create(SheBaoService.class);
    }

    @Override
    public int getCount() {
        return bindIDList == null ? 0 : bindIDList.size();
    }

    @Override
    public Object getItem(int position) {
        return bindIDList == null ? null : bindIDList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a recycled view tagged with a holder is reused. Anything else is inflated fresh and
        // gets a new holder.
        if (null == convertView || null == convertView.getTag()) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ids_listview, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still show another item's expanded panel, open icon and times. The
        // row is therefore collapsed and blanked before it is filled.
        holder.idRecordLin.setVisibility(View.GONE);
        holder.this_img.setImageResource(R.drawable.this_id_img_default);
        holder.reviewTime.setText("");
        holder.recordTime.setText("");

        // Any exception while decrypting or reading the list is only printed. The row is then
        // cleared and left without a click action.
        try {
            if (bindIDList != null) {

                BindID bindID = bindIDList.get(position);
                holder.this_name.setText(AES.Decrypt(bindID.getName(), "YOUR_AES_KEY_16B"));
                // The regex keeps the first 3 and last 2 of a run of 18 word characters and puts
                // 12 asterisks between them. For example, 123456789012345678 becomes
                // 123************78. A value with no run of 18 such characters has no match and is
                // shown unchanged.
                holder.this_id.setText(AES.Decrypt(bindID.getIdentityNumber(), "YOUR_AES_KEY_16B")
                        .replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"));

                // The full decrypted number lives in the hint. The text already holds the masked
                // value, so the hint is not displayed. The click listener sends this value and
                // also compares it to detect a rebound row.
                holder.this_id.setHint(AES.Decrypt(bindID.getIdentityNumber(), "YOUR_AES_KEY_16B"));

                // A fresh listener is set on every bind so that it refers to this row's current
                // holder.
                holder.defaultLine.setOnClickListener(new MyOnClickListener(holder));

            }
        } catch (Exception e) {

            e.printStackTrace();
            holder.this_name.setText("");
            holder.this_id.setText("");
            holder.this_id.setHint("");
            holder.defaultLine.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Draws the three-step progress. pos (0 to 2) is the current step. current picks the last
     * label's text: 1 gives the failure text, 2 the payments-stopped text, and anything else the
     * success text. Steps before pos get a solid line, the before dot and white text. The step at
     * pos gets the current dot and colour, and later steps get the after dot and colour. Lines
     * exist only at indexes 0 and 1, so the guarded branches skip index 2. The before branch needs
     * no guard because i < pos ≤ 2. For example, flash(...,1,0) gives step 0 done, step 1 current
     * with a dashed line, and step 2 pending.
     */
    void flash(List<ImageView> points, List<View> lines, List<TextView> txts, int pos, int current) {
        if (current == 1) {
            txts.get(2).setText("认证失败");
        } else if (current == 2) {
            txts.get(2).setText("此身份证已停止发放社保金");
        } else {
            txts.get(2).setText("认证成功");
        }
        for (int i = 0; i < points.size(); i++) {
            if (i < pos) {//当前进度以前
                lines.get(i).setBackgroundResource(R.drawable.shixian_view);
                points.get(i).setImageResource(R.drawable.before_point);
                txts.get(i).setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.white));
            } else if (i == pos) {//当前进度
                if (i <= 1) {
                    lines.get(i).setBackgroundResource(R.drawable.xuxian_view);
                }
                txts.get(i).setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.current_txt_color));
                points.get(i).setImageResource(R.drawable.current_point);
            } else {//当前进度以后
                if (i <= 1) {
                    lines.get(i).setBackgroundResource(R.drawable.xuxian_view);
                }
                txts.get(i).setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.after_txt_color));
                points.get(i).setImageResource(R.drawable.after_point);
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through ListIDsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.default_line)
        RelativeLayout defaultLine;
        @BindView(R.id.this_name)
        TextView this_name;
        @BindView(R.id.this_id)
        TextView this_id;
        @BindView(R.id.this_img)
        ImageView this_img;
        @BindView(R.id.text_review_time)
        TextView reviewTime;
        @BindView(R.id.text_record_time)
        TextView recordTime;
        @BindView(R.id.id_record_lin)
        LinearLayout idRecordLin;
        @BindViews({R.id.point_04, R.id.point_05, R.id.point_06})
        List<ImageView> point_list;
        @BindViews({R.id.txt_04, R.id.txt_05, R.id.txt_06})
        List<TextView> txt_list;
        @BindViews({R.id.xian_04, R.id.xian_05})
        List<View> xian_list;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the panel's visibility as the row state: GONE means collapsed and VISIBLE means
     * expanded. It is an inner class so that it can reach the adapter's sheBaoService, call and
     * flash.
     */
    class MyOnClickListener implements View.OnClickListener {

        ViewHolder myHolder;

        public MyOnClickListener(ViewHolder metHolder) {
            this.myHolder = metHolder;
        }

        @Override
        public void onClick(View v) {
            switch (myHolder.idRecordLin.getVisibility()) {
                case View.GONE:
                    // Reads the full ID that getView stored in the hint, not the masked text.
                    final String idNumber = myHolder.this_id.getHint().toString();
                    call = sheBaoService.verifyProgress(idNumber,
                            myHolder.this_name.getText().toString());
                    call.enqueue(new retrofit2.Callback<VerifyProgress>() {
                        @Override
                        public void onResponse(Call<VerifyProgress> call, Response<VerifyProgress> response) {
                            // While the request was in flight the holder may have been recycled
                            // for another item. The ID captured at click time is compared with the
                            // current hint, and a mismatch discards the stale reply.
                            // String.valueOf turns a null hint into the string "null" instead of
                            // throwing.
                            if (!idNumber.equals(String.valueOf(myHolder.this_id.getHint()))) {
                                return;
                            }
                            // Only HTTP success without an error body is handled. Any other
                            // response ends here with no toast and the row stays collapsed.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int code = response.body().getCode();
                                VerifyProgress.ResultBean resultBean = response.body().getResult();

                                // Times are written before the code is examined. Codes that do not
                                // expand the panel can still fill the text views.
                                if (resultBean != null) {
                                    String record = resultBean.getRecordTime();
                                    String review = resultBean.getReviewTime();

                                    // Times arriving as the literal string "null" are skipped like
                                    // real nulls, so the time already shown for this row (blank
                                    // after binding) stays.
                                    if (review != null && !review.equals("null")) {
                                        myHolder.reviewTime.setText(review);
                                    }
                                    if (record != null && !record.equals("null")) {
                                        myHolder.recordTime.setText(record);
                                    }
                                }
                                // The codes map to flash(pos, current) as follows: 32 to (0,0), 34
                                // to (1,0), 33 to (2,0), 35 to (2,1) and 30 to (2,2). Each of
                                // these also sets the open icon and expands the panel. Codes 28,
                                // 29 and 1015 change nothing further. Any other code shows a long
                                // toast with OtherTools.getStatusString and leaves the row
                                // collapsed.
                                switch (code) {
                                    default:
                                        OtherTools.longToast(OtherTools.getStatusString(code));
                                        break;
                                    case 32:
                                        flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 0, 0);
                                        myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                        myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                        break;
                                    case 33:
                                        flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 2, 0);
                                        myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                        myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                        break;
                                    case 34:
                                        flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 1, 0);
                                        myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                        myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                        break;
                                    case 35://认证失败
                                        flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 2, 1);
                                        myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                        myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                        break;
                                    case 28:
                                    case 29:
                                    case 1015:
                                        break;
                                    case 30:
                                        flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 2, 2);
                                        myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                        myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyProgress> call, Throwable t) {
                            // Network or conversion failures only show a toast. The row stays
                            // collapsed, so the next click sends a new request.
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                        }
                    });
                    break;
                // Collapsing needs no request. The times stay in their text views until the next
                // bind or reply overwrites them.
                case View.VISIBLE:
                    myHolder.idRecordLin.setVisibility(View.GONE);
                    myHolder.this_img.setImageResource(R.drawable.this_id_img_default);
                    break;
            }
        }
    }

}
