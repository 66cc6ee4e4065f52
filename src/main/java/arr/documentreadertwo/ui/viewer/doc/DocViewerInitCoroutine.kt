package arr.documentreadertwo.ui.viewer.doc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the document for the given path and shows its name as the title on the main thread.
internal suspend fun DocViewerActivity.initDocViewer(path: String) {
    docModel = viewModel.loadDocument(path)
    viewModel.loaded = true
    viewModel.currentDocument = docModel
    // setTitle touches the UI, so only this step switches to the main thread.
    withContext(Dispatchers.Main) {
        setTitle(docModel?.name)
    }
}
