package o;

import androidx.collection.SimpleArrayMap;

/** Stands for androidx.collection.SimpleArrayMap. */
public class h_2<K, V> extends SimpleArrayMap<K, V> {
}
