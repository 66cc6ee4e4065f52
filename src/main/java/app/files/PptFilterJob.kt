/*
 * Keeps only documents with a presentation extension (ppt, pptx, pptm, pot, potx, potm) in the
 * calling context. It then switches to the main thread to show or hide the fragment's no-result
 * view and pass the path and filtered list to its adapter.
 */
package app.files

import android.view.View
import model.DocModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class PptFilterJob(
    private val filesWithPath: Pair<List<DocModel>, String>,
    private val fragment: PptFilesFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(filesWithPath: Pair<List<DocModel>, String>, fragment: PptFilesFragment, completion: Continuation<Unit>?) : this(filesWithPath, fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val pptFiles =
            filesWithPath.first.filter { it.extension.toString().equals("ppt", true) || it.extension.toString().equals("pptx", true) || it.extension.toString().equals("pptm", true) || it.extension.toString().equals("pot", true) || it.extension.toString().equals("potx", true) || it.extension.toString().equals("potm", true) }
        withContext(Dispatchers.Main) {
            fragment.binding.gpNoResult.visibility =
                if (pptFiles.isEmpty()) View.VISIBLE else View.GONE
            // With a null adapter the list is skipped, but the no-result view above is still
            // updated.
            fragment.adapter?.submitList(filesWithPath.second, pptFiles)
        }
    }

}
