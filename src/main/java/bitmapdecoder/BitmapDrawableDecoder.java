package bitmapdecoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Delegates decoding to a Bitmap decoder, then pairs the result with resources in a d4.s_2.
 */
public final class BitmapDrawableDecoder<DataType> implements u3.i_2<DataType, BitmapDrawable> {

    public final u3.i_2<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, u3.i_2<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public w3.v_2<BitmapDrawable> a(DataType source, int width, int height, u3.g_2 options) throws IOException {
        final w3.v_2<Bitmap> bitmapResource = bitmapDecoder.a(source, width, height, options);
        // A null from the inner decoder is returned as null rather than wrapped.
        if (bitmapResource == null) {
            return null;
        }
        return new d4.s_2(resources, bitmapResource);
    }

    /**
     * Whether a source is handled is left entirely to the inner decoder.
     */
    @Override
    public boolean b(DataType source, u3.g_2 options) throws IOException {
        return bitmapDecoder.b(source, options);
    }
}
