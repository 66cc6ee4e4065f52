/*
 * Renames one document on disk, in the database and in the media store, from a small dialog. The
 * document arrives as a parcelable extra, and its name without the extension fills the edit field.
 * A text watcher enables Done only for a non-blank name of at most 251 trimmed characters. Done
 * and the keyboard's done action each run the same IO coroutine. It builds the new path in the old
 * folder with the old extension, stops if another row already holds that path, otherwise calls
 * renameFile, and then finishes the screen.
 */
package arr.documentreadertwo.ui.popups

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import callbacks.ActivityCallbacks
import app.dialog.IndexedRunnable
import app.listeners.ScanFlagListener
import app.listeners.ScanIdleListener
import app.listeners.ScanIgnoreListener
import model.DocModel
import views.ViewUtils
import app.viewbinding.RenameDialogBinding
import app.viewmodel.DocsViewModel
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

class RenameActivity : BaseActivity<RenameDialogBinding>() {

    private val viewModel: DocsViewModel by viewModel()

    /**
     * Holds the document read from the intent. renameFile does nothing while this is null.
     */
    private var docModel: DocModel? = null
    /**
     * Set in readIntentExtras and read by both rename paths, so those must not run before the
     * extras are read.
     */
    lateinit var oldFile: File

    @Suppress("DEPRECATION")
    override fun readIntentExtras() {
        // The view model is resolved here, on the main thread: this screen's coroutines read it on IO,
        // where the view-model store refuses to create it.
        viewModel
        docModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("docModel", DocModel::class.java)
        } else {
            intent.extras?.getParcelable<DocModel>("docModel")
        }
        oldFile = File(docModel?.path.toString())
        // Only the last extension is dropped. For report.final.pdf the field shows report.final,
        // and the extension pdf is added back when the new path is built.
        val nameWithoutExt = oldFile.nameWithoutExtension
        binding.editText.setText(nameWithoutExt)
        Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(12, this), 500L)
    }

    override fun bindListeners() {

        binding.done.setOnClickListener {
            val name = binding.editText.text.toString()
            renameTo(name)
        }

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.done.isEnabled) {
                val name = binding.editText.text.toString()
                lifecycleScope.launch(Dispatchers.IO) {
                    var newPath = ""
                    // withContext suspends until this block returns, so newPath is set before
                    // findByPath reads it.
                    withContext(Dispatchers.Main) {
                        if (name.isNotBlank()) {
                            newPath =
                                "${File(oldFile.parent!!).path}${File.separator}$name.${oldFile.extension}"
                        }
                    }
                    val docModelNew = viewModel.repository.dao.findByPath(newPath)
                    // Same taken-name rule as in renameTo.
                    if (docModelNew?.path.equals(newPath, ignoreCase = true) && docModelNew?.path != docModel?.path) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                this@RenameActivity,
                                R.string.file_name_already_exists,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@launch
                    } else {
                        renameFile(this@RenameActivity, oldFile, newPath, docModel)
                    }
                    withContext(Dispatchers.Main) { finish() }
                }
                // Returning true consumes the done action.
                true
            } else false
        }

        binding.cancel.setOnClickListener {
            // Cancel closes the dialog without touching the file or the database.
            finish()
        }
    }

    // The Done button's rename, also started by the shared popup listeners with the trimmed name.
    fun renameTo(name: String) {
            lifecycleScope.launch(Dispatchers.IO) {
                var newPath = ""
                withContext(Dispatchers.Main) {
                    if (name.isNotBlank()) {
                        // For /storage/docs/report.pdf and the name notes, this gives
                        // /storage/docs/notes.pdf. The folder and extension always come from the
                        // old file.
                        newPath =
                            "${File(oldFile.parent!!).path}${File.separator}$name.${oldFile.extension}"
                    }
                }
                val docModelNew = viewModel.repository.dao.findByPath(newPath)
                // When no row is found, the null receiver compares unequal to a non-empty path, so
                // the rename goes ahead. Paths differing only in case count as already taken.
                // The document's own row (an unchanged name or a change of case only) is not taken.
                if (docModelNew?.path.equals(newPath, ignoreCase = true) && docModelNew?.path != docModel?.path) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@RenameActivity,
                            R.string.file_name_already_exists,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return@launch
                } else {
                    renameFile(this@RenameActivity, oldFile, newPath, docModel)
                }
                withContext(Dispatchers.Main) { finish() }
            }
    }

    // Inflates the dialog layout and checks that every required view is present
    override fun createBinding(): RenameDialogBinding {
        val view = layoutInflater.inflate(R.layout.dialog_rename, null, false)
        // id always names the view being looked up, so the exception below reports the first
        // missing one. If tv_caution is absent, id is R.id.tv_caution.
        var id = R.id.divider
        // The divider, til_file_name and tv_title are only checked for presence and are not passed
        // to the binding.
        if (ViewBindings.findChildViewById<MaterialDivider>(view, R.id.divider) != null) {
            id = R.id.tiet_file_name
            val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.tiet_file_name)
            if (editText != null) {
                id = R.id.til_file_name
                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_file_name) != null) {
                    id = R.id.tv_cancel
                    val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                    if (cancel != null) {
                        id = R.id.tv_caution
                        val caution = ViewBindings.findChildViewById<TextView>(view, R.id.tv_caution)
                        if (caution != null) {
                            id = R.id.tv_done
                            val done = ViewBindings.findChildViewById<TextView>(view, R.id.tv_done)
                            if (done != null) {
                                id = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout.
                                    return RenameDialogBinding(
                                        view as ConstraintLayout,
                                        editText,
                                        cancel,
                                        caution,
                                        done
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupTextWatcher() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text disables Done.
                binding.done.isEnabled = s?.toString()?.isBlank() != true

                if (binding.done.isEnabled) {
                    val nameLength = s?.toString()?.trim()?.length ?: 0

                    // A trimmed length of 252 shows the caution and disables Done. The early
                    // return keeps the caution from being hidden below.
                    if (nameLength > 251) {
                        // The text is set and the caution shown only once, so further keystrokes
                        // over the limit leave it as it is.
                        if (binding.caution.visibility != View.VISIBLE) {
                            binding.caution.setText(R.string.file_name_length_exceed)
                            ViewUtils.show(binding.caution)
                        }
                        binding.done.isEnabled = false
                        return
                    }
                }

                // Reaching this point means the name is within the limit or blank, so any length
                // caution is cleared.
                if (binding.caution.visibility == View.VISIBLE) {
                    ViewUtils.hide(binding.caution)
                }

                if (s != null && s.isNotBlank()) {
                    binding.done.isEnabled = true
                }
            }
        }
        binding.editText.addTextChangedListener(textWatcher)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs on the IO thread of the caller's coroutine. Only a successful move on disk leads on
         * to the database, callback and scanner updates.
         */
        private fun renameFile(
            activity: RenameActivity,
            oldFile: File,
            newFile: String,
            docModel: DocModel?
        ) {
            docModel?.let {
                // Cleared before the move is tried, so it is false even when the rename fails.
                ActivityCallbacks.suppressRefresh = false
                // The old location is kept so it can be scanned after the move.
                val absolutePath = oldFile.absolutePath
                if (!oldFile.renameTo(File(newFile))) {
                    // On failure nothing else is changed. The caller still finishes the screen.
                    return
                }
                val oldPath = it.path
                // Moves the row from the old path to the new one and stores the new file name,
                // such as notes.pdf.
                activity.viewModel.repository.dao.updatePath(
                    oldPath,
                    newFile,
                    File(newFile).name
                )
                // The extension comes from the model, not the file, and is compared
                // case-sensitively with pdf.
                val extension = it.extension
                if (extension == "pdf") {
                    // Runs on the view model's scope and is not awaited, so the screen may finish
                    // before the page-number rows are moved.
                    activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        activity.viewModel.repository.pageNumberRepo.updatePath(oldPath, newFile)
                    }
                }
                // Receives the new path. Nothing is called when no callback is registered.
                ActivityCallbacks.onFileRenamed?.invoke(newFile)
                // Scans the external storage root, then the old path and then the new path in
                // turn.
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(Environment.getExternalStorageDirectory().absolutePath),
                    null,
                    ScanIdleListener(1)
                )
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(absolutePath),
                    arrayOf(
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(extension)
                    ),
                    ScanIgnoreListener()
                )
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(newFile),
                    arrayOf(
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(extension)
                    ),
                    ScanFlagListener(1)
                )
            }
        }
    }
}
