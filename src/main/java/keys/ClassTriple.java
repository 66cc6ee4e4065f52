package keys;

import com.bumptech.glide.util.MultiClassKey;

/** Stands for com.bumptech.glide.util.MultiClassKey. */
public class ClassTriple extends MultiClassKey {
    public ClassTriple(Class<?> first, Class<?> second, Class<?> third) { super(first, second, third); }
}
