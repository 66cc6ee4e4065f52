/*
 * Narrows documents to spreadsheet extensions (xls, xlsx, xlt, xltx, xltm, xlsm) in the calling
 * context. On the main thread it then toggles the fragment's no-result view and hands the path
 * with the filtered list to its adapter.
 */
package app.files

import android.view.View
import model.DocModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class XlsFilterJob(
    private val filesWithPath: Pair<List<DocModel>, String>,
    private val fragment: XlsFilesFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(filesWithPath: Pair<List<DocModel>, String>, fragment: XlsFilesFragment, completion: Continuation<Unit>?) : this(filesWithPath, fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val xlsFiles =
            filesWithPath.first.filter {
                // Matching ignores case, so "XLSX" passes, and the checks stop at the first
                // extension that matches.
                it.extension.toString().equals("xls", true) || it.extension.toString().equals("xlsx", true) || it.extension.toString().equals("xlt", true) || it.extension.toString().equals("xltx", true) || it.extension.toString().equals(
                    "xltm", true
                ) || it.extension.toString().equals("xlsm", true)
            }
        withContext(Dispatchers.Main) {
            // An empty result, including an empty input list, makes the no-result view visible;
            // otherwise it is gone.
            fragment.binding.gpNoResult.visibility =
                if (xlsFiles.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter?.submitList(filesWithPath.second, xlsFiles)
        }
    }

}
