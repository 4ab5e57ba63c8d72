/*
 * Robolectric tests of the image helpers. The animated WebP decoder wrappers are checked for which
 * inputs they accept and for refusing a still PNG. PlainDrawableResource is checked for its size
 * arithmetic, resource class and recycling, and ResourcesDrawableLoader for loading the app
 * drawable with and without a theme. Native graphics mode lets real bitmaps be created and
 * compressed.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.zalmeza.unsplashapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHelpersTest {

    /**
     * The decoder is built with Glide's default header parser and a fresh LruArrayPool, and both
     * wrapping decoders below share it.
     */
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    private final AnimatedWebpDecoder decoder = new AnimatedWebpDecoder(parsers, new LruArrayPool());

    /** RIFF....WEBPVP8X header whose extended flags byte is given. */
    private static byte[] webpHeader(int flags) {
        // The array is zero-filled, so only the signature and the flags byte carry data.
        byte[] header = new byte[32];
        // The 16 characters are ASCII, so getBytes yields exactly 16 bytes.
        System.arraycopy("RIFF\0\0\0\0WEBPVP8X".getBytes(), 0, header, 0, 16);
        // Index 20 is the first byte after the VP8X chunk's four-byte size field.
        header[20] = (byte) flags;
        return header;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 4x3 bitmap encoded as PNG gives a real non-WebP image for the negative cases and
        // for the still-image decode.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void decodersHandleAnimatedWebpOnly() throws IOException {
        AnimatedWebpDecoder.AnimatedWebpStreamDecoder stream = new AnimatedWebpDecoder.AnimatedWebpStreamDecoder(decoder);
        AnimatedWebpDecoder.AnimatedWebpByteBufferDecoder buffer = new AnimatedWebpDecoder.AnimatedWebpByteBufferDecoder(decoder);
        Options options = new Options();
        // The stream and buffer wrappers must agree: both accept flags 0x02 and both refuse other
        // flag values and a PNG.
        assertTrue(stream.handles(new ByteArrayInputStream(webpHeader(0x02)), options));
        assertTrue(buffer.handles(ByteBuffer.wrap(webpHeader(0x02)), options));
        assertFalse(stream.handles(new ByteArrayInputStream(webpHeader(0x10)), options));
        assertFalse(buffer.handles(ByteBuffer.wrap(webpHeader(0x00)), options));
        assertFalse(stream.handles(new ByteArrayInputStream(png()), options));
        assertFalse(buffer.handles(ByteBuffer.wrap(png()), options));
    }

    @Test
    public void decoderRejectsAStillImage() {
        AnimatedWebpDecoder.AnimatedWebpByteBufferDecoder buffer = new AnimatedWebpDecoder.AnimatedWebpByteBufferDecoder(decoder);
        // The PNG decodes to a still drawable, which the buffer decoder refuses with an
        // IOException instead of returning it.
        IOException e = assertThrows(IOException.class, () -> buffer.decode(ByteBuffer.wrap(png()), 4, 3, new Options()));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Received unexpected drawable type"));
    }

    @Test
    public void resourcesReportSizeAndClassAndRecycle() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        PlainDrawableResource resource = new PlainDrawableResource(drawable);
        resource.initialize();
        // 800 is 10 × 20 pixels × 4 bytes per ARGB_8888 pixel.
        assertEquals(800, resource.getSize());
        assertSame(BitmapDrawable.class, resource.getResourceClass());
        // get hands back a different drawable object from the one wrapped.
        assertNotSame(drawable, resource.get());
        resource.recycle();
        // Recycling the resource must leave the wrapped bitmap usable.
        assertFalse(bitmap.isRecycled());
        GradientDrawable unsized = new GradientDrawable();
        // With a negative intrinsic height there is no width-times-height product, and the size is
        // reported as 1.
        unsized.setSize(10, -1);
        assertEquals(1, new PlainDrawableResource(unsized).getSize());
    }

    @Test
    public void loaderReturnsTheAppDrawableThemedOrNot() {
        Context context = RuntimeEnvironment.getApplication();
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(R.style.Theme_UnsplashApp, true);
        // Both calls pass the application context twice and differ only in the theme, which is
        // null in the first.
        Drawable plain = ResourcesDrawableLoader.loadDrawableCompat(context, context, R.drawable.ic_empty, null);
        Drawable themed = ResourcesDrawableLoader.loadDrawableCompat(context, context, R.drawable.ic_empty, theme);
        assertTrue(plain instanceof GradientDrawable);
        assertTrue(themed instanceof GradientDrawable);
        // The themed copy keeps a concrete intrinsic width of 96.
        assertEquals(96, themed.getIntrinsicWidth());
    }
}
