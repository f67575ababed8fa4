/*
 * Offers a single choice among seven radio buttons. The choice is kept in a one-hot state array
 * whose indices match the order of the button list. The constructor marks the index oilKm, and
 * deal pushes the array onto the buttons. A click maps the button to its index, and change updates
 * the array and calls the listener. After that, deal syncs the buttons and the popup closes.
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

import java.util.ArrayList;

public class OilKmPopupWindow implements View.OnClickListener {
    private final PopupWindow mPopupWindow;
    private OnClick mSetOnClick;
    /**
     * Holds exactly one 1, at the chosen index. The initial 1 at index 2 is always overwritten by
     * the constructor.
     */
    private int[] state = {0, 0, 1, 0, 0, 0, 0};
    /**
     * The order in which buttons are added sets their index in state and the number passed to the
     * callback.
     */
    private ArrayList<RadioButton> button = new ArrayList<>();

    public OilKmPopupWindow(Activity activity, int oilKm) {
        View view = LayoutInflater.from(activity).inflate(R.layout.oil_km_popwindow, null);
        RadioButton km01 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_01);
        button.add(km01);
        RadioButton km02 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_02);
        button.add(km02);
        RadioButton km03 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_03);
        button.add(km03);
        RadioButton km04 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_04);
        button.add(km04);
        RadioButton km05 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_05);
        button.add(km05);
        RadioButton km06 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_06);
        button.add(km06);
        RadioButton km07 = (RadioButton) view.findViewById(R.id.oil_km_popwindow_button_07);
        button.add(km07);
        mPopupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));
        km01.setOnClickListener(this);
        km02.setOnClickListener(this);
        km03.setOnClickListener(this);
        km04.setOnClickListener(this);
        km05.setOnClickListener(this);
        km06.setOnClickListener(this);
        km07.setOnClickListener(this);
        // For example, oilKm 3 gives {0,0,0,1,0,0,0}. A value outside 0 to 6 leaves every entry 0,
        // so deal unchecks all seven buttons.
        for (int i = 0; i < state.length; i++) {
            if (i == oilKm) {
                state[i] = 1;
            } else {
                state[i] = 0;
            }
        }
        // Must run after all seven buttons are added, since deal reads the list by index.
        deal();
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        // The index is the button number minus one. For example, button_05 maps to 4.
        switch (v.getId()) {
            case R.id.oil_km_popwindow_button_01:
                change(0);
                break;
            case R.id.oil_km_popwindow_button_02:
                change(1);
                break;
            case R.id.oil_km_popwindow_button_03:
                change(2);
                break;
            case R.id.oil_km_popwindow_button_04:
                change(3);
                break;
            case R.id.oil_km_popwindow_button_05:
                change(4);
                break;
            case R.id.oil_km_popwindow_button_06:
                change(5);
                break;
            case R.id.oil_km_popwindow_button_07:
                change(6);
                break;
            default:
                break;
        }
        // For an unmatched id the state is unchanged and simply reapplied. The popup closes after
        // every click.
        deal();
        mPopupWindow.dismiss();
    }

    public void setOnClick(OilKmPopupWindow.OnClick onClick) {
        this.mSetOnClick = onClick;
    }

    private void deal() {

        // Walks state and the button list together, so both must keep the same length when a
        // button is added.
        for (int i = 0; i < state.length; i++) {
            if (state[i] == 0) {
                button.get(i).setChecked(false);
            } else {
                button.get(i).setChecked(true);
            }
        }
    }

    private void change(int n) {
        for (int i = 0; i < state.length; i++) {
            if (i == n) {
                state[i] = 1;
            } else {
                state[i] = 0;
            }
        }
        // The listener gets the index from 0 to 6 before the buttons are refreshed and the popup
        // closes.
        if (mSetOnClick != null) {
            mSetOnClick.click(n);
        }
    }

    public interface OnClick {
        void click(int oilKm);
    }
}
