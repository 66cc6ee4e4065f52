/*
 * Keeps only archive and markup entries from a document list, then hands them to the fragment's
 * adapter under the supplied title. When the list is empty, it reveals the no-result view instead.
 * As a suspend function of a CoroutineScope, it can be launched directly. The filtering runs on
 * the caller's dispatcher, and the view work runs on the main thread.
 */
package app.files

import android.view.View
import model.DocModel
import app.viewbinding.FilesFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class OthersFilterCoroutine(
    private val othersAndTitle: Pair<MutableList<DocModel>, String>,
    private val fragment: OthersFilesFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation parameter is unused; this simply delegates to the primary constructor.
     */
    constructor(othersAndTitle: Pair<MutableList<DocModel>, String>, fragment: OthersFilesFragment, completion: Continuation<Unit>?) : this(othersAndTitle, fragment)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


     suspend fun invokeSuspend() {
        val others: MutableList<DocModel> = othersAndTitle.first
        val filteredOthers: List<DocModel> = others
            .filter { doc ->
                listOf("rar", "zip","html","htm","rtf","xml").any { extension ->
                    doc.extension.toString().equals(extension,true)
                }
            }
        withContext(Dispatchers.Main){
            val binding: FilesFragmentBinding = fragment.binding!! as FilesFragmentBinding
            // Showing the no-result view depends only on the filtered list, so the group appears
            // even when the input is empty.
            binding.gpNoResult.visibility =
                if (filteredOthers.isNotEmpty()) View.GONE
                else View.VISIBLE
            fragment.adapter?.submitList(othersAndTitle.second, filteredOthers) //UI must update on main thread
        }
    }
}
