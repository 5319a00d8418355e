/*
 * Glide bitmap target that shows the loaded bitmap in the ImageView as a RoundedBitmapDrawable
 * with an 8 pixel corner radius, in place of the default bitmap setting.
 */
package app.binding

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

internal class RoundedBitmapTarget(
    private val context: Context,
    private val imageView: ImageView,
    view: ImageView
) : BitmapImageViewTarget(view) {

    override fun setResource(resource: Bitmap?) {
        val circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, resource)
        circularBitmapDrawable.setCornerRadius(8f)
        imageView.setImageDrawable(circularBitmapDrawable)
    }
}
