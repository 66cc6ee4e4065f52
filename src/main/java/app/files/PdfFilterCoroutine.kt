/*
 * Selects the PDF entries from a document list and submits them to the PDF fragment's adapter
 * along with the list's title. It shows the no-result view when none are found. Being a suspend
 * function of a CoroutineScope, it can be launched directly. The filtering happens off the main
 * thread only if the caller's dispatcher is.
 */
package app.files

import android.view.View
import model.DocModel
import app.viewbinding.FilesFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class PdfFilterCoroutine(
    private val pdfAndTitle: Pair<MutableList<DocModel>, String>,
    private val fragment: PdfFilesFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded and the primary constructor is used.
     */
    constructor(pdfAndTitle: Pair<MutableList<DocModel>, String>, fragment: PdfFilesFragment, completion: Continuation<Unit>?) : this(pdfAndTitle, fragment)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()



      suspend fun invokeSuspend() {
        val pdfList: MutableList<DocModel> = pdfAndTitle.first
        val filteredPdf: List<DocModel> = pdfList
            .filter { pdf ->
                pdf.extension.toString().equals("pdf", true)
            }

        withContext(Dispatchers.Main) {
            val binding: FilesFragmentBinding = fragment.binding!! as FilesFragmentBinding
            // The no-result group is shown exactly when the filtered list is empty.
            binding.gpNoResult.visibility =
                if (filteredPdf.isNotEmpty()) View.GONE
                else View.VISIBLE
              fragment.adapter?.submitList(pdfAndTitle.second, filteredPdf) //UI must update on main thread
        }
    }
}
