package com.zenratix.kksocialsecurity.civil.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a lowercase x of an ID number as an uppercase X while typing (the text itself is kept).
 */
public class TransInformation extends ReplacementTransformationMethod {

    @Override
    protected char[] getOriginal() {
        return new char[]{'x'};
    }

    @Override
    protected char[] getReplacement() {
        return new char[]{'X'};
    }
}
