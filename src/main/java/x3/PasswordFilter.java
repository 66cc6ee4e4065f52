package x3;

import com.bumptech.glide.util.pool.FactoryPools;

/** Stands for com.bumptech.glide.util.pool.FactoryPools.Poolable. */
public interface PasswordFilter extends FactoryPools.Poolable {
}
