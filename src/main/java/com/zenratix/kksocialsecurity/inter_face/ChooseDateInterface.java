/*
 * Callback interface whose sure method receives an int array; its length is not fixed here.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface ChooseDateInterface {
    public void sure(int[] result);
}
