/*
 * Popup list picker. The constructor inflates leftmenu_activity with the given title and sizes a
 * focusable PopupWindow to four sevenths of the display width and four fifths of its height. show
 * centres the popup and fills its list with a MenuAdapter over list. Picking a row writes that
 * element's toString into edt, reports the position to mOnPosition if one is set, and dismisses
 * the popup. A finger lifted above menu_ll dismisses it too.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.civil.MenuAdapter;

import java.util.List;

public class Occupation implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener
{


    private Activity mContext;
    private View mMenuView;
    private PopupWindow popupWindow;
    private final ListView menu_lv;
    private final LinearLayout menu_ll;
    private final TextView leftmenu_title;
    /**
     * Optional; onItemClick checks it for null before calling it.
     */
    OnPosition mOnPosition;
    private List list;
    private TextView edt;
    private View.OnClickListener clickListener;

    public Occupation(Activity mContext, List list, TextView edt, String name)
    {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.list = list;
        this.edt = edt;

        mMenuView = inflater.inflate(R.layout.leftmenu_activity, null);
        menu_lv = (ListView) mMenuView.findViewById(R.id.menu_lv);
        menu_lv.setVerticalScrollBarEnabled(false);
        menu_ll = (LinearLayout) mMenuView.findViewById(R.id.menu_ll);
        leftmenu_title = (TextView) mMenuView.findViewById(R.id.leftmenu_title);
        leftmenu_title.setText(name);


        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        popupWindow = new PopupWindow(mMenuView,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.trans));

        popupWindow.setBackgroundDrawable(dw);
        WindowManager wm = this.mContext.getWindowManager();
        int width2 = wm.getDefaultDisplay().getWidth();
        int hight = wm.getDefaultDisplay().getHeight();
        // Integer division happens first: a 1080×1920 display gives 154 × 4 = 616 wide and 384 × 4
        // = 1536 high, replacing the size passed to the constructor.
        popupWindow.setWidth(width2 / 7 * 4);
        popupWindow.setHeight(hight / 5 * 4);


        mMenuView.setOnTouchListener(this);

    }

    public void show()
    {



        View container = LayoutInflater.from(mContext).inflate(R.layout.powpu_container, menu_ll, false);
        container.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);
        container.getBackground().setAlpha(0);
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);


        // A new adapter is built on each show, so changes made to list between calls appear the
        // next time the popup opens.
        MenuAdapter menuAdapter = new MenuAdapter(list, mContext);
        menu_lv.setAdapter(menuAdapter);
        menu_lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {

        // a tap above the menu closes the popup
        int h = mMenuView.findViewById(R.id.menu_ll).getTop();
        int y = (int) event.getY();
        // Only the finger lifting counts. Returning true consumes every touch on the root,
        // including the down that comes before it.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (y < h)
            {
                popupWindow.dismiss();
            }
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // position is used directly as an index into list.
        edt.setText(list.get(position).toString());
        if(mOnPosition!=null){
            mOnPosition.getOnPositon(position);
        }
        popupWindow.dismiss();
    }

    public void setOnPosition(OnPosition onPosition){
        mOnPosition=onPosition;
    }
    public interface OnPosition{
          void getOnPositon(int postion);
    }
}
