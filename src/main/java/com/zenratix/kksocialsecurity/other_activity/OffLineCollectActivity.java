/*
 * Reads the offline collection table read-only and shows one text row per record, plus a total
 * count. The list is built on create, and the two buttons either just close the screen or open
 * ActivityGroup first.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

import java.io.File;

/**
 * Offline collection records: lists the rows LiveTestAfterActivity wrote to table kktable of
 * kankanOf.db (under the "kankandb" external files directory). Home goes to ActivityGroup.
 */
public class OffLineCollectActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mList;
    private TextView mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_collect);
        setWindows();
        mList = findViewById(R.id.off_line_collect_list);
        mCount = findViewById(R.id.off_line_collect_count);
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.back_home).setOnClickListener(this);
        loadRecords();
    }

    /**
     * Clears the list first, so a later call rebuilds it instead of adding duplicates. count ends
     * at 0 when there is no storage directory, no database file, or no rows.
     */
    private void loadRecords() {
        mList.removeAllViews();
        int count = 0;
        // getExternalFilesDir returns null when external storage is not available, and that case
        // skips the query.
        File dir = MyApplication.sMyApplication.getExternalFilesDir("kankandb");
        File db = dir == null ? null : new File(dir, "kankanOf.db");
        if (db != null && db.exists()) {
            SQLiteDatabase sqLiteDatabase = null;
            Cursor cursor = null;
            try {
                sqLiteDatabase = SQLiteDatabase.openDatabase(db.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                // The projection order fixes the indexes below: 0 is name, 1 is identityNumber, 2
                // is phone_number.
                cursor = sqLiteDatabase.query("kktable", new String[]{"name", "identityNumber", "phone_number"}, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    TextView item = new TextView(this);
                    item.setPadding(0, 16, 0, 16);
                    item.setText(cursor.getString(0) + "  " + cursor.getString(1) + "\n" + cursor.getString(2));
                    mList.addView(item);
                    count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed before its database, and both are closed whether the query
                // succeeded or threw.
                if (cursor != null) cursor.close();
                if (sqLiteDatabase != null) sqLiteDatabase.close();
            }
        }
        mCount.setText("已离线采集" + count + "人");
    }

    @Override
    public void onClick(View v) {
        // Only back_home opens ActivityGroup. The return view, and any other id, just finishes.
        if (v.getId() == R.id.back_home) {
            startActivity(new Intent(this, ActivityGroup.class));
        }
        finish();
    }
}
