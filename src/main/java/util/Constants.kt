package util

/**
 * 全局常量
 */
object Constants {
    object DirPath {
        /** Bugly appId（占位，发布时换成实际的 appId） */
        const val appId = "0000000000"
    }
}
