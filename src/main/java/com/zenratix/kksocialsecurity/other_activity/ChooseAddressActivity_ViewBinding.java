/*
 * Connects ChooseAddressActivity's 13 view fields to the views of its layout, and releases them
 * again. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor searches the given view, looks up each id and casts the result to the field's type.
 * unbind works once, after binding, because it clears the stored target first.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Searches the whole window, so the content view must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is not found in the source
    // view.
    target.choose_view = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'choose_view'", RecyclerView.class);
    target.hot_city_view = Utils.findRequiredViewAsType(source, R.id.hot_city_view, "field 'hot_city_view'", RecyclerView.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", RecyclerView.class);
    target.address_re = Utils.findRequiredViewAsType(source, R.id.address_re, "field 'address_re'", RelativeLayout.class);
    target.search_re = Utils.findRequiredViewAsType(source, R.id.search_re, "field 'search_re'", RelativeLayout.class);
    target.search_address = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'search_address'", EditText.class);
    target.search_tip = Utils.findRequiredViewAsType(source, R.id.search_tip, "field 'search_tip'", TextView.class);
    target.clear_search = Utils.findRequiredViewAsType(source, R.id.clear_search, "field 'clear_search'", ImageView.class);
    target.position_text = Utils.findRequiredViewAsType(source, R.id.position_text, "field 'position_text'", TextView.class);
    target.about_return = Utils.findRequiredViewAsType(source, R.id.about_return, "field 'about_return'", TextView.class);
    target.current_address = Utils.findRequiredViewAsType(source, R.id.current_address, "field 'current_address'", TextView.class);
    target.choose_address_location = Utils.findRequiredViewAsType(source, R.id.choose_address_location, "field 'choose_address_location'", TextView.class);
    target.choosePy = Utils.findRequiredViewAsType(source, R.id.choose_py, "field 'choosePy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the activity no longer holds its views.
    target.choose_view = null;
    target.hot_city_view = null;
    target.search_view = null;
    target.address_re = null;
    target.search_re = null;
    target.search_address = null;
    target.search_tip = null;
    target.clear_search = null;
    target.position_text = null;
    target.about_return = null;
    target.current_address = null;
    target.choose_address_location = null;
    target.choosePy = null;
  }
}
