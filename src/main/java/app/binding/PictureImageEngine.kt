package app.binding

import android.content.Context
import android.widget.ImageView
import com.lordator.scanner.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import s2.h
import t1.b

/**
 * The constructor is private, so getInstance is the only way to obtain the shared engine.
 */
class PictureImageEngine private constructor() : ImageEngine {

    companion object {
        private var instance: PictureImageEngine? = null
        fun getInstance(): PictureImageEngine? {
            // The lock is taken only while no instance exists. The second check stops two threads
            // that both passed the first one from each creating an engine.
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
        // Unlike loadGridImage, this hands the bitmap to RoundedBitmapTarget, which draws it with
        // rounded corners.
        b.D(context).u().q(url)
            .w0(180, 180)
            .j()
            .G0(0.5f)
            .a(h().x0(R.drawable.picture_image_placeholder))
            .g1(RoundedBitmapTarget(context, imageView, imageView))
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        b.D(context).q(url)
            .w0(200, 200)
            .j()
            .a(h().x0(R.drawable.picture_image_placeholder))
            .j1(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        b.D(context).q(url).j1(imageView)
    }

    /**
     * This overload also reports loading state to callback. Both overloads choose between
     * longImageView and imageView by the bitmap's proportions.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        b.D(context).u().q(url).g1(
            CallbackImageTarget(callback,longImageView,imageView,imageView)
        )
    }


}
