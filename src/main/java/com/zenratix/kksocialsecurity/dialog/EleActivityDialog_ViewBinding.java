/*
 * Binds EleActivityDialog's five text views from the source view and sends taps on its single
 * button to the dialog's no-argument onClick(), so the tapped view is not passed on. unbind()
 * clears those five fields on the dialog, removes the button's listener and drops both references.
 * It may be called only once; a second call throws IllegalStateException.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class EleActivityDialog_ViewBinding implements Unbinder {
  private EleActivityDialog target;

  private View eleButton;

  public EleActivityDialog_ViewBinding(EleActivityDialog target) {
    // The decor view of the dialog's window is the search root, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EleActivityDialog_ViewBinding(final EleActivityDialog target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.mTextCenter01 = Utils.findRequiredViewAsType(source, R.id.text_center_01, "field 'mTextCenter01'", TextView.class);
    target.mTextCenter02 = Utils.findRequiredViewAsType(source, R.id.text_center_02, "field 'mTextCenter02'", TextView.class);
    target.mTextCenter03 = Utils.findRequiredViewAsType(source, R.id.text_center_03, "field 'mTextCenter03'", TextView.class);
    target.mTextCenter04 = Utils.findRequiredViewAsType(source, R.id.text_center_04, "field 'mTextCenter04'", TextView.class);
    target.mTextBottom = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'mTextBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ele_button, "method 'onClick'");
    eleButton = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EleActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCenter01 = null;
    target.mTextCenter02 = null;
    target.mTextCenter03 = null;
    target.mTextCenter04 = null;
    target.mTextBottom = null;

    eleButton.setOnClickListener(null);
    eleButton = null;
  }
}
