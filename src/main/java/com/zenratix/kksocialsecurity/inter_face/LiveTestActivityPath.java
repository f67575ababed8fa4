/*
 * Receives the path of the image file that LiveTestActivityModelImp saved.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface LiveTestActivityPath {
    void getImagePath(String path);
}
