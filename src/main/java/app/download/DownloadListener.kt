package app.download

/**
 * 文件下载回调（都在主线程回调）
 */
interface DownloadListener {
    /** 任务开始，taskId 用于 FileDownloader.pause */
    fun onStarted(taskId: Int)

    /** 文件总大小（字节），服务器未给出时不回调 */
    fun onTotal(total: Int)

    /** 已下载的字节数 */
    fun onProgress(soFarBytes: Int)

    fun onCompleted()

    fun onFailed()
}
