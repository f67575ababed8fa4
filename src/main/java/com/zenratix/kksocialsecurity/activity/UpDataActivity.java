/*
 * Shows a new-version dialog that cannot be cancelled, and once the user accepts, reveals a
 * progress panel. That panel is driven by a progress listener registered through EventManager.
 * Each reported value other than 100 updates the bar and the percentage text on the UI thread, and
 * 100 finishes the activity. Declining, or pressing back while the dialog exists, dismisses it and
 * finishes.
 */
package com.zenratix.kksocialsecurity.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.Dialog_NewVersion;
import com.zenratix.kksocialsecurity.custom.LeanTextView;
import com.zenratix.kksocialsecurity.inter_face.OnProgressState;
import com.zenratix.kksocialsecurity.utils.StatusBarCompat;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

public class UpDataActivity extends Activity  {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.text_progress)
    LeanTextView mTextProgress;

    private Dialog_NewVersion mDialog_newVersion;
    @BindView(R.id.up_lin)
    RelativeLayout mUpLin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatalayout);
        // bind must follow setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 22) {
            // The status bar colour is set only on API 22 and above.
            StatusBarCompat.compat(this, 0X00800000);
        }

        init();
    }

    private void init() {
        getIntent();
        mDialog_newVersion = new Dialog_NewVersion(this, "", new Dialog_NewVersion.setOnClick() {
            @Override
            public void onClick() {
                mUpLin.setVisibility(View.VISIBLE);
                // The listener is registered only after the user accepts, so progress reported
                // before that point is not shown here.
                EventManager.setEventListener(new OnProgressState() {
                    @Override
                    public void setOnProgressState(final int state) {
                        if (state != 100) {
                            // Views must be updated on the UI thread, so each update is posted
                            // through ThreadUtil.runOnUIThread.
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressBar.setProgress(state);
                                    mTextProgress.setText(state + "%");
                                }
                            });
                        } else {
                            // A value of 100 closes the screen without drawing the final bar
                            // state.
                            finish();
                        }

                    }
                });
            }

            @Override
            public void cancelClick() {
                if(mDialog_newVersion != null){
                    mDialog_newVersion.dismiss();
                }
                finish();
            }
        });

        // These two calls stop the back key and outside taps from cancelling the dialog.
        mDialog_newVersion.setCancelable(false);
        mDialog_newVersion.setCanceledOnTouchOutside(false);
        mDialog_newVersion.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            // Back dismisses the dialog and finishes, consuming the event. Every other key falls
            // through to super.
            if(mDialog_newVersion != null){
                mDialog_newVersion.dismiss();
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
