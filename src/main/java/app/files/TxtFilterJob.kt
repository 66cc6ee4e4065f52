/*
 * Keeps only documents whose extension is txt, ignoring case. On the main thread it then shows the
 * no-result view when none remain and gives the path and filtered list to the fragment's adapter.
 */
package app.files

import android.view.View
import model.DocModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class TxtFilterJob(
    private val filesWithPath: Pair<List<DocModel>, String>,
    private val fragment: TxtFilesFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(filesWithPath: Pair<List<DocModel>, String>, fragment: TxtFilesFragment, completion: Continuation<Unit>?) : this(filesWithPath, fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val txtFiles =
            filesWithPath.first.filter { it.extension.toString().equals("txt", true) }
        // Views are changed only inside the Main dispatcher, while the filtering above runs in
        // whatever context invokes the job.
        withContext(Dispatchers.Main) {
            fragment.binding.gpNoResult.visibility =
                if (txtFiles.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter?.submitList(filesWithPath.second, txtFiles)
        }
    }

}
