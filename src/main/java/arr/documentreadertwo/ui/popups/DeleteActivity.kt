/*
 * Shows a delete confirmation dialog for one or more documents passed in the intent. readExtras
 * loads the document list and three flags that say which screen opened it, and tapping Delete
 * starts deleteFiles on an IO coroutine. deleteFiles closes the dialog first, then removes the
 * store records, page-number files and files on disk. Back on the main thread it notifies
 * listeners through ActivityCallbacks, requests media scans and tells the opening screen.
 */
package arr.documentreadertwo.ui.popups

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import callbacks.ActivityCallbacks
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.docs.support.ToastType
import app.docs.support.showAdtToast
import app.viewmodel.DocsViewModel
import word.office.documentreader.docxreader.officeviewer.databinding.DialogDeleteBinding

class DeleteActivity : BaseActivity<ViewBinding>() {

    private val viewModel: DocsViewModel by viewModel()
    private var docModels: ArrayList<DocModel>? = null
    private var isFromViewer: Boolean = false
    private var isFromRecent: Boolean = false
    private var isFromBookmark: Boolean = false

    override fun readExtras() {
        // The view model is looked up here, on the main thread; the deletion reads it on IO.
        viewModel
        // API 33 and later use the typed overload; older versions use the untyped one. If the
        // extra is missing, docModels stays null and deleteFiles touches no storage.
        docModels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelableArrayList("docModelList", DocModel::class.java)
        } else {
            intent.extras?.getParcelableArrayList("docModelList")
        }
        // A missing flag reads as false, so the matching source callback never fires.
        isFromViewer = intent.extras?.getBoolean("fileFromViewer", false) ?: false
        isFromRecent = intent.extras?.getBoolean("fileFromRecent", false) ?: false
        isFromBookmark = intent.extras?.getBoolean("fileFromBookmark", false) ?: false
    }

    override fun initListener() = with(getBinding() as DialogDeleteBinding) {

        tvCancel.setOnClickListener {
            finish()
        }

        tvDelete.setOnClickListener {
            // The store and file work runs off the main thread, and each tap launches its own
            // coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                deleteFiles()
            }
        }
    }

    override fun setFinishCallback() {
        // Lets other code close this dialog through the shared callback.
        ActivityCallbacks.finishDeleteActivity = {
            finish()
        }
    }

    override fun createViewBinding(): ViewBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }

    suspend fun deleteFiles() {
        // This stays false during the whole deletion and becomes true only after the scans are
        // requested.
        ActivityCallbacks.deleteFinished = false

        // The toast appears only for exactly one document. The dialog finishes before anything is
        // deleted, so the remaining steps still use this activity as their context.
        withContext(Dispatchers.Main) {
            if (docModels?.size == 1) {
                this@DeleteActivity.showAdtToast(ToastType.FILE_IS_DELETED)
            }
            finish()
        }
        docModels?.let {
            viewModel.repository.docStore.delete(it)
        }
        docModels?.forEach { doc ->
            viewModel.repository.pathStore.deletePageNumberFile(doc.path)
            // takeIf skips directories and missing paths, so only regular files are deleted.
            val file = File(doc.path).takeIf { it.isFile }
            file?.delete()
        }
        withContext(Dispatchers.Main) {
            ActivityCallbacks.onFilesDeleted?.invoke()

            // Rescan external storage and every deleted path
            val scanFilePath: String = Environment.getExternalStorageDirectory().absolutePath
            MediaScannerConnection.scanFile(this@DeleteActivity, arrayOf(scanFilePath), null) { _, _ -> }
            // The MIME type comes from the extension and is null when the extension is not
            // recognised.
            docModels?.forEach { doc ->
                MediaScannerConnection.scanFile(this@DeleteActivity,  arrayOf(doc.path),
                    arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(doc.extension))) { _, _ -> }
            }
            ActivityCallbacks.deleteFinished = true

            // The flags are checked independently, so several callbacks can fire, in the order
            // viewer, bookmark, recent.
            if (isFromViewer) {
                ActivityCallbacks.onDeletedFromViewer?.invoke()
            }
            if (isFromBookmark) {
                ActivityCallbacks.onDeletedFromBookmark?.invoke()
            }
            if (isFromRecent) {
                ActivityCallbacks.onDeletedFromRecent?.invoke()
            }
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
