/*
 * Uploads a local file to an OSS bucket and reports the outcome to a listener. It builds a client
 * that gets credentials from an STS endpoint, gives the file a random object key under clinical/,
 * and starts an asynchronous put. The SDK calls back on its own threads for progress, success and
 * failure. Each callback is passed to the listener through a coroutine on the main dispatcher in
 * the caller's scope. Input and network checks report right away and return before any coroutine
 * starts.
 */
package app.binding

import android.content.Context
import app.network.ApiClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.lordator.medicine.MyApp
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 创建 OSS 客户端
 */
fun Context.getOssClient(): OSSClient {
        // The credentials provider fetches tokens from this STS URL, built with ApiClient.host,
        // whenever the client needs them.
        val endpointProvider =  OSSAuthCredentialsProvider(ApiClient.host("https://sts.example/") + "api/sts");
        val config =  ClientConfiguration();
        // Both timeouts are in milliseconds, so 60000 means 60 seconds.
        config.setConnectionTimeout(60000);
        config.setSocketTimeout(60000);
        // At most 5 requests run at once, and a failed request is retried up to 2 times.
        config.maxConcurrentRequest =  5;
        config.maxErrorRetry =  2;
        return OSSClient(this, ApiClient.host("https://oss-cn-beijing.aliyuncs.com/"), endpointProvider, config);
}

/**
 * 获取随机文件名
 */
fun String.getRandomFileName(): String {
    val uuid = UUID.randomUUID().toString()
    // The last dot gives the suffix, so "a.b.png" becomes "file_<uuid>.png" and "photo" becomes
    // "file_<uuid>" with no suffix.
    val dotIndex = lastIndexOf(".")
    val suffix = if (dotIndex >= 0) substring(dotIndex) else ""
    return "file_$uuid$suffix"
}


/**
 * 上传文件到 OSS
 * @param imagePath 文件路径
 * @param pushStateListener 上传结果回调
 */
fun CoroutineScope.uploadScopeFile(
    imagePath: String?,
    pushStateListener: PushStateListener?
) {
    // A null or empty path, or no network, calls onError and returns without launching anything.
    if (imagePath.isNullOrEmpty()) {
        pushStateListener?.onError("图片地址为空")
        return
    }
    if (!NetworkUtil.isConnected()) {
        pushStateListener?.onError("请检查网络连接")
        return
    }

    LogUtils.debug("PutObject", "launchStart")
    // The upload runs in the receiver scope, so this function returns before the upload starts.
    launch {
        // The client is built on the IO dispatcher, off the caller's thread.
        val client = withContext(Dispatchers.IO) {
            MyApp.application.getOssClient()
        }
                    val file = File(imagePath)
                    // Only the original suffix is kept, so uploading the same file twice gives two
                    // different objects.
                    val fileName = file.name.getRandomFileName()
                    LogUtils.debug("chatTag", "fileName:$fileName")
                    // objectKey 为上传到子目录 clinical 的路径，譬如 clinical/xxx.jpg
                    val put =  PutObjectRequest(
                        "demo-bucket",
                        "clinical/$fileName",
                        file.path
                    ).apply {
                        // 设置上传过程回调
                        progressCallback = object : OSSProgressCallback<PutObjectRequest?> {
                            override fun onProgress(
                                request: PutObjectRequest?,
                                currentSize: Long,
                                totalSize: Long
                            ) {
                                LogUtils.log(
                                    "PutObject",
                                    "图片路径：${request?.objectKey}-上传进度：${100 * currentSize / totalSize}"
                                )
                                // Progress arrives on an SDK thread and is sent to the main
                                // thread; 512 of 2048 bytes reports 25.
                                this@uploadScopeFile.async(Dispatchers.Main) {
                                    pushStateListener?.onProgress((currentSize * 100 / totalSize).toString().toInt())
                                }.start()
                            }
                        }
                    }
                    client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            LogUtils.debug("chatTag","request:$request")
                            // A null request is reported as an error with an empty message.
                            if (request == null) {
                                this@uploadScopeFile.async(Dispatchers.Main) {
                                    pushStateListener?.onError("")
                                }.start()
                                return
                            }
                            this@uploadScopeFile.async(Dispatchers.Main) {
                                // The listener gets the host plus the object key, for example host
                                // + "clinical/file_<uuid>.jpg".
                                pushStateListener?.onSuccess(ApiClient.host("https://demo-bucket.files.example/") + request.objectKey)
                            }.start()
                        }
                        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                            LogUtils.debug("chatTag","clientException:$clientException serviceException:$serviceException")
                            this@uploadScopeFile.async(Dispatchers.Main) {
                                // The client exception's message is used first, then the service
                                // exception's message, and otherwise an empty string.
                                pushStateListener?.onError(clientException?.message ?: serviceException?.message ?: "")
                            }.start()
                        }
                    })
    }
    // This logs as soon as the coroutine is launched, not when the upload finishes.
    LogUtils.debug("PutObject", "------------------------------------------------------")
}
