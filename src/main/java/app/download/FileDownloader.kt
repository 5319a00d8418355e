/*
 * Each call to download takes a new id from a counter. A task's OkHttp Call is kept in calls under
 * that id until its worker thread ends, and pause finds the call there and cancels it. Listener
 * calls that go through the Call overload of runOnMain are checked on the main thread and skipped
 * once that call is cancelled. The early callbacks for an existing file or a bad url use the plain
 * overload and are not checked.
 */
package app.download

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * 简单的文件下载：OkHttp 在后台线程下载到 path（先写 path.tmp，完成后改名），结果在主线程回调。
 */
object FileDownloader {

    /** 进度回调的最小间隔 */
    private const val PROGRESS_INTERVAL_MS = 100L

    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Ids start at 1 and are used up even by tasks that end at once, so they are unique ids rather
     * than a count of running tasks.
     */
    private val nextTaskId = AtomicInteger(1)
    private val calls = ConcurrentHashMap<Int, Call>()

    /**
     * @param forceReDownload false 时目标文件已存在就直接回调完成；true 时总是重新下载
     */
    @JvmStatic
    fun download(url: String, path: String, forceReDownload: Boolean, listener: DownloadListener) {
        val taskId = nextTaskId.getAndIncrement()
        val target = File(path)
        // onStarted and onCompleted arrive with no onTotal or onProgress, and the id never enters
        // calls, so a pause with it does nothing.
        if (!forceReDownload && target.exists()) {
            runOnMain {
                listener.onStarted(taskId)
                listener.onCompleted()
            }
            return
        }
        // For a url OkHttp cannot parse, onFailed is sent without any onStarted, so the caller
        // never learns the id.
        val call = try {
            client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            // url 不合法
            runOnMain { listener.onFailed() }
            return
        }
        // The entry is stored before the thread starts, so a pause issued right after onStarted
        // can find the call.
        calls[taskId] = call
        runOnMain { listener.onStarted(taskId) }
        thread(name = "FileDownloader-$taskId") {
            val temp = File("$path.tmp")
            try {
                call.execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw IOException("download failed: HTTP ${response.code}")
                    }
                    val total = body.contentLength()
                    if (total > 0) {
                        // contentLength() is -1 when the size is unknown, which is why onTotal can
                        // be skipped.
                        runOnMain(call) { listener.onTotal(total.toInt()) }
                    }
                    temp.parentFile?.mkdirs()
                    var soFar = 0L
                    var lastReport = 0L
                    body.byteStream().use { input ->
                        FileOutputStream(temp).use { output ->
                            val buffer = ByteArray(8 * 1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                soFar += read
                                val now = SystemClock.uptimeMillis()
                                // lastReport starts at 0 and uptimeMillis counts from boot, so the
                                // first chunk is reported at once. After that, at most one report
                                // is sent per 100 ms. For example, with a chunk every 30 ms,
                                // reports go out at 0, 120, 240 ms.
                                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                    lastReport = now
                                    // soFar is copied into a val, because the posted lambda would
                                    // otherwise read the var later, after more bytes were added.
                                    val progress = soFar.toInt()
                                    runOnMain(call) { listener.onProgress(progress) }
                                }
                            }
                        }
                    }
                    // The old file is deleted first, so the rename does not meet an existing
                    // target. Either failure raises IOException and takes the catch path.
                    if (target.exists() && !target.delete()) {
                        throw IOException("cannot replace $path")
                    }
                    if (!temp.renameTo(target)) {
                        throw IOException("cannot rename ${temp.path} to $path")
                    }
                    // A final progress with the full count is sent, because throttling may have
                    // skipped the last chunks.
                    val finalSize = soFar.toInt()
                    runOnMain(call) {
                        listener.onProgress(finalSize)
                        listener.onCompleted()
                    }
                }
            } catch (e: Exception) {
                // 取消（pause）时 OkHttp 也会抛 IOException，此时 runOnMain(call) 不再回调
                temp.delete()
                // A non-success status, a missing body, a write error and a failed rename all end
                // here, and the partial temp file is removed.
                runOnMain(call) { listener.onFailed() }
            } finally {
                // The entry is removed on success and on failure, so the map does not keep
                // finished tasks. A pause after this finds nothing.
                calls.remove(taskId)
            }
        }
    }

    /**
     * 取消下载任务（未完成的临时文件会被删掉，之后不再回调）
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pause(taskId: Int, path: String) {
        // Cancelling makes the blocking execute or read throw, so the worker goes to its catch.
        // Removing the entry here and in the worker's finally does no harm if either runs first.
        calls.remove(taskId)?.cancel()
    }

    /** 任务被取消后不再回调 */
    private fun runOnMain(call: Call, block: () -> Unit) {
        runOnMain {
            // The check runs when the block is delivered, so callbacks already queued before the
            // pause are dropped too.
            if (!call.isCanceled()) block()
        }
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once, so a download started there gets onStarted
        // before download returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }
}
