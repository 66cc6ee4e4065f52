/*
 * Lets Glide produce BitmapDrawable resources for any data type that a wrapped Bitmap decoder
 * supports. Both handles and decode defer to that decoder, and this class only wraps its output.
 */
package bitmapdecoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.io.IOException;

/**
 * Delegates decoding to a Bitmap decoder, then pairs the result with resources in a LazyBitmapDrawableResource.
 */
public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

    /**
     * Does the actual decoding of the source into a Bitmap at the requested width and height.
     */
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    /**
     * Given to each drawable, so it is created with the display density of these resources.
     */
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options) throws IOException {
        final Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        // A null result means the wrapped decoder could not decode this source. Null is passed on
        // so Glide can try another decoder.
        if (bitmapResource == null) {
            return null;
        }
        // The drawable is built lazily from the bitmap resource, so none is created until the
        // resource is asked for it.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }

    @Override
    public boolean handles(DataType source, Options options) throws IOException {
        // Support is decided only by the wrapped decoder, so this wrapper accepts exactly the
        // sources it accepts.
        return bitmapDecoder.handles(source, options);
    }
}
