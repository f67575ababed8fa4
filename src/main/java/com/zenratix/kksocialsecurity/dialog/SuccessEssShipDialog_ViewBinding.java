/*
 * Binds the dialog's RecyclerView with id shipview into its shipView field, and clears that field
 * on unbind; each binding object can be unbound only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class SuccessEssShipDialog_ViewBinding implements Unbinder {
    private SuccessEssShipDialog target;

    public SuccessEssShipDialog_ViewBinding(SuccessEssShipDialog target) {
        // Uses the dialog window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SuccessEssShipDialog_ViewBinding(SuccessEssShipDialog target, View source) {
        this.target = target;

        target.shipView = Utils.findRequiredViewAsType(source, R.id.shipview, "field 'shipView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuccessEssShipDialog target = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shipView = null;
    }
}
