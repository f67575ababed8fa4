/*
 * Connects the views of MainActivity's layout to the activity's fields and sends their click and
 * text events back to it, then undoes all of it on unbind. The constructor looks up each view by
 * id under the source view, casts it to the field's type and stores it on the target. Views that
 * get a handler are also kept in this object's own fields, so their listeners can be detached
 * later. Every click goes to the single target.onClick, so the activity must switch on the view it
 * receives, and both text fields share target.afterTextChanged. unbind works once; a second call
 * throws.
 */
package com.zenratix.kksocialsecurity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.KeyBoardEditText;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MainActivity target;
    /**
     * The name field and its watcher are stored as a pair so unbind can remove exactly the
     * instance that was added; a fresh TextWatcher would not match it.
     */
    private View editNameView;
    private TextWatcher editNameTextWatcher;
    /**
     * Same pairing for the id field, whose watcher also forwards onTextChanged.
     */
    private View editIdView;
    private TextWatcher editIdTextWatcher;
    /**
     * These references exist only so unbind can clear each click listener. about_return, main_view
     * and lin_01 have no field on the activity, so these are the only handles to them.
     */
    private View btnOcrView;
    private View btnOkView;
    private View btnOkOtherView;
    private View xxxView;
    private View xxx2View;
    private View helpView;
    private View idcardScanView;
    private View alreadyAuthView;
    private View teachVideoView;
    private View aboutReturnView;
    private View mainViewView;
    private View lin01View;

    /**
     * Binds against the window's decor view, so setContentView must already have run; otherwise
     * the required lookups below fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id, or a view of the wrong class, throws at once.
     * The quoted description names the field or method that needed the view. The local variable is
     * reused for each clickable view before its reference is saved in a field.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName', method 'onClick', and method 'afterTextChanged'");
        target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", EditText.class);
        editNameView = view;
        // ButterKnife's debouncing flag is shared by all such listeners. After one click, further
        // clicks on any bound view are ignored until the main thread re-enables the flag, so a
        // fast double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // For the name field only afterTextChanged is forwarded; the other two callbacks are left
        // empty.
        editNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(editNameTextWatcher);
        // Views bound with findRequiredViewAsType get no listener, so no reference is kept here,
        // and unbind only nulls the activity field.
        target.goBtnsLin = Utils.findRequiredViewAsType(source, R.id.go_btns, "field 'goBtnsLin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_id, "field 'editId', method 'onClick', method 'afterTextChanged', and method 'onTextChanged'");
        // The layout must hold a KeyBoardEditText at edit_id; a plain EditText would fail this
        // cast.
        target.editId = Utils.castView(view, R.id.edit_id, "field 'editId'", KeyBoardEditText.class);
        editIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both onTextChanged and afterTextChanged reach the activity from the id field. The same
        // afterTextChanged also serves the name field and receives only the Editable.
        editIdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(editIdTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onClick'");
        target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
        btnOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok_other, "field 'btnOkOther' and method 'onClick'");
        target.btnOkOther = Utils.castView(view, R.id.btn_ok_other, "field 'btnOkOther'", Button.class);
        btnOkOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
        // xxx and xxx2 are bound as ImageViews and report clicks the same way as the buttons.
        view = Utils.findRequiredView(source, R.id.xxx, "field 'xxx' and method 'onClick'");
        target.xxx = Utils.castView(view, R.id.xxx, "field 'xxx'", ImageView.class);
        xxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xxx2, "field 'xxx2' and method 'onClick'");
        target.xxx2 = Utils.castView(view, R.id.xxx2, "field 'xxx2'", ImageView.class);
        xxx2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
        target.editIdLayout = Utils.findRequiredViewAsType(source, R.id.edit_id_layout, "field 'editIdLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
        target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mUserCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'mUserCard'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.idcard_scan, "field 'idcardScan' and method 'onClick'");
        target.idcardScan = Utils.castView(view, R.id.idcard_scan, "field 'idcardScan'", ImageView.class);
        idcardScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The click listener sits on the RecyclerView itself, not on its items.
        view = Utils.findRequiredView(source, R.id.already_auth_view, "field 'mAlreadyAuthView' and method 'onClick'");
        target.mAlreadyAuthView = Utils.castView(view, R.id.already_auth_view, "field 'mAlreadyAuthView'", RecyclerView.class);
        alreadyAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAuthSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'mAuthSuccessRe'", RelativeLayout.class);
        target.mHuduLayout = Utils.findRequiredViewAsType(source, R.id.hudu_layout, "field 'mHuduLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.teach_video, "field 'mTeachVideo' and method 'onClick'");
        target.mTeachVideo = Utils.castView(view, R.id.teach_video, "field 'mTeachVideo'", ImageView.class);
        teachVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAuthRecyview = Utils.findRequiredViewAsType(source, R.id.auth_recyview, "field 'mAuthRecyview'", RecyclerView.class);
        // about_return, main_view and lin_01 are wired to onClick without any activity field,
        // which is why their descriptions mention only the method.
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
        aboutReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_view, "method 'onClick'");
        mainViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_01, "method 'onClick'");
        lin01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the instance field before the rest of the
        // teardown. A second call then sees null and throws.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned on the activity, so the activity holds none
        // of these views after this call.
        target.editName = null;
        target.goBtnsLin = null;
        target.editId = null;
        target.btnOcr = null;
        target.btnOk = null;
        target.btnOkOther = null;
        target.titlebarName = null;
        target.errorHint = null;
        target.errorHintImg = null;
        target.xxx = null;
        target.xxx2 = null;
        target.editNameLayout = null;
        target.editIdLayout = null;
        target.help = null;
        target.mUserCard = null;
        target.idcardScan = null;
        target.mAlreadyAuthView = null;
        target.mAuthSuccessRe = null;
        target.mHuduLayout = null;
        target.mTeachVideo = null;
        target.mAuthRecyview = null;

        // Listeners are detached through this object's own references, because the activity fields
        // were just cleared and three of the views never had one.
        editNameView.setOnClickListener(null);
        ((TextView) editNameView).removeTextChangedListener(editNameTextWatcher);
        editNameTextWatcher = null;
        editNameView = null;
        editIdView.setOnClickListener(null);
        ((TextView) editIdView).removeTextChangedListener(editIdTextWatcher);
        editIdTextWatcher = null;
        editIdView = null;
        btnOcrView.setOnClickListener(null);
        btnOcrView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnOkOtherView.setOnClickListener(null);
        btnOkOtherView = null;
        xxxView.setOnClickListener(null);
        xxxView = null;
        xxx2View.setOnClickListener(null);
        xxx2View = null;
        helpView.setOnClickListener(null);
        helpView = null;
        idcardScanView.setOnClickListener(null);
        idcardScanView = null;
        alreadyAuthView.setOnClickListener(null);
        alreadyAuthView = null;
        teachVideoView.setOnClickListener(null);
        teachVideoView = null;
        aboutReturnView.setOnClickListener(null);
        aboutReturnView = null;
        mainViewView.setOnClickListener(null);
        mainViewView = null;
        lin01View.setOnClickListener(null);
        lin01View = null;
    }
}
