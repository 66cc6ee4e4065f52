package animation;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.bumptech.glide.util.pool.FactoryPools.Poolable;

/**
 * abstract pool
 */
public abstract class Pool implements AnimatableValue {

    public final Object storage;

    public final int kind;

    public Pool(final int pKind, final Object pStorage) {

        this.kind = pKind;

        this.storage = pStorage;
    }

    public Pool() {
        // Kind 2 makes toString fall back to the default. The capacity of 20 matches the recycle
        // limit.
        this(2, new ArrayDeque<>(20));
    }

    /**
     * Obtain a new Object from the pool, or create a new one.
     *
     * @return A new or reused item.
     */
    public final Poolable obtain() {
        // poll returns null on an empty queue, so create() runs only when nothing has been
        // recycled.
        Poolable instance = (Poolable) ((Queue) this.storage).poll();
        return instance != null ? instance : this.create();
    }

    public abstract Poolable create();

    /**
     * Recycle the item to the pool, if it holds fewer than 20 items.
     *
     * @param pObj The item to recycle.
     */
    public final void recycle(final Poolable pObj) {
        // An item offered when 20 are already held is not kept by the pool.
        if (((Queue) this.storage).size() < 20) {
            ((Queue) this.storage).offer(pObj);
        }
    }

    @Override
    public final List getKeyframes() {
        // Returns storage itself, not a copy.
        return (List) this.storage;
    }

    @Override
    public final boolean isStatic() {
        // A list with one element still counts as empty when that element's isStatic() returns true.
        return ((List) this.storage).isEmpty() || ((List) this.storage).size() == 1 && ((Keyframe) ((List) this.storage).get(0))
                .isStatic();
    }

    public abstract float getFloatValue(Object pObj);


    public abstract void setFloatValue(Object pObj, float pT);

    @Override
    public final String toString() {
        // Only kind 1 lists its values. With an empty list, the result is an empty string.
        switch (this.kind) {
            case 1:
                StringBuilder builder = new StringBuilder();
                List values = (List) this.storage;
                if (!values.isEmpty()) {
                    builder.append("values=")
                            .append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
