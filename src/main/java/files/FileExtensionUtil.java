package files;

import java.io.File;

import kotlin.io.FilesKt;

/** Stands for kotlin.io.FilesKt. */
public final class FileExtensionUtil {
    private FileExtensionUtil() {
    }

    public static String getExtension(File file) { return FilesKt.getExtension(file); }
}
