/*
 * Shows a titled, centred list of the given names. A tap compares the picked name with the target
 * TextView's text. Only a change updates the view and calls the listener. Either way the dialog is
 * cancelled.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ListAreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Province-name picker. A pick different from textView's text is written to textView and reported
 * through the listener; picking the shown name only closes the dialog.
 */
public class Dialog_Select_Area_Only_Province extends AbstractDialog {

    private Context context;
    private String title;
    private ArrayList<String> list;
    private TextView textView;
    private CallsListener listener;

    public Dialog_Select_Area_Only_Province(Context context, String title, List<String> list, TextView textView, CallsListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.title = title;
        // A copy, so later changes to the caller's list cannot shift the positions the click
        // handler indexes.
        this.list = new ArrayList<>(list);
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_select_area);
    }

    @Override
    protected void initView() {
        // 80% of the screen width and 70% of its height; the list scrolls inside.
        initDialogView(context, Gravity.CENTER, true, 0.8f, 0.7f, 0, 0);
        ((TextView) findViewById(R.id.textview)).setText(title);
        ListView listview = findViewById(R.id.listview);
        listview.setAdapter(new ListAreaAdapter(list, context));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String province = list.get(position);
                // A pick equal to the shown text is skipped, so the listener hears only real
                // changes.
                if (!textView.getText().toString().equals(province)) {
                    textView.setText(province);
                    // The listener must be non-null once a new name is picked.
                    listener.onCalls(province);
                }
                // cancel, unlike a plain dismiss, also fires any cancel listener set on the dialog
                // before closing it.
                cancel();
            }
        });
    }

    public interface CallsListener {
        void onCalls(String province_name);
    }
}
