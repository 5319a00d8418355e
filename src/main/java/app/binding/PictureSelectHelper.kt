/*
 * Opens PictureSelector for one image, from the camera or the gallery, with PictureImageEngine
 * loading images and optional crop and compress. It then reads the chosen file paths back from the
 * result Intent.
 */
package app.binding

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 拍照 / 相册选图（PictureSelector），结果在 onActivityResult 里以 PictureConfig.CHOOSE_REQUEST(188) 返回，
 * 用 obtainPathResult 取出图片路径。
 */
object PictureSelectHelper {

    /**
     * 拍照
     * @param validate 拍完是否裁剪
     * @param zip 是否压缩
     */
    @JvmStatic
    fun openCamera(activity: Activity, validate: Boolean, zip: Boolean) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.getInstance())
            .isEnableCrop(validate)
            .isCompress(zip)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 从相册单选一张图片
     * @param validate 选完是否裁剪
     * @param zip 是否压缩
     * @param circle 是否圆形裁剪（1:1）
     */
    @JvmStatic
    fun openGallery(activity: Activity, validate: Boolean, zip: Boolean, circle: Boolean) {
        // Single mode with direct return ends the picker on the first tap, and isCamera(false)
        // leaves out the in-gallery camera entry.
        val model = PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.getInstance())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .isCamera(false)
            .isEnableCrop(validate)
            .circleDimmedLayer(circle)
            .isCompress(zip)
        // Only the circular crop fixes the aspect ratio; a plain crop keeps the library's default.
        if (circle) {
            model.withAspectRatio(1, 1)
        }
        model.forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 取出选择结果的本地路径：裁剪图 > 压缩图 > Android Q 沙盒路径 > 真实路径 > 原路径。
     */
    @JvmStatic
    fun obtainPathResult(data: Intent?): List<String>? {
        // Returns null, not an empty list, when there is no data or no result list.
        if (data == null) return null
        val medias = PictureSelector.obtainMultipleResult(data) ?: return null
        return medias.mapNotNull { media ->
            when {
                // The checks run top down: a media that is both cropped and compressed yields its
                // cutPath, and one marked cut with an empty cutPath falls through to the
                // compressed path. A null path is dropped by mapNotNull.
                media.isCut && !media.cutPath.isNullOrEmpty() -> media.cutPath
                media.isCompressed && !media.compressPath.isNullOrEmpty() -> media.compressPath
                !media.androidQToPath.isNullOrEmpty() -> media.androidQToPath
                !media.realPath.isNullOrEmpty() -> media.realPath
                else -> media.path
            }
        }
    }
}
