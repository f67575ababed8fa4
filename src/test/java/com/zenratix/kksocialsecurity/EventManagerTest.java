package com.zenratix.kksocialsecurity;

import static org.junit.Assert.assertEquals;

import com.zenratix.kksocialsecurity.inter_face.GetStepCount;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener hub: a set reaches the listener kept by the matching get, only the latest one,
 * and nothing once it is cleared.
 */
public class EventManagerTest {

    @After
    public void clear() {
        EventManager.getPagerItem(null);
        EventManager.getStep(null);
    }

    @Test
    public void setPagerItemReachesTheLatestListenerOnly() {
        List<String> got = new ArrayList<>();
        EventManager.getPagerItem(item -> got.add("first " + item));
        EventManager.getPagerItem(item -> got.add("second " + item));

        EventManager.setPagerItem(2);
        EventManager.getPagerItem(null);
        EventManager.setPagerItem(4);

        assertEquals(List.of("second 2"), got);
    }

    @Test
    public void setStepHandsTheAskerToTheStepProvider() {
        // The page that knows today's steps registers with getStep; a page that wants them calls
        // setStep with its own callback.
        EventManager.getStep(getStepCount -> getStepCount.getStep(1234));
        List<Integer> steps = new ArrayList<>();

        EventManager.setStep((GetStepCount) steps::add);

        assertEquals(List.of(1234), steps);
    }
}
