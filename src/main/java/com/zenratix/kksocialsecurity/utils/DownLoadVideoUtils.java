/*
 * Keeps a local copy of the server's video list on external storage. downLoadVideo posts device
 * details to fetch the list, maps each entry to a file named by its id under the app's "kk_video"
 * directory, and stores the list with those paths as JSON in preferences. It only downloads files
 * that are missing or nearly empty. downLoadSingleVideo fetches one URL into a given file and then
 * records the URL-to-path mapping. Both methods route response bodies to a background task, and
 * writeResponseBodyToDisk streams each body into a ".tmp" file that is renamed into place only
 * after the write completes.
 */
package com.zenratix.kksocialsecurity.utils;

import android.os.AsyncTask;

import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.VideoListBean;
import com.zenratix.kksocialsecurity.service.News2Money;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLoadVideoUtils {

    //下载视频
    public static void downLoadVideo(){
        News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        HashMap<String, Object> paramMap = new HashMap<>();
        // The request body carries the device id, terminal type, source app tag and version code,
        // all built into one map.
        paramMap.put("deviceId", OtherTools.getOaid());
        paramMap.put("terminalType", 1);
        paramMap.put("sourceApp", "kksh");
        paramMap.put("version", OtherTools.getVersionCode());
        RequestBody requestBody = OtherTools.getRequestBody(paramMap);
        Call<VideoListBean> call = news2Money.videoList(requestBody);
        new OkhttpPost<VideoListBean>(call).postRequest(new OkhttpPost.successResponse<VideoListBean>() {
            @Override
            public void success(VideoListBean tbean) {
                // Nothing is stored or downloaded unless the response state is 200.
                if(tbean.getState() == 200){
                    List<VideoListBean.ResultDTO> result = tbean.getResult();
                    List<VideoListBean.ResultDTO> list = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        VideoListBean.ResultDTO resultDTO = result.get(i);
                        String fileName = resultDTO.getId()+".mp4";
                        // The local path depends only on the entry's id. The same video therefore
                        // maps to the same file across runs, which is what lets the existence
                        // check below skip work.
                        File futureStudioIconFile = new File(MyApplication.sMyApplication.getExternalFilesDir("kk_video").getAbsolutePath()+"/"+fileName);
                        // The path is set and the entry is added to the list before any download.
                        // The saved list therefore includes every entry, whether or not its file
                        // is already present.
                        resultDTO.setVideoPath(futureStudioIconFile.getAbsolutePath());
                        list.add(resultDTO);
                        // A file longer than 10 bytes counts as already downloaded. A 0-byte
                        // leftover is fetched again.
                        if(futureStudioIconFile.exists() && futureStudioIconFile.length() > 10){
                            continue;
                        }
                        String videoUrl = resultDTO.getVideoUrl();
                        // Each missing video gets its own asynchronous request, so the loop does
                        // not wait for downloads.
                        news2Money.downLoadFile(videoUrl).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Only a successful response with no error body is written. Any
                                // other response just logs the error body's text.
                                if (response.isSuccessful() && response.errorBody() == null){
                                    ResponseBody body = response.body();
                                    //获取到返回的数据之后进行数据读写的操作都要放到异步线程中
                                    new AsyncTask<Void, Void, Void>() {
                                        @Override
                                        protected Void doInBackground(Void... voids) {
                                            // The file object captured from this loop iteration
                                            // ties each body to its own destination.
                                            writeResponseBodyToDisk(body,futureStudioIconFile);
                                            return null;
                                        }
                                    }.execute();
                                }else {
                                    ResponseBody body = response.errorBody();
                                    try {
                                        LogUtils.info("errorBody:"+body.string());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.info("errorBody:"+e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Network failures are only logged. The entry stays in the saved
                                // list and gets another chance on a later call.
                                LogUtils.info("错误:"+t.getMessage());
                            }
                        });
                    }
                    // This runs right after the requests are enqueued, so the stored JSON can
                    // point to files that are still being written.
                    SPUtil.setUserParam("ai_video_config",GsonUtil.parseListToJson(list));
                }
            }
        },false);
    }

    //下载单个视频
    public static void downLoadSingleVideo(String downloadPath, File downLoadFile){
        News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        news2Money.downLoadFile(downloadPath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null){
                    ResponseBody body = response.body();
                    //获取到返回的数据之后进行数据读写的操作都要放到异步线程中
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            writeResponseBodyToDisk(body,downLoadFile);
                            // This runs after writeResponseBodyToDisk returns. Callers can then
                            // look up the local file by the download URL used as the key.
                            SPUtil.setMMValue(downloadPath,downLoadFile.getAbsolutePath());
                            return null;
                        }
                    }.execute();
                }else {
                    ResponseBody body = response.errorBody();
                    try {
                        LogUtils.info("errorBody:"+body.string());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info("errorBody:"+e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.info("错误:"+t.getMessage());
            }
        });
    }


    private static void writeResponseBodyToDisk(ResponseBody body, File saveFile) {
        InputStream is = null;
        OutputStream os = null;
        // Writing to a sibling ".tmp" file keeps a partial download from ever sitting at
        // saveFile's path. The size check in downLoadVideo relies on that.
        File tmpFile = new File(saveFile.getPath() + ".tmp");
        try {
            byte[] bytes = new byte[4096];
            String apkName = "";
            is = body.byteStream();
            // The body goes to a temporary file that replaces saveFile only once fully written.
            os = new FileOutputStream(tmpFile);
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while (true){
                int read = is.read(bytes);
                if (read == -1){
                    break;
                }
                os.write(bytes,0,read);
            }
            os.flush();
            // Closing before the rename makes sure all bytes are on disk. Setting os to null stops
            // the finally block from closing it a second time.
            os.close();
            os = null;
            // A failed rename is turned into an IOException so it follows the same cleanup path as
            // a failed write.
            if (!tmpFile.renameTo(saveFile)) {
                throw new IOException("rename failed: " + tmpFile.getName());
            }
            apkName = saveFile.getName();
            // Any file whose name ends in "apk" also has its name recorded under "kksh_apk_name".
            if(apkName.endsWith("apk")){
                SPUtil.setMMValue("kksh_apk_name",apkName);
            }
            LogUtils.info("saveFile:"+saveFile.length()+"/"+apkName);

        } catch (IOException e) {
            e.printStackTrace();
            // On any I/O error the temporary file is deleted, leaving saveFile untouched.
            tmpFile.delete();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
