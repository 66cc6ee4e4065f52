/*
 * Bridges a LiveData stream to a Kotlin Function1 through one onChanged method. The observer holds
 * no state beyond its two final fields, and the function's return value is discarded on every
 * call.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer. Every id forwards the new value unchanged to handler.
 * Ids outside 0..16 take the default branch.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Selects a branch but never changes the outcome, so any int, negative included, behaves the
     * same.
     */
    public final int observerId;
    /**
     * Checked for null on every change rather than at construction, so a null function is accepted
     * by the constructor and fails only at the first emission.
     */
    public final Function1 handler;

    /**
     * Takes the function first and the id second, the reverse of the id-first constructors of
     * ActivityClickListener and DispatchCallback.
     */
    public LiveDataObserver(Function1 function1, int observerId) {
        this.observerId = observerId;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0: {
                // Throws NullPointerException if handler is null, before the value is delivered.
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                // A null value emitted by LiveData is passed on as null; whatever the function
                // returns is ignored.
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
            case 10: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(obj);
                return;
            }
            case 16: {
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
