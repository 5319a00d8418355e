/*
 * Glide bitmap target that reports loading state to an optional callback and, once the bitmap
 * arrives, shows it either in a zoomable long-image view or in the plain ImageView. The choice is
 * made per image by MediaUtils.isLongImg on the bitmap's width and height, and the view not chosen
 * is hidden.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.bumptech.glide.request.target.ImageViewTarget

internal class CallbackImageTarget(
    private val callback: OnImageCompleteCallback?,
    private val longImageView: SubsamplingScaleImageView?,
    private val imageView: ImageView,
    view: ImageView
): ImageViewTarget<Bitmap>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // Loading is hidden on failure as well as on success, so the callback's indicator is not
        // left showing.
        callback?.onHideLoading()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onShowLoading()
    }

    override fun setResource(resource: Bitmap?) {
        // Hidden before the null check, so a null resource still ends the loading state but leaves
        // the visibility of both views unchanged.
        callback?.onHideLoading()
        resource?.let {
            val isLongImage = MediaUtils.isLongImg(it.width, it.height)
            longImageView?.visibility = if (isLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
            if (isLongImage) {
                longImageView?.setQuickScaleEnabled(true)
                longImageView?.setZoomEnabled(true)
                longImageView?.setPanEnabled(true)
                longImageView?.setDoubleTapZoomDuration(100)
                longImageView?.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                longImageView?.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                longImageView?.setImage(ImageSource.bitmap(it), ImageViewState(0F, PointF(0F, 0F), 0))
            } else {
                imageView.setImageBitmap(it)
            }
        }
    }
}
