/*
 * Offers a single choice among three radio buttons for the oil distance setting. When it is built,
 * the checked button is synced from the static KKConfig.oilDistance (1, 2 or 3). A click writes
 * the choice back to that field, calls the listener and closes the popup. The window is a
 * CustomPopupWindow, so closing it also sets the activity window's alpha back to full.
 */
package com.zenratix.kksocialsecurity.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.KKConfig;

public class OilDistancePopupWindow implements View.OnClickListener {
    private final PopupWindow mPopupWindow;
    private onDistanceClick mOnDistanceClick;

    public OilDistancePopupWindow(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.oil_distance_popwindow, null);
        RadioButton button1 = (RadioButton) view.findViewById(R.id.oil_distance_popwindow_button_01);
        RadioButton button2 = (RadioButton) view.findViewById(R.id.oil_distance_popwindow_button_02);
        RadioButton button3 = (RadioButton) view.findViewById(R.id.oil_distance_popwindow_button_03);
        mPopupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.trans)));
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        // Runs after the listeners are attached, so each button's state mirrors the stored setting
        // when the popup opens.
        deal(button1, button2, button3);
    }

    private void deal(RadioButton button1, RadioButton button2, RadioButton button3) {
        // Only the values 1, 2 and 3 are matched. Any other value leaves the buttons as the layout
        // defines them.
        if (KKConfig.oilDistance == 2){
            button2.setChecked(true);
            button1.setChecked(false);
            button3.setChecked(false);
        }else if (KKConfig.oilDistance == 1){
            button1.setChecked(true);
            button2.setChecked(false);
            button3.setChecked(false);
        }else if (KKConfig.oilDistance == 3){
            button3.setChecked(true);
            button1.setChecked(false);
            button2.setChecked(false);
        }
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.oil_distance_popwindow_button_01:
                // Both the KKConfig write and the callback need a registered listener. Without
                // one, a click only closes the popup.
                if (mOnDistanceClick != null) {
                    KKConfig.oilDistance = 1;
                    // The callback gets 1 here and for the third button, but 0 for the second. A
                    // caller that must tell the first and third buttons apart reads
                    // KKConfig.oilDistance.
                    mOnDistanceClick.click(1);
                }
                // The popup closes whether or not a listener is set.
                mPopupWindow.dismiss();
                break;
            case R.id.oil_distance_popwindow_button_02:
                if (mOnDistanceClick != null) {
                    KKConfig.oilDistance = 2;
                    mOnDistanceClick.click(0);
                }
                mPopupWindow.dismiss();
                break;
            case R.id.oil_distance_popwindow_button_03:
                if (mOnDistanceClick != null) {
                    KKConfig.oilDistance = 3;
                    mOnDistanceClick.click(1);
                }
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Set the listener before the popup is clicked, because the stored setting is updated only
     * while one exists.
     */
    public void setOnDistanceClick(onDistanceClick click) {
        mOnDistanceClick = click;
    }

    public interface onDistanceClick {
        void click(int distance);
    }
}
