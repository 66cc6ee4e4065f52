// Thin name for kotlin.io.FilesKt, as first-commit lines call it (u = deleteRecursively).
package dc;

import java.io.File;

import kotlin.io.FilesKt;

public final class b_2 {
    private b_2() {
    }

    /** FilesKt.deleteRecursively. */
    public static boolean u(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** FilesKt.getNameWithoutExtension. */
    public static String w(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
