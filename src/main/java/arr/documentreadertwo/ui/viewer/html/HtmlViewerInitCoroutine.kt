package arr.documentreadertwo.ui.viewer.html

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the document for the given path and shows its name as the title on the main thread.
internal suspend fun HtmlViewerActivity.initHtmlViewer(path: String) {
    docModel = viewModel.loadDocument(path)
    viewModel.loaded = true
    viewModel.currentDocument = docModel
    // Loading runs on the caller's dispatcher; only the title update needs the main thread.
    withContext(Dispatchers.Main) {
        setTitle(docModel?.name)
    }
}
