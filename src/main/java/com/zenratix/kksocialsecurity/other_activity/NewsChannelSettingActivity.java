/*
 * Channel management screen whose only click action is the back view, which finishes it. The
 * adapter reference is supplied from outside through EditListener.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.adapter.NewsTitleChannelAdapter;

/**
 * 频道管理. NewsTitleChannelAdapter registers itself here through EditListener.
 */
public class NewsChannelSettingActivity extends BasicActivity {
    /**
     * Null until EditListener is called, and it stays null if no adapter registers.
     */
    private NewsTitleChannelAdapter mChannelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_channel_setting);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Replaces any adapter stored earlier. Only the latest registration is held.
     */
    public void EditListener(NewsTitleChannelAdapter adapter) {
        mChannelAdapter = adapter;
    }
}
