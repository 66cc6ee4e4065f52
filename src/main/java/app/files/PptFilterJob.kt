package app.files

import android.view.View
import model.DocModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import lc.c0

class PptFilterJob(
    private val filesWithPath: Pair<List<DocModel>, String>,
    private val fragment: SecondaryFilesFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(filesWithPath: Pair<List<DocModel>, String>, fragment: SecondaryFilesFragment, completion: Continuation<Unit>?) : this(filesWithPath, fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val pptFiles =
            filesWithPath.first.filter { it.extension.toString().c0("ppt", true) || it.extension.toString().c0("pptx", true) || it.extension.toString().c0("pptm", true) || it.extension.toString().c0("pot", true) || it.extension.toString().c0("potx", true) || it.extension.toString().c0("potm", true) }
        // Android views may only be changed on the main thread, so the result is applied there
        // while the filtering above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            // An empty result shows the no-result group; otherwise it is hidden.
            fragment.binding.gpNoResult.visibility =
                if (pptFiles.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter?.submitList(filesWithPath.second, pptFiles)
        }
    }

}
