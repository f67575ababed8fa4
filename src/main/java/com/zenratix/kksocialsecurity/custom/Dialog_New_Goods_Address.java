/*
 * Collects shipping details for the prize in a ScoreNewPrizeBean.ResultBean and passes them to an
 * OnAddressListener. onCreate binds the views through ButterKnife, sizes the window, hides the
 * style row when the prize needs no standards, and fills the area field from an EventManager
 * callback. Every click arrives at onViewClicked. The radio buttons set sexStyle, which the
 * confirm branch reads later. Confirm checks the fields in a fixed order and stops at the first
 * failure, so the listener only ever receives input that passed every check.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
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

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.ScoreNewPrizeBean;
import com.zenratix.kksocialsecurity.inter_face.OnGoldNumberChange;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * The bound fields below are package-private rather than private so that
 * Dialog_New_Goods_Address_ViewBinding, in the same package, can assign them.
 */
public class Dialog_New_Goods_Address extends Dialog {

    private Context context;
    /**
     * Stays "" until a radio button is clicked, then holds one of the two style labels; confirm
     * treats "" as no choice made.
     */
    private String sexStyle = "";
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

    private RelativeLayout dialog_layout;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    /**
     * Must be non-null, because onCreate and the confirm branch call it without a check.
     */
    private ScoreNewPrizeBean.ResultBean mBean;
    /**
     * May be null; confirm then skips the callback and only dismisses.
     */
    private OnAddressListener onAddressListener;

    public Dialog_New_Goods_Address(Context context, ScoreNewPrizeBean.ResultBean bean, OnAddressListener onAddressListener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mBean = bean;
        this.onAddressListener = onAddressListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_address_dialog);
        ButterKnife.bind(this);
        // Replaces the theme's window background with an empty drawable, so only the layout's own
        // background is visible.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();

        // When the prize needs no standards, the style row is hidden, and confirm also skips the
        // style and size checks.
        if (!mBean.isNeedStandards()) {
            mKuanshiRe.setVisibility(View.GONE);
        }

        mGoodsName.setText(mBean.getPrizeName());

        setEditText(mPeopleName, "请输入您的姓名");
        setEditText(mPeoplePhone, "请输入您的手机号");
        setEditText(mPeopleAddressDetail, "请输入您的详细地址");

        // Within this class, the area text view is set only through this callback, and confirm
        // rejects an empty area.
        EventManager.getGoldNumber(new OnGoldNumberChange() {
            @Override
            public void setOnGoldNumberChange(String string) {
                mPeopleAddress.setText(string);
            }
        });


        // The product 86400000 * 14 is 1,209,600,000, which still fits in an int. The extra hint
        // therefore shows only while the current time is at most that many milliseconds past the
        // fixed constant; otherwise the layout's text stays.
        if (System.currentTimeMillis() - 1579399636634L <= 86400000 * 14) {
            mhint.setText("提示：奖品会在您提交信息后，一个月内发货，到时您可查看物流信息。(由于快递停运，春节期间不发货，有疑问可添加客服微信：example_service)");
        }
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The listener runs before every draw of the layout and re-applies the window width. For
        // example, a 1080-pixel-wide screen gives (int)(1080 * 0.80) = 864 pixels, with height
        // wrapping content. Returning true lets the draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getWindow().setLayout((int) (metrics.widthPixels * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.radio_nan, R.id.radio_nv, R.id.people_address, R.id.confirm_people_info, R.id.hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_nan:
                sexStyle = "男";
                // Clearing the other style's size field means only the selected style's size can
                // be typed in and submitted.
                mKuanshiNvNum.setText("");
                break;
            case R.id.radio_nv:
                sexStyle = "女";
                mKuanshiNanNum.setText("");
                break;
            case R.id.people_address:
                // The bottom address dialog is created with no listener and cannot be closed by
                // tapping outside it.
                Dialog_Bottom_Address dialog_new_address = new Dialog_Bottom_Address(context, null);
                dialog_new_address.setCanceledOnTouchOutside(false);
                dialog_new_address.show();
                break;
            case R.id.confirm_people_info:
                String style = "";
                String kuanshi_num = "";
                // style and kuanshi_num stay "" when no standards are needed, and are passed to
                // the listener as empty strings.
                if (mBean.isNeedStandards()) {
                    if (sexStyle.equals("")) {
                        OtherTools.shortToast("请选择款式!");
                        return;
                    } else {
                        style = sexStyle;
                        if (sexStyle.equals("男")) {
                            kuanshi_num = mKuanshiNanNum.getText().toString().trim();
                        } else if (sexStyle.equals("女")) {
                            kuanshi_num = mKuanshiNvNum.getText().toString().trim();
                        }

                        if (kuanshi_num.equals("")) {
                            OtherTools.shortToast("请选择您的鞋码!");
                            return;
                        }
                    }
                }
                String name = mPeopleName.getText().toString().trim();

                // Names shorter than two characters after trimming are rejected; for example, "A"
                // fails and "AB" passes.
                if (name.equals("") || name.length() <= 1) {
                    OtherTools.shortToast("请填写合适的姓名!");
                    return;
                }
                String phone = mPeoplePhone.getText().toString().trim();
                // The phone check returns without a toast of its own here; any message comes from
                // isChinaPhoneLegal.
                if (!OtherTools.isChinaPhoneLegal(phone)) {
                    return;
                }
                String address = mPeopleAddress.getText().toString().trim();
                if (address.equals("")) {
                    OtherTools.shortToast("请选择您的所在地区!");
                    return;
                }
                String detail = mPeopleAddressDetail.getText().toString().trim();
                if (detail.equals("") || detail.length() <= 1) {
                    OtherTools.shortToast("请正确填写详细地址!");
                    return;
                }

                // The listener gets the goods name from the text view, which onCreate filled from
                // mBean.
                if (onAddressListener != null) {
                    onAddressListener.addressListener(style, kuanshi_num, name, phone, address, detail, mGoodsName.getText().toString());
                }
                dismiss();
                break;
            case R.id.hint:
                // Copies the contact ID mentioned in the hint to the clipboard; the toast shows
                // even when no clipboard service is returned.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText("example_service");
                }
                OtherTools.shortToast("微信号已复制!");
                break;
        }
    }

    /**
     * Sets a hint whose text is drawn at 16 density-independent pixels, because the true flag
     * makes AbsoluteSizeSpan use dip units. This size applies whatever text size the EditText
     * itself uses.
     */
    private void setEditText(EditText mEditText, String str) {
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(str);
        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        mEditText.setHint(new SpannedString(ss));
    }

    /**
     * Arguments arrive in the order style, size, name, phone, area, detail, goods name; style and
     * size are empty when the prize needs no standards.
     */
    public interface OnAddressListener {
        void addressListener(String style, String number, String name, String phone, String address, String detailAddress, String goodsName);
    }
}
