/*
 * Shows a form for name, phone, region and detailed address, sized each frame to 80% of the screen
 * width. The region is filled by a Dialog_Bottom_Address opened from the address field. The
 * confirm button checks the fields in order and stops at the first failure. On success it reports
 * the values to the listener and closes the form.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * Delivery form of the older prize screen (the gift is known only by its id, so there is no style
 * section). The region comes from Dialog_Bottom_Address as province, city and area.
 */
public class Dialog_Goods_Address extends Dialog {

    private Context context;
    /**
     * An empty string means no region picked yet. Confirm tests province for this, and the sheet
     * always sets all three together.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    @BindView(R.id.radio_nan)
    RadioButton mRadioNan;
    @BindView(R.id.radio_nv)
    RadioButton mRadioNv;
    @BindView(R.id.kuanshi_nan_num)
    EditText mKuanshiNanNum;
    @BindView(R.id.kuanshi_nv_num)
    EditText mKuanshiNvNum;
    @BindView(R.id.people_name)
    EditText mPeopleName;
    @BindView(R.id.people_phone)
    EditText mPeoplePhone;
    @BindView(R.id.people_address)
    TextView mPeopleAddress;
    @BindView(R.id.people_address_detail)
    EditText mPeopleAddressDetail;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.kuanshi_re)
    RelativeLayout mKuanshiRe;
    @BindView(R.id.hint)
    TextView mhint;
    private OnAddressListener onAddressListener;

    /**
     * giftId only says which prize is claimed; the form is the same for every gift.
     */
    public Dialog_Goods_Address(Context context, String giftId, OnAddressListener onAddressListener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.onAddressListener = onAddressListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_address_dialog);
        ButterKnife.bind(this);
        // A BitmapDrawable with no bitmap draws nothing, which replaces the window's default
        // background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Hides the style section with its gender radios and count fields.
        mKuanshiRe.setVisibility(View.GONE);
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Sets the window to 80% of the display width before each draw, for example 864 pixels on
        // a 1080-pixel display. Returning true lets the draw go ahead.
        findViewById(R.id.exit_account_dialog).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getWindow().setLayout((int) (metrics.widthPixels * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    /**
     * The radio buttons are bound here but have no case below, so a tap only changes their checked
     * state.
     */
    @OnClick({R.id.radio_nan, R.id.radio_nv, R.id.people_address, R.id.confirm_people_info, R.id.hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.people_address:
                // Each tap opens a new sheet. Its pick overwrites the stored region and the shown
                // text, which is the three names joined with no separator.
                new Dialog_Bottom_Address(context, new Dialog_Bottom_Address.OnClickBtnListener() {
                    @Override
                    public void click(String province, String city, String county) {
                        Dialog_Goods_Address.this.province = province;
                        Dialog_Goods_Address.this.city = city;
                        area = county;
                        mPeopleAddress.setText(province + city + county);
                    }
                }).show();
                break;
            case R.id.confirm_people_info:
                String name = mPeopleName.getText().toString().trim();
                // The trimmed name needs at least two characters: "A" is rejected, "AB" passes.
                if (name.length() <= 1) {
                    OtherTools.shortToast("请填写合适的姓名!");
                    return;
                }
                String phone = mPeoplePhone.getText().toString().trim();
                // An invalid phone stops the confirm here without a toast from this method.
                if (!OtherTools.isChinaPhoneLegal(phone)) {
                    return;
                }
                if (province.equals("")) {
                    OtherTools.shortToast("请选择您的所在地区!");
                    return;
                }
                String detail = mPeopleAddressDetail.getText().toString().trim();
                // The trimmed detail address also needs at least two characters.
                if (detail.length() <= 1) {
                    OtherTools.shortToast("请正确填写详细地址!");
                    return;
                }
                if (onAddressListener != null) {
                    // The postcode is passed empty.
                    onAddressListener.addressListener(name, phone, province, city, area, detail, "");
                }
                // The form closes after a successful confirm, even when no listener was given.
                dismiss();
                break;
            case R.id.hint:
                // Copies a fixed text to the clipboard. If the service is null, nothing is copied
                // but the toast still shows.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText("example_service");
                }
                OtherTools.shortToast("微信号已复制!");
                break;
        }
    }

    /**
     * postcode is sent empty: the form has no postcode field.
     */
    public interface OnAddressListener {
        void addressListener(String name, String phone, String province, String city, String area, String address, String postcode);
    }
}
