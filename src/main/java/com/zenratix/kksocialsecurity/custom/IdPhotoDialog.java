/*
 * Bottom-anchored, full-width sheet offering camera, album and cancel actions. The caller
 * registers a PhotoCheck through checkPhoto. onViewClicked, wired by the view binding, calls
 * camera() or album() on it and then dismisses, while cancel only dismisses.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class IdPhotoDialog extends AbstractDialog {
    @BindView(R.id.id_photo_camera)
    TextView idPhotoCamera;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.cartoon_album)
    TextView cartoonAlbum;
    private final Context context;
    /**
     * Set only through checkPhoto. It must be set before the camera or album row is tapped,
     * because those branches call it without a check.
     */
    private PhotoCheck photocheck;

    public IdPhotoDialog(Context context) {
        super(context, R.style.dialog_orders);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen
        // width and wraps its height.
        initDialogView(context, Gravity.BOTTOM, false, 0, 0, -1, -2);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.idphotodialog);
    }


    @OnClick({R.id.id_photo_camera, R.id.cartoon_album, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_photo_camera:
                // The callback runs before dismiss, so it sees the dialog still showing.
                photocheck.camera();
                dismiss();
                break;
            case R.id.cartoon_album:
                photocheck.album();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void checkPhoto(PhotoCheck check) {
        this.photocheck = check;
    }

    public interface PhotoCheck {
        void camera();

        void album();
    }
}
