/*
 * A new-version prompt that shows a message and offers cancel and download actions, each passed to
 * a setOnClick callback. The layout and sizing are supplied through AbstractDialog's hooks:
 * abstractSetContentView sets the layout, and initView sizes the window and fills in the message.
 * Both buttons dismiss the dialog before calling back.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class Dialog_NewVersion extends AbstractDialog {
    @BindView(R.id.new_version_msg)
    TextView mNewVersionMsg;
    private Context mContext;
    private setOnClick mSetOnClick;
    private String msg;

    public Dialog_NewVersion(Context context,String msg,setOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        mContext=context;
        mSetOnClick=setOnClick;
        this.msg=msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The width is 80% of the screen width, truncated: 1080 px gives 864 px. The height
        // follows the content.
        int width = (int)(0.80*ScreenUtil.getScreenWidth(mContext));
        initDialogView(mContext,17,false,0f,0f,width,LinearLayout.LayoutParams.WRAP_CONTENT);
        mNewVersionMsg.setText(msg);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_new_version);
    }



    @OnClick({R.id.cancle_download_new_version, R.id.download_new_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle_download_new_version:
                // With a null callback neither button does anything, not even dismiss.
                if(mSetOnClick!=null){
                    // The dialog is dismissed first, so the callback runs after the dismiss call.
                    dismiss();
                    mSetOnClick.cancelClick();
                }
                break;
            case R.id.download_new_version:
                if(mSetOnClick!=null) {
                    dismiss();
                    mSetOnClick.onClick();
                }
                break;
        }
    }

    public interface setOnClick{
        void onClick();
        void cancelClick();
    }
}
