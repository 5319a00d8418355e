/*
 * A Glide transformation that takes the centred square of the source and paints it through a
 * BitmapShader as a filled circle on a bitmap from the pool. When the border is wider than zero,
 * it then strokes a ring just inside the circle's edge. The output is always size by size,
 * whatever outWidth and outHeight ask for. The border is converted to pixels once, and that pixel
 * width and the colour go into the cache key.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops an image to a circle and draws a border of [borderWidth] dp in [borderColor] round it.
 */
class CircleBorderTransform(context: Context, borderWidth: Int, private val borderColor: Int) :
    BitmapTransformation() {

    private val borderPx = borderWidth * context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // For example, 300 by 200 gives size 200, x 50 and y 0, so 50 px are trimmed from each
        // side.
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderPx > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.color = borderColor
            border.strokeWidth = borderPx
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // ring inside. For example, size 200 and a 6 px border give radius 97 and a ring from
            // 94 to 100.
            canvas.drawCircle(radius, radius, radius - borderPx / 2, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CircleBorderTransform$borderPx$borderColor".toByteArray())
    }
}
