/*
 * Connects SearchFunctionActivity's views for ButterKnife. The constructor finds each annotated
 * view by id under the source view and assigns it to the matching activity field. It also attaches
 * debounced click listeners to the delete-history and return views, and both forward to the
 * activity's onClick. unbind reverses all of this, nulling every field and detaching both
 * listeners, and it may run only once.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class SearchFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private SearchFunctionActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View deleteHistoryView;

  private View aboutReturnView;

  public SearchFunctionActivity_ViewBinding(SearchFunctionActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFunctionActivity_ViewBinding(final SearchFunctionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view has a different
    // type.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", EditText.class);
    target.clear_search = Utils.findRequiredViewAsType(source, R.id.clear_search, "field 'clear_search'", ImageView.class);
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mSearchButton'", TextView.class);
    target.mSearchTopView = Utils.findRequiredViewAsType(source, R.id.search_top_view, "field 'mSearchTopView'", RecyclerView.class);
    // The delete view is both a field and a click source, so it is looked up once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.delete_history, "field 'mDeleteHistory' and method 'onClick'");
    target.mDeleteHistory = Utils.castView(view, R.id.delete_history, "field 'mDeleteHistory'", ImageView.class);
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'mHistoryView'", RecyclerView.class);
    target.mHistoryRe = Utils.findRequiredViewAsType(source, R.id.history_re, "field 'mHistoryRe'", RelativeLayout.class);
    target.mFindView = Utils.findRequiredViewAsType(source, R.id.find_view, "field 'mFindView'", RecyclerView.class);
    target.search_result_view = Utils.findRequiredViewAsType(source, R.id.search_result_view, "field 'search_result_view'", RecyclerView.class);
    target.mFindRe = Utils.findRequiredViewAsType(source, R.id.find_re, "field 'mFindRe'", RelativeLayout.class);
    target.default_re = Utils.findRequiredViewAsType(source, R.id.default_re, "field 'default_re'", RelativeLayout.class);
    target.search_result_re = Utils.findRequiredViewAsType(source, R.id.search_result_re, "field 'search_result_re'", RelativeLayout.class);
    target.search_tip = Utils.findRequiredViewAsType(source, R.id.search_tip, "field 'search_tip'", TextView.class);
    // The return view only gets a listener, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFunctionActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.clear_search = null;
    target.mSearchButton = null;
    target.mSearchTopView = null;
    target.mDeleteHistory = null;
    target.mHistoryView = null;
    target.mHistoryRe = null;
    target.mFindView = null;
    target.search_result_view = null;
    target.mFindRe = null;
    target.default_re = null;
    target.search_result_re = null;
    target.search_tip = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
