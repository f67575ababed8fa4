/*
 * Builds a ClickEvent for the given context and calls its no-argument method whose name is passed
 * in, through reflection.
 */
package com.zenratix.kksocialsecurity.event;

import android.content.Context;

import com.zenratix.kksocialsecurity.utils.LogUtils;

import java.lang.reflect.Method;

public class InvokeMethod {
    public static void invokeHome(Context context,String name){
        ClickEvent clickEvent = new ClickEvent(context);
        Class clazz = clickEvent.getClass();
        try {
            // getDeclaredMethod finds only methods declared on ClickEvent itself, and any failure
            // is logged rather than thrown.
            Method method = clazz.getDeclaredMethod(name);
            method.invoke(clickEvent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info("invokeError:"+e.getMessage());
        }
    }
}
