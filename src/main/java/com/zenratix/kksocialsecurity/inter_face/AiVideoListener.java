/*
 * Callback interface that delivers one AIVideoEnum value through backVideo.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.utils.AIVideoEnum;

public interface AiVideoListener {
    public void backVideo(AIVideoEnum result);
}
