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
import t2.j_2

internal class CallbackImageTarget(
    private val callback: OnImageCompleteCallback?,
    private val longImageView: SubsamplingScaleImageView?,
    private val imageView: ImageView,
    view: ImageView
): j_2<Bitmap>(view) {

    /**
     * Loading is hidden on this errorDrawable path as well as in u, so the indicator is cleared
     * however the load ends.
     */
    override fun j(errorDrawable: Drawable?) {
        super.j(errorDrawable)
        callback?.onHideLoading()
    }

    override fun m(placeholder: Drawable?) {
        super.m(placeholder)
        callback?.onShowLoading()
    }

    /**
     * Loading is hidden before the null check, so a null bitmap still ends the loading state but
     * leaves both views untouched.
     */
    override fun u(resource: Bitmap?) {
        callback?.onHideLoading()
        resource?.let {
            val isLongImage = MediaUtils.isLongImg(it.width, it.height)
            // Exactly one of the two views is made visible for each bitmap.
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
