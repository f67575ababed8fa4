// Small replacement for TakePhoto's TakePhotoImpl: starts the gallery pick (ACTION_PICK) or the
// camera (ACTION_IMAGE_CAPTURE into the given file Uri) and turns the answer into the picture's
// file path for the listener: takeSuccess, takeFail (no readable path) or takeCancel.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

/**
 * Unlike TakePhoto's own TakePhotoImpl, this stub has no permission, crop or compression step, so
 * onActivityResult only turns the gallery or camera answer into a file path and TImage's compress
 * path always stays null.
 */
public class TakePhotoImpl implements TakePhoto {
    static final int PICK_FROM_GALLERY = 1005;
    static final int PICK_FROM_CAPTURE = 1006;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == PICK_FROM_GALLERY ? (data != null ? data.getData() : null) : outPutUri;
        String path = pathOf(uri);
        TResult result = new TResult(new TImage(path));
        if (path == null) {
            listener.takeFail(result, "picture not found");
        } else {
            listener.takeSuccess(result);
        }
    }

    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }
}
