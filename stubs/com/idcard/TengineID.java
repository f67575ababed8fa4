// Stand-in for the OCR SDK's TengineID: the document types the app asks for (ID card front/back,
// bank card).
package com.idcard;

public enum TengineID {
    TIDCARD2,
    TIDCARDBACK,
    TIDBANK
}
