// Thin name for static library helpers that first-commit lines call as w5.a_2: each member hands on, in one line,
// to androidx.viewbinding.ViewBindings, androidx.room.util.DBUtil, kotlin.LazyKt, androidx.lifecycle.LifecycleOwnerKt / ViewModelKt.
package w5;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class a_2 {
    private a_2() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T v(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** LazyKt.lazy; mode is the LazyThreadSafetyMode ordinal + 1 (1 = SYNCHRONIZED, 3 = NONE). */
    public static <T> ub.c<T> M(int mode, Function0<? extends T> initializer) {
        return ub.c.of(LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer));
    }

    /** LifecycleOwnerKt.getLifecycleScope. */
    public static LifecycleCoroutineScope E(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** ViewModelKt.getViewModelScope. */
    public static CoroutineScope I(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** DBUtil.query, without copying the cursor or a cancellation signal. */
    public static Cursor R(RoomDatabase database, g1.q_2 query) {
        return DBUtil.query(database, query.query, false, null);
    }
}
