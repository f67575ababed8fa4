/*
 * Masks typed characters through PasswordTransformationMethod and watches every edit. After each
 * change, if the text is exactly six characters long and a listener is set, the text goes to that
 * listener.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password box: the digits show masked, and the sixth digit hands the whole
 * password to OnBackData.
 */
public class MyEditText extends EditText {

    private static final int PASSWORD_LENGTH = 6;
    private OnBackData mOnBackData;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves exactly six characters, so editing one
                // digit of a full entry reports again. Longer text never reports, and nothing here
                // limits the length.
                if (s.length() == PASSWORD_LENGTH && mOnBackData != null) {
                    mOnBackData.onDataBack(s.toString());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setBackData(OnBackData onBackData) {
        mOnBackData = onBackData;
    }

    public interface OnBackData {
        void onDataBack(String value);
    }
}
