package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.VideoListBean;
import com.zenratix.kksocialsecurity.service.News2Money;

import java.io.File;

/**
 * Base of the app's screens: status bar set-up, the score-service client and the AI guide clip a
 * screen names in getVideoEnum().
 */
public class BaseActivity extends AppCompatActivity {
    protected News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
    private View mAiVideoView;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        showAiVideo();
    }

    /**
     * The AI guide clip this screen shows; Null for none.
     */
    protected AIVideoEnum getVideoEnum() {
        return AIVideoEnum.Null;
    }

    /**
     * White status bar with dark icons.
     */
    protected void setWindows() {
        setWindows("#FFFFFF");
    }

    /**
     * Status bar in the given colour ("#RRGGBB").
     */
    protected void setWindows(String color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

    /**
     * Dark status-bar icons when dark is true (for a light status bar), light ones otherwise.
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Opens cls, handing it the bundle under the extra "bundle"; closes this screen when finish is
     * true.
     */
    protected void nextActivity(Class<?> cls, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Shows the screen's guide clip once per visit, small at the bottom right: a tap pauses or plays
     * it, the close icon removes it. Only a downloaded clip whose MD5 matches is played.
     */
    private void showAiVideo() {
        AIVideoEnum videoEnum = getVideoEnum();
        if (videoEnum == null || videoEnum == AIVideoEnum.Null || mAiVideoView != null) {
            return;
        }
        final String position = videoEnum.getValue()[0];
        VideoListBean.ResultDTO clip = AiVideoUtils.getKey(position);
        if (clip == null || clip.getVideoPath() == null) {
            return;
        }
        String md5 = Md5Util.getMD5(new File(clip.getVideoPath()));
        if (md5 == null || !md5.equals(clip.getVideoMd5())) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        mAiVideoView = getLayoutInflater().inflate(R.layout.get_ai_video, content, false);
        final VideoView videoView = mAiVideoView.findViewById(R.id.videoview);
        final View cover = mAiVideoView.findViewById(R.id.cover_view);
        mAiVideoView.findViewById(R.id.close_view).setOnClickListener(v -> {
            videoView.stopPlayback();
            content.removeView(mAiVideoView);
        });
        mAiVideoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                cover.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
                cover.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener((MediaPlayer mp) -> cover.setVisibility(View.VISIBLE));
        videoView.setVideoPath(clip.getVideoPath());
        videoView.setOnPreparedListener(mp -> videoView.start());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, ScreenUtil.dp2px(this, 12), ScreenUtil.dp2px(this, 80));
        content.addView(mAiVideoView, params);
    }
}
