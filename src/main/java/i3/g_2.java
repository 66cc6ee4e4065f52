package i3;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Stands for com.airbnb.lottie.model.animatable.AnimatableValue: h is getKeyframes, i is isStatic. */
public interface g_2<K, A> extends AnimatableValue<K, A> {
    List h();

    boolean i();

    @Override
    default List<Keyframe<K>> getKeyframes() { return h(); }

    @Override
    default boolean isStatic() { return i(); }
}
