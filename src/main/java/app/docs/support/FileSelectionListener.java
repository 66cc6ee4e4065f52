package app.docs.support;

/**
 * Notified with the path string when a path changes or is removed.
 */
public interface FileSelectionListener {
   void onPathChanged(String pPath);

   void onPathRemoved(String pPath);
}
