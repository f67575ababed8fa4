/*
 * Bottom-anchored, full-width password keypad dialog. initView runs after the views are bound. It
 * lays the twelve mStrings keys out in a three-column grid and registers this dialog as the
 * adapter's click listener. Each key tap lands in onClick: digit keys append to the MyEditText,
 * the blank key does nothing, and the last key removes one character. When the MyEditText reports
 * a value through OnBackData, the value goes to backPsw and the dialog is dismissed. The close
 * icon and the forgot-password link are handled in onViewClicked.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ChangLiangPswRecyclerAdapter;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class ChangLiangDialog extends AbstractDialog implements ChangLiangPswRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.close_changliang)
    ImageView mCloseChangliang;
    @BindView(R.id.changliang_psw)
    MyEditText mChangliangPsw;
    @BindView(R.id.changliang_recyclerView)
    RecyclerView mChangliangRecyclerView;
    /**
     * onClick treats its argument as an index into this array. Index 9 is the empty cell, index 10
     * is "0" and index 11 is the delete key.
     */
    private String[] mStrings = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private Context mContext;
    private CallBackPsw mCallBackPsw;
    public ChangLiangDialog(Context context, CallBackPsw callBackPsw) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mCallBackPsw = callBackPsw;
    }

    @Override
    protected void initView() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Combined with Gravity.BOTTOM,
        // this pins the keypad across the bottom edge.
        initDialogView(mContext, Gravity.BOTTOM, false, 0f, 0f, -1, -2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3,
                GridLayoutManager.VERTICAL, false);
        // The 1 dp spacing is converted to pixels for this screen before being passed to
        // SpacesItemDecoration, along with the divider colour.
        int left = ScreenUtil.dip2px(mContext, 1);
        int right = ScreenUtil.dip2px(mContext, 1);
        int color = Color.parseColor("#e9e9e9");
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(left, right, color);
        mChangliangRecyclerView.setLayoutManager(gridLayoutManager);
        mChangliangRecyclerView.addItemDecoration(spacesItemDecoration);
        ChangLiangPswRecyclerAdapter adapter = new ChangLiangPswRecyclerAdapter(mContext, mStrings);
        mChangliangRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        mChangliangPsw.setBackData(new MyEditText.OnBackData() {
            @Override
            public void onDataBack(String value) {
                // Without a callback the value is dropped and the dialog stays open. With one,
                // backPsw runs before dismiss.
                if (mCallBackPsw != null) {
                    mCallBackPsw.backPsw(value);
                    dismiss();
                }
            }
        });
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
            case 10:
                // The whole text is rebuilt and replaced on each tap. For example, "12" plus
                // mStrings[2] gives "123".
                String s = mChangliangPsw.getText().toString();
                mChangliangPsw.setText(s + mStrings[i]);
                break;
            // The blank cell has no action. Indices outside 0 to 11 also fall through with no
            // effect, since the switch has no default.
            case 9:
                break;
            case 11:
                String string = mChangliangPsw.getText().toString();
                // This guard keeps delete from being called with a start of -1 on empty text. For
                // "123", length is 3 and delete(2, 3) leaves "12".
                if (!string.equals("")) {
                    int length = string.length();
                    mChangliangPsw.getText().delete(length - 1, length);
                }
                break;
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.changliang_psw_dialog);
    }

    @OnClick({R.id.close_changliang, R.id.changliang_forget_psw})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_changliang) {
            // Closing only dismisses, and no callback is told.
            dismiss();
        } else if (id == R.id.changliang_forget_psw) {
            // forgetPsw runs before dismiss. When no callback is set, the link does nothing at
            // all, and the dialog is not dismissed either.
            if (mCallBackPsw != null) {
                mCallBackPsw.forgetPsw();
                dismiss();
            }
        }
    }

    public interface CallBackPsw {
        void backPsw(String psw);
        void forgetPsw();
    }
}
