/*
 * Links Dialog_Gold_Mission_Sign_Tip's text_content field and its two buttons,
 * close_invitation_detail and invitation_detail_know, both of which call onViewClicked with the
 * tapped view. unbind clears the field and both listeners and may run only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Gold_Mission_Sign_Tip_ViewBinding implements Unbinder {
  private Dialog_Gold_Mission_Sign_Tip target;

  private View viewCloseInvitationDetail;

  private View viewInvitationDetailKnow;

  /**
   * Starts the lookup at the window decor view, so the dialog's content view must already be set.
   */
  public Dialog_Gold_Mission_Sign_Tip_ViewBinding(Dialog_Gold_Mission_Sign_Tip target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Gold_Mission_Sign_Tip_ViewBinding(final Dialog_Gold_Mission_Sign_Tip target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming text_content if the id is missing or the view is not a
    // TextView.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_invitation_detail, "method 'onViewClicked'");
    viewCloseInvitationDetail = view;
    // The debouncing listener drops a tap that comes right after an accepted one, so a quick
    // double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_detail_know, "method 'onViewClicked'");
    viewInvitationDetailKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Gold_Mission_Sign_Tip target = this.target;
    // Because target is cleared next, a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the dialog.
    viewCloseInvitationDetail.setOnClickListener(null);
    viewCloseInvitationDetail = null;
    viewInvitationDetailKnow.setOnClickListener(null);
    viewInvitationDetailKnow = null;
  }
}
