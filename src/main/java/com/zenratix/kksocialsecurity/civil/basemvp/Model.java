/*
 * Declares one data call that returns an RxJava Observable of Response<Object>.
 */
package com.zenratix.kksocialsecurity.civil.basemvp;

import com.zenratix.kksocialsecurity.civil.utils.Response;

import rx.Observable;

public interface Model {
    Observable<Response<Object>> getNetData();
}
