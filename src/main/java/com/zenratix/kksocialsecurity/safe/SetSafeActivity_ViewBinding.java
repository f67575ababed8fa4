/*
 * Binds the views of a SetSafeActivity once its layout exists. The constructor looks up nine views
 * by resource id and writes each into a field of the activity. Four of them (return, build,
 * change, delete) also get a click listener that forwards to the activity's one onClick(View), so
 * that method must tell the buttons apart by the clicked view. Those four views are kept here as
 * well, so that unbind can detach their listeners. unbind must run at most once per binding.
 */
package com.zenratix.kksocialsecurity.safe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Implements Unbinder so the activity can release every bound view by calling unbind when it is
 * torn down.
 */
public class SetSafeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null in unbind, and that null marks the
   * binding as cleared.
   */
  private SetSafeActivity target;

  /**
   * This field and the three below hold the clickable views only, because unbind needs them to
   * remove the listeners set in the constructor.
   */
  private View viewPswReturn;

  private View viewBuildPsw;

  private View viewChangePsw;

  private View viewDeletePsw;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view has been set.
   */
  public SetSafeActivity_ViewBinding(SetSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source. The description string names the field in
   * that error.
   */
  public SetSafeActivity_ViewBinding(final SetSafeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then both cast into the field and given a listener, because this view
    // serves as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.psw_return, "field 'pswReturn' and method 'onClick'");
    target.pswReturn = Utils.castView(view, R.id.psw_return, "field 'pswReturn'", TextView.class);
    viewPswReturn = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession, so a double tap calls
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views. They are cast straight to their types and get no listener, so they need
    // no entry in unbind's listener cleanup.
    target.pswTitleName = Utils.findRequiredViewAsType(source, R.id.psw_title_name, "field 'pswTitleName'", TextView.class);
    target.pswTitleble = Utils.findRequiredViewAsType(source, R.id.psw_titleble, "field 'pswTitleble'", RelativeLayout.class);
    target.setSafeImage = Utils.findRequiredViewAsType(source, R.id.set_safe_image, "field 'setSafeImage'", ImageView.class);
    target.setText1 = Utils.findRequiredViewAsType(source, R.id.set_text1, "field 'setText1'", TextView.class);
    target.setText2 = Utils.findRequiredViewAsType(source, R.id.set_text2, "field 'setText2'", TextView.class);
    // Same pattern as the return view. The build, change and delete buttons all report to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.build_psw, "field 'buildPsw' and method 'onClick'");
    target.buildPsw = Utils.castView(view, R.id.build_psw, "field 'buildPsw'", Button.class);
    viewBuildPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psw, "field 'changePsw' and method 'onClick'");
    target.changePsw = Utils.castView(view, R.id.change_psw, "field 'changePsw'", Button.class);
    viewChangePsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_psw, "field 'deletePsw' and method 'onClick'");
    target.deletePsw = Utils.castView(view, R.id.delete_psw, "field 'deletePsw'", Button.class);
    viewDeletePsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's fields first and then the listeners, so the views no longer hold a
   * reference back to the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    SetSafeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, nine in all, so the activity keeps no stale view
    // references.
    target.pswReturn = null;
    target.pswTitleName = null;
    target.pswTitleble = null;
    target.setSafeImage = null;
    target.setText1 = null;
    target.setText2 = null;
    target.buildPsw = null;
    target.changePsw = null;
    target.deletePsw = null;

    // Removing each listener drops the anonymous class's hold on target. Nulling the saved view
    // then lets it be collected.
    viewPswReturn.setOnClickListener(null);
    viewPswReturn = null;
    viewBuildPsw.setOnClickListener(null);
    viewBuildPsw = null;
    viewChangePsw.setOnClickListener(null);
    viewChangePsw = null;
    viewDeletePsw.setOnClickListener(null);
    viewDeletePsw = null;
  }
}
