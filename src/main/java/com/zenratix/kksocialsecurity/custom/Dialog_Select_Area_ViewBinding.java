/*
 * Binds a Dialog_Select_Area to its list and title views in ButterKnife's generated style. It
 * stores both in the dialog's fields and forwards list item clicks to the dialog's onItemClick.
 * unbind clears the fields and the item listener. A second call throws.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Select_Area_ViewBinding implements Unbinder {
  private Dialog_Select_Area target;

  private View listviewView;

  public Dialog_Select_Area_ViewBinding(Dialog_Select_Area target) {
    // Searches the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_Area_ViewBinding(final Dialog_Select_Area target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the item-click binding. The message names both in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    // Kept only so unbind can remove the item listener.
    listviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  public void unbind() {
    Dialog_Select_Area target = this.target;
    // A null target means unbind already ran, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.textview = null;

    ((AdapterView<?>) listviewView).setOnItemClickListener(null);
    listviewView = null;
  }
}
