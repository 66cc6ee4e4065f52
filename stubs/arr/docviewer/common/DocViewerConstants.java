// Stand-in for the office-document engine (arr.docviewer): its shared settings.
package arr.docviewer.common;

public final class DocViewerConstants {
    /** Whether the office viewers draw documents in dark colours. */
    public static boolean DocDarkMode = false;

    private DocViewerConstants() {
    }
}
