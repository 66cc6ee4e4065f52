/*
 * Adapts a Kotlin one-argument function to an androidx Observer so LiveData can call it. onChanged
 * passes each emitted value, null included, straight to the callback and discards its return
 * value. FilesFragment creates it with kind 0 for the sorted list and kind 1 for the recent list.
 */
package app.files;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every observed value to the wrapped callback. All branches do the same thing, whatever
 * the kind.
 */
public final class LambdaObserver implements androidx.lifecycle.Observer {
    /**
     * Only chooses a branch in onChanged. Any int is accepted, and values below 0 or above 15 land
     * in default.
     */
    public final int kind;
    /**
     * Not checked when stored, so a null callback is caught only in onChanged, on the first
     * emitted value.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the kind second, the order FilesFragment uses.
     */
    public LambdaObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Called by LiveData with each new value while the observing lifecycle is active. The value is
     * handed on without any check.
     */
    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // Throws, naming "$tmp0", if the callback is null. Every branch repeats this
                // check.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(o);
                break;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(o);
                break;
            case 2:
                Function1 function13 = this.callback;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(o);
                break;
            case 3:
                Function1 function14 = this.callback;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(o);
                break;
            case 4:
                Function1 function15 = this.callback;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(o);
                break;
            case 5:
                Function1 function16 = this.callback;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(o);
                break;
            case 6:
                Function1 function17 = this.callback;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(o);
                break;
            case 7:
                Function1 function18 = this.callback;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(o);
                break;
            case 8:
                Function1 function19 = this.callback;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(o);
                break;
            case 9:
                Function1 function110 = this.callback;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(o);
                break;
            case 10:
                Function1 function111 = this.callback;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(o);
                break;
            case 11:
                Function1 function112 = this.callback;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(o);
                break;
            case 12:
                Function1 function113 = this.callback;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(o);
                break;
            case 13:
                Function1 function114 = this.callback;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(o);
                break;
            case 14:
                Function1 function115 = this.callback;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(o);
                break;
            case 15:
                Function1 function116 = this.callback;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(o);
                break;
            // Reached for kinds such as 16 or -1, and still forwards the value.
            default:
                Function1 function117 = this.callback;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(o);
                break;
        }
    }
}
