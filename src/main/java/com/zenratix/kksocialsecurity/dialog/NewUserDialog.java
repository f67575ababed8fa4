/*
 * Shows a centered image dialog, loaded either from a URL or from a drawable resource. A tap on
 * the image is reported as click, and any other way of closing is reported as close. Glide loads
 * the image in initView: a failed load dismisses the dialog, while a ready one reveals the close
 * button. The click field records that a button handled the close, so the dismiss override does
 * not report close a second time.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.custom.CustomImageView;
import com.zenratix.kksocialsecurity.utils.ServerAddress;

public class NewUserDialog extends AbstractDialog {
    @BindView(R.id.new_user_image)
    CustomImageView mNewUserImage;
    @BindView(R.id.image_close)
    ImageView mImageClose;
    private Context mContext;
    private onClick mOnClick;
    /**
     * Set to 1 once a button has handled the tap. It is never reset, so later dismissals stay
     * silent.
     */
    private int click;
    /**
     * Drawable resource id, used only when mUrl is null.
     */
    private int mInt;
    private String mUrl;

    public NewUserDialog(Context context, String url, onClick onClick) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mOnClick = onClick;
        mUrl = url;
    }

    public NewUserDialog(Context context, int anInt, onClick onClick) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mOnClick = onClick;
        mInt = anInt;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image is loaded only for a live Activity, and Activity.isDestroyed needs API 17. For
        // any other context, or for a destroyed Activity, nothing is loaded and the close button
        // is never revealed here.
        if (mContext instanceof Activity && Build.VERSION.SDK_INT >= 17 && !((Activity) mContext).isDestroyed()) {
            if (mUrl != null) {
                // Disk caching is turned off, so the image is fetched again each time it is shown.
                // The address follows the server setting, as GlideUtil's loads do.
                Glide.with(mContext).load(ServerAddress.rewrite(mUrl)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, com.bumptech.glide.request.target.Target<Drawable> target, boolean b) {
                        // Dismissing on failure goes through the override below, so the listener
                        // still gets close.
                        dismiss();
                        // Returning false leaves Glide's default handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The close button appears only once an image is actually shown.
                        mImageClose.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.NONE).into(mNewUserImage);
            } else {
                Glide.with(mContext).load(mInt).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, com.bumptech.glide.request.target.Target<Drawable> target, boolean b) {
                        dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mImageClose.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.NONE).into(mNewUserImage);
            }
        }

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_new_user);
    }

    @OnClick({R.id.new_user_image, R.id.image_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                // The flag is set first, so the dismiss below skips its own close call and close
                // fires only once.
                click = 1;
                if (mOnClick != null) {
                    mOnClick.close();
                }
                dismiss();
                break;
            case R.id.new_user_image:
                // With no listener the image tap is ignored and the dialog stays open.
                click = 1;
                if (mOnClick != null) {
                    mOnClick.click();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismissal not started by a button, such as a failed load, reports close here.
        if (click != 1) {
            if (mOnClick != null)
                mOnClick.close();
        }
    }

    public void setOnClick(onClick onClick) {
        // Replaces the listener passed to the constructor. A null listener silences both
        // callbacks.
        mOnClick = onClick;
    }

    public interface onClick {
        void click();

        void close();
    }

}
