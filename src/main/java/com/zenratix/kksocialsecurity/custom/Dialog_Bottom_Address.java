/*
 * Runs a three-step pick whose step is chosen by which of province and city are still null. show
 * refills the shared names list that the adapter displays. level holds the JSON array behind the
 * current list, so a tapped position indexes both the names and the next level. The first two
 * picks descend one level and update the title. The third pick ends the sheet.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ListAreaAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Bottom sheet that picks province, city and county in turn from assets/address.json
 * ([{name, city:[{name, area:[county…]}]}]). The county pick closes the sheet and goes to the
 * listener, or, with a null listener, to EventManager.setGoldNumber as one joined string.
 */
public class Dialog_Bottom_Address extends AbstractDialog {

    private Context context;
    private OnClickBtnListener listener;
    /**
     * The parsed file. It stays null if the asset cannot be read or parsed, and the list is then
     * empty.
     */
    private JSONArray provinces;
    /**
     * The cities of the picked province, then the counties of the picked city.
     */
    private JSONArray level;
    /**
     * Null means that level is not yet picked. Neither province nor city is reset, so each
     * instance serves one full pick.
     */
    private String province;
    private String city;
    private final ArrayList<String> names = new ArrayList<>();
    private ListAreaAdapter adapter;
    private TextView title;

    public Dialog_Bottom_Address(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_bottom_address);
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title = findViewById(R.id.bottom_address_title);
        findViewById(R.id.bottom_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = findViewById(R.id.bottom_address_list);
        adapter = new ListAreaAdapter(names, context);
        listView.setAdapter(adapter);
        // The province list is loaded once, when the view is built. On a read or parse failure the
        // error is only printed.
        try {
            provinces = new JSONArray(readAsset());
            show(provinces);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    pick(position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void pick(int position) throws JSONException {
        // The position matches the JSON index because show builds names from the array one entry
        // per index, in order.
        String name = names.get(position);
        if (province == null) {
            province = name;
            level = provinces.getJSONObject(position).getJSONArray("city");
            show(level);
        } else if (city == null) {
            city = name;
            // level changes from the province's cities to the chosen city's counties, so the next
            // tap reads counties.
            level = level.getJSONObject(position).getJSONArray("area");
            show(level);
        } else {
            // The sheet closes before the result goes out.
            dismiss();
            if (listener != null) {
                listener.click(province, city, name);
            } else {
                // With no listener, the three names are joined with no separator: "A", "B", "C"
                // gives "ABC".
                EventManager.setGoldNumber(province + city + name);
            }
            return;
        }
        // After the province pick the title is just the province. After the city pick it is
        // "province city", with one space.
        title.setText(city == null ? province : province + " " + city);
    }

    /**
     * Lists the entries of one level: objects show their "name", plain strings show themselves.
     */
    private void show(JSONArray array) throws JSONException {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        names.clear();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.get(i);
            names.add(item instanceof JSONObject ? ((JSONObject) item).getString("name") : item.toString());
        }
        adapter.notifyDataSetChanged();
    }

    private String readAsset() throws IOException {
        InputStream is = context.getAssets().open("address.json");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        // The bytes are decoded as UTF-8 only after the whole file has been read.
        return bos.toString("UTF-8");
    }

    public interface OnClickBtnListener {
        void click(String province, String city, String county);
    }
}
