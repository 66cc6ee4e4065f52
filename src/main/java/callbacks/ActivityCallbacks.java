/*
 * Keeps process-wide static fields through which screens and popups reach each other without
 * holding references. One screen stores a Kotlin function and a later screen invokes it, while
 * boolean flags are read on a later resume. Because the fields are static they outlive the
 * activities that set them, so a setter should assign its callback before starting the screen that
 * calls it. A caller should check for null wherever the setter may not have run. Function0 and
 * Function1 are Kotlin's function types, so Kotlin lambdas can be assigned directly.
 */
package callbacks;

import enums.SortOrder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's static callbacks and flags: a screen sets a callback, another screen (mostly a popup) calls it.
 * Each concept has one field; the comment names who sets it and who reads it.
 */
public final class ActivityCallbacks {

    /**
     * The private constructor means no instances exist; only the static fields are used.
     */
    private ActivityCallbacks() {
    }

    /** Click debounce shared by list rows and toolbar buttons: false for a moment after an accepted click. */
    public static boolean clickEnabled = true;

    /** Set by the Recent/Bookmarks page for back handling. */
    public static Function0<Unit> onBack;

    /** Prints the PDF at the given path; set by the PDF viewers, called by the options sheet and the decrypted copy. */
    public static Function1<String, Unit> pdfCallback;

    /** Reopens the PDF with the given password; set by the PDF viewers, called by the password dialog. */
    public static Function1<String, Unit> passwordCallback;

    /** Shows the given zero-based page; set by the viewers, called by the go-to-page dialog. */
    public static Function1<Integer, Unit> pageCallback;

    /** Closes the PDF viewer when the password dialog is cancelled. */
    public static Function0<Unit> onPasswordDialogClosed;

    /** The document was renamed to the given path; set by the viewers, called by the rename dialog. */
    public static Function1<String, Unit> onFileRenamed;

    /** Closes the viewer whose document was deleted; set by the viewers, called by the delete dialog. */
    public static Function0<Unit> onDeletedFromViewer;

    /**
     * Like every callback field here, this one stays null until some screen assigns it.
     */
    public static Function0<Unit> onDeletedFromRecent;

    public static Function0<Unit> onDeletedFromBookmark;

    public static Function0<Unit> onFilesDeleted;

    public static Function0<Unit> finishDeleteActivity;

    /**
     * Static booleans start as false, so these flags read false until a screen sets them.
     */
    public static boolean deleteFinished;

    public static boolean suppressRefresh;

    /** Set by the rename dialog's media scan once the new path is scanned. */
    public static boolean mediaScanned;

    /** Closes the main screen; set by it, called by the exit dialog. */
    public static Function0<Unit> onExitConfirmed;

    /** Asks for storage access; set by the main screen, called by the permission descriptions' allow button. */
    public static Function0<Unit> onPermissionAccepted;

    /** The permission description was closed without allowing; set by the main screen. */
    public static Function0<Unit> onPermissionDialogDismissed;

    public static Function0<Unit> onMainReady;

    /**
     * Set when the app settings were opened for the permission, or when all-files access was granted and the main
     * screen restarts, so the main screen scans on its next resume.
     */
    public static boolean refresh;

    /** Set by the camera screen, called when the discard dialog confirms. */
    public static Function0<Unit> discardImagesCallback;

    /** The file observer updates the database only once ready, and only for these extensions. */
    public static boolean ready;

    /**
     * The list starts empty and is shared and mutable, so every reader sees extensions added by
     * any screen.
     */
    public static List<String> supported = new ArrayList<>();

    /** Applies the sort chosen in the sort sheet; set by the files screen. */
    public static Function1<SortOrder, Unit> onSortSelected;

    public static Function0<Unit> onFilesOpened;

    public static Function0<Unit> onCloseSelection;
}
