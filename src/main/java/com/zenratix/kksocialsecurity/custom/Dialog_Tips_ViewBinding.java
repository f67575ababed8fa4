package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds the four text views and routes both buttons to Dialog_Tips.onClick. Each lookup throws if
 * the layout lacks the id.
 */
public class Dialog_Tips_ViewBinding implements Unbinder {
  private Dialog_Tips target;

  private View sureExitAccountView;

  private View cancelExitAccountView;

  public Dialog_Tips_ViewBinding(Dialog_Tips target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Tips_ViewBinding(final Dialog_Tips target, View source) {
    this.target = target;

    View view;
    target.sureExitHint = Utils.findRequiredViewAsType(source, R.id.sure_exit_hint, "field 'sureExitHint'", TextView.class);
    // One lookup serves both the field and the listener. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.sure_exit_account, "field 'sureExitAccount' and method 'onClick'");
    target.sureExitAccount = Utils.castView(view, R.id.sure_exit_account, "field 'sureExitAccount'", TextView.class);
    sureExitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_exit_account, "field 'cancelExitAccount' and method 'onClick'");
    target.cancelExitAccount = Utils.castView(view, R.id.cancel_exit_account, "field 'cancelExitAccount'", TextView.class);
    cancelExitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bigHint is bound even while hidden, so it must exist in the layout.
    target.bigHint = Utils.findRequiredViewAsType(source, R.id.big_hint, "field 'bigHint'", TextView.class);
  }

  @Override
  public void unbind() {
    Dialog_Tips target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureExitHint = null;
    target.sureExitAccount = null;
    target.cancelExitAccount = null;
    target.bigHint = null;

    // Listeners are cleared so the kept views stop calling into the released dialog.
    sureExitAccountView.setOnClickListener(null);
    sureExitAccountView = null;
    cancelExitAccountView.setOnClickListener(null);
    cancelExitAccountView = null;
  }
}
