package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input typed through an on-screen MykeyBoardView instead of the system keyboard: keys are
 * inserted at the cursor, delete removes the selection or the character before the cursor.
 */
public class KeyBoardEditText extends EditText {

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
    }

    /**
     * idCard true adds the X key that ID numbers end with.
     */
    public void setKeyboardType(MykeyBoardView keyboardView, boolean idCard) {
        keyboardView.setKeys(idCard, new MykeyBoardView.OnKeyClickListener() {
            @Override
            public void onKey(String key) {
                Editable text = getText();
                int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
                int end = Math.max(getSelectionStart(), getSelectionEnd());
                if (key.equals(MykeyBoardView.DELETE)) {
                    if (end > start) {
                        text.delete(start, end);
                    } else if (start > 0) {
                        text.delete(start - 1, start);
                    }
                } else {
                    text.replace(start, Math.max(start, end), key);
                }
            }
        });
    }
}
