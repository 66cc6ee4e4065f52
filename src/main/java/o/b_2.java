package o;

import androidx.collection.ArrayMap;

/** Stands for androidx.collection.ArrayMap. */
public class b_2<K, V> extends ArrayMap<K, V> {
}
