// Thin name for static library helpers that first-commit lines call as q7.b_2: each member hands on, in one line,
// to androidx.room.util.CursorUtil, the PDF view's Util and androidx.core.view.ViewGroupKt.
package q7;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.room.util.CursorUtil;

import com.github.barteksc.pdfviewer.util.Util;

import kotlin.sequences.Sequence;

public final class b_2 {
    private b_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int w(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Util.getDP. */
    public static int x(Context context, int dp) {
        return Util.getDP(context, dp);
    }

    /** ViewGroupKt.getChildren. */
    public static Sequence<View> t(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
