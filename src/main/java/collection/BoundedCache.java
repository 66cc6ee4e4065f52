package collection;

import androidx.collection.LruCache;

/** Stands for androidx.collection.LruCache. */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) { super(maxSize); }
}
