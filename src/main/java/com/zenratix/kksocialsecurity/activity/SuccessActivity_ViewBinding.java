/*
 * Wires SuccessActivity's views to its fields, sends clicks on two buttons to its onClick, and
 * undoes that wiring on unbind. The constructor looks up each required view under the source view,
 * casts it and stores it on the target. The two clickable views are also kept in this object's
 * fields so unbind can detach their listeners. unbind can run only once: a second call throws
 * because target has already been cleared.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View homePageView;

  private View exitAppView;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The lookup root defaults to the window's decor view, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onClick'");
    target.homePage = Utils.castView(view, R.id.home_page, "field 'homePage'", Button.class);
    homePageView = view;
    // Both buttons call the same target.onClick, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_app, "field 'exitApp' and method 'onClick'");
    target.exitApp = Utils.castView(view, R.id.exit_app, "field 'exitApp'", Button.class);
    exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one call. A missing id or a wrong view
    // type fails here, at bind time.
    target.mAuthSuccessRecyview = Utils.findRequiredViewAsType(source, R.id.auth_success_recyview, "field 'mAuthSuccessRecyview'", RecyclerView.class);
    target.auth_success_head = Utils.findRequiredViewAsType(source, R.id.auth_success_head, "field 'auth_success_head'", ImageView.class);
    target.leixing_text = Utils.findRequiredViewAsType(source, R.id.leixing_text, "field 'leixing_text'", TextView.class);
    target.bottom_image = Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'bottom_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePage = null;
    target.exitApp = null;
    target.mAuthSuccessRecyview = null;
    target.auth_success_head = null;
    target.leixing_text = null;
    target.bottom_image = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference back to the
    // target activity.
    homePageView.setOnClickListener(null);
    homePageView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
  }
}
