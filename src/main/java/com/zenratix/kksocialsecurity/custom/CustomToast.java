/*
 * Inflates custom_toast_view, sets its image and text, and shows it as a short toast centred on
 * the screen.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenratix.kksocialsecurity.R;

/**
 * A centred toast with an image above the message.
 */
public class CustomToast {

    public static void showToast(Context context, String msg, int imageRes) {
        // A null parent inflates the layout without a container; the Toast holds it as its whole
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_view, null);
        ((ImageView) view.findViewById(R.id.custom_toast_image)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.custom_toast_text)).setText(msg);
        // The Toast is built on the application context, while the view is inflated from the given
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
