package app.storage;

import collection.BoundedCache;

import fonts.TypefaceEntry;

/**
 * Single process-wide instance; its cache is created with a bound of 20.
 */
public final class TypefaceCache {
    public final BoundedCache<String, TypefaceEntry> cache = new BoundedCache<>(20);
    public static final TypefaceCache instance = new TypefaceCache();
}
