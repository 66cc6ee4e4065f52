/*
 * Zero-argument lazy initializer that fetches a SharedPreferences.Editor from the Koin scope of
 * the given component; ExitDialogActivity wraps it in a synchronized lazy, so the lookup runs once
 * on first access.
 */
package arr.documentreadertwo.ui.popups;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class EditorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class), null, null);
    }

    public EditorProvider(ComponentCallbacks owner) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.owner = owner;
    }
}
