// Stand-in for the OCR SDK's TStatus: the status a recogniser call answers.
package com.idcard;

public enum TStatus {
    TR_OK,
    TR_FAIL,
    ERR_HTTP_RECEIVE_400
}
