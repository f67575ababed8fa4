/*
 * Single-method callback that reports a step count as an int.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface GetStepCount {

    /**
     * description:返回当前步数
     * @param step:当前计步的步数
     */
    void getStep(int step);
}
