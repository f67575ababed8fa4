/*
 * Keeps a local copy of the applet framework package current. It asks the store server for the
 * latest framework info, decides from files on disk whether a new archive is needed, downloads it,
 * checks its md5, extracts it and then saves the info as JSON. Two entry points share this path:
 * requestFrameworkForApplet runs it on the calling thread with the applet's details, which feed
 * network logs and failure events, while prefetchFramework queues the same work without applet
 * details on a background thread and discards the result. Both go through a local processInfo,
 * then downloadFrameworkSync, downloadFrameworkFile and FrameworkUnzipper. The archives directory,
 * the extracted framework directory and the saved info file are shared on-disk state; the info
 * file is written only after extraction succeeds, and shouldDownload reads it first on the next
 * call.
 */
package com.syvonix.lib.applet.framework.sync

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.externallib.okhttp3.OkHttpClient
import com.syvonix.lib.applet.externallib.okhttp3.Request
import com.syvonix.lib.applet.framework.network.NetworkConfigurator
import com.syvonix.lib.applet.main.monitor.StepMonitor
import com.syvonix.lib.applet.main.result.FinResult
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.api.AppletApiProvider
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.request.FinRequest
import com.syvonix.lib.applet.rest.request.FinRequestManager
import com.syvonix.lib.applet.utils.FilesUnzipper
import com.syvonix.lib.applet.utils.IOUtil
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipUtil
import com.syvonix.lib.applet.utils.UriPathUtils
import com.syvonix.lib.applet.utils.ZipPasswordUtil
import com.syvonix.xlog.NetworkLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.io.readText
import kotlin.math.max
import kotlin.text.isBlank
import kotlin.text.substringBeforeLast

/**
 * All network calls in this class use blocking execute(), so every public method except
 * prefetchFramework must be called off the main thread. The listener is optional; when present it
 * receives start and done events for the query, download and unzip steps.
 */
