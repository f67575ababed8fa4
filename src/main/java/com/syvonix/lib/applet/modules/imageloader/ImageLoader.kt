/*
 * Loads an image named by a string and hands it to a typed callback as a File, a Bitmap or a
 * Drawable. Network URLs are looked up in a disk cache directory and downloaded on a miss. Strings
 * for which f.a is true go through base64ToFile. Any other string is treated as a local file path.
 * Bitmap loads also read and fill an LruCache keyed by the given string, and Drawable loads reuse
 * the Bitmap path and convert the result with g.a. Downloads are written to a ".tmp" file and then
 * renamed, so the cache file a load treats as a hit appears only after a complete copy.
 */
package com.syvonix.lib.applet.modules.imageloader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.LruCache
import android.webkit.URLUtil

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.d.d.a0
import com.syvonix.lib.applet.d.d.c0
import com.syvonix.lib.applet.d.d.x
import com.syvonix.lib.applet.f.d.g
import com.syvonix.lib.applet.f.d.r
import com.syvonix.lib.applet.h.j.a_2
import com.syvonix.lib.applet.h.j.b
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.e
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.utils.e0
import com.syvonix.lib.applet.utils.f
import com.syvonix.lib.applet.utils.h0
import com.syvonix.lib.applet.utils.p
import com.syvonix.lib.applet.utils.s

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

class ImageLoader private constructor(context: Context) {

    companion object {

        private const val TAG = "ImageLoader"

        private val lock = Any()

        @Volatile
        private lateinit var INSTANCE: ImageLoader

        fun get(context: Context): ImageLoader {
            // Double-checked creation: the unlocked check skips the lock once INSTANCE is set, and
            // the locked check stops two racing threads from each building an instance. A context
            // passed on any later call is ignored.
            if (!::INSTANCE.isInitialized) {
                synchronized(lock) {
                    if (!::INSTANCE.isInitialized) {
                        INSTANCE = ImageLoader(context)
                    }
                }
            }
            return INSTANCE
        }

    }

    /**
     * The constructor parameter is read only here, so the instance holds the application context
     * rather than whichever context first reached get.
     */
    private val context: Context by lazy { context.applicationContext }

    /**
     * Cache paths are built by appending a file name directly to this string, so it acts as a
     * directory only if it ends with a separator.
     */
    private val diskCacheDirPath by lazy { h0.c(context) }

