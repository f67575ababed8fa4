/*
 * Links DialogSignEveryDaySuccess to its views. It fills three plain TextView fields and two
 * TextView fields that are also clickable, and it wires the close view for clicks only. All three
 * click targets call onViewClicked with the tapped view, so the dialog tells them apart by id.
 * unbind clears the fields and listeners in the reverse role and may run only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogSignEveryDaySuccess_ViewBinding implements Unbinder {
  private DialogSignEveryDaySuccess target;

  private View viewSuccessVideo;

  private View viewGiveUp;

  private View viewClose;

  /**
   * Uses the window decor view as the search root, so the content view must be set before this
   * binding is built.
   */
  public DialogSignEveryDaySuccess_ViewBinding(DialogSignEveryDaySuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSignEveryDaySuccess_ViewBinding(final DialogSignEveryDaySuccess target,
      View source) {
    this.target = target;

    View view;
    target.mSmallText = Utils.findRequiredViewAsType(source, R.id.small_text, "field 'mSmallText'", TextView.class);
    target.mDoubleNumber = Utils.findRequiredViewAsType(source, R.id.double_number, "field 'mDoubleNumber'", TextView.class);
    target.mBigText = Utils.findRequiredViewAsType(source, R.id.big_text, "field 'mBigText'", TextView.class);
    // Because the description names both the field and the method, a missing success_video view
    // gives an error that names both of its uses.
    view = Utils.findRequiredView(source, R.id.success_video, "field 'mSuccessVideo' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before it is stored in
    // mSuccessVideo.
    target.mSuccessVideo = Utils.castView(view, R.id.success_video, "field 'mSuccessVideo'", TextView.class);
    viewSuccessVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_up, "field 'mGiveUp' and method 'onViewClicked'");
    target.mGiveUp = Utils.castView(view, R.id.give_up, "field 'mGiveUp'", TextView.class);
    viewGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close gets no field on the dialog; the binding keeps its only reference so the listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSignEveryDaySuccess target = this.target;
    // Nulling target before the rest makes any repeated unbind throw instead of running half
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are cleared so the dialog no longer holds views after unbinding.
    target.mSmallText = null;
    target.mDoubleNumber = null;
    target.mBigText = null;
    target.mSuccessVideo = null;
    target.mGiveUp = null;

    // Each clickable view loses its listener and is then dropped from this binding.
    viewSuccessVideo.setOnClickListener(null);
    viewSuccessVideo = null;
    viewGiveUp.setOnClickListener(null);
    viewGiveUp = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
