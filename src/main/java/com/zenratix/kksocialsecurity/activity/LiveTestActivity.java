/*
 * Runs a four-step face capture. Each tap on start asks for the camera permission and opens the
 * camera, keeping the target file path in mCurrentPath. onActivityResult scores the returned shot
 * with the engine, stores it and advances the prompt. After the last step it forwards every shot
 * together with the incoming extras. onDestroy releases the engine.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OCRUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.silentliveface.EngineWrapper;

/**
 * Liveness check: four face shots, one per prompted action, each scored by the silent-liveness
 * engine against extra "liveScore" (default 0.05). The first shot is the verify photo
 * ("verify_photo_filepath"), the others "mImagePath01".."mImagePath03"; all go to
 * LiveTestAfterActivity together with the extras this screen was opened with ("isLvSeTongDao",
 * "isCollectImg", "sight", "photo_url", "people", "testInputInformation").
 */
public class LiveTestActivity extends BaseActivity implements View.OnClickListener {
    private static final int TAKE_FACE = 0;
    /**
     * The number of prompts fixes the number of shots and the length of mPaths. The forwarding
     * step reads slots 0 to 3 by hand, so changing this list needs matching changes there.
     */
    private static final String[] ACTIONS = {"请正对屏幕", "请眨眨眼", "请张张嘴", "请摇摇头"};

    private TextView mTip;
    private EngineWrapper mEngineWrapper;
    private float mLiveScore;
    private final String[] mPaths = new String[ACTIONS.length];
    /**
     * Index of the prompt being shot; it advances only on an accepted shot.
     */
    private int mStep = 0;
    private String mCurrentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test);
        setWindows();
        mLiveScore = getIntent().getFloatExtra("liveScore", 0.05f);
        mTip = findViewById(R.id.live_test_tip);
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.live_test_start).setOnClickListener(this);
        mEngineWrapper = new EngineWrapper();
        mEngineWrapper.init(getAssets());
        mTip.setText(ACTIONS[mStep]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.about_return) {
            finish();
        } else if (v.getId() == R.id.live_test_start) {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    mCurrentPath = OCRUtils.openLocalCamera(LiveTestActivity.this, TAKE_FACE);
                }

                // Refusing the camera permission does nothing: no camera opens and the prompt
                // stays as it is.
                @Override
                public void onFail() {

                }
            }, "android.permission.CAMERA");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns for other request codes, a cancelled camera or no stored path, without changing
        // the step.
        if (requestCode != TAKE_FACE || resultCode != RESULT_OK || mCurrentPath == null) {
            return;
        }
        // A shot below the live score is taken again for the same action.
        if (mEngineWrapper.detect(mCurrentPath) < mLiveScore) {
            // With the default threshold 0.05, a score of 0.04 is rejected here, while a score of
            // exactly 0.05 passes.
            OtherTools.shortToast("未检测到真人，请重新拍摄");
            return;
        }
        // Stores the accepted path, then advances. After the first accepted shot mPaths[0] is set,
        // mStep is 1 and the tip asks for a blink. After the fourth, mStep is 4 and the code falls
        // through to the hand-off.
        mPaths[mStep++] = mCurrentPath;
        if (mStep < ACTIONS.length) {
            mTip.setText(ACTIONS[mStep]);
            return;
        }
        Intent intent = new Intent(this, LiveTestAfterActivity.class);
        // The incoming extras are copied first, so the four path keys written after them replace
        // any extras with the same names.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("verify_photo_filepath", mPaths[0]);
        intent.putExtra("mImagePath01", mPaths[1]);
        intent.putExtra("mImagePath02", mPaths[2]);
        intent.putExtra("mImagePath03", mPaths[3]);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The engine is released once and the field nulled, before the base class tears down.
        if (mEngineWrapper != null) {
            mEngineWrapper.destroy();
            mEngineWrapper = null;
        }
        super.onDestroy();
    }
}
