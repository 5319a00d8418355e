/*
 * Adapts Glide's decoding options to the platform ImageDecoder on Android P and later. decode
 * reads the format, downsample strategy, hardware flag and preferred colour space from the Glide
 * options. It then hands subclasses a header listener that sets the allocator, memory policy,
 * partial-image handling, target size and colour space once the image size is known. Subclasses
 * implement decodeResource, which must pass that listener to the actual ImageDecoder decode call
 * so the settings take effect. handles accepts every source.
 */
package app.image.decode;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.IOException;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.DecodeFormat;

@RequiresApi(api = Build.VERSION_CODES.P)
public abstract class BaseImageDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    private static final String TAG = "ImageDecoder";

    /**
     * Glide's shared hardware-bitmap state decides whether a hardware bitmap can be allocated for
     * a given size.
     */
    public final HardwareConfigState hardwareConfig = HardwareConfigState.getInstance();

    @Override
    public final boolean handles(@NonNull ImageDecoder.Source source, @NonNull Options y) {
        return true;
    }

    @Nullable
    @Override
    public final Resource<T> decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {
        final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy downsampler = options.get(DownsampleStrategy.OPTION);
        Option<Boolean> hardwareOption = Downsampler.ALLOW_HARDWARE_CONFIG;
        // Options.get can return null when the option was never set, so that case counts as not
        // allowed before unboxing.
        boolean allowHardwareConfig = options.get(hardwareOption) != null && options.get(hardwareOption);
        final PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        // 图片解码
        return decodeResource(source, width, height, new ImageDecoder.OnHeaderDecodedListener() {
            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                // Hardware bitmaps use graphics memory and cannot be read pixel by pixel; the
                // software allocator is used whenever Glide's state refuses them.
                if (hardwareConfig.isHardwareConfigAllowed(width, height, allowHardwareConfig, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    // RGB_565 preference maps to the low-RAM policy, which lets the decoder pick a
                    // smaller pixel format.
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                        // Returning false makes an incomplete or corrupt image fail with the
                        // decode exception instead of producing a partly filled bitmap.
                        return false;
                    }
                });
                Size size = info.getSize();
                // Integer.MIN_VALUE is Glide's marker for "original size", so the image's own
                // dimensions become the target.
                int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
                int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;
                // The strategy gives one factor for both axes, which keeps the aspect ratio: if it
                // returns 0.25 for a 4000x3000 image, the target size becomes 1000x750.
                float scaleFactor = downsampler.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                int resizeWidth = Math.round(scaleFactor * size.getWidth());
                int resizeHeight = Math.round(scaleFactor * size.getHeight());
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    String message = "Resizing from [" + size.getWidth() + "x" + size.getHeight() + "]"
                            + " to [" + resizeWidth + "x" + resizeHeight + "]"
                            + " scaleFactor: " + scaleFactor;
                    Log.v(TAG, message);
                }
                decoder.setTargetSize(resizeWidth, resizeHeight);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Display P3 is used only when it was requested and the source itself is
                    // wide-gamut; every other case decodes to sRGB.
                    boolean isP3Eligible = colorSpace == PreferredColorSpace.DISPLAY_P3
                            && info.getColorSpace() != null
                            && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(ColorSpace.get(isP3Eligible
                            ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    /**
     * 资源解码
     */
    public abstract Resource<T> decodeResource(ImageDecoder.Source source, int width, int height,
                                          ImageDecoder.OnHeaderDecodedListener listener) throws IOException;
}
