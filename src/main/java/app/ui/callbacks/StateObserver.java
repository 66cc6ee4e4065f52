/*
 * Connects a LiveData stream to a Kotlin Function1: onChanged hands each emitted value, null
 * included, to handler and ignores the function's result. It works like LiveDataObserver but has
 * cases only for ids 0 to 9. Every branch, default included, does the same thing, so the id never
 * changes behavior.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {
    /**
     * Ids 0 to 9 have their own case and any other value takes the default; all of them call
     * handler the same way.
     */
    public final int observerId;
    /**
     * Not checked at construction, so a null function passes the constructor and throws
     * NullPointerException on the first onChanged.
     */
    public final Function1 handler;

    public StateObserver(Function1 function1, int observerId) {
        this.observerId = observerId;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                // LiveData calls onChanged on the main thread, so handler runs there too.
                this.handler.invoke(obj);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
        }
    }
}
