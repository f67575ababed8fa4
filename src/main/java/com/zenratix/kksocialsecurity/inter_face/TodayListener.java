/*
 * Callback with one method, initStep, that hands a GetStepCount object to its implementer.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface TodayListener {
    void initStep(GetStepCount getStepCount);
}
