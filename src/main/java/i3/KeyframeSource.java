package i3;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Stands for com.airbnb.lottie.model.animatable.AnimatableValue: getValues is getKeyframes, hasNoValues is isStatic. */
public interface KeyframeSource<K, A> extends AnimatableValue<K, A> {
    List getValues();

    boolean hasNoValues();

    @Override
    default List<Keyframe<K>> getKeyframes() { return getValues(); }

    @Override
    default boolean isStatic() { return hasNoValues(); }
}
