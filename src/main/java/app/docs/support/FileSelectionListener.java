package app.docs.support;

/**
 * Notified with the path string when a document file appears or is removed.
 */
public interface FileSelectionListener {
   void onNewFileInserted(String pPath);

   void onFileDelete(String pPath);
}
