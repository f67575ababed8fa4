/*
 * Compresses a camera preview frame to JPEG inside a Runnable handed to ThreadUtil.runOnSubThread.
 * It then saves the result to a file and passes the file path to the caller's
 * LiveTestActivityPath.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.hardware.Camera;

import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.silentliveface.ImageProcess;

public class LiveTestActivityModelImp implements LiveTestActivityModel {
    private byte[] bytes = null;
    @Override
    public void dealFaceInfo(final byte[] dFrame, final float[] info, final int orientation, final Camera.Size previewSize, final LiveTestActivityPath liveTestActivityPath){
        // The output buffer is width*height*4 bytes; a 640x480 preview gives 1,228,800. A new
        // buffer is made on each call and captured locally, so a later call that replaces the
        // field cannot touch a frame that is still being encoded.
        final byte[] bytes = this.bytes = new byte[previewSize.height * previewSize.width * 4];
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.info("开始处理:"+System.currentTimeMillis());
                //没有人脸信息时按设定的宽高压缩，有人脸信息时按人脸坐标裁切
                int size;
                if (info == null) {
                    size = ImageProcess.CompressYuv2JpegBySize(dFrame, bytes, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                } else {
                    size = ImageProcess.CompressYuv2JpegWithCrop(dFrame, info, bytes, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                }
                //将jpeg数据保存为文件
                String path = OtherTools.saveByte2Jpg(bytes, size);
                // The path callback runs inside the Runnable, so the receiver should not assume it
                // is on the thread that called dealFaceInfo.
                liveTestActivityPath.getImagePath(path);
                LogUtils.info("结束处理:"+System.currentTimeMillis());
            }
        });
    }
}
