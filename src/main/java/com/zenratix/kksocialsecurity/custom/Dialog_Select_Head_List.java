/*
 * Builds a full-width bottom sheet with album, camera and cancel buttons. All three share one
 * handler, which closes the sheet first. Album and camera then call their listener method. Cancel
 * calls nothing.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zenratix.kksocialsecurity.R;

/**
 * Bottom sheet for a new head image: photo album or camera. Every button closes the sheet; cancel
 * reports nothing.
 */
public class Dialog_Select_Head_List extends AbstractDialog implements View.OnClickListener {

    private Context context;
    private OnClickBtnListener my_listener;
    /**
     * Set only here and never changed in this class, so both callbacks always receive -9999.
     */
    private int position = -9999;

    public Dialog_Select_Head_List(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        // The listener must be non-null if album or camera is tapped.
        this.my_listener = listener;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_select_head_list);
    }

    @Override
    protected void initView() {
        // Sits at the bottom, as wide as the screen, with the height taken from its content.
        initDialogView(context, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.photo_album).setOnClickListener(this);
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.cancel_select_head).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Closes before the listener runs, so the sheet is gone when the album or camera opens.
        dismiss();
        int id = view.getId();
        if (id == R.id.photo_album) {
            my_listener.photoAlbum(position);
        } else if (id == R.id.take_photo) {
            my_listener.takePhoto(position);
        }
    }

    public interface OnClickBtnListener {

        void photoAlbum(int position);  //相册

        void takePhoto(int position); //拍照
    }
}
