/*
 * Callback interface whose single method receives a TencentWeatherBean result.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.TencentWeatherBean;

public interface TencentListener {
    void back(TencentWeatherBean tencentWeatherBean);

}
