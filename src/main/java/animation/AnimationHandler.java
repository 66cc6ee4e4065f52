package animation;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

/**
 * Handles the timing pulse that is shared by all active animations.
 *
 * The handler uses the Choreographer for doing periodic callbacks.
 */
public final class AnimationHandler {
    /**
     * Time before which a callback is not yet due.
     */
    public final SimpleArrayMap<AnimationFrameCallback, Long> callbackTimes =
            new SimpleArrayMap<>();
    /**
     * Each thread sees its own value of this slot.
     */
    public static final ThreadLocal<AnimationHandler> CURRENT =
            new ThreadLocal<>();

    /**
     * Callbacks that receive the frame pulse. Null entries are removed on a frame
     * when cleanUpPending is set.
     */
    public final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();


    public final FrameClock clock = new FrameClock();
    public ChoreographerProvider provider;
    /**
     * Once set, the next frame removes every null entry from callbacks and resets this to false.
     */
    public boolean cleanUpPending = false;//dirty flag

    /**
     * Links a frame source to a FrameClock, and through it to the owning handler.
     */
    public abstract static class Provider {
        public final FrameClock clock;

        /**
         * @param clock the clock whose handler receives the frames
         */
        public Provider(FrameClock clock) {
            this.clock = clock;
        }
    }

    public static final class ChoreographerProvider extends Provider {
        public final Choreographer choreographer = Choreographer.getInstance();
        /**
         * Uses uptimeMillis instead of frameTimeNanos, so frameTime and the start-time checks
         * share one millisecond clock.
         */
        public final Choreographer.FrameCallback frameCallback = frameTimeNanos -> {
            long frameTime = SystemClock.uptimeMillis();
            AnimationHandler handler = clock.handler();
            long currentTime = SystemClock.uptimeMillis();
            ArrayList<AnimationFrameCallback> callbacks = handler.callbacks;
            // The index loop re-reads size on each pass, so callbacks added during a frame also
            // run in that frame. Null slots are skipped, not removed, so indices stay stable.
            for (int i = 0; i < callbacks.size(); i++) {
                AnimationFrameCallback callback = callbacks.get(i);
                if (callback != null) {
                    // a delayed callback is due once its start time has passed
                    Long startTime = handler.callbackTimes.getOrDefault(callback, null);
                    boolean due;
                    if (startTime != null) {
                        // A start time equal to the current time is not yet due. It fires on a
                        // later frame.
                        if (startTime >= currentTime) {
                            due = false;
                        } else {
                            // With its entry gone, the callback is treated as due on every later
                            // frame.
                            handler.callbackTimes.remove(callback);
                            due = true;
                        }
                    } else {
                        due = true;
                    }
                    if (due) {
                        callback.doAnimationFrame(frameTime);
                    }
                }
            }
            if (handler.cleanUpPending) {
                // Walks backwards so that a removal never shifts an index still to be checked.
                for (int j = callbacks.size() - 1; j >= 0; j--) {
                    if (callbacks.get(j) == null) {
                        callbacks.remove(j);
                    }
                }
                handler.cleanUpPending = false;
            }
            // Reposts only while callbacks remain. An empty list stops the pulse.
            if (callbacks.size() > 0) {
                if (handler.provider == null) {
                    handler.provider = new ChoreographerProvider(handler.clock);
                }
                ChoreographerProvider next = handler.provider;
                next.choreographer.postFrameCallback(next.frameCallback);
            }
        };

        public ChoreographerProvider(FrameClock clock) {
            super(clock);
        }
    }

    /**
     * Inner class, so every clock holds its owning handler.
     */
    public final class FrameClock {
        /**
         * @return the handler this clock belongs to
         */
        AnimationHandler handler() {
            return AnimationHandler.this;
        }
    }

    /**
     * Callbacks that receive notifications for animation timing.
     */
    public interface AnimationFrameCallback {
        /**
         * Called on each frame pulse.
         *
         * @param frameTime The time in ms when the frame started being rendered.
         */
        boolean doAnimationFrame(long frameTime);
    }
}
