/*
 * Connects FeedBackActivity to its layout. The constructor finds each required view under source,
 * casts it to the type of the matching activity field and stores it there. Clickable views get a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick, and the feedback
 * text field gets a TextWatcher that forwards afterTextChanged to target. Each view that carries a
 * listener is also kept in a private field, so unbind can detach it after the activity's fields
 * are cleared. unbind may run once; a second call throws.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds FeedBackActivity's fields and handlers to the views under `source`.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private FeedBackActivity target;

  private View viewHelp;

  private View viewUpImage01;

  private View viewUpImage02;

  private View viewUpImage03;

  private View viewUpImage04;

  private View viewSuggest01;

  private View viewSuggest02;

  private View viewSuggest03;

  private View viewFeedBack;

  /**
   * Held so that unbind can remove this same watcher instance, because removeTextChangedListener
   * only removes the object that was added.
   */
  private TextWatcher viewFeedBackTextWatcher;

  private View viewSubmitFeedBack;

  private View viewAboutReturn;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the required lookups fail.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    viewHelp = view;
    // The debouncing listener ignores further clicks until the main thread has run its next posted
    // task, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four upload images and the three suggestions below are wired the same way, and each
    // passes its own view to the one target.onClick.
    view = Utils.findRequiredView(source, R.id.up_image_01, "field 'mUpImage01'");
    target.mUpImage01 = Utils.castView(view, R.id.up_image_01, "field 'mUpImage01'", ImageView.class);
    viewUpImage01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_02, "field 'mUpImage02'");
    target.mUpImage02 = Utils.castView(view, R.id.up_image_02, "field 'mUpImage02'", ImageView.class);
    viewUpImage02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_03, "field 'mUpImage03'");
    target.mUpImage03 = Utils.castView(view, R.id.up_image_03, "field 'mUpImage03'", ImageView.class);
    viewUpImage03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_04, "field 'mUpImage04'");
    target.mUpImage04 = Utils.castView(view, R.id.up_image_04, "field 'mUpImage04'", ImageView.class);
    viewUpImage04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_01, "field 'mSuggest01'");
    target.mSuggest01 = Utils.castView(view, R.id.suggest_01, "field 'mSuggest01'", TextView.class);
    viewSuggest01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_02, "field 'mSuggest02'");
    target.mSuggest02 = Utils.castView(view, R.id.suggest_02, "field 'mSuggest02'", TextView.class);
    viewSuggest02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_03, "field 'mSuggest03'");
    target.mSuggest03 = Utils.castView(view, R.id.suggest_03, "field 'mSuggest03'", TextView.class);
    viewSuggest03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // feedBackLength and mPhoneWechat are fields only, with no listener, so no extra reference is
    // kept for them.
    target.feedBackLength = Utils.findRequiredViewAsType(source, R.id.feed_back_length, "field 'feedBackLength'", TextView.class);
    target.mPhoneWechat = Utils.findRequiredViewAsType(source, R.id.phone_wechat, "field 'mPhoneWechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feed_back, "field 'feedBack'");
    target.feedBack = Utils.castView(view, R.id.feed_back, "field 'feedBack'", EditText.class);
    viewFeedBack = view;
    // Only afterTextChanged is forwarded to the activity; the other two callbacks do nothing.
    viewFeedBackTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewFeedBackTextWatcher);
    view = Utils.findRequiredView(source, R.id.submit_feed_back, "field 'submitFeedBack'");
    target.submitFeedBack = Utils.castView(view, R.id.submit_feed_back, "field 'submitFeedBack'", Button.class);
    viewSubmitFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.feedBackTip = Utils.findRequiredViewAsType(source, R.id.feed_back_tip, "field 'feedBackTip'", ImageView.class);
    // about_return is bound for the click handler only, so no activity field is set and only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and the field nulled first, so a second unbind sees null and throws
    // instead of clearing twice.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, including the views that have no listener, so the
    // activity holds no views after unbinding.
    target.titlebarName = null;
    target.mHelp = null;
    target.mUpImage01 = null;
    target.mUpImage02 = null;
    target.mUpImage03 = null;
    target.mUpImage04 = null;
    target.mSuggest01 = null;
    target.mSuggest02 = null;
    target.mSuggest03 = null;
    target.feedBackLength = null;
    target.mPhoneWechat = null;
    target.feedBack = null;
    target.submitFeedBack = null;
    target.feedBackTip = null;

    // Each view's listener is detached before its reference is dropped, so the views no longer
    // call into the activity.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewUpImage01.setOnClickListener(null);
    viewUpImage01 = null;
    viewUpImage02.setOnClickListener(null);
    viewUpImage02 = null;
    viewUpImage03.setOnClickListener(null);
    viewUpImage03 = null;
    viewUpImage04.setOnClickListener(null);
    viewUpImage04 = null;
    viewSuggest01.setOnClickListener(null);
    viewSuggest01 = null;
    viewSuggest02.setOnClickListener(null);
    viewSuggest02 = null;
    viewSuggest03.setOnClickListener(null);
    viewSuggest03 = null;
    ((android.widget.TextView) viewFeedBack).removeTextChangedListener(viewFeedBackTextWatcher);
    viewFeedBackTextWatcher = null;
    viewFeedBack = null;
    viewSubmitFeedBack.setOnClickListener(null);
    viewSubmitFeedBack = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