class FrameworkManagerSync(private val application: Application,
                           private val finAppConfig: FinAppConfig,
                           private val finStoreConfig: FinStoreConfig,
                           private val listener: StepMonitor? = null
) {

    /**
     * Null applet fields become empty strings, and the sequence is passed as is. The whole query,
     * download and unzip chain runs on the caller's thread, and the result is the framework info
     * on success or an ApiError from whichever step failed first.
     */
    fun requestFrameworkForApplet(finApplet: FinApplet, useDevVersion: Boolean): FinResult<FrameworkInfo, ApiError> {
        return loadFrameworkInfo(
                finApplet.id ?: "",
                finApplet.version ?: "",
                finApplet.sequence,
                finApplet.appletType ?: "",
                finApplet.inGrayRelease,
                finApplet.groupId ?: "",
                finApplet.frameworkVersion ?: "",
                useDevVersion
        )
    }

    /**
     * A single worker thread means queued prefetches run one after another, never at the same
     * time. The lazy delegate creates the thread only on the first prefetchFramework call.
     */
    private val executorService: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(Executors.defaultThreadFactory())
    }

    /**
     * This client is used only for the archive download in downloadFrameworkFile; the framework
     * info queries go through AppletApiProvider instead.
     */
    private val client: OkHttpClient by lazy {
        // timeouts of 100 seconds
        val builder = OkHttpClient.Builder()
                .a(100, TimeUnit.SECONDS)
                .c(100, TimeUnit.SECONDS)
                .d(100, TimeUnit.SECONDS)
        // The debug configuration is applied first, depending on finAppConfig.isDebugMode, and the
        // defaults are then applied to the builder it returns.
        NetworkConfigurator.applyDefaults(NetworkConfigurator.configureDebug(builder, finAppConfig.isDebugMode))
                .build()
    }

    /**
     * One manager instance is shared by downloadFrameworkSync, enqueueFileRequest and
     * retryFrameworkRequest, so the start, success and failure of a given FinRequest are all
     * reported to the same object.
     */
    private val finRequestManager: FinRequestManager<File> by lazy {
        FinRequestManager<File>()
    }

    /**
     * This method returns at once. The FinResult from requestFrameworkInfo is dropped, so a failed
     * prefetch leaves no trace except the steps that log themselves.
     */
    fun prefetchFramework() {
        val runnable = Runnable {
            requestFrameworkInfo()
        }
        // A Throwable raised while handing the task to the executor is logged and swallowed
        // instead of reaching the caller.
        try {
            executorService.execute(runnable)
        } catch (t: Throwable) {
            FLog.e("FrameworkManagerSync", Log.getStackTraceString(t))
        }
    }

    /**
     * Same flow as loadFrameworkInfo, with three differences: the query sends an empty organId, no
     * request or response goes to NetworkLogger, and the monitor flag is always false. Because the
     * download gets an empty appletType, recordFrameworkEvent returns early, so no failure events
     * are recorded from this path.
     */
    private fun requestFrameworkInfo(): FinResult<FrameworkInfo, ApiError> {
        // In the encrypted branch the decrypted payload must carry this same uuid; otherwise it is
        // rejected as a decrypt failure.
        val uuid = UUID.randomUUID().toString()

        // Validates the info, then downloads and extracts only when shouldDownload says the local
        // copy is stale. A missing version is checked before the download URL, so an info with
        // both blank reports the version error.
        fun processInfo(info: FrameworkInfo?): FinResult<FrameworkInfo, ApiError> {
            val version = info?.version
            if (info == null || version.isNullOrBlank()) {
                val apiError = ApiError("", application.getString(R.string.fin_applet_framework_version_invalid))
                return FinResult(null, apiError)
            }
            val downUrl = info.downUrl
            if (downUrl.isBlank()) {
                val apiError = ApiError("", application.getString(R.string.fin_applet_framework_link_invalid))
                return FinResult(null, apiError)
            }

            // When no download is needed, the server's info is returned as success and nothing on
            // disk changes.
            return if (shouldDownload(version, info.downMd5)) {
                // A URL without a network scheme is treated as a path on the store server. For
                // example, a downUrl of "/files/fw.zip" becomes apiServer followed by
                // "/files/fw.zip".
                val finalDownLoadUrl = if (!URLUtil.isNetworkUrl(downUrl)) {
                    finStoreConfig.apiServer + downUrl
                } else {
                    downUrl
                }

                // This is the same directory that shouldDownload and FrameworkUnzipper scan for
                // archives.
                val destinationPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                listener?.onMonitor("download_framework_start", false)
                // The empty strings, the zero sequence and false stand for the applet fields that
                // this path does not have.
                val downloadFrameworkSyncResult = downloadFrameworkSync(finalDownLoadUrl, info.downMd5, version, info.sequence, destinationPath, "", "", 0, "", false, "")
                if (downloadFrameworkSyncResult.isFailure()) {
                    return FinResult(null, downloadFrameworkSyncResult.error)
                }
                // packageSize is the byte length of the archive file that was just written.
                listener?.onMonitor("download_framework_done", false, mapOf("packageSize" to downloadFrameworkSyncResult.data?.length()))
                listener?.onMonitor("unzip_framework_start", false)
                // Extraction finds the archive by scanning the archives directory by version; it
                // does not use the File returned by the download.
                if (unzipFramework(info)) {
                    listener?.onMonitor("unzip_framework_done", false, mapOf("packageSize" to downloadFrameworkSyncResult.data?.length()))
                    // The info is saved only after a successful unzip. This way, shouldDownload's
                    // version check finds the new version only once its files have been extracted;
                    // a failed unzip leaves the old info in place, so the next call downloads
                    // again.
                    saveFrameworkInfo(application, finStoreConfig.storeName, info)
                    FinResult(info, null)
                } else {
                    val apiError = ApiError("", application.getString(R.string.fin_applet_framework_unzip_failed))
                    FinResult(null, apiError)
                }
            } else {
                FinResult(info, null)
            }
        }

        listener?.onMonitor("get_framework_info_start", false)

        // The server's encryptServerData setting chooses between the encrypted endpoint, which
        // needs a uuid and decryption, and the plain one.
        if (finStoreConfig.encryptServerData) {
            return try {
                val resp = AppletApiProvider.getEncryptApi()
                        .getEncryptedFrameworkInfo(gSon.toJson(finStoreConfig), "", "", sdkVersion = "2.40.13", uuid = uuid)
                        .execute()
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    listener?.onMonitor("get_framework_info_done", false)
                    // The payload is decrypted with the store's sdkSecret. A null body.data leaves
                    // decryptInfo null, which is then handled as a decrypt failure.
                    val decryptInfo = body.data?.decryptInfo(finStoreConfig.sdkSecret, FrameworkInfo::class.java)
                    if (decryptInfo != null && decryptInfo.uuid == uuid) {
                        // The cast allows null, and processInfo turns a null info into the
                        // invalid-version error.
                        processInfo(decryptInfo.data as FrameworkInfo?)
                    } else {
                        val apiError = ApiError("", application.getString(R.string.fin_applet_data_decrypt_failure))
                        return FinResult(null, apiError)
                    }
                } else {
                    // On a non-2xx reply the error body is parsed as an ApiError and given the
                    // HTTP status code, so callers can tell server rejections apart from local
                    // failures.
                    val apiError = gSon.fromJson(resp.errorBody()?.string(), ApiError::class.java)
                    apiError.httpStatusCode = resp.code()
                    return FinResult(null, apiError)
                }
            } catch (t: Throwable) {
                val apiError = ApiError(t.localizedMessage ?: "", t.localizedMessage ?: "")
                FinResult(null, apiError)
            }
        } else {
            // A successful response whose body or data is null is reported as a framework-info
            // failure rather than passed to processInfo.
            return try {
                val resp = AppletApiProvider.getApi()
                        .getFrameworkInfo(gSon.toJson(finStoreConfig), "", "", sdkVersion = "2.40.13")
                        .execute()
                if (resp.isSuccessful) {
                    val data = resp.body()?.data
                    if (data != null) {
                        listener?.onMonitor("get_framework_info_done", false)
                        processInfo(data)
                    } else {
                        val apiError = ApiError("", application.getString(R.string.fin_applet_framework_info_failed))
                        return FinResult(null, apiError)
                    }
                } else {
                    val apiError = gSon.fromJson(resp.errorBody()?.string(), ApiError::class.java)
                    apiError.httpStatusCode = resp.code()
                    return FinResult(null, apiError)
                }
            } catch (t: Throwable) {
                val apiError = ApiError(t.localizedMessage ?: "", t.localizedMessage ?: "")
                FinResult(null, apiError)
            }
        }
    }

    /**
     * useDevVersion is only forwarded to the monitor events, and frameworkVersion is only used in
     * failure events. organId is sent with the info query, and the applet fields are passed on to
     * the download so that its failures can be recorded.
     */
    private fun loadFrameworkInfo(
        appId: String,
        appVersion: String,
        appSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        frameworkVersion: String,
        useDevVersion: Boolean
    ): FinResult<FrameworkInfo, ApiError> {
        // Same checks and order as the processInfo in requestFrameworkInfo. The differences are
        // that the monitor events carry useDevVersion and the download receives the real applet
        // fields.
        fun processInfo(info: FrameworkInfo?): FinResult<FrameworkInfo, ApiError> {
            val version = info?.version
            if (info == null || version.isNullOrBlank()) {
                val apiError = ApiError("", application.getString(R.string.fin_applet_framework_version_invalid))
                return FinResult(null, apiError)
            }
            val downUrl = info.downUrl
            if (downUrl.isBlank()) {
                val apiError = ApiError("", application.getString(R.string.fin_applet_framework_link_invalid))
                return FinResult(null, apiError)
            }

            return if (shouldDownload(version, info.downMd5)) {
                val finalDownLoadUrl = if (!URLUtil.isNetworkUrl(downUrl)) {
                    finStoreConfig.apiServer + downUrl
                } else {
                    downUrl
                }

                val destinationPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                listener?.onMonitor("download_framework_start", useDevVersion)
                val downloadFrameworkSyncResult = downloadFrameworkSync(finalDownLoadUrl, info.downMd5, version, info.sequence, destinationPath, appId, appVersion, appSequence, appletType, inGrayRelease, organId)
                if (downloadFrameworkSyncResult.isFailure()) {
                    return FinResult(null, downloadFrameworkSyncResult.error)
                }
                listener?.onMonitor("download_framework_done", useDevVersion, mapOf("packageSize" to downloadFrameworkSyncResult.data?.length()))
                listener?.onMonitor("unzip_framework_start", useDevVersion)
                if (unzipFramework(info)) {
                    listener?.onMonitor("unzip_framework_done", useDevVersion, mapOf("packageSize" to downloadFrameworkSyncResult.data?.length()))
                    saveFrameworkInfo(application, finStoreConfig.storeName, info)
                    FinResult(info, null)
                } else {
                    val apiError = ApiError("", application.getString(R.string.fin_applet_framework_unzip_failed))
                    FinResult(null, apiError)
                }
            } else {
                FinResult(info, null)
            }
        }

        // The event URL is built, not read from the call. For example, the prefix "/api/v2/mop/"
        // gives apiServer followed by "/api/v2/mop/runtime/latest-basic-pack". The event is kept
        // only when appletType is "release".
        fun recordQueryFailure(apiPrefix: String, desc: String) {
            recordFrameworkEvent(appId, appVersion, appSequence, appletType, inGrayRelease, frameworkVersion, organId,
                    finStoreConfig.apiServer + apiPrefix + "runtime/latest-basic-pack", desc)
        }

        // The uuid ties the decrypted reply to this query, and a mismatch is reported as a decrypt
        // failure.
        val uuid = UUID.randomUUID().toString()
        listener?.onMonitor("get_framework_info_start", useDevVersion)

        if (finStoreConfig.encryptServerData) {
            return try {
                val call = AppletApiProvider.getEncryptApi()
                        .getEncryptedFrameworkInfo(gSon.toJson(finStoreConfig), "", organId, sdkVersion = "2.40.13", uuid = uuid)
                // The request is logged under appId before it runs. The URL for the response log
                // is read back from the call after execute.
                NetworkLogger.logRequest(call, appId)
                val resp = call.execute()
                val url = call.request().url().toString()
                NetworkLogger.logResponse(resp, appId, url)
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    listener?.onMonitor("get_framework_info_done", useDevVersion)
                    val decryptInfo = body.data?.decryptInfo(finStoreConfig.sdkSecret, FrameworkInfo::class.java)
                    if (decryptInfo != null && decryptInfo.uuid == uuid) {
                        processInfo(decryptInfo.data as FrameworkInfo?)
                    } else {
                        val apiError = ApiError("", application.getString(R.string.fin_applet_data_decrypt_failure))
                        FinResult(null, apiError)
                    }
                } else {
                    // The encrypted endpoint is recorded under the v2 prefix, and the plain
                    // endpoint below under the v1 prefix.
                    val apiError = gSon.fromJson(resp.errorBody()?.string(), ApiError::class.java)
                    apiError.httpStatusCode = resp.code()
                    recordQueryFailure("/api/v2/mop/", apiError.getErrorMsg(application))
                    FinResult(null, apiError)
                }
            } catch (t: Throwable) {
                // The event gets t.message, while the returned ApiError gets t.localizedMessage.
                // Exceptions thrown inside processInfo, such as download or unzip errors, are also
                // recorded here as query failures.
                recordQueryFailure("/api/v2/mop/", t.message ?: "")
                val apiError = ApiError(t.localizedMessage ?: "", t.localizedMessage ?: "")
                FinResult(null, apiError)
            }
        } else {
            return try {
                val call = AppletApiProvider.getApi()
                        .getFrameworkInfo(gSon.toJson(finStoreConfig), "", organId, sdkVersion = "2.40.13")
                NetworkLogger.logRequest(call, appId)
                val resp = call.execute()
                val url = call.request().url().toString()
                NetworkLogger.logResponse(resp, appId, url)
                // A 2xx reply with no data does not call recordQueryFailure, unlike the non-2xx
                // and exception branches.
                if (resp.isSuccessful) {
                    val data = resp.body()?.data
                    if (data != null) {
                        listener?.onMonitor("get_framework_info_done", useDevVersion)
                        processInfo(data)
                    } else {
                        val apiError = ApiError("", application.getString(R.string.fin_applet_framework_info_failed))
                        FinResult(null, apiError)
                    }
                } else {
                    val apiError = gSon.fromJson(resp.errorBody()?.string(), ApiError::class.java)
                    apiError.httpStatusCode = resp.code()
                    recordQueryFailure("/api/v1/mop/", apiError.getErrorMsg(application))
                    FinResult(null, apiError)
                }
            } catch (t: Throwable) {
                recordQueryFailure("/api/v1/mop/", t.message ?: "")
                val apiError = ApiError(t.localizedMessage ?: "", t.localizedMessage ?: "")
                FinResult(null, apiError)
            }
        }
    }

    // Checks the saved framework info, or else an archive on disk, against the given version and md5
    private fun shouldDownload(version: String, md5: String): Boolean {
        // When the saved info file exists, only its version is compared and the md5 is ignored;
        // for example, saved "1.2.0" against server "1.3.0" returns true. Without that file, the
        // archives directory decides.
        val frameworkInfoFile = StorageUtil.getFrameworkInfoFile(application, finStoreConfig.storeName)
        if (frameworkInfoFile == null || !frameworkInfoFile.exists()) {
            val archivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
            // listFiles returns null when the directory is missing or cannot be read, and then the
            // method falls through to true.
            val files = File(archivesPath).listFiles()
            if (files != null && files.isNotEmpty()) {
                for (framework in files) {
                    // With an empty md5, any archive whose name matches the version counts as
                    // current. For example, version "1.2.0" and the file "framework-1.2.0-3.zip"
                    // return false without hashing.
                    if (md5.isEmpty() && matchesFrameworkFile(framework.name, version)) {
                        return false
                    }
                    // Only the first matching file in listing order is checked; its hash decides
                    // the result, even if a later file would match.
                    if (matchesFrameworkFile(framework.name, version)) {
                        return UriPathUtils.getMd5(framework) != md5
                    }
                }
            }
            return true
        }
        // If parsing yields null, the safe call compares null with the version, so a download
        // follows.
        val frameworkInfo = gSon.fromJson(frameworkInfoFile.readText(), FrameworkInfo::class.java)
        return frameworkInfo?.version != version
    }

    /**
     * Writes to the path whose file shouldDownload later reads through getFrameworkInfoFile. It is
     * called only after a successful unzip.
     */
    private fun saveFrameworkInfo(context: Context, storeName: String, frameworkInfo: FrameworkInfo) {
        val json: String = gSon.toJson(frameworkInfo)
        val path = StorageUtil.getFrameworkInfoPath(context, storeName)
        UriPathUtils.writeText(path, json)
    }

    /**
     * At most one of the two methods is called per unzip, depending on what UnzipUtil reports;
     * unzipFramework passes no callback.
     */
    interface FrameworkCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Both paths are fixed when the object is built: the extraction directory depends on the
     * framework version, and the source is the archives directory.
     */
    private class FrameworkUnzipper(context: Context, finStoreConfig: FinStoreConfig, private val frameworkInfo: FrameworkInfo, private val callback: FrameworkCallback? = null) {
        private val frameworkPath: String = StorageUtil.getFrameworkPath(context, finStoreConfig.storeName, frameworkInfo.version).absolutePath
        private val storePath: String = StorageUtil.getFrameworkArchivesPath(context, finStoreConfig.storeName)

        /**
         * Uses the first archive whose name matches the version. If the version is blank, or no
         * name matches, the first listed file is used, and File.listFiles gives no guaranteed
         * order. It returns false when the directory is empty or missing.
         */
        fun unzip(): Boolean {
            val saveDirPath = File(storePath)
            val files = saveDirPath.listFiles()

            var apptletPackageFile: File? = null
            if (saveDirPath.exists() && files != null && files.isNotEmpty()) {
                val frameworkVersion = frameworkInfo.version
                if (!frameworkVersion.isNullOrBlank()) {
                    for (f in files) {
                        if (matchesFrameworkFile(f.name, frameworkVersion)) {
                            apptletPackageFile = f
                            break
                        }
                    }
                } else {
                    apptletPackageFile = files[0]
                }

                if (apptletPackageFile == null) {
                    apptletPackageFile = files[0]
                }
            }

            // The return value is false when UnzipUtil.unzip throws or reports a failure; the
            // outcome also goes to the callback, which unzipFramework leaves null.
            return if (apptletPackageFile != null) {
                FLog.d(TAG, "unzip start")
                // onFailure sets this flag, and it is read as soon as UnzipUtil.unzip returns.
                // Only failures reported before that return change the result.
                var unzipFailed = false
                try {
                    // The password is derived from the framework version, so an archive only opens
                    // with the version it was built for.
                    UnzipUtil.unzip(
                        apptletPackageFile.absolutePath,
                        frameworkPath,
                        ZipPasswordUtil.generate("miniprogram${frameworkInfo.version}"),
                        null,
                        object : FilesUnzipper {
                            override fun onFailure(reason: String) {
                                FLog.d(TAG, "onFailure : $reason")
                                unzipFailed = true
                                callback?.onFailure()
                            }

                            override fun onStarted() {
                                FLog.d(TAG, "onStarted")
                            }

                            override fun onSuccess() {
                                FLog.d(TAG, "onSuccess")
                                callback?.onSuccess()
                            }
                        })
                    !unzipFailed
                } catch (ignored: Throwable) {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Wraps downloadFrameworkFile in a FinRequest run by finRequestManager. The download starts
     * only if the manager invokes the block, and its result, including any retries, comes back
     * through the captured variable.
     */
    private fun downloadFrameworkSync(
        downloadUrl: String,
        md5: String,
        version: String,
        sequence: Int,
        destinationPath: String,
        appId: String,
        appVersion: String,
        appSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String
    ): FinResult<File, ApiError> {
        FLog.d(TAG, "downloadFrameworkSync")
        if (downloadUrl.isBlank()) {
            val apiError = ApiError("", application.getString(R.string.fin_applet_framework_link_invalid))
            return FinResult(null, apiError)
        }

        // The request starts from the SDK headers built from the store's key, fingerprint and
        // crypt type, and organId and downloadUrl are also passed to the builder.
        val header = NetworkConfigurator.addSdkHeaders(
            Request.Builder(),
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        ).a("organId", organId).b(downloadUrl).build()

        // The block writes this variable. If it is still null when execute returns, the caller
        // gets the "Null file" ApiError.
        var result: FinResult<File, ApiError>? = null
        val finRequest = FinRequest<File>(downloadUrl, header)

        finRequestManager.execute(finRequest) {
            result = downloadFrameworkFile(
                downloadUrl,
                md5,
                version,
                sequence,
                destinationPath,
                appId,
                appVersion,
                appSequence,
                appletType,
                inGrayRelease,
                organId,
                finRequest
            )
        }

        return result ?: FinResult(null, ApiError("Null file of downloadFrameworkSync", ""))
    }

    private fun downloadFrameworkFile(
        downloadUrl: String,
        md5: String,
        version: String,
        sequence: Int,
        destinationPath: String,
        appId: String,
        appVersion: String,
        appSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        finRequest: FinRequest<File>
    ): FinResult<File, ApiError> {
        // The failure paths pass codes -3 for a missing file, -4 for an md5 mismatch, -5 for a
        // non-200 status and -6 for an exception to retryFrameworkRequest.
        return try {
            NetworkLogger.logDownloadStart(appId, downloadUrl)
            val response = client.newCall(finRequest.request).execute()
            // Only status 200 counts as a download; any other code, 2xx ones included, takes the
            // -5 path.
            if (response.code() == 200) {
                // The download path is built from destinationPath, and both callers pass this same
                // archives directory.
                val file = File(StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName))
                if (!file.exists()) {
                    try {
                        file.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // For example, version "1.2.0" with sequence 3 gives "framework-1.2.0-3.zip", and
                // a negative sequence gives "-0". FileOutputStream overwrites an existing file
                // with the same name.
                val path = buildArchivePath(destinationPath, buildArchiveFileName(version, sequence))

                var inputStream: InputStream? = null
                var fos: FileOutputStream? = null
                var downloadFile: File? = null
                try {
                    // A null body throws NullPointerException, which this inner catch does not
                    // handle because it only catches IOException. It reaches the outer catch and
                    // takes the -6 path.
                    inputStream = response.body()!!.byteStream()
                    downloadFile = File(path)
                    fos = FileOutputStream(downloadFile)

                    val buffer = ByteArray(4 * 1024)
                    var hasReadLen: Int
                    // read returns -1 at end of stream, which ends the loop; each pass writes
                    // exactly the bytes read, so a zero-length read writes nothing.
                    while (inputStream.read(buffer).also { hasReadLen = it } >= 0) {
                        fos.write(buffer, 0, hasReadLen)
                    }
                    fos.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                    NetworkLogger.logDownloadResult(false, appId, downloadUrl, downloadFile?.name, e.localizedMessage)
                    // A partial file is deleted and the reference cleared, so the code below takes
                    // the missing-file path (-3) instead of checking a truncated archive.
                    downloadFile?.delete()
                    downloadFile = null
                } finally {
                    IOUtil.closeQuietly(inputStream, fos)
                }

                if (downloadFile != null) {
                    // An empty md5 skips the check, so any body with status 200 is accepted.
                    if (md5.isNotEmpty() && UriPathUtils.getMd5(downloadFile) != md5) {
                        NetworkLogger.logDownloadResult(false, appId, downloadUrl, downloadFile.name,
                                application.getString(R.string.fin_applet_framework_md5_failed))
                        // Each failure path hands its code (-3 to -6) to finRequestManager, which
                        // may rerun the download with a follow-up request before this call
                        // returns; a rerun's result is returned in place of this call's error.
                        val retried = retryFrameworkRequest(-4, application.getString(R.string.fin_applet_framework_md5_failed), downloadUrl, md5, version, sequence, destinationPath, appId, appVersion, appSequence, appletType, inGrayRelease, organId, finRequest)
                        val apiError = ApiError("", application.getString(R.string.fin_applet_framework_md5_failed))
                        return retried ?: FinResult(null, apiError)
                    } else {
                        NetworkLogger.logDownloadResult(true, appId, downloadUrl, downloadFile.name, null)
                    }
                    // Only a verified or unchecked file reaches this line, and the manager is told
                    // that the request succeeded.
                    enqueueFileRequest(finRequest, downloadFile)
                    FinResult(downloadFile, null)
                } else {
                    val retried = retryFrameworkRequest(-3, application.getString(R.string.fin_applet_framework_file_not_exist), downloadUrl, md5, version, sequence, destinationPath, appId, appVersion, appSequence, appletType, inGrayRelease, organId, finRequest)
                    val apiError = ApiError("", application.getString(R.string.fin_applet_framework_file_not_exist))
                    retried ?: FinResult(null, apiError)
                }
            } else {
                val errMsgResp = response.message() ?: ""
                // The body is closed because it is not read on this path.
                response.body()?.close()
                NetworkLogger.logDownloadResult(false, appId, downloadUrl, null, errMsgResp)
                FLog.d(TAG, errMsgResp)
                // The retry runs before the failure event is recorded, so the event is logged even
                // when the retry succeeds.
                val retried = retryFrameworkRequest(-5, application.getString(R.string.fin_applet_framework_download_failed), downloadUrl, md5, version, sequence, destinationPath, appId, appVersion, appSequence, appletType, inGrayRelease, organId, finRequest)
                recordFrameworkEvent(appId, appVersion, appSequence, appletType, inGrayRelease, version, organId, downloadUrl, errMsgResp)
                val apiError = ApiError.withError(errMsgResp)
                // The status code is kept so callers can tell HTTP failures apart from exceptions.
                apiError.httpStatusCode = response.code()
                retried ?: FinResult(null, apiError)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errMessage = e.localizedMessage
            NetworkLogger.logDownloadResult(false, appId, downloadUrl, null, errMessage)
            FLog.d(TAG, errMessage)
            val retried = retryFrameworkRequest(-6, application.getString(R.string.fin_applet_framework_download_failed), downloadUrl, md5, version, sequence, destinationPath, appId, appVersion, appSequence, appletType, inGrayRelease, organId, finRequest)
            // On an exception with no retry result, the caller gets a generic network message; the
            // exception text only goes to the logs.
            retried ?: FinResult(null, ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
        }
    }

    /**
     * Reports the finished file for this request to the shared manager, passing 10L along with it.
     */
    private fun enqueueFileRequest(finRequest: FinRequest<File>, downloadFile: File) {
        finRequestManager.onSuccess(finRequest, downloadFile, 10L)
    }

    /**
     * finRequestManager decides whether to retry. Each retry reruns downloadFrameworkFile with the
     * request it supplies and the same parameters; the rerun's result is returned, or null when no
     * retry ran.
     */
    private fun retryFrameworkRequest(
        errCode: Int,
        errMsg: String,
        downloadUrl: String,
        md5: String,
        version: String,
        sequence: Int,
        destinationPath: String,
        appId: String,
        appVersion: String,
        appSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        finRequest: FinRequest<File>
    ): FinResult<File, ApiError>? {
        var retried: FinResult<File, ApiError>? = null
        // A failing rerun goes back through downloadFrameworkFile and calls this method again, so
        // retries nest. The depth depends only on when finRequestManager stops calling the block.
        finRequestManager.onFailure(errCode, errMsg, finRequest) { nextFinRequest ->
            retried = downloadFrameworkFile(
                downloadUrl,
                md5,
                version,
                sequence,
                destinationPath,
                appId,
                appVersion,
                appSequence,
                appletType,
                inGrayRelease,
                organId,
                nextFinRequest
            )
        }
        return retried
    }

    /**
     * A null sequence gives the name without a suffix, for example "framework-1.2.0.zip".
     * matchesFrameworkFile accepts both forms.
     */
    fun buildArchiveFileName(frameworkVersion: String, sequence: Int?): String {
        return sequence?.let {
            "framework-$frameworkVersion-${max(sequence, 0)}.zip"
        } ?: "framework-$frameworkVersion.zip"
    }

    /**
     * The two parts are joined with "/", and no separator or trailing slash is checked.
     */
    fun buildArchivePath(archivePath: String, archiveFileName: String): String {
        return "$archivePath/$archiveFileName"
    }

    private fun recordFrameworkEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        organId: String,
        url: String,
        desc: String
    ) {
        // Any appletType other than "release" drops the event; prefetch downloads pass an empty
        // type, so they never record one.
        if (appletType != "release") {
            return
        }

        // The event is stamped with the current wall-clock time in milliseconds.
        eventRecorder.recordFrameworkFailure(
            appId,
            appVersion,
            appSequence,
            inGrayRelease,
            frameworkVersion,
            organId,
            finStoreConfig.apiServer,
            url,
            desc,
            System.currentTimeMillis()
        )
    }

    /**
     * A new unzipper with no callback is built on each call. The result depends only on which
     * archive is found on disk and whether UnzipUtil reports a failure.
     */
    fun unzipFramework(frameworkInfo: FrameworkInfo): Boolean {
        return FrameworkUnzipper(application, finStoreConfig, frameworkInfo).unzip()
    }

    private companion object {
        const val TAG = "FrameworkManagerSync"

        /**
         * For example, with version "1.2.0", both "framework-1.2.0.zip" and
         * "framework-1.2.0-7.zip" match. The second check drops everything after the last hyphen,
         * so the sequence suffix is never compared.
         */
        fun matchesFrameworkFile(fileName: String, frameworkVersion: String): Boolean {
            if (fileName == "framework-$frameworkVersion.zip") {
                return true
            }
            return fileName.substringBeforeLast("-") == "framework-$frameworkVersion"
        }
    }
}
