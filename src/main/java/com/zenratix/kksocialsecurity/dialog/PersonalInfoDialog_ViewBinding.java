/*
 * Looks up personal_info_recyclerview in the dialog's view tree and stores it in
 * PersonalInfoDialog's field, failing if the view is absent or is not a RecyclerView. unbind nulls
 * that field and throws if called a second time.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class PersonalInfoDialog_ViewBinding implements Unbinder {
  private PersonalInfoDialog target;

  /**
   * The decor view is the search root, so the content view must be set before this binding is
   * made.
   */
  public PersonalInfoDialog_ViewBinding(PersonalInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoDialog_ViewBinding(PersonalInfoDialog target, View source) {
    this.target = target;

    target.mPersonalInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.personal_info_recyclerview, "field 'mPersonalInfoRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonalInfoRecyclerview = null;
  }
}
