package arr.documentreadertwo.ui.viewer.doc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the document for the given path and shows its name as the title on the main thread.
internal suspend fun DocViewerExternalActivity.initExternalDocViewer(path: String) {
    docModel = viewModel.loadDocument(path)
    viewModel.loaded = true
    viewModel.currentDocument = docModel
    withContext(Dispatchers.Main) {
        // docModel may be null after loading; the safe call then passes a null title.
        setTitle(docModel?.name)
    }
}
