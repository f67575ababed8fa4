/*
 * Binds LoginActivity's fields to its layout through ButterKnife, and unbind reverses every link.
 * The constructor finds each view by id, casts it and stores it in the activity. Tappable views
 * get a debouncing listener that forwards to target.onClick. The two input fields get TextWatchers
 * that forward only afterTextChanged. Views that received a listener are also kept here, so unbind
 * can detach exactly what was attached. Unbind clears the activity's fields, removes each
 * listener, and nulls the target, so a second call throws.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds LoginActivity's fields and handlers to the views under `source`.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes any later unbind throw.
   */
  private LoginActivity target;

  private View viewWxLoginIcon;

  private View viewOnkeyLoginIcon;

  private View viewWxLoginLin;

  private View viewAccountMsg;

  /**
   * Kept so that removeTextChangedListener in unbind removes this exact instance.
   */
  private TextWatcher viewAccountMsgTextWatcher;

  private View viewGetMsgCode;

  private View viewCodeMsg;

  private TextWatcher viewCodeMsgTextWatcher;

  /**
   * Set for the message-login button view, which receives only a click listener.
   */
  private View viewMsgLoginButton;

  private View viewXxxMsg;

  private View viewLoginReturn;

  private View viewLoginSetting;

  /**
   * Searches from the window's decor view, so every view in the activity's layout is reachable.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and castView throw an IllegalStateException when an id is missing or
    // the view has another class. A mismatch between layout and field types therefore fails during
    // binding, not later.
    target.agreeText = Utils.findRequiredViewAsType(source, R.id.agree_text, "field 'agreeText'", TextView.class);
    target.mMsgLoginRe = Utils.findRequiredViewAsType(source, R.id.msg_login_re, "field 'mMsgLoginRe'", RelativeLayout.class);
    // Views that need both a field and a listener are found once, cast, stored in the activity,
    // and remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.wx_login_icon, "field 'mWxLoginIcon'");
    target.mWxLoginIcon = Utils.castView(view, R.id.wx_login_icon, "field 'mWxLoginIcon'", RelativeLayout.class);
    viewWxLoginIcon = view;
    // All debouncing listeners forward to the one target.onClick. The activity tells them apart by
    // the clicked view's id. A repeated tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.onkey_login_icon, "field 'mOnkeyLoginIcon'");
    target.mOnkeyLoginIcon = Utils.castView(view, R.id.onkey_login_icon, "field 'mOnkeyLoginIcon'", RelativeLayout.class);
    viewOnkeyLoginIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain layout containers are only stored as fields, with no listener attached, so unbind just
    // sets them to null.
    target.mWxLoginView = Utils.findRequiredViewAsType(source, R.id.wx_login_view, "field 'mWxLoginView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_login_lin, "field 'mWxLoginLin'");
    target.mWxLoginLin = Utils.castView(view, R.id.wx_login_lin, "field 'mWxLoginLin'", LinearLayout.class);
    viewWxLoginLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMsgInputLin = Utils.findRequiredViewAsType(source, R.id.msg_input_lin, "field 'mMsgInputLin'", LinearLayout.class);
    target.mAccountBg1Msg = Utils.findRequiredViewAsType(source, R.id.account_bg1_msg, "field 'mAccountBg1Msg'", ImageView.class);
    // The account input is bound without a click listener. Only text changes reach the activity,
    // through afterTextChanged.
    view = Utils.findRequiredView(source, R.id.account_msg, "field 'mAccountMsg'");
    target.mAccountMsg = Utils.castView(view, R.id.account_msg, "field 'mAccountMsg'", EditText.class);
    viewAccountMsg = view;
    // Only afterTextChanged is forwarded. before and on changes are ignored for this field.
    viewAccountMsgTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewAccountMsgTextWatcher);
    view = Utils.findRequiredView(source, R.id.get_msg_code, "field 'mGetMsgCode'");
    target.mGetMsgCode = Utils.castView(view, R.id.get_msg_code, "field 'mGetMsgCode'", TextView.class);
    viewGetMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccountBgMsg = Utils.findRequiredViewAsType(source, R.id.account_bg_msg, "field 'mAccountBgMsg'", ImageView.class);
    target.mAccountLayoutMsg = Utils.findRequiredViewAsType(source, R.id.account_layout_msg, "field 'mAccountLayoutMsg'", RelativeLayout.class);
    target.mPasswordLayoutMsg = Utils.findRequiredViewAsType(source, R.id.password_layout_msg, "field 'mPasswordLayoutMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.code_msg, "field 'mCodeMsg'");
    target.mCodeMsg = Utils.castView(view, R.id.code_msg, "field 'mCodeMsg'", EditText.class);
    viewCodeMsg = view;
    // This watcher calls the same target.afterTextChanged as the account watcher. The activity
    // must check the Editable to know which input changed.
    viewCodeMsgTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewCodeMsgTextWatcher);
    // The checkbox is stored as a field only. Its checked state is not reported to the activity by
    // this binding.
    target.mLoginCheckBox = Utils.findRequiredViewAsType(source, R.id.login_check_box, "field 'mLoginCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.msg_login_button, "field 'mMsgLoginButton'");
    target.mMsgLoginButton = Utils.castView(view, R.id.msg_login_button, "field 'mMsgLoginButton'", Button.class);
    viewMsgLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The R.id.xxx_msg icon is both a field and a click source, so it appears in both halves of
    // unbind.
    view = Utils.findRequiredView(source, R.id.xxx_msg, "field 'xxx_msg'");
    target.xxx_msg = Utils.castView(view, R.id.xxx_msg, "field 'xxx_msg'", ImageView.class);
    viewXxxMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMsgLoginTips = Utils.findRequiredViewAsType(source, R.id.msg_login_tips, "field 'mMsgLoginTips'", TextView.class);
    // The return and settings views are bound as click sources only, with no activity field, so
    // only their listeners are removed later.
    view = Utils.findRequiredView(source, R.id.login_return, "method 'onClick'");
    viewLoginReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_setting, "method 'onClick'");
    viewLoginSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target into a local first lets the method null this.target while still clearing the
    // activity's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is reset to null here, so any reference kept
    // after unbind reads as null.
    target.agreeText = null;
    target.mMsgLoginRe = null;
    target.mWxLoginIcon = null;
    target.mOnkeyLoginIcon = null;
    target.mWxLoginView = null;
    target.mWxLoginLin = null;
    target.mMsgInputLin = null;
    target.mAccountBg1Msg = null;
    target.mAccountMsg = null;
    target.mGetMsgCode = null;
    target.mAccountBgMsg = null;
    target.mAccountLayoutMsg = null;
    target.mPasswordLayoutMsg = null;
    target.mCodeMsg = null;
    target.mLoginCheckBox = null;
    target.mMsgLoginButton = null;
    target.xxx_msg = null;
    target.mMsgLoginTips = null;

    // Listeners are removed through the views stored by this binding, because the activity's
    // fields were cleared above.
    viewWxLoginIcon.setOnClickListener(null);
    viewWxLoginIcon = null;
    viewOnkeyLoginIcon.setOnClickListener(null);
    viewOnkeyLoginIcon = null;
    viewWxLoginLin.setOnClickListener(null);
    viewWxLoginLin = null;
    ((android.widget.TextView) viewAccountMsg).removeTextChangedListener(viewAccountMsgTextWatcher);
    viewAccountMsgTextWatcher = null;
    viewAccountMsg = null;
    viewGetMsgCode.setOnClickListener(null);
    viewGetMsgCode = null;
    ((android.widget.TextView) viewCodeMsg).removeTextChangedListener(viewCodeMsgTextWatcher);
    viewCodeMsgTextWatcher = null;
    viewCodeMsg = null;
    viewMsgLoginButton.setOnClickListener(null);
    viewMsgLoginButton = null;
    viewXxxMsg.setOnClickListener(null);
    viewXxxMsg = null;
    viewLoginReturn.setOnClickListener(null);
    viewLoginReturn = null;
    viewLoginSetting.setOnClickListener(null);
    viewLoginSetting = null;
  }
}
