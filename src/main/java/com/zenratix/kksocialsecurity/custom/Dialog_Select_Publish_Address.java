/*
 * Shows a titled list of province, city or district names, passes the tapped item back through
 * CallsListener and then closes. The constructor turns the item list into display labels by type.
 * onCreate runs on first show: it binds the title and list views, fills the list through
 * ListAreaAdapter and installs a pre-draw hook that sizes the window. The tapped row position
 * indexes the original item list directly.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ListAreaAdapter;
import com.zenratix.kksocialsecurity.entity.Area_City;
import com.zenratix.kksocialsecurity.entity.Area_District;
import com.zenratix.kksocialsecurity.entity.Area_Province;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Select_Publish_Address<T> extends Dialog {

    private Context context;
    /**
     * Labels in the same order as t. A row position is used as an index into t, so rows and items
     * line up only when each item matches one of the three types below.
     */
    private ArrayList<String> list = new ArrayList<>();
    private CallsListener listener;
    private String title;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.listview)
    ListView listview;
    private List<T> t;
    //提出Dialog管理的View
    private LinearLayout dialog_layout;
    private ViewTreeObserver vto;
    //获取手机屏幕宽高
    private WindowManager wm;
    private DisplayMetrics metrics;

    public Dialog_Select_Publish_Address(Context context, String title, List<T> t, CallsListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.title = title;
        this.t = t;
        this.listener = listener;
        // An item that is none of the three types adds no label.
        for (T tt : t) {
            if (tt instanceof Area_Province) {
                list.add(((Area_Province) tt).getProvice_name());
            }
            if (tt instanceof Area_City) {
                list.add(((Area_City) tt).getCity_name());
            }
            if (tt instanceof Area_District) {
                list.add(((Area_District) tt).getCounty_name());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        textview.setText(title);
        listview.setAdapter(new ListAreaAdapter(list,context));
        initDialogHeight();
    }


    void initDialogHeight() {
        //获取手机屏幕宽高
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (LinearLayout) findViewById(R.id.select_area_layout);
        vto = dialog_layout.getViewTreeObserver();
        // The value from ScreenUtil.getDpi serves as the screen height for the 70% cap.
        final int screenHeight = ScreenUtil.getDpi(context);
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 内容高度不足屏幕70%时自适应高度，否则限制为屏幕高度的70%
                if (dialog_layout.getMeasuredHeight() < screenHeight *0.7) {
                    getWindow().setLayout((int) (metrics.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    getWindow().setLayout((int) (metrics.widthPixels * 0.8), (int) (screenHeight * 0.7));
                }
                return true;
            }
        });
    }

    public interface CallsListener<T> {
        void onCalls(T t);
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The callback runs first, and cancel() then closes the dialog.
        listener.onCalls(t.get(position));
        cancel();
    }
}
