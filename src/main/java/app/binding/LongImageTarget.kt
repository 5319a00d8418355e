/*
 * Glide bitmap target that shows a loaded bitmap either in a zoomable long-image view or in the
 * plain ImageView, chosen per image by MediaUtils.isLongImg on its width and height. It works like
 * CallbackImageTarget but has no loading callback.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.bumptech.glide.request.target.ImageViewTarget

internal class LongImageTarget(
    private val longImageView: SubsamplingScaleImageView?,
    private val imageView: ImageView,
    view: ImageView
): ImageViewTarget<Bitmap>(view) {

    override fun setResource(resource: Bitmap?) {
        // A null bitmap changes nothing, leaving both views as they were.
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
                // Long images are handed over as a bitmap source with a fixed initial view state,
                // instead of being set on the ImageView.
                longImageView?.setImage(ImageSource.bitmap(it), ImageViewState(0F, PointF(0F, 0F), 0))
            } else {
                imageView.setImageBitmap(it)
            }
        }
    }
}
