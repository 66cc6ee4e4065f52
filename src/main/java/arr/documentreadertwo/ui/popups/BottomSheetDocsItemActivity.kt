/*
 * Shows a bottom-sheet action menu for one document, which is either a DocModel passed in the
 * intent or a bare file path. initView reads the intent extras into the public fields and sets up
 * the sheet so that hiding it closes the activity. initListeners gives each action view a listener
 * built from this activity and an index, so the listeners can reach these fields. initData fills
 * in the title, icon and subtitle and shows the model-only actions when docModel exists. It then
 * reloads docModel from DocsViewModel on IO and sets the bookmark label on the main thread.
 */
package arr.documentreadertwo.ui.popups

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.viewbinding.BottomSheetDocsItemBinding
import views.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.BottomSheetDocsOpenListener
import app.listeners.BottomSheetDocsRenameListener
import app.listeners.BottomSheetDocsShareDeleteListener
import model.DocModel
import app.docs.support.getFileIcon
import app.docs.support.SlideAnimationUtil
import utils.formatFileSize
import app.viewmodel.DocsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

class BottomSheetDocsItemActivity :
        BaseActivity<BottomSheetDocsItemBinding>() {

    /**
     * Comes from the "externalFilePath" extra; initData only uses it when docModel is null.
     */
    @JvmField
    var filePath: String? = null
    @JvmField
    var docModel: DocModel? = null
    @JvmField
    var password: String? = null
    var fromParentPdf: Boolean = false
    @JvmField
    var fileFromViewer: Boolean = false
    /**
     * NONE mode does no locking, so the first access creates the instance.
     */
    val viewModel: DocsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DocsViewModel>()
    }


    companion object {
        /**
         * Passing 0 for both transition animations turns off the exit animation.
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): BottomSheetDocsItemBinding {
        return BottomSheetDocsItemBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window.setGravity(Gravity.BOTTOM)
        SlideAnimationUtil.animateSlideIn(binding.root)
        // API 33 and later use the typed getParcelable; older versions fall back to the deprecated
        // untyped call.
        docModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.extras?.getParcelable("docModel", DocModel::class.java)
                else
                    @Suppress("DEPRECATION") intent.extras?.getParcelable("docModel")
        password = intent.extras?.getString("passwordPdf")
        // The elvis covers a null extras bundle. The default inside getBoolean covers a missing
        // key.
        fileFromViewer = intent.extras?.getBoolean("fileFromViewer", false) ?: false
        fromParentPdf = intent.extras?.getBoolean("parentPdfAct", false) ?: false
        filePath = intent.extras?.getString("externalFilePath")
        // The icon is only set here when the model has an extension; initData sets it again with a
        // fallback to the path.
        docModel?.extension?.let { fileIcon ->
            val iconRes = getFileIcon(fileIcon)
            binding.ivIcon.setImageResource(iconRes)
        }
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
            BottomSheetBehavior.from(binding.contentFrame)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Hideable and skipCollapsed make a downward drag go straight to STATE_HIDDEN instead of
        // stopping collapsed.
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet is the exit path: the activity finishes with no transition.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE)
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.dimView.setOnClickListener(BottomSheetDocsRenameListener(this, 2))
    }

    override fun initListeners() {
        binding.tvShare.setOnClickListener(BottomSheetDocsOpenListener(this, 0))
        binding.tvBookmark.setOnClickListener(BottomSheetDocsRenameListener(this, 0))
        binding.tvDrive.setOnClickListener(BottomSheetDocsShareDeleteListener(this, 0))
        binding.tvPrint.setOnClickListener(BottomSheetDocsOpenListener(this, 1))
        binding.tvRename.setOnClickListener(BottomSheetDocsRenameListener(this, 1))
        binding.tvDelete.setOnClickListener(BottomSheetDocsShareDeleteListener(this, 1))
        binding.tvDetails.setOnClickListener(BottomSheetDocsOpenListener(this, 2))
    }

    override fun initData() {
        // The view model is resolved here, on the main thread: this screen's coroutines read it on IO,
        // where the view-model store refuses to create it.
        viewModel
        // Without a model, the extension comes from the path, e.g. "/x/report.pdf" gives "pdf".
        val ext: String =
            docModel?.extension ?: File(filePath.toString()).extension
        // A model with a null title also falls back to the file name.
        val fileName: String = docModel?.let { docModel?.title } ?: File(filePath.toString()).name
        binding.ivIcon.setImageResource(getFileIcon(ext))
        binding.tvTitle.text = fileName
        // With a model, the subtitle joins its size and date text. Without one, the file's byte
        // length is sent to formatFileSize as a string.
        val size: String =
            docModel?.let { "${docModel?.size} ${docModel?.date}" } ?: File(filePath.toString())
                .length().toString().formatFileSize()
        binding.tvSubTitle.text = size
        // Rename, bookmark, delete and details need a DocModel, so they are hidden for a bare
        // path.
        if (docModel != null) {
            binding.tvRename.show()
            binding.tvBookmark.show()
            binding.tvDelete.show()
            binding.tvDetails.show()
        } else {
            binding.tvRename.visibility = View.GONE
            binding.tvBookmark.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
            binding.tvDetails.visibility = View.GONE
        }
        // The visibility set above does not wait for this lookup; only the bookmark label depends
        // on its result.
        lifecycleScope.launch(Dispatchers.IO) {
            // Replaces docModel with the record looked up by its path. If docModel is null, the
            // lookup key is the text "null".
            // A failed lookup keeps the passed model.
            docModel = viewModel.getDocByPath(docModel?.path.toString()) ?: docModel
            withContext(Dispatchers.Main) {
                binding.tvBookmark.setText(
                    when (docModel?.isFavourite) {
                        0 -> R.string.bookmark
                        else -> R.string.remove_bookmark
                    }
                )
            }
        }
        // Print is offered only when the intent carries parentPdfAct set to true.
        if (fromParentPdf) {
            binding.tvPrint.show()
        } else {
            binding.tvPrint.visibility = View.GONE
        }
    }
}
