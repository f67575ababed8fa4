// Stand-in for the mini-program host SDK's OnValueCallback: receives one value.
package com.syvonix.lib.applet.main;

public interface OnValueCallback<T> {

    void onReceiveValue(T value);
}
