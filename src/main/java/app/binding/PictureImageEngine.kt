/*
 * Glide-backed ImageEngine for the picture library, reached through a lazily created shared
 * instance. Folder covers are loaded as bitmaps into RoundedBitmapTarget, grid cells as fixed-size
 * centre crops, and full previews as bitmaps into CallbackImageTarget so that long images can go
 * to the zoomable view.
 */
package app.binding

import android.content.Context
import android.widget.ImageView
import com.lordator.scanner.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PictureImageEngine private constructor() : ImageEngine {

    companion object {
        private var instance: PictureImageEngine? = null
        fun getInstance(): PictureImageEngine? {
            // Checked again inside the lock so that two threads racing past the first check do not
            // both construct an instance.
            if (null == instance) {
                synchronized(PictureImageEngine::class.java) {
                    if (null == instance) {
                        instance = PictureImageEngine()
                    }
                }
            }
            return instance
        }
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // sizeMultiplier 0.5 applied to the 180 by 180 override decodes the cover at about 90 by
        // 90 pixels.
        Glide.with(context).asBitmap().load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(RoundedBitmapTarget(context, imageView, imageView))
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url)
            .override(200, 200)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // Loaded asBitmap because the target needs the bitmap's width and height to pick the view.
        Glide.with(context).asBitmap().load(url).into(
            CallbackImageTarget(callback,longImageView,imageView,imageView)
        )
    }


}
