package arr.documentreadertwo.ui.popups

import a3.a_2
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.viewbinding.BottomSheetDocsItemBinding
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.BottomSheetDocsOpenListener
import app.listeners.BottomSheetDocsRenameListener
import app.listeners.BottomSheetDocsShareDeleteListener
import model.DocModel
import q7.b_2
import app.docs.support.DocHelper
import app.docs.support.SlideAnimationUtil
import utils.formatFileSize
import app.viewmodel.FilesViewModel2
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

class BottomSheetDocsItemActivity :
        BaseActivity<BottomSheetDocsItemBinding>() {

    var filePath: String? = null
    var docModel: DocModel? = null
    var password: String? = null
    var fromParentPdf: Boolean = false
    var fileFromViewer: Boolean = false
    val viewModel: FilesViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        a_2.f(
            FilesViewModel2::class.java, store, "viewModelStore", store,
            defaultViewModelCreationExtras, null, b_2.y(this), null
        )
    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): BottomSheetDocsItemBinding {
        return BottomSheetDocsItemBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window.setGravity(Gravity.BOTTOM)
        SlideAnimationUtil.animateSlideIn(binding.root)
        // Android 13 and later use the typed overload; older versions only have the deprecated
        // untyped one.
        docModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.extras?.getParcelable("docModel", DocModel::class.java)
                else
                    @Suppress("DEPRECATION") intent.extras?.getParcelable("docModel")
        password = intent.extras?.getString("passwordPdf")
        // Missing extras default to false for both flags.
        fileFromViewer = intent.extras?.getBoolean("fileFromViewer", false) ?: false
        fromParentPdf = intent.extras?.getBoolean("parentPdfAct", false) ?: false
        filePath = intent.extras?.getString("externalFilePath")
        // initData sets this icon again from the extension.
        docModel?.fileIcon()?.let { fileIcon ->
            val iconRes = DocHelper.getFileIcon(fileIcon)
            binding.ivIcon.setImageResource(iconRes)
        }
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
            BottomSheetBehavior.x(binding.contentFrame)
        bottomSheetBehavior.F(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.B(true)
        bottomSheetBehavior.E()
        bottomSheetBehavior.s(object : BottomSheetBehavior.c() {
            override fun c(bottomSheet: View, newState: Int) {
                // Hiding the sheet, for example by swiping it down, closes the activity.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    // Passing 0 for both animations closes the activity with no exit transition.
                    overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE)
                }

            }

            override fun b(bottomSheet: View) {}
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
        // Without a docModel, the name, extension and size come from the "externalFilePath" extra
        // instead.
        val ext: String =
            docModel?.extension ?: File(filePath.toString()).extension
        val fileName: String = docModel?.let { docModel?.name } ?: File(filePath.toString()).name
        binding.ivIcon.setImageResource(DocHelper.getFileIcon(ext))
        binding.tvTitle.text = fileName
        val size: String =
            docModel?.let { "${docModel?.size} ${docModel?.date}" } ?: File(filePath.toString())
                .length().toString().formatFileSize()
        binding.tvSubTitle.text = size
        // Rename, bookmark, delete and details are shown only when a docModel was passed in.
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
        lifecycleScope.launch(Dispatchers.IO) {
            // Replaces docModel with the record looked up by its path. If docModel is null, the
            // lookup key is the text "null".
            docModel = viewModel.getDocByPath(docModel?.path.toString())
            withContext(Dispatchers.Main) {
                binding.tvBookmark.setText(
                    when (docModel?.bookmarkState) {
                        0 -> R.string.bookmark
                        else -> R.string.remove_bookmark
                    }
                )
            }
        }
        // Print is offered only when the "parentPdfAct" extra is true.
        if (fromParentPdf) {
            binding.tvPrint.show()
        } else {
            binding.tvPrint.visibility = View.GONE
        }
    }
}
