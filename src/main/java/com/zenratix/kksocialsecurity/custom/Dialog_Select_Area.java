/*
 * Shows a titled list dialog for picking one area entry (province, city, district, town or
 * village) and records the pick on the Button passed in. The constructor maps each item to its
 * display name; onCreate binds the views, fills the ListView and sizes the window. A tap on a new
 * name writes it into the button, stores the item in a static KKConfig field chosen by its type
 * and the button's id, calls the CallsListener and closes. The type parameter is used only through
 * instanceof checks.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.zenratix.kksocialsecurity.entity.Area_Town;
import com.zenratix.kksocialsecurity.entity.Area_Village;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Select_Area<T> extends Dialog {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.textview)
    TextView textview;

    private Context context;
    /**
     * Names are added in the order of t, and onItemClick uses one position to index both this list
     * and t.
     */
    private ArrayList<String> list = new ArrayList<>();
    private String title;
    /**
     * Its text shows the current pick and is compared against the tapped name; its id chooses
     * which KKConfig slot is set.
     */
    private Button btn;
    private List<T> t;
    private CallsListener listener;
    private LinearLayout dialog_layout;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private WindowManager wm;

    /**
     * t must not be null, because the constructor iterates it right away.
     */
    public Dialog_Select_Area(Context context, String title, List<T> t, Button btn, CallsListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.title = title;
        this.btn = btn;
        this.t = t;
        this.listener = listener;
        // Each check reads the name getter of its own entity type; an item of any other type adds
        // no name.
        for (T item : t) {
            if (item instanceof Area_Province) {
                list.add(((Area_Province) item).getProvice_name());
            }
            if (item instanceof Area_City) {
                list.add(((Area_City) item).getCity_name());
            }
            if (item instanceof Area_District) {
                list.add(((Area_District) item).getCounty_name());
            }
            if (item instanceof Area_Town) {
                list.add(((Area_Town) item).getTown_name());
            }
            if (item instanceof Area_Village) {
                list.add(((Area_Village) item).getVillage_name());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);
        ButterKnife.bind(this);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        textview.setText(title);
        // The adapter receives only the names, not the entities.
        listview.setAdapter(new ListAreaAdapter(list, context));

        this.initDialogHeight();
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the name the button already shows only closes the dialog: no KKConfig field is
        // written and onCalls is not called. The comparison is by text, so two entries with the
        // same name count as the same pick.
        if (btn.getText().toString().equals(list.get(position))) {
            cancel();
        } else {
            btn.setText(list.get(position));
            // The item type chooses the group of fields, and within a group the button id chooses
            // one of three slots. A button id that is not listed leaves KKConfig unchanged, but
            // the text update and the callback still happen.
            T item = t.get(position);

            if (item instanceof Area_Province) {
                switch (btn.getId()) {
                    case R.id.province:
                        KKConfig.select_province = (Area_Province) t.get(position);
                        break;
                    case R.id.province2:
                        KKConfig.select_province2 = (Area_Province) t.get(position);
                        break;
                    case R.id.province3:
                        KKConfig.select_province3 = (Area_Province) t.get(position);
                        break;
                }
            }

            if (item instanceof Area_City) {
                switch (btn.getId()) {
                    case R.id.city:
                        KKConfig.select_city = (Area_City) t.get(position);
                        break;
                    case R.id.city2:
                        KKConfig.select_city2 = (Area_City) t.get(position);
                        break;
                    case R.id.city3:
                        KKConfig.select_city3 = (Area_City) t.get(position);
                        break;
                }
            }

            if (item instanceof Area_District) {
                switch (btn.getId()) {
                    case R.id.district:
                        KKConfig.select_district = (Area_District) t.get(position);
                        break;
                    case R.id.district2:
                        KKConfig.select_district2 = (Area_District) t.get(position);
                        break;
                    case R.id.district3:
                        KKConfig.select_district3 = (Area_District) t.get(position);
                        break;
                }

            }

            // Town and village have a single slot each, so the button id is not checked.
            if (item instanceof Area_Town) {
                KKConfig.select_town = (Area_Town) t.get(position);
            }

            if (item instanceof Area_Village) {
                KKConfig.select_village = (Area_Village) t.get(position);
            }


            // The listener runs after KKConfig is updated, so it can read the new selection;
            // cancel follows, which also fires any cancel listener set on the dialog.
            listener.onCalls();
            cancel();
        }
    }

    /**
     * 设置高度
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.select_area_layout);
        vto = dialog_layout.getViewTreeObserver();
        // The ScreenUtil values are read once here; the pre-draw listener compares the measured
        // layout height against them on every pass.
        int dpiHeight = ScreenUtil.getDpi(context);
        int bottom_height = ScreenUtil.getBottomStatusHeight(context);
        int ScreenHeight = ScreenUtil.getScreenHeight(context);

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = dialog_layout.getMeasuredHeight();

                // With a bottom bar (bottom_height > 0), the threshold is 70% of ScreenHeight
                // minus the bar and the cap is 70% of dpiHeight minus the bar; without one, both
                // use dpiHeight. Example with no bar and dpiHeight 2000: content 1000 px is under
                // 1400 and wraps, while content 1600 px makes the window 1400 px tall. Width is
                // always 80% of the display width, e.g. 864 px of 1080.
                if (bottom_height > 0) {
                    if (height < ((ScreenHeight - bottom_height) * 0.7)) {
                        getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        getWindow().setLayout((int) (metrics.widthPixels * 0.8), (int) ((dpiHeight - bottom_height) * 0.7));
                    }
                } else {
                    if (height < (dpiHeight * 0.7)) {
                        getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        getWindow().setLayout((int) (metrics.widthPixels * 0.8), (int) (dpiHeight * 0.7));
                    }
                }

                // Returning true lets drawing continue; the listener is never removed, so the size
                // is checked again before every draw.
                return true;
            }
        });
    }

    //接口回调  点击回调
    public interface CallsListener {
        /**
         * Called once per new pick, after the KKConfig field is set and before the dialog closes.
         */
        void onCalls();
    }
}
