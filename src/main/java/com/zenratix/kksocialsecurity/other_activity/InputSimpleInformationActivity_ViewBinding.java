/*
 * Wires InputSimpleInformationActivity to its layout through ButterKnife, and unbind later
 * reverses every link. The constructor looks up each view by id, stores it in the activity's
 * fields, and attaches listeners. Each listener forwards to one handler: taps go to
 * target.onClick, and text changes go to target.onTextChanged or target.afterTextChanged. The
 * binding keeps its own references to every view that received a listener and to each TextWatcher,
 * because unbind needs those exact instances to detach them. It must be called once, after the
 * constructor, and a second call throws.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds InputSimpleInformationActivity's fields and handlers to the views under `source`.
 */
public class InputSimpleInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private InputSimpleInformationActivity target;

  private View viewInputName;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewInputNameTextWatcher;

  private View viewInputId;

  private TextWatcher viewInputIdTextWatcher;

  /**
   * The stored view for R.id.xxx, the clear-name icon, which is kept so its click listener can be
   * removed.
   */
  private View viewXxx;

  private View viewXxx2;

  private View viewAboutReturn;

  private View viewInputInformationGo;

  private View viewInputOcrBtn;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public InputSimpleInformationActivity_ViewBinding(InputSimpleInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputSimpleInformationActivity_ViewBinding(final InputSimpleInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is not under source or the
    // view is not the given type. A layout change can therefore fail here at bind time.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_name, "field 'inputName'");
    target.inputName = Utils.castView(view, R.id.input_name, "field 'inputName'", EditText.class);
    viewInputName = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then passes the view to the activity's single onClick. The activity tells the
    // source apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name watcher forwards only afterTextChanged. The ID watcher below also forwards
    // onTextChanged, so edits to the name field never reach target.onTextChanged.
    viewInputNameTextWatcher = new TextWatcher() {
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
    ((android.widget.TextView) view).addTextChangedListener(viewInputNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.input_id, "field 'inputId'");
    target.inputId = Utils.castView(view, R.id.input_id, "field 'inputId'", EditText.class);
    viewInputId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both watchers call the same target.afterTextChanged. The activity can only tell the fields
    // apart by checking the Editable it receives.
    viewInputIdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onTextChanged(charSequence, i, i1, i2);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewInputIdTextWatcher);
    // The phone input gets neither a click listener nor a watcher, so the activity is not notified
    // when it changes.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xxx, "field 'clearNameView'");
    target.clearNameView = Utils.castView(view, R.id.xxx, "field 'clearNameView'", ImageView.class);
    viewXxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx2, "field 'clearIdView'");
    target.clearIdView = Utils.castView(view, R.id.xxx2, "field 'clearIdView'", ImageView.class);
    viewXxx2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // About, next and OCR are bound as click sources only, with no field in the activity, so
    // unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_information_go, "method 'onClick'");
    viewInputInformationGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_ocr_btn, "method 'onClick'");
    viewInputOcrBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputSimpleInformationActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields first leaves them null, so any code that reads them
    // after unbind sees null rather than a detached view.
    target.titlebarName = null;
    target.help = null;
    target.inputName = null;
    target.inputId = null;
    target.inputPhone = null;
    target.clearNameView = null;
    target.clearIdView = null;

    // Listeners are detached through the stored view references, since the activity's own fields
    // have just been set to null.
    viewInputName.setOnClickListener(null);
    ((android.widget.TextView) viewInputName).removeTextChangedListener(viewInputNameTextWatcher);
    viewInputNameTextWatcher = null;
    viewInputName = null;
    viewInputId.setOnClickListener(null);
    ((android.widget.TextView) viewInputId).removeTextChangedListener(viewInputIdTextWatcher);
    viewInputIdTextWatcher = null;
    viewInputId = null;
    viewXxx.setOnClickListener(null);
    viewXxx = null;
    viewXxx2.setOnClickListener(null);
    viewXxx2 = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewInputInformationGo.setOnClickListener(null);
    viewInputInformationGo = null;
    viewInputOcrBtn.setOnClickListener(null);
    viewInputOcrBtn = null;
  }
}
