/*
 * Wires the two clickable views of a GiveChanceDialog to its onViewClicked method and later
 * unwires them. The constructor finds each view by id under a root view, keeps a reference to it,
 * and gives it a debouncing listener that drops rapid repeat clicks. unbind removes both listeners
 * and may run only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class GiveChanceDialog_ViewBinding implements Unbinder {
  private GiveChanceDialog target;

  private View view7f090c71;

  private View view7f090d82;

  /**
   * Searches the decor view of the dialog's window, so the dialog's layout must be set before this
   * runs or the required lookups throw.
   */
  public GiveChanceDialog_ViewBinding(GiveChanceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveChanceDialog_ViewBinding(final GiveChanceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open_red_paket, "method 'onViewClicked'");
    view7f090c71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_01, "method 'onViewClicked'");
    view7f090d82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090c71.setOnClickListener(null);
    view7f090c71 = null;
    view7f090d82.setOnClickListener(null);
    view7f090d82 = null;
  }
}
