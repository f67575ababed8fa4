/*
 * Carries a status code, an error message and a result string through hand-written getters and
 * setters. Unset fields keep Java defaults: 0 for status and null for the strings.
 */
package com.zenratix.kksocialsecurity.entity;

public class IdPhotoBean {

    private int status;
    private String  error_info;
    private String  result_64;

    public String  getError_info() {
        return error_info;
    }

    public void setError_info(String  error_info) {
        this.error_info = error_info;
    }

    public void setResult_64(String  result_64) {
        this.result_64 = result_64;
    }

    public void setStatus(int  status) {
        this.status = status;
    }

    public String  getResult_64() {
        return result_64;
    }

    public int  getStatus() {
        return status;
    }

}
