/*
 * Single-method callback that receives a response `OrdinaryBean` whole, whatever its state.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.OrdinaryBean;

/**
 * description: 返回请求得到的对象
 */
public interface ForeignObject {

    void getForeignObject(OrdinaryBean token);
}
