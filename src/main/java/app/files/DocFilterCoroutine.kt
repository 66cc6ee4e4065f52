/*
 * Narrows a document list to the word-processing extensions listed below and shows the result in
 * the files fragment. It also toggles the fragment's no-result view. The class is itself a suspend
 * function of a CoroutineScope, so it can be handed directly to a coroutine builder. invoke
 * delegates to invokeSuspend, which filters on the calling dispatcher and then switches to the
 * main thread for every view change.
 */
package app.files

import android.view.View
import model.DocModel
import app.viewbinding.FilesFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class DocFilterCoroutine(
    private val docsAndTitle: Pair<MutableList<DocModel>, String>,
    private val fragment: DocFilesFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this constructor only forwards to the primary one.
     */
    constructor(docsAndTitle: Pair<MutableList<DocModel>, String>, fragment: DocFilesFragment, completion: Continuation<Unit>?) : this(docsAndTitle, fragment)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


     suspend fun invokeSuspend() {
        val docsList: MutableList<DocModel> = docsAndTitle.first
        val extensionsToMatch = listOf("docx", "doc", "dotx","dot","dotm")
        // The comparison ignores case, so "DOCX" or "Dot" also match. A null extension becomes the
        // text "null" through toString and matches nothing.
        val filteredDocsList: List<DocModel> = docsList
            .filter { doc ->
                extensionsToMatch.any { extension ->
                    doc.extension.toString().equals(extension,true)
                }
            }
        withContext(Dispatchers.Main) {
            // The binding must still exist when this runs; the non-null assertion throws
            // otherwise.
            val binding: FilesFragmentBinding = fragment.binding!! as FilesFragmentBinding
            // The no-result group is visible only when nothing passed the filter, which includes
            // an empty input list.
            binding.gpNoResult.visibility =
                if (filteredDocsList.isNotEmpty()) View.GONE
                else View.VISIBLE
            fragment.adapter?.submitList(docsAndTitle.second, filteredDocsList) //Ui must update on main thread
        }
    }
}
