/*
 * Wires views from LiveTestAfterActivity's layout into the activity's fields and sends clicks on
 * eleven of those views to the activity's one onClick method. The constructor looks up each id in
 * the source view and stores the cast result on the target. For each clickable view it also keeps
 * the view in a field here so that unbind can detach its listener later. The activity must
 * construct this binding after its layout is in place. unbind is then allowed once: it clears
 * every bound field and removes every click listener.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LiveTestAfterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private LiveTestAfterActivity target;

  /**
   * Each *Listener field holds the view that received a click listener, not the listener itself,
   * so unbind can call setOnClickListener(null) on it.
   */
  private View head01Listener;

  private View head02Listener;

  private View head03Listener;

  private View head04Listener;

  private View startVerifyListener;

  private View againVerifyListener;

  private View lvsetongdaoImgListener;

  private View lvsetongdaoImg01Listener;

  private View lvsetongdaoImg02Listener;

  private View right01Listener;

  private View aboutReturnListener;

  public LiveTestAfterActivity_ViewBinding(LiveTestAfterActivity target) {
    // Searches the window's whole decor view, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestAfterActivity_ViewBinding(final LiveTestAfterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from source, and the quoted description names
    // the field in the error, so a layout missing any of these ids stops binding at once.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // One lookup serves both the typed field and the click listener; the description names both
    // because the view carries both bindings.
    view = Utils.findRequiredView(source, R.id.head_01, "field 'head01' and method 'onClick'");
    target.head01 = Utils.castView(view, R.id.head_01, "field 'head01'", ImageView.class);
    head01Listener = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable views forward to this same onClick, so the activity has to tell them apart
        // by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_02, "field 'head02' and method 'onClick'");
    target.head02 = Utils.castView(view, R.id.head_02, "field 'head02'", ImageView.class);
    head02Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_03, "field 'head03' and method 'onClick'");
    target.head03 = Utils.castView(view, R.id.head_03, "field 'head03'", ImageView.class);
    head03Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_04, "field 'head04' and method 'onClick'");
    target.head04 = Utils.castView(view, R.id.head_04, "field 'head04'", ImageView.class);
    head04Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_verify, "field 'startVerify' and method 'onClick'");
    target.startVerify = Utils.castView(view, R.id.start_verify, "field 'startVerify'", Button.class);
    startVerifyListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain field bindings: these layouts get no click handling here and so have no *Listener
    // field.
    target.headsLin = Utils.findRequiredViewAsType(source, R.id.heads_lin, "field 'headsLin'", RelativeLayout.class);
    target.lvsetongdaoLin = Utils.findRequiredViewAsType(source, R.id.lvsetongdao_lin, "field 'lvsetongdaoLin'", RelativeLayout.class);
    target.layoutLiveTestAfter = Utils.findRequiredViewAsType(source, R.id.layout_live_test_after, "field 'layoutLiveTestAfter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.again_verify, "field 'againVerify' and method 'onClick'");
    target.againVerify = Utils.castView(view, R.id.again_verify, "field 'againVerify'", Button.class);
    againVerifyListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.selectHeadsHint = Utils.findRequiredViewAsType(source, R.id.select_heads_hint, "field 'selectHeadsHint'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvsetongdao_img, "field 'lvsetongdaoImg' and method 'onClick'");
    target.lvsetongdaoImg = Utils.castView(view, R.id.lvsetongdao_img, "field 'lvsetongdaoImg'", ImageView.class);
    lvsetongdaoImgListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvsetongdao_img01, "field 'lvsetongdaoImg01' and method 'onClick'");
    target.lvsetongdaoImg01 = Utils.castView(view, R.id.lvsetongdao_img01, "field 'lvsetongdaoImg01'", ImageView.class);
    lvsetongdaoImg01Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvsetongdao_img02, "field 'lvsetongdaoImg02' and method 'onClick'");
    target.lvsetongdaoImg02 = Utils.castView(view, R.id.lvsetongdao_img02, "field 'lvsetongdaoImg02'", ImageView.class);
    lvsetongdaoImg02Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvsetongdaosLin = Utils.findRequiredViewAsType(source, R.id.lvsetongdaos_lin, "field 'lvsetongdaosLin'", LinearLayout.class);
    target.mLvsetongdaobg = Utils.findRequiredViewAsType(source, R.id.lvsetongdaobg, "field 'mLvsetongdaobg'", ImageView.class);
    target.lvseAll = Utils.findRequiredViewAsType(source, R.id.lvse_all, "field 'lvseAll'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.pic_02 = Utils.findRequiredViewAsType(source, R.id.pic_02, "field 'pic_02'", ImageView.class);
    // right_01 and about_return are bound for clicks only, with no activity field, so unbind has
    // only their listeners to clear.
    view = Utils.findRequiredView(source, R.id.right_01, "method 'onClick'");
    right01Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four backgrounds are collected in the order head_bg_01 to head_bg_04, so list index i is
    // head_bg_0(i+1); required lookups return no nulls, so the list has four entries.
    target.headBgs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.head_bg_01, "field 'headBgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_bg_02, "field 'headBgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_bg_03, "field 'headBgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_bg_04, "field 'headBgs'", ImageView.class));
  }

  /**
   * Checks and clears target before anything else, so a second call throws IllegalStateException
   * instead of running on a null activity. It then nulls every bound field, which makes any later
   * use of them in the activity fail with a NullPointerException. Finally it detaches all eleven
   * click listeners, so the anonymous listeners, which hold target, no longer keep the activity
   * reachable from its views.
   */
  @Override
  public void unbind() {
    LiveTestAfterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.head01 = null;
    target.head02 = null;
    target.head03 = null;
    target.head04 = null;
    target.startVerify = null;
    target.headsLin = null;
    target.lvsetongdaoLin = null;
    target.layoutLiveTestAfter = null;
    target.againVerify = null;
    target.selectHeadsHint = null;
    target.help = null;
    target.lvsetongdaoImg = null;
    target.lvsetongdaoImg01 = null;
    target.lvsetongdaoImg02 = null;
    target.lvsetongdaosLin = null;
    target.mLvsetongdaobg = null;
    target.lvseAll = null;
    target.right = null;
    target.pic_02 = null;
    target.headBgs = null;

    head01Listener.setOnClickListener(null);
    head01Listener = null;
    head02Listener.setOnClickListener(null);
    head02Listener = null;
    head03Listener.setOnClickListener(null);
    head03Listener = null;
    head04Listener.setOnClickListener(null);
    head04Listener = null;
    startVerifyListener.setOnClickListener(null);
    startVerifyListener = null;
    againVerifyListener.setOnClickListener(null);
    againVerifyListener = null;
    lvsetongdaoImgListener.setOnClickListener(null);
    lvsetongdaoImgListener = null;
    lvsetongdaoImg01Listener.setOnClickListener(null);
    lvsetongdaoImg01Listener = null;
    lvsetongdaoImg02Listener.setOnClickListener(null);
    lvsetongdaoImg02Listener = null;
    right01Listener.setOnClickListener(null);
    right01Listener = null;
    aboutReturnListener.setOnClickListener(null);
    aboutReturnListener = null;
  }
}
