package collection;

import androidx.collection.ArrayMap;

/** Stands for androidx.collection.ArrayMap. */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}
