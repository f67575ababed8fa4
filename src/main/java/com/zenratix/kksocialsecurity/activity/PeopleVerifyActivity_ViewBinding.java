/*
 * Connects a PeopleVerifyActivity to its views. The constructor looks up the title text and the
 * ID-photo image, stores them in the activity's fields, and sends clicks from three views (ID
 * photo, return, start verify) to the activity's onClick. It keeps its own references to those
 * three views so unbind can later detach their listeners and clear the fields. Required lookups
 * throw when a view is absent, so binding must happen after the layout is set. unbind may run only
 * once.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds PeopleVerifyActivity's views and routes the clicks of the listed ids to onClick; unbind() clears them.
 */
public class PeopleVerifyActivity_ViewBinding implements Unbinder {
  private PeopleVerifyActivity target;

  private View aboutReturnView;
  private View startPeopleVerifyView;
  private View idPhotoView;

  public PeopleVerifyActivity_ViewBinding(PeopleVerifyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleVerifyActivity_ViewBinding(final PeopleVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // The same view fills the idPhoto field and takes a click listener, so it is looked up once
    // and then cast; DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.id_photo, "field 'idPhoto' and method 'onClick'");
    target.idPhoto = Utils.castView(view, R.id.id_photo, "field 'idPhoto'", ImageView.class);
    idPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_people_verify, "method 'onClick'");
    startPeopleVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleVerifyActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.idPhoto = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    startPeopleVerifyView.setOnClickListener(null);
    startPeopleVerifyView = null;
    idPhotoView.setOnClickListener(null);
    idPhotoView = null;
  }
}
