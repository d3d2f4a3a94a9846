/*
 * Decodes an Android ImageDecoder source into a resource of type T, leaving the decode itself to
 * subclasses through decodeBitmap. decode reads the decode format, downsample strategy, hardware
 * flag and preferred color space from the Glide options up front, then gives decodeBitmap a header
 * listener that applies them once the image size and color space are known. The listener picks the
 * allocator, memory policy, target size and target color space, and makes partial images fail the
 * decode. Subclasses must pass that listener to the platform decoder for any of these settings to
 * take effect.
 */
package bitmap.decoder;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import engine.DataFetcher;
import image.transform.Options;

import java.io.IOException;

public abstract class AbstractImageDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    /**
     * Shared hardware-config state, asked on each header whether a hardware bitmap may be used.
     */
    final HardwareConfigState downsampler = HardwareConfigState.getInstance();
    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) {
        // Accepts every source whatever the options; no filtering happens at this level.
        return true;
    }

    @Override
    public final DataFetcher<T> decode(
            ImageDecoder.Source source, final int width, final int height, Options options)
            throws IOException {
        // Options are read once and captured as finals, so the header callback for this decode
        // sees exactly these values.
        final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
        // A missing value counts as false, which also avoids unboxing a null Boolean into a
        // NullPointerException.
        final boolean allowHardwareConfig =
                options.get(Downsampler.i) != null && options.get(Downsampler.i);
        final PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        return decodeBitmap(
                source,
                width,
                height,
                new ImageDecoder.OnHeaderDecodedListener() {
                    @Override
                    @SuppressLint("Override")
                    public void onHeaderDecoded(
                            ImageDecoder decoder,
                            ImageDecoder.ImageInfo info,
                            ImageDecoder.Source source) {
                        // Hardware allocation is used only when the shared state allows it for the
                        // requested size and flag; otherwise pixels go into software memory.
                        if (downsampler.isHardwareConfigAllowed(width, height, allowHardwareConfig, false)) {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                        } else {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                        }
                        // Only PREFER_RGB_565 asks for the low-RAM policy, which lets the platform
                        // choose a smaller pixel format; every other format keeps the default
                        // policy.
                        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                        }
                        decoder.setOnPartialImageListener(
                                new ImageDecoder.OnPartialImageListener() {
                                    @Override
                                    public boolean onPartialImage(
                                            ImageDecoder.DecodeException e) {
                                        // Returning false makes an incomplete or corrupt image
                                        // fail the decode with an exception instead of yielding a
                                        // partly decoded bitmap.
                                        return false;
                                    }
                                });

                        Size size = info.getSize();

                        // Integer.MIN_VALUE requests the original size.
                        int targetWidth =
                                width == Integer.MIN_VALUE ? size.getWidth() : width;
                        // For example, with a 400x300 header, a requested width of
                        // Integer.MIN_VALUE gives targetWidth 400.
                        int targetHeight =
                                height == Integer.MIN_VALUE ? size.getHeight() : height;

                        // The strategy compares the header size with the target; e.g. a 400x300
                        // image, a 200x150 target and a returned factor of 0.5 give a 200x150
                        // resize.
                        float scaleFactor =
                                strategy.getScaleFactor(
                                        size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                        // Rounded, not truncated: a factor of 0.5 on a width of 401 gives 200.5,
                        // which rounds to 201.
                        int resizeWidth = Math.round(scaleFactor * size.getWidth());
                        int resizeHeight = Math.round(scaleFactor * size.getHeight());

                        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                            String message =
                                    "Resizing from ["
                                            + size.getWidth()
                                            + "x"
                                            + size.getHeight()
                                            + "] to ["
                                            + resizeWidth
                                            + "x"
                                            + resizeHeight
                                            + "] scaleFactor: "
                                            + scaleFactor;
                        }
                        // The decoder scales to this size while decoding, so the bitmap arrives
                        // already resized.
                        decoder.setTargetSize(resizeWidth, resizeHeight);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Display P3 is chosen only when it was requested and the header
                            // reports a wide-gamut color space; a null color space counts as not
                            // eligible, so an sRGB image with P3 requested still decodes as sRGB.
                            boolean isP3Eligible =
                                    colorSpace == PreferredColorSpace.DISPLAY_P3
                                            && info.getColorSpace() != null
                                            && info.getColorSpace().isWideGamut();
                            decoder.setTargetColorSpace(
                                    ColorSpace.get(
                                            isP3Eligible
                                                    ? ColorSpace.Named.DISPLAY_P3
                                                    : ColorSpace.Named.SRGB));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From O up to below P the target is always sRGB, whatever color space
                            // was preferred.
                            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                        }
                    }
                });
    }

    /**
     * Subclasses decode the source with the given listener and wrap the result; width and height
     * arrive unchanged, Integer.MIN_VALUE included.
     */
    protected abstract DataFetcher<T> decodeBitmap(
            ImageDecoder.Source source,
            int width,
            int height,
            ImageDecoder.OnHeaderDecodedListener headerDecodedListener)
            throws IOException;
}
