// Stand-in for the OCR SDK's TParam: the recogniser settings the app and its engines name.
package com.idcard;

public enum TParam {
    T_SET_RECMODE,
    T_SET_HEADIMG,
    T_SET_ROTATE_180,
    T_SET_CHECKCOPY_MODE,
    T_SET_EVALUE_QUALITY
}
