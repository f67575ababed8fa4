/*
 * Lets the user pick photos from a three-column grid and returns the picks to the caller. Photos
 * are loaded off the main thread by an AsyncTask and copied into the list the adapter already
 * holds. The adapter reports the current selection through a callback, and that selection is
 * cached. The done button sends the cached selection back with result code 121 under photoList,
 * while the back view closes without setting a result.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.PhotoPickerAdapter;
import com.zenratix.kksocialsecurity.entity.PhotoPickBean;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends BaseActivity {
    private List<PhotoPickBean> mList = new ArrayList<>();
    /**
     * Holds the latest selection reported by the adapter and is replaced wholesale on each
     * callback.
     */
    private List<PhotoPickBean> mChooseList = new ArrayList<>();

    private RecyclerView photo_view;
    private TextView photo_over;
    private View about_return;

    private PhotoPickerAdapter pickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        setWindows("#000000");
        photo_view = findViewById(R.id.photo_view);
        photo_over = findViewById(R.id.photo_over);
        about_return = findViewById(R.id.about_return);
        initView();
        new getPhotoList().execute();
    }

    private void initView() {
        pickerAdapter = new PhotoPickerAdapter(this, mList);
        photo_view.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        photo_view.setAdapter(pickerAdapter);
        pickerAdapter.setOnItemClickListener(new PhotoPickerAdapter.OnItemClickListener() {
            @Override
            public void back(List<PhotoPickBean> chooseImage) {
                // A null or empty selection is ignored, so the previously cached picks remain.
                if (chooseImage != null && chooseImage.size() > 0) {
                    mChooseList.clear();
                    mChooseList.addAll(chooseImage);
                }
            }
        });

        photo_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooseList != null && mChooseList.size() > 0) {
                    Intent intent = new Intent();
                    // The list was created as an ArrayList, which is Serializable, so the cast
                    // holds. The caller reads it under photoList.
                    intent.putExtra("photoList", (Serializable) mChooseList);
                    setResult(121, intent);
                    finish();
                } else {
                    OtherTools.shortToast("请选择图片!");
                }
            }
        });

        about_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs ImageUtil.getAllPhoto on a background thread and hands the result to onPostExecute on
     * the main thread.
     */
    class getPhotoList extends AsyncTask<String, Void, List<PhotoPickBean>> {

        @Override
        protected List<PhotoPickBean> doInBackground(String... strings) {
            return ImageUtil.getAllPhoto();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<PhotoPickBean> photoPickBeans) {
            super.onPostExecute(photoPickBeans);
            // The list is refilled in place because the adapter was built around this same
            // instance.
            if (pickerAdapter != null) {
                mList.clear();
                mList.addAll(photoPickBeans);
                pickerAdapter.notifyDataSetChanged();
            }
        }
    }
}
