/*
 * Shared single LRU cache from string keys to LottieComposition objects, holding at most 20
 * entries.
 */
package app.storage;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class TypefaceCache {
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
    public static final TypefaceCache instance = new TypefaceCache();
}
