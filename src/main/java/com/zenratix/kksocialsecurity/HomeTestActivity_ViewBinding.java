/*
 * Wires HomeTestActivity's views to its fields and routes clicks on eighteen views to its single
 * onClick(View) method, then undoes both on unbind. The constructor looks up each required view in
 * the source hierarchy and stores it in an activity field, in a private field here, or in both. It
 * then attaches a debouncing listener that forwards the clicked view, so onClick can branch on its
 * id. unbind must run at most once, after construction; it drops the activity reference, nulls the
 * activity's view fields and detaches every listener recorded here.
 */
package com.zenratix.kksocialsecurity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeTestActivity target;

  /**
   * Each View field here holds a clicked view so unbind can remove its listener; for the views
   * from clear onward, this class holds the only binding reference.
   */
  private View localPushView;

  private View mobIdView;

  private View smallProView;

  private View clearView;

  private View jumpView;

  private View urlView;

  private View eleAcView;

  private View speakView;

  private View copyView;

  private View heSuanView;

  private View aidaHealthView;

  private View smallFpView;

  private View thirdAppView;

  private View qitaActionView;

  private View phoneZView;

  private View scanCodeView;

  private View nullinsysView;

  private View iconChangeView;

  /**
   * Binds against the window's decor view, so every id may sit anywhere in the activity's content;
   * call after setContentView, otherwise the required lookups fail.
   */
  public HomeTestActivity_ViewBinding(HomeTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for each id; a missing id or a view of the wrong class throws at
   * once, and the quoted description names the field or method that needed it.
   */
  public HomeTestActivity_ViewBinding(final HomeTestActivity target, View source) {
    this.target = target;

    View view;
    // Views bound only as fields get no listener; mEditText, testView and location_tip are read by
    // the activity directly.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.testView = Utils.findRequiredViewAsType(source, R.id.test_view, "field 'testView'", RecyclerView.class);
    target.location_tip = Utils.findRequiredViewAsType(source, R.id.location_tip, "field 'location_tip'", TextView.class);
    // For a view that is both a field and a click target, it is looked up once, cast for the
    // field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.local_push, "field 'local_push' and method 'onClick'");
    target.local_push = Utils.castView(view, R.id.local_push, "field 'local_push'", Button.class);
    localPushView = view;
    // The listener passes the clicked view through, so one onClick handles every button and tells
    // them apart by view id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mob_id, "field 'mob_id' and method 'onClick'");
    target.mob_id = Utils.castView(view, R.id.mob_id, "field 'mob_id'", Button.class);
    mobIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_pro, "field 'small_pro' and method 'onClick'");
    // small_pro is cast to ImageView rather than Button, so its layout element must be an
    // ImageView or a subclass.
    target.small_pro = Utils.castView(view, R.id.small_pro, "field 'small_pro'", ImageView.class);
    smallProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // text_switcher, real_image and test_layout have no click binding; test_layout is typed as
    // ImageView.
    target.text_switcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'text_switcher'", TextView.class);
    target.real_image = Utils.findRequiredViewAsType(source, R.id.real_image, "field 'real_image'", ImageView.class);
    target.test_layout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'test_layout'", ImageView.class);
    // From here on, views are bound for clicks only: the description names just the method, and
    // the view lives solely in this class's field.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.url, "method 'onClick'");
    urlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_ac, "method 'onClick'");
    eleAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speak, "method 'onClick'");
    speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.he_suan, "method 'onClick'");
    heSuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aida_health, "method 'onClick'");
    aidaHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_fp, "method 'onClick'");
    smallFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_app, "method 'onClick'");
    thirdAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita_action, "method 'onClick'");
    qitaActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_z, "method 'onClick'");
    phoneZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'onClick'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nullinsys, "method 'onClick'");
    nullinsysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_change, "method 'onClick'");
    iconChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the activity's fields are
    // nulled.
    HomeTestActivity target = this.target;
    // A second call, or any call after the field was cleared, throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.mEditText = null;
    target.testView = null;
    target.location_tip = null;
    target.local_push = null;
    target.mob_id = null;
    target.small_pro = null;
    target.text_switcher = null;
    target.real_image = null;
    target.test_layout = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener,
    // which captured target; the field is nulled right after, so this binding holds no views
    // either.
    localPushView.setOnClickListener(null);
    localPushView = null;
    mobIdView.setOnClickListener(null);
    mobIdView = null;
    smallProView.setOnClickListener(null);
    smallProView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
    urlView.setOnClickListener(null);
    urlView = null;
    eleAcView.setOnClickListener(null);
    eleAcView = null;
    speakView.setOnClickListener(null);
    speakView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    heSuanView.setOnClickListener(null);
    heSuanView = null;
    aidaHealthView.setOnClickListener(null);
    aidaHealthView = null;
    smallFpView.setOnClickListener(null);
    smallFpView = null;
    thirdAppView.setOnClickListener(null);
    thirdAppView = null;
    qitaActionView.setOnClickListener(null);
    qitaActionView = null;
    phoneZView.setOnClickListener(null);
    phoneZView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    nullinsysView.setOnClickListener(null);
    nullinsysView = null;
    iconChangeView.setOnClickListener(null);
    iconChangeView = null;
  }
}
