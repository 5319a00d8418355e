package app.binding

/**
 * 文件上传（OSS）状态回调
 */
interface PushStateListener {
    /** 上传成功，path 为文件的访问地址 */
    fun onSuccess(path: String)

    /** 上传进度，0~100 */
    fun onProgress(progress: Int)

    /** 上传失败 */
    fun onError(message: String)
}
