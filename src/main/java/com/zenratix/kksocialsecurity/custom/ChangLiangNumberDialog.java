/*
 * Bottom-anchored, full-width numeric keypad dialog that never edits text itself. initView builds
 * the three-column grid from mStrings and registers this dialog as the adapter's listener. Each
 * key tap arrives in onClick: the first eleven keys forward their label to
 * CallBackNumber.callNumber, and the last key dismisses the dialog. The separate complete and
 * delete buttons go through onViewClicked to completeNumber and deleteNumber. Neither button
 * closes the dialog. With a null callback, every tap is ignored except the dismiss key.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ChangLiangNumRecyclerAdapter;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class ChangLiangNumberDialog extends AbstractDialog implements ChangLiangNumRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.changliang_recyclerView)
    RecyclerView mChangliangRecyclerView;
    /**
     * onClick indexes this array by position. Position 9 sends "·", position 10 sends "0", and
     * position 11 ("▼") closes the keypad.
     */
    private String[] mStrings = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "·", "0", "▼"};
    private Context mContext;
    private CallBackNumber mCallBackNumber;
    public ChangLiangNumberDialog(Context context, CallBackNumber callBackNumber) {
        // The dialog uses the readnews_dialog_orders theme instead of the dialog_orders theme used
        // by the other dialogs.
        super(context, R.style.readnews_dialog_orders);
        mContext = context;
        mCallBackNumber = callBackNumber;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0f, 0f, -1, -2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3,
                GridLayoutManager.VERTICAL, false);
        // The 2.5 dp gap is converted to pixels before it reaches SpacesItemDecoration, together
        // with the #EFEFEF colour.
        int left = ScreenUtil.dip2px(mContext, 2.5f);
        int right = ScreenUtil.dip2px(mContext, 2.5f);
        int color = Color.parseColor("#EFEFEF");
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(left, right, color);
        mChangliangRecyclerView.setLayoutManager(gridLayoutManager);
        mChangliangRecyclerView.addItemDecoration(spacesItemDecoration);
        ChangLiangNumRecyclerAdapter adapter = new ChangLiangNumRecyclerAdapter(mContext, mStrings);
        mChangliangRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            // Unlike the password keypad, index 9 here is a real key, so "·" is forwarded like a
            // digit.
            case 9:
            case 10:
                if (mCallBackNumber != null){
                    // Only the label is passed on, so the caller owns the accumulated value.
                    // Pressing positions 0 and then 9 sends "1" and then "·".
                    mCallBackNumber.callNumber(mStrings[i]);
                }
                break;
            case 11:
                // The hide key closes the dialog without telling the callback.
                dismiss();
                break;
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.changliang_number_dialog);
    }


    @OnClick({R.id.number_complete, R.id.number_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_complete:
                if (mCallBackNumber != null){
                    // Completing does not dismiss the dialog. The callback must close it if that
                    // is wanted.
                    mCallBackNumber.completeNumber();
                }
                break;
            case R.id.number_delete:
                if (mCallBackNumber != null){
                    // Deletion is left entirely to the callback, because this dialog holds no text
                    // to shorten.
                    mCallBackNumber.deleteNumber();
                }
                break;
        }
    }

    public interface CallBackNumber {
        void callNumber(String numStr);
        void deleteNumber();
        void completeNumber();
    }
}
