/*
 * Decodes animated WebP images for Glide through the platform ImageDecoder, from either an
 * InputStream or a ByteBuffer. An AnimatedWebpDecoder instance only holds the header parsers and
 * the byte array pool. The two nested ResourceDecoder classes read these to check the header type
 * in handles(). They then turn their input into an ImageDecoder.Source and call
 * decodeAnimatedWebp(). The result is wrapped in a Resource that reports a size estimate and stops
 * the animation when recycled.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** A class that can load animated webp resources as {@link Drawable ImageDrawables}. */
public final class AnimatedWebpDecoder
{
    /**
     * Used only by the stream decoder's header check; the buffer check passes no pool.
     */
    public final ArrayPool byteArrayPool;
    public final List<ImageHeaderParser> parsers;

    public AnimatedWebpDecoder(
            final List<ImageHeaderParser> parsers,
            final ArrayPool byteArrayPool)
    {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * The header listener applies the requested width, height and options to the decode. Any
     * drawable that is not an AnimatedImageDrawable, such as a still image decoded as a bitmap
     * drawable, is rejected with an IOException that names the drawable.
     */
    public static AnimatedWebpDrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, Options options)
            throws IOException
    {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable)
        {
            return new AnimatedWebpDrawableResource((AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }

    public static final class AnimatedWebpDrawableResource implements Resource
    {
        public final AnimatedImageDrawable drawable;

        public AnimatedWebpDrawableResource(final AnimatedImageDrawable drawable)
        {
            this.drawable = drawable;
        }

        /**
         * Stops playback and removes the callbacks, so the drawable no longer advances frames or
         * notifies listeners after release.
         */
        @Override
        public void recycle()
        {
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @Override
        public int getSize()
        {
            // The estimate is bytes per ARGB_8888 pixel times two frames times the intrinsic area;
            // a 100 by 50 image gives 4 * 2 * 50 * 100 = 40000 bytes.
            final int frameCount = 2;

            return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * frameCount * drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth();
        }

        @Override
        public Class<Drawable> getResourceClass()
        {
            return Drawable.class;
        }

        /** Returns the {@link Drawable} wrapped by this {@link Resource}. */
        @Override public Object get()
        {
            return drawable;
        }
    }

    /** Decodes {@link InputStream InputStreams} to {@link Drawable AnimatedWebp Drawables}. */
    public static final class AnimatedWebpStreamDecoder implements ResourceDecoder
    {
        public final AnimatedWebpDecoder animatedWebpDecoder;

        public AnimatedWebpStreamDecoder(final AnimatedWebpDecoder animatedWebpDecoder)
        {
            this.animatedWebpDecoder = animatedWebpDecoder;
        }

        @Override
        public boolean handles(final Object data, Options options) throws IOException
        {
            // The data must be an InputStream or the cast throws ClassCastException; only a header
            // typed ANIMATED_WEBP is claimed, and every other type returns false.
            InputStream inputStream = (InputStream) data;
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(animatedWebpDecoder.parsers, inputStream, animatedWebpDecoder.byteArrayPool);

            return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public Resource decode(final Object data, int width, int height, Options options) throws IOException
        {
            // Reads the whole stream into a ByteBuffer first, because the source is built from a
            // buffer rather than from the stream.
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) data));
            return decodeAnimatedWebp(source, width, height, options);
        }
    }

    /** Decodes {@link ByteBuffer ByteBuffers} to {@link Drawable AnimatedWebp Drawables}. */
    public static final class AnimatedWebpByteBufferDecoder implements ResourceDecoder
    {
        public final AnimatedWebpDecoder animatedWebpDecoder;

        public AnimatedWebpByteBufferDecoder(final AnimatedWebpDecoder animatedWebpDecoder)
        {
            this.animatedWebpDecoder = animatedWebpDecoder;
        }

        @Override
        public boolean handles(final Object data, Options options) throws IOException
        {
            // Same header check as the stream decoder, but over the buffer and without a byte
            // array pool.
            ByteBuffer buffer = (ByteBuffer) data;
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(animatedWebpDecoder.parsers, buffer);

            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public Resource decode(final Object data, int width, int height, Options options) throws IOException
        {
            // Unlike the stream decoder, no full read is needed here; the buffer becomes the
            // source directly.
            ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) data);
            return decodeAnimatedWebp(source, width, height, options);
        }
    }
}
