/*
 * Binds the two share buttons of Dialog_WeiXinShare_Tip to its onViewClicked handler and releases
 * them on unbind. The one-argument constructor looks the buttons up under the dialog window's
 * decor view, and the two-argument one searches the given view. unbind may run only once; after
 * it, the dialog and both view references are dropped.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_WeiXinShare_Tip_ViewBinding implements Unbinder {
    private Dialog_WeiXinShare_Tip target;

    private View viewShareFriend;
    private View viewShareCircle;

    public Dialog_WeiXinShare_Tip_ViewBinding(Dialog_WeiXinShare_Tip target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_WeiXinShare_Tip_ViewBinding(final Dialog_WeiXinShare_Tip target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, so the layout must contain
        // both share_friend and share_circle; the string only names the target in that error.
        view = Utils.findRequiredView(source, R.id.share_friend, "method 'onViewClicked'");
        viewShareFriend = view;
        // The clicked view is passed through so the single handler can switch on its id to tell
        // the two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_circle, "method 'onViewClicked'");
        viewShareCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here rather than calling setOnClickListener on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewShareFriend.setOnClickListener(null);
        viewShareFriend = null;
        viewShareCircle.setOnClickListener(null);
        viewShareCircle = null;
    }
}
