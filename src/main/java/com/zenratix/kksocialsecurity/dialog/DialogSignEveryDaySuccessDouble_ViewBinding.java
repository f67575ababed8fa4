/*
 * Links DialogSignEveryDaySuccessDouble's double_text field and its double_sure, double_go and
 * close views to the dialog. The constructor looks each view up and routes its clicks to
 * onBindClick. unbind later undoes every link once and keeps the view references only long enough
 * to detach them.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogSignEveryDaySuccessDouble_ViewBinding implements Unbinder {
  private DialogSignEveryDaySuccessDouble target;

  private View viewDoubleSure;

  private View viewDoubleGo;

  private View viewClose;

  /**
   * Searches from the window's decor view, so the dialog must already have a window whose content
   * is set.
   */
  public DialogSignEveryDaySuccessDouble_ViewBinding(DialogSignEveryDaySuccessDouble target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSignEveryDaySuccessDouble_ViewBinding(final DialogSignEveryDaySuccessDouble target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view is not a TextView.
    target.double_text = Utils.findRequiredViewAsType(source, R.id.double_text, "field 'double_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.double_sure, "method 'onBindClick'");
    viewDoubleSure = view;
    // The debouncing listener drops taps that come right after an accepted one, so a fast double
    // tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_go, "method 'onBindClick'");
    viewDoubleGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onBindClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSignEveryDaySuccessDouble target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.double_text = null;

    // Detaching the listeners stops these views from keeping the dialog reachable through the
    // anonymous listener classes.
    viewDoubleSure.setOnClickListener(null);
    viewDoubleSure = null;
    viewDoubleGo.setOnClickListener(null);
    viewDoubleGo = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