    /**
     * sizeOf counts bytes, so the limit is a byte budget. For example, with a 268435456-byte
     * maximum heap, getMemoryCacheMaxSize gives 33554432, and dividing by 14 gives 2396745 bytes.
     */
    internal val memoryCache: LruCache<String, Bitmap> by lazy {
        object : LruCache<String, Bitmap>((getMemoryCacheMaxSize() / 14)) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }
    }

    /**
     * Used by both download overloads: the first hands it each new request, and the second reports
     * the resulting file or failure back to it.
     */
    internal val finRequestManager by lazy { b<File>() }

    private val client by lazy {
        val builder = x.b()
            .a(100L, TimeUnit.SECONDS)
            .c(100L, TimeUnit.SECONDS)
            .d(100L, TimeUnit.SECONDS)
        // isDebugMode is read once, when the client is first used by download, so a later change
        // to that setting does not reach this client.
        r.b(r.a(builder, isDebugMode())).a()
    }

    private fun isDiskCached(url: String): Boolean {
        return getDiskCacheFile(url).exists()
    }

    /**
     * Returns the same path that the load and download methods use, since getDiskCacheFileName
     * also calls s.a(url). The file may not exist.
     */
    fun getDiskCacheFile(url: String): File {
        return File(diskCacheDirPath + s.a(url))
    }

    fun <R> load(url: String?, callback: ImageLoaderCallback<R>) {
        load(url, false, callback)
    }

    fun <R> load(url: String?, loadWithReferer: Boolean, callback: ImageLoaderCallback<R>) {
        if (url.isNullOrBlank()) {
            callback.onLoadFailure()
            return
        }
        // Dispatches on the callback's runtime type. A callback that is none of these three types
        // receives no call at all.
        when (callback) {
            is FileCallback -> load(url, loadWithReferer, callback)
            is DrawableCallback -> load(url, loadWithReferer, callback)
            is BitmapCallback -> load(url, loadWithReferer, callback)
        }
    }

    /**
     * Only the memory entry is dropped; the disk file stays, so the next Bitmap load decodes it
     * again from disk.
     */
    fun removeMemoryCache(url: String) {
        memoryCache.remove(url)
    }

    private fun load(url: String, loadWithReferer: Boolean, callback: FileCallback) {
        if (url.isBlank()) {
            callback.onLoadFailure()
            return
        }
        // Delivers the file at the given path, or runs the fallback when it does not exist
        val fileLoadStep: (String, () -> Unit) -> Unit = { path, onFileMissing ->
            val file = File(path)
            if (file.exists()) {
                callback.onLoadSuccess(file)
            } else {
                onFileMissing()
            }
        }
        // On a network URL miss, download writes to the same cache path that was just checked, and
        // the downloaded file is passed straight to the callback.
        if (URLUtil.isNetworkUrl(url)) {
            fileLoadStep(diskCacheDirPath + getDiskCacheFileName(url)) {
                download(url, loadWithReferer, callback)
            }
        } else if (f.a(url)) {
            fileLoadStep(diskCacheDirPath + getDiskCacheFileName(url)) {
                base64ToFile(f.b(url), callback)
            }
        } else {
            // A plain path is used as given, with no disk cache copy; a missing file simply fails.
            fileLoadStep(url) { callback.onLoadFailure() }
        }
    }

    private fun load(url: String, loadWithReferer: Boolean, callback: BitmapCallback) {
        if (url.isBlank()) {
            callback.onLoadFailure()
            return
        }

        var bitmap = memoryCache[url]
        // A val copy of the var lets the compiler smart-cast it to non-null.
        val cachedBitmap = bitmap
        if (cachedBitmap != null) {
            if (!cachedBitmap.isRecycled) {
                callback.onLoadSuccess(cachedBitmap)
                return
            }

            // A recycled bitmap cannot be drawn, so it is evicted and the load continues to disk
            // as if the cache had missed.
            memoryCache.remove(url)
        }

        // Decodes the file at the given path into the memory cache, or runs the fallback when it does not exist
        val fileLoadStep: (String, () -> Unit) -> Unit = { path, onFileMissing ->
            val file = File(path)
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.absolutePath)
                val decodedBitmap = bitmap
                if (decodedBitmap != null) {
                    // The key is the original string, not the file path, so local-path loads are
                    // also cached in memory.
                    memoryCache.put(url, decodedBitmap)
                    callback.onLoadSuccess(decodedBitmap)
                } else {
                    // A file that exists but will not decode fails outright, without a new
                    // download, and the file is left on disk.
                    callback.onLoadFailure()
                }
            } else {
                onFileMissing()
            }
        }
        if (URLUtil.isNetworkUrl(url)) {
            fileLoadStep(diskCacheDirPath + getDiskCacheFileName(url)) {
                download(
                    url,
                    loadWithReferer,
                    object : FileCallback {
                        override fun onLoadFailure() {
                            callback.onLoadFailure()
                        }

                        override fun onLoadSuccess(file: File) {
                            // The fallback here is failure, not another download, so a downloaded
                            // file that is missing or cannot be decoded ends the load rather than
                            // looping.
                            fileLoadStep(file.absolutePath) { callback.onLoadFailure() }
                        }
                    }
                )
            }
        } else if (f.a(url)) {
            fileLoadStep(diskCacheDirPath + getDiskCacheFileName(url)) {
                base64ToFile(f.b(url), object : FileCallback {
                    override fun onLoadFailure() {
                        callback.onLoadFailure()
                    }

                    override fun onLoadSuccess(file: File) {
                        fileLoadStep(file.absolutePath) { callback.onLoadFailure() }
                    }
                })
            }
        } else {
            fileLoadStep(url) { callback.onLoadFailure() }
        }
    }

    private fun load(url: String, loadWithReferer: Boolean, callback: DrawableCallback) {
        load(url, loadWithReferer, object : BitmapCallback {
            override fun onLoadFailure() {
                callback.onLoadFailure()
            }

            override fun onLoadSuccess(bitmap: Bitmap) {
                // Being built on the Bitmap load, Drawable loads share its memory cache. A null
                // result from g.a is reported as a failure.
                g.a(bitmap, context)
                    ?.let(callback::onLoadSuccess)
                    ?: callback.onLoadFailure()
            }
        })
    }

    internal fun getMemoryCacheMaxSize(): Int = Runtime.getRuntime().maxMemory().toInt() / 8

    @SuppressLint("StaticFieldLeak")
    internal fun base64ToFile(base64: String, callback: FileCallback) {
        object : AsyncTask<Any, Any, File?>() {
            override fun doInBackground(vararg args: Any?): File? {
                checkDiskCacheDir()
                return f.a(base64, diskCacheDirPath + getDiskCacheFileName(base64))
            }

            override fun onPostExecute(result: File?) {
                result?.also(callback::onLoadSuccess) ?: callback.onLoadFailure()
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun checkDiskCacheDir() {
        val diskCacheDir = File(diskCacheDirPath)
        if (!diskCacheDir.exists()) {
            try {
                // mkdirs returning false is not checked, so a directory that cannot be created
                // shows up later as a failed file write.
                diskCacheDir.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun download(url: String, loadWithReferer: Boolean, callback: FileCallback) {
        val requestBuilder = a0.a_2()
            .b(url)
        if (loadWithReferer) {
            // The Referer header is added only when requested and when e.e.a() yields finAppInfo;
            // otherwise the request goes out without it.
            e.e.a()?.finAppInfo?.let {
                requestBuilder.a("Referer", e0.a(it))
            }
        }
        val request = requestBuilder.a()
        // The error code and message are dropped, and progress is ignored, so the FileCallback
        // only learns success or failure.
        val finRequest = a_2(url, request, object : FinCallback<File> {
            override fun onSuccess(result: File) {
                callback.onLoadSuccess(result)
            }

            override fun onError(code: Int, error: String?) {
                callback.onLoadFailure()
            }

            override fun onProgress(status: Int, info: String?) {
            }
        })
        // The lambda is what starts the network fetch; when it runs is left to
        // finRequestManager.a.
        finRequestManager.a(finRequest) { download(finRequest) }
    }

    internal fun download(finRequest: a_2<File>) {
        val url = finRequest.b()
        FLog.d(TAG, "download url : $url")
        val onSuccess: (File) -> Unit = { resource ->
            finRequestManager.a(finRequest, resource)
        }
        // The lambda given to the manager lets it run download again with a request it supplies.
        val onFail: (Int, String) -> Unit = { code, msg ->
            finRequestManager.a(code, msg, finRequest) { download(it) }
        }
        client.a(finRequest.c()).a(object : com.syvonix.lib.applet.d.d.f {
            override fun onFailure(call: com.syvonix.lib.applet.d.d.e, e: IOException) {
                // Transport failures use code -1, and the message may be empty.
                onFail.invoke(-1, e.localizedMessage ?: "")
            }

            override fun onResponse(call: com.syvonix.lib.applet.d.d.e, response: c0) {
                val code = response.o()
                FLog.d(TAG, "download code : $code")
                // Only 200 counts as success; any other code, including other 2xx codes, goes to
                // onFail with the parsed error text, else response.s(), else an empty string.
                if (code == 200) {
                    checkDiskCacheDir()
                    val diskCahceFileName = getDiskCacheFileName(url)
                    val diskCacheFile = File(diskCacheDirPath + diskCahceFileName)
                    // Copying into a temporary name and renaming afterwards keeps diskCacheFile
                    // from existing while the body is still being written.
                    val tempFile = File(diskCacheDirPath + diskCahceFileName + ".tmp")
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        inputStream = response.c()!!.c()
                        outputStream = FileOutputStream(tempFile)
                        val buf = ByteArray(4096)
                        var len = inputStream.read(buf)
                        // read returns -1 at end of stream; any other count, including 0, is
                        // written and the loop continues.
                        while (len >= 0) {
                            outputStream.write(buf, 0, len)
                            len = inputStream.read(buf)
                        }
                        outputStream.flush()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Deleting the partly written temporary file keeps it from being moved
                        // into place, so a truncated image is never left to be served as a cache hit.
                        tempFile.delete()
                    } finally {
                        p.a(inputStream, outputStream)
                    }
                    // When the rename fails, the temporary file is removed. Success then depends
                    // only on whether diskCacheFile exists, which may be a file already there from
                    // an earlier download.
                    if (tempFile.exists() && !tempFile.renameTo(diskCacheFile)) {
                        tempFile.delete()
                    }
                    if (diskCacheFile.exists()) {
                        onSuccess.invoke(diskCacheFile)
                    } else {
                        // A 200 response that left no file is reported with code 200.
                        onFail.invoke(code, "File does not exist")
                    }
                } else {
                    val responseError = getResponseError(response.c()?.r())
                    onFail.invoke(code, responseError?.error ?: response.s() ?: "")
                }
            }
        })
    }

    private fun getDiskCacheFileName(url: String): String = s.a(url)

    private fun isDebugMode(): Boolean =
        if (e.e.d()) {
            e.e.c().isDebugMode
        } else {
            FinAppClient.finAppConfig?.isDebugMode ?: false
        }

}
