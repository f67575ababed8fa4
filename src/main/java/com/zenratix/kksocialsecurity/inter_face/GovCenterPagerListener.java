package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

/**
 * @ClassName GovCenterPagerListener  政务中心的pager界面接口
 */
public interface GovCenterPagerListener {

    /**
     * description:将主界面的请求信息返回
     * @param mResultBeans:主界面接口信息业务实体类集合
     */
    void backCenterPager(List<HomeQhbBean.ResultBean> mResultBeans);
}
