/*
 * Single-method callback that carries one JSON string back through `back`.
 */
package com.zenratix.kksocialsecurity.inter_face;

/**
 * @Description 这个接口是用于处理web调用app的方法回调给web
 */
public interface InvokeToAppCallBack {
    void back(String json);

}
