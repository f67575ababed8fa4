/*
 * Connects a BindPhoneActivity to its layout. The constructor looks up six required views by id,
 * stores them in the activity's fields, and attaches click listeners and text watchers that
 * forward to the activity's onClick and afterTextChanged. Each listened view and each watcher is
 * also kept in this object, so unbind can detach exactly those instances and then clear the
 * activity's fields. Construction must come after the layout is set, and unbind may run only once.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BindPhoneActivity target;

  private View viewAboutReturn;

  private View viewWxBindPhone;

  /**
   * Held so that the very same watcher instance can later be passed to removeTextChangedListener;
   * a newly built watcher would not match and would not be removed.
   */
  private TextWatcher viewWxBindPhoneTextWatcher;

  private View viewWxBindCode;

  private TextWatcher viewWxBindCodeTextWatcher;

  private View viewWxGetCode;

  private View viewWxBind;

  private View viewXxxMsg;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string is used
    // in the error message.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onClick'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    viewAboutReturn = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's single
    // onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_bind_phone, "field 'mWxBindPhone' and method 'afterTextChanged'");
    target.mWxBindPhone = Utils.castView(view, R.id.wx_bind_phone, "field 'mWxBindPhone'", EditText.class);
    viewWxBindPhone = view;
    // Only afterTextChanged forwards anything; the before-change and on-change callbacks are
    // empty.
    viewWxBindPhoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The phone field and the code field both call this same method and pass only the
        // Editable, so the activity is not told which field changed.
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewWxBindPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.wx_bind_code, "field 'mWxBindCode' and method 'afterTextChanged'");
    target.mWxBindCode = Utils.castView(view, R.id.wx_bind_code, "field 'mWxBindCode'", EditText.class);
    viewWxBindCode = view;
    viewWxBindCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewWxBindCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.wx_get_code, "field 'mWxGetCode' and method 'onClick'");
    target.mWxGetCode = Utils.castView(view, R.id.wx_get_code, "field 'mWxGetCode'", TextView.class);
    viewWxGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_bind, "field 'mWxBind' and method 'onClick'");
    target.mWxBind = Utils.castView(view, R.id.wx_bind, "field 'mWxBind'", Button.class);
    viewWxBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx_msg, "field 'shortMessageXxx' and method 'onClick'");
    target.shortMessageXxx = Utils.castView(view, R.id.xxx_msg, "field 'shortMessageXxx'", ImageView.class);
    viewXxxMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Stops a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mWxBindPhone = null;
    target.mWxBindCode = null;
    target.mWxGetCode = null;
    target.mWxBind = null;
    target.shortMessageXxx = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the released activity.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    ((TextView) viewWxBindPhone).removeTextChangedListener(viewWxBindPhoneTextWatcher);
    viewWxBindPhoneTextWatcher = null;
    viewWxBindPhone = null;
    ((TextView) viewWxBindCode).removeTextChangedListener(viewWxBindCodeTextWatcher);
    viewWxBindCodeTextWatcher = null;
    viewWxBindCode = null;
    viewWxGetCode.setOnClickListener(null);
    viewWxGetCode = null;
    viewWxBind.setOnClickListener(null);
    viewWxBind = null;
    viewXxxMsg.setOnClickListener(null);
    viewXxxMsg = null;
  }
}
