/*
 * Binds a JpDialog by storing the message text, confirm button and close icon into its fields and
 * sending clicks on the latter two to onClick through debouncing listeners. The one-argument
 * constructor looks views up under the dialog window's decor view. It therefore works only after
 * the content view is set, as JpDialog.onCreate does before ButterKnife.bind. unbind clears fields
 * and listeners once; a second call throws.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class JpDialog_ViewBinding implements Unbinder {
  private JpDialog target;

  private View jpVeriyView;
  private View jpCloseView;

  public JpDialog_ViewBinding(JpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public JpDialog_ViewBinding(final JpDialog target, View source) {
    this.target = target;

    View view;
    target.mJpMsgText = Utils.findRequiredViewAsType(source, R.id.jp_msg_text, "field 'mJpMsgText'", TextView.class);
    // The same found view becomes both the mJpVeriy field and the listener host, so a missing id
    // fails with one error that names both.
    view = Utils.findRequiredView(source, R.id.jp_veriy, "field 'mJpVeriy' and method 'onClick'");
    target.mJpVeriy = Utils.castView(view, R.id.jp_veriy, "field 'mJpVeriy'", Button.class);
    jpVeriyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_close, "field 'mJpClose' and method 'onClick'");
    // castView throws if jp_close is not an ImageView.
    target.mJpClose = Utils.castView(view, R.id.jp_close, "field 'mJpClose'", ImageView.class);
    jpCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJpMsgText = null;
    target.mJpVeriy = null;
    target.mJpClose = null;

    jpVeriyView.setOnClickListener(null);
    jpVeriyView = null;
    jpCloseView.setOnClickListener(null);
    jpCloseView = null;
  }
}
