/*
 * Binds CivilAffairs's widget fields to the views in its layout and sends clicks on nine of them
 * to target.onViewClicked, following ButterKnife's Unbinder pattern. The constructor looks up each
 * id under a root view and casts it to the expected widget type, failing when a view is missing.
 * Views that get click listeners are also kept in private fields so unbind can detach them. unbind
 * may run only once: it clears every bound field and listener, and a second call throws.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class CivilAffairs_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CivilAffairs target;

    /**
     * These fields keep only the views that received click listeners, so unbind can remove them;
     * views bound without listeners are reachable only through target.
     */
    private View firstReturnView;
    private View civilEditNameView;
    private View nameXView;
    private View civilIdnumEditView;
    private View civilNextView;
    private View civilOcrView;
    private View btnOcrView;
    private View teach_videoView;
    private View civil_next_otherView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set or the required lookups fail.
     */
    public CivilAffairs_ViewBinding(CivilAffairs target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; the quoted description strings appear in the
     * exception message when a view is missing or has the wrong type.
     */
    public CivilAffairs_ViewBinding(final CivilAffairs target, View source) {
        this.target = target;

        View view;
        // Lookup and cast happen in two steps so the same View object is both assigned to target
        // and kept for listener cleanup.
        view = Utils.findRequiredView(source, R.id.first_return, "field 'firstReturn' and method 'onViewClicked'");
        target.firstReturn = Utils.castView(view, R.id.first_return, "field 'firstReturn'", TextView.class);
        firstReturnView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click-bound view calls the same handler, so onViewClicked must tell
                // sources apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in a single call and are not kept in
        // this binding.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.noticeImage = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'noticeImage'", ImageView.class);
        target.noticeTip = Utils.findRequiredViewAsType(source, R.id.notice_tip, "field 'noticeTip'", TextView.class);
        target.noticeMore = Utils.findRequiredViewAsType(source, R.id.notice_more, "field 'noticeMore'", TextView.class);
        target.noticeRe = Utils.findRequiredViewAsType(source, R.id.notice_re, "field 'noticeRe'", RelativeLayout.class);
        // The name EditText also gets a click listener, so taps on the input reach onViewClicked
        // as well.
        view = Utils.findRequiredView(source, R.id.civil_edit_name, "field 'civilEditName' and method 'onViewClicked'");
        target.civilEditName = Utils.castView(view, R.id.civil_edit_name, "field 'civilEditName'", EditText.class);
        civilEditNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_x, "field 'nameX' and method 'onViewClicked'");
        target.nameX = Utils.castView(view, R.id.name_x, "field 'nameX'", ImageView.class);
        nameXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
        // Like the name field, the ID-number input routes its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.civil_idnum_edit, "field 'civilIdnumEdit' and method 'onViewClicked'");
        target.civilIdnumEdit = Utils.castView(view, R.id.civil_idnum_edit, "field 'civilIdnumEdit'", EditText.class);
        civilIdnumEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editCivilLayout = Utils.findRequiredViewAsType(source, R.id.edit_civil_layout, "field 'editCivilLayout'", RelativeLayout.class);
        target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        target.errorHintLin = Utils.findRequiredViewAsType(source, R.id.error_hint_lin, "field 'errorHintLin'", LinearLayout.class);
        target.civilLayout = Utils.findRequiredViewAsType(source, R.id.civil_layout, "field 'civilLayout'", RelativeLayout.class);
        // civilNext here and civil_next_other below are separate buttons bound to different ids
        // that share one handler.
        view = Utils.findRequiredView(source, R.id.civil_next, "field 'civilNext' and method 'onViewClicked'");
        target.civilNext = Utils.castView(view, R.id.civil_next, "field 'civilNext'", Button.class);
        civilNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.civilTitleName = Utils.findRequiredViewAsType(source, R.id.civil_title_name, "field 'civilTitleName'", TextView.class);
        // civilOcr and btnOcr further down are both OCR-related click targets that reach the same
        // handler.
        view = Utils.findRequiredView(source, R.id.civil_ocr, "field 'civilOcr' and method 'onViewClicked'");
        target.civilOcr = Utils.castView(view, R.id.civil_ocr, "field 'civilOcr'", ImageView.class);
        civilOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", ImageView.class);
        target.ocrHintImg = Utils.findRequiredViewAsType(source, R.id.ocr_hint_img, "field 'ocrHintImg'", LinearLayout.class);
        target.authDes = Utils.findRequiredViewAsType(source, R.id.auth_des, "field 'authDes'", TextView.class);
        // The field name rv differs from its id already_auth_view; binding always goes by the id.
        target.rv = Utils.findRequiredViewAsType(source, R.id.already_auth_view, "field 'rv'", RecyclerView.class);
        target.civilRecordHu = Utils.findRequiredViewAsType(source, R.id.civil_record_hu, "field 'civilRecordHu'", ImageView.class);
        target.civilRecordLc = Utils.findRequiredViewAsType(source, R.id.civil_record_lc, "field 'civilRecordLc'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onViewClicked'");
        target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
        btnOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lin01 = Utils.findRequiredViewAsType(source, R.id.lin_01, "field 'lin01'", LinearLayout.class);
        target.authSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'authSuccessRe'", RelativeLayout.class);
        // mTips is bound to the tips id; field names and ids need not match.
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.teach_video, "field 'teach_video' and method 'onViewClicked'");
        target.teach_video = Utils.castView(view, R.id.teach_video, "field 'teach_video'", ImageView.class);
        teach_videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBtRecyview = Utils.findRequiredViewAsType(source, R.id.bt_recyview, "field 'mBtRecyview'", RecyclerView.class);
        // Last click-bound view; it must also be released in unbind, like the other eight.
        view = Utils.findRequiredView(source, R.id.civil_next_other, "field 'civil_next_other' and method 'onViewClicked'");
        target.civil_next_other = Utils.castView(view, R.id.civil_next_other, "field 'civil_next_other'", Button.class);
        civil_next_otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call once when the host is torn down; afterwards target holds no widget references and no
     * bound view calls back into it.
     */
    @Override
    public void unbind() {
        CivilAffairs target = this.target;
        // A second unbind, or one after clearing, fails here instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference first, so the guard above catches any later call.
        this.target = null;

        // Nulls every bound field so target no longer references the widgets.
        target.firstReturn = null;
        target.titlebar = null;
        target.noticeImage = null;
        target.noticeTip = null;
        target.noticeMore = null;
        target.noticeRe = null;
        target.civilEditName = null;
        target.nameX = null;
        target.editNameLayout = null;
        target.civilIdnumEdit = null;
        target.editCivilLayout = null;
        target.errorHintImg = null;
        target.errorHint = null;
        target.errorHintLin = null;
        target.civilLayout = null;
        target.civilNext = null;
        target.civilTitleName = null;
        target.civilOcr = null;
        target.userCard = null;
        target.ocrHintImg = null;
        target.authDes = null;
        target.rv = null;
        target.civilRecordHu = null;
        target.civilRecordLc = null;
        target.btnOcr = null;
        target.lin01 = null;
        target.authSuccessRe = null;
        target.mTips = null;
        target.teach_video = null;
        target.mBtRecyview = null;
        target.civil_next_other = null;

        // Removing each listener stops the views from calling target.onViewClicked after unbind;
        // the field is then nulled to drop the view.
        firstReturnView.setOnClickListener(null);
        firstReturnView = null;
        civilEditNameView.setOnClickListener(null);
        civilEditNameView = null;
        nameXView.setOnClickListener(null);
        nameXView = null;
        civilIdnumEditView.setOnClickListener(null);
        civilIdnumEditView = null;
        civilNextView.setOnClickListener(null);
        civilNextView = null;
        civilOcrView.setOnClickListener(null);
        civilOcrView = null;
        btnOcrView.setOnClickListener(null);
        btnOcrView = null;
        teach_videoView.setOnClickListener(null);
        teach_videoView = null;
        civil_next_otherView.setOnClickListener(null);
        civil_next_otherView = null;
    }
}
