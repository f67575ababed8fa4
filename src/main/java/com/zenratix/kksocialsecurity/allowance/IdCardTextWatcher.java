/*
 * Attached only through bind, which pairs a length filter with the watcher. After each edit the
 * watcher strips the spaces, cuts the text to 18 characters, regroups it with format and writes
 * the result back, with the cursor at the end.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows an ID number in groups of 6, 8 and 4 characters ("110101 19900307 123X") while it is
 * typed, and allows no more than the 18 characters of a number. Readers remove the spaces.
 */
public class IdCardTextWatcher implements TextWatcher {

    private static final int MAX_CHARS = 18;
    private final EditText editText;
    /**
     * Set while the watcher rewrites the text itself, so the nested afterTextChanged that replace
     * triggers returns at once instead of recursing.
     */
    private boolean formatting;

    private IdCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        // 18 characters and the two separating spaces.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARS + 2)});
        editText.addTextChangedListener(new IdCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String raw = s.toString().replace(" ", "");
        if (raw.length() > MAX_CHARS) {
            raw = raw.substring(0, MAX_CHARS);
        }
        String formatted = format(raw);
        // Rewriting only when the text differs avoids a needless replace and cursor jump once the
        // text is already in groups.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            // The cursor always ends up at the end, so an edit in the middle moves it there.
            editText.setSelection(s.length());
            formatting = false;
        }
    }

    /**
     * A space goes before indexes 6 and 14: "1101011990" becomes "110101 1990"; a 6-character
     * input gets no trailing space, and an empty one stays empty.
     */
    static String format(String raw) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i == 6 || i == 14) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        return sb.toString();
    }
}
