/*
 * Binds the three RecyclerView lists of PersonalDataUnLoginActivity and sends clicks on the
 * setting_return and return_login views to the activity's onClick. The constructor searches for
 * every view under a root view, so the layout must already be set. unbind reverses the binding
 * once: it clears the activity's list fields and detaches both listeners.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class PersonalDataUnLoginActivity_ViewBinding implements Unbinder {
  private PersonalDataUnLoginActivity target;

  private View viewSettingReturn;

  private View viewReturnLogin;

  public PersonalDataUnLoginActivity_ViewBinding(PersonalDataUnLoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataUnLoginActivity_ViewBinding(final PersonalDataUnLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFirstList = Utils.findRequiredViewAsType(source, R.id.unlogin_first_listview, "field 'mFirstList'", RecyclerView.class);
    target.mSecondList = Utils.findRequiredViewAsType(source, R.id.unlogin_second_listview, "field 'mSecondList'", RecyclerView.class);
    target.mThirdList = Utils.findRequiredViewAsType(source, R.id.unlogin_third_listview, "field 'mThirdList'", RecyclerView.class);
    // The quoted description is used only in the error raised when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.setting_return, "method 'onClick'");
    viewSettingReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_login, "method 'onClick'");
    viewReturnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataUnLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstList = null;
    target.mSecondList = null;
    target.mThirdList = null;

    viewSettingReturn.setOnClickListener(null);
    viewSettingReturn = null;
    viewReturnLogin.setOnClickListener(null);
    viewReturnLogin = null;
  }
}
