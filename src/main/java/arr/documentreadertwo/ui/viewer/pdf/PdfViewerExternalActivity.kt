/*
 * Displays a PDF that comes either from an external intent's data path or from the view model's
 * selected document, and remembers the last page read for each path. initData resolves the path on
 * an IO coroutine, looks up a stored DocModel, and restores its saved page into
 * viewModel.selectedPosition. It then opens the file on the main thread through openPdfExternal,
 * and the viewer reports back through the listener overrides (onPagesLoaded, onPageChange,
 * onError). Menu items start hidden and appear only after pages load. Global ActivityCallbacks
 * lambdas let popup screens for password, go-to-page, rename, delete and print act on this
 * activity.
 */
package arr.documentreadertwo.ui.viewer.pdf

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity
import arr.documentreadertwo.ui.popups.GoToPageActivity
import base.BaseActivity
import callbacks.ActivityCallbacks
import com.shockwave.pdfium.PdfPasswordException
import app.viewbinding.PdfViewerActivityBinding
import views.hide
import views.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import model.DocModel
import navigation.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils
import app.docs.support.PdfViewerUtilsKt.openPdfExternal
import app.docs.support.PdfViewerUtilsKt.showFileErrorDialog
import app.docs.support.PdfViewerUtilsKt.toggleNightMode
import app.docs.support.PdfViewerUtilsKt.printFile
import app.docs.support.WindowUtilsKt.setDarkSystemUi
import app.docs.support.WindowUtilsKt.setLightSystemUi
import app.docs.support.setSystemBarsLightMode
import app.docs.support.showAdtToast
import arr.documentreadertwo.ui.popups.EnterPasswordActivity
import app.docs.support.tintMenuIcon
import viewer.DocClosedListener
import viewer.DocSavedListener
import viewer.FullscreenListener
import viewer.OnPagesLoadedListener
import viewer.PageChangeListener
import viewer.PageErrorListener
import viewer.PdfErrorHandler
import viewer.ScrollToPageListener
import app.viewmodel.DocsViewModel
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

/**
 * Implements the viewer's listener interfaces so the PDF view can report loading, page changes,
 * errors and fullscreen taps straight to this activity.
 */
class PdfViewerExternalActivity : BaseActivity<PdfViewerActivityBinding>(), OnPagesLoadedListener,
    PdfErrorHandler, PageChangeListener, ScrollToPageListener, FullscreenListener,
    PageErrorListener, DocSavedListener, DocClosedListener {

    /**
     * Registered in setupListeners and removed in handleBackPress; clearing pendingPath before
     * finishing means the view model no longer holds the password entered for this document.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.pendingPath = null
            finish()
        }
    }

    private val viewModel: DocsViewModel by viewModel()
    private var filePath: String? = null
    private var docModel: DocModel? = null
    private var goToPageItem: MenuItem? = null
    private var darkModeItem: MenuItem? = null
    private var scrollItem: MenuItem? = null
    private var menuItem: MenuItem? = null
    private var menuInflated: Boolean = false
    private var destroyed = false
    /**
     * Stays 1 until onPagesLoaded stores the real count, and is passed to GoToPageActivity as
     * "totalPages".
     */
    private var pageCount = 1
    /**
     * A constant true, so every navigationEnabled check in onOptionsItemSelected passes.
     */
    private val navigationEnabled = true
    /**
     * Delegates to the base class's isBusy; while it is true each menu action returns true without
     * doing anything.
     */
    private fun isBlocked() = isBusy()
    private fun showMessage(context: Context, code: Int) = context.showAdtToast(code)
    /**
     * The password screen gets the stored record's path, or the intent path when no record was
     * found.
     */
    private fun showPasswordDialog(activity: PdfViewerExternalActivity) = ActivityNavigator.start(
        activity, EnterPasswordActivity::class.java, "filePath" to (docModel?.path ?: filePath))

    override fun scrollToSavedPage() {
        binding.pdfView.jumpTo(viewModel.selectedPosition)
    }

    /**
     * Assigns the shared ActivityCallbacks synchronously, while the file lookup and opening run
     * later on the coroutine.
     */
    override fun initData() {

        lifecycleScope.launch(Dispatchers.IO) {
            // The intent path is read first; when the view model is ready, its selected document's
            // path replaces it.
            filePath = intent?.data?.path
            if (viewModel.ready) {
                filePath = viewModel.selectedDoc?.path
            }

            // filePath.toString() turns a null path into the text "null", and that text is what
            // the lookup receives.
            val fileRes = viewModel. getDocByPath(filePath.toString())

            if (fileRes!=null) {
                // Even when the lookup succeeds, a ready view model's selectedDoc wins over the
                // looked-up record.
                docModel = if(viewModel.ready) {
                    viewModel.selectedDoc
                } else fileRes
                // Restores the last saved page for this path, which onPagesLoaded jumps to once
                // the document has loaded.
                viewModel. selectedPosition = viewModel.getPathPageNumber(docModel?.path.toString())

                // Title and view updates must run on the main thread, so the IO coroutine switches
                // context here.
                withContext(Dispatchers.Main) {
                    setTitle(docModel?.title)

                    openPdfExternal(
                        this@PdfViewerExternalActivity, File(docModel?.path.toString()), viewModel , binding.pdfView
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    // With no stored record, the title is the bare file name; "/sdcard/report.pdf"
                    // becomes "report".
                    setTitle(File(filePath.toString()).nameWithoutExtension)
                    openPdfExternal(
                        this@PdfViewerExternalActivity, File(filePath.toString()), viewModel , binding.pdfView
                    )
                }

            }
        }
        // These callbacks are global properties that capture this activity, so each initData call
        // replaces any handlers set before it.
        ActivityCallbacks.onDeletedFromViewer = { finish() }
        ActivityCallbacks.onPasswordDialogClosed = { finish() }
        ActivityCallbacks.pageCallback = {
            binding.pdfView.jumpTo(it)
        }
        ActivityCallbacks.pdfCallback = {
            val file = File(it)
            printFile(this, file)
        }
        // Stores the entered password in the view model, then reopens the same file, preferring
        // the record path over filePath.
        ActivityCallbacks.passwordCallback = {
            viewModel.pendingPath = it
            docModel?.path?.let { path ->
                openPdfExternal(
                    this, File(path), viewModel , binding.pdfView
                )
            } ?: run {
                openPdfExternal(
                    this, File(filePath.toString()), viewModel , binding.pdfView
                )
            }
        }
        // Repeats the initData lookup for the renamed path so the title, saved page and open file
        // all follow the new name.
        ActivityCallbacks.onFileRenamed = {  newPath ->
            lifecycleScope.launch(Dispatchers.IO) {
                filePath = newPath

                val fileRes = viewModel. getDocByPath(newPath)

                if (fileRes!=null) {
                    docModel = if(viewModel.ready) {
                        viewModel.selectedDoc
                    } else fileRes
                    viewModel. selectedPosition = viewModel.getPathPageNumber(docModel?.path.toString())

                    withContext(Dispatchers.Main) {
                        setTitle(docModel?.title)

                        openPdfExternal(
                            this@PdfViewerExternalActivity, File(docModel?.path.toString()), viewModel , binding.pdfView
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        setTitle(File(filePath.toString()).nameWithoutExtension)
                        openPdfExternal(
                            this@PdfViewerExternalActivity, File(filePath.toString()), viewModel , binding.pdfView
                        )
                    }

                }
            }

        }
    }



    override fun attachBaseContext(base: Context) {

        super.attachBaseContext(base)

    }


    override fun setupListeners() {
        with(binding) {
            ivRotate.setOnClickListener {
                // Forces the opposite of the current orientation; any orientation that is not
                // landscape counts as portrait and switches to landscape.
                requestedOrientation =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            onBackPressedDispatcher.addCallback(this@PdfViewerExternalActivity, backCallback)

            ilPermissionContent.btnAllow.setOnClickListener {
                PermissionUtils.requestStoragePermission(this@PdfViewerExternalActivity, permissionLauncher)
            }
        }
    }

    override fun setupSystemBars() {


        // The busy flag doubles as the fullscreen state, so system bar styling follows it as
        // toggleFullscreen left it.
        if (viewModel.busy){
            setDarkSystemUi(window, binding.root)
        }else {
            setLightSystemUi(window, binding.root)
        }
        setSystemBarsLightMode(this@PdfViewerExternalActivity, true, binding.root)
        val color = getColor(R.color.color_pdf)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            actionBar.setBackgroundDrawable(ColorDrawable(color))
        }
        // The window needs this flag before statusBarColor takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = (color)


    }

    /**
     * Runs after the viewer has loaded, and is the only place that makes the hidden menu items
     * visible.
     */
    override fun onPagesLoaded(totalPages: Int) {
        with(binding) {
            progressLoading.visibility = View.GONE
            // Page navigation only makes sense for more than one page
            if (totalPages != 1) {
                goToPageItem?.isVisible = true
                scrollItem?.isVisible = true
            }
            ivRotate.show()
            darkModeItem?.isVisible = true
            menuItem?.isVisible = true
            pageCount = totalPages
            // Jumps to the restored page; a negative selectedPosition skips the jump.
            if (viewModel.selectedPosition >= 0) binding.pdfView.jumpTo(viewModel.selectedPosition)
        }
    }


    override fun onPageChange(page: Int) {
        // Each page change is written back on IO under the record path, or filePath when there is
        // no record, so reopening resumes here.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.selectedPosition = page
            (docModel?.path ?: filePath)?.let { viewModel.insertPageNumber(it, page) }
        }
    }



    /**
     * After the first inflation, invalidate requests are dropped, so onPrepareOptionsMenu is not
     * re-run by them to hide the items that onPagesLoaded revealed.
     */
    override fun invalidateOptionsMenu() {
        if (!menuInflated) {
            super.invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflated = true
        menuInflater.inflate(R.menu.activity_pdf_viewer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {

        super.onDestroy()
        destroyed = true
    }

    override fun logError(t: Throwable) {
        AppLog.error(t)
    }

    /**
     * A password failure opens the password screen after a 500 ms delay posted on the main looper.
     * Other errors hide the spinner and show the file error dialog, unless the message exactly
     * matches the EACCES text, in which case only the spinner is hidden.
     */
    override fun onError(t: Throwable?) {
        if (t is PdfPasswordException) {
            Handler(Looper.getMainLooper()).postDelayed({
                showPasswordDialog(this@PdfViewerExternalActivity)
            }, 500L)
        } else {
            with(binding) {
                progressLoading.visibility = View.GONE
                if (t?.message.toString() != "open failed: EACCES (Permission denied)") {
                    showFileErrorDialog(
                        this@PdfViewerExternalActivity,
                        supportFragmentManager
                    )
                }

            }
        }
    }

    /**
     * Each handled item first checks isBlocked and consumes the click while it is true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.id_dark_mode -> {
                if (isBlocked()) return true
                if (navigationEnabled) toggleNightMode(viewModel, binding.pdfView, darkModeItem)
                true
            }

            R.id.id_go_to_page -> {
                if (isBlocked()) return true
                if (navigationEnabled) ActivityNavigator.start(
                    this,
                    GoToPageActivity::class.java,
                    "totalPages" to pageCount
                )
                true
            }

            R.id.id_scroll -> {
                if (isBlocked()) return true
                if (navigationEnabled) {
                    // The let yields true when the record's file exists. A missing file shows
                    // message 8 and returns from the whole method. It yields null only when
                    // docModel or its path is null, and then filePath is checked the same way.
                    if (docModel?.path?.let {
                            val isFile = File(it).isFile
                            if (isFile) return@let true
                            else {
                                showMessage(this, 8)
                                return true
                            }
                        } == null) {
                        val isFile = File(filePath.toString()).isFile
                        if (!isFile) {
                            showMessage(this, 8)
                            return true
                        }
                    }
                    // Flips the scrolling mode and sets the icon for the new mode; the toggle
                    // takes effect only because the document is reopened below.
                    if (viewModel.isScrollingPages) {
                        scrollItem?.setIcon(R.drawable.ic_vertical_scrolling)
                        showMessage(this, 3)
                        viewModel.isScrollingPages = false
                    } else {
                        scrollItem?.setIcon(R.drawable.ic_horizontal_scrolling)
                        viewModel.isScrollingPages = true
                        showMessage(this, 4)
                    }

                    // Reopens the document so the viewer is rebuilt with the changed
                    // isScrollingPages setting.
                    docModel?.path?.let {
                        val fileRes = File(it)
                        openPdfExternal(
                            this, fileRes, viewModel , binding.pdfView
                        )
                    } ?: run {
                        val fileRes = File(filePath.toString())
                        openPdfExternal(
                            this, fileRes, viewModel, binding.pdfView
                        )
                    }
                }
                true
            }

            R.id.id_menu -> {
                if (isBlocked()) return true
                // The bottom sheet gets both the record and the raw path, since either may be
                // absent, plus the stored password path.
                ActivityNavigator.start(
                    this,
                    BottomSheetDocsItemActivity::class.java,
                    "docModel" to docModel,
                    "externalFilePath" to filePath,
                    "parentPdfAct" to true,
                    "fileFromViewer" to true,
                    "passwordPdf" to viewModel.pendingPath
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * Caches the item references used elsewhere and hides all four items each time it runs; the
     * icons reflect the current night-mode and scroll state in the view model.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        darkModeItem = menu.findItem(R.id.id_dark_mode).apply {
            setIcon(
                if (viewModel.isNightModePdfView) R.drawable.ic_sun
                else R.drawable.ic_moon
            )
            isVisible = false
        }
        scrollItem = menu.findItem(R.id.id_scroll).apply {
            setIcon(
                if (viewModel.isScrollingPages) R.drawable.ic_horizontal_scrolling
                else R.drawable.ic_vertical_scrolling
            )
            isVisible = false
        }
        goToPageItem = menu.findItem(R.id.id_go_to_page).apply {
            isVisible = false
        }
        menuItem = menu.findItem(R.id.id_menu).apply {
            isVisible = false
            // Tints the overflow menu icon white against the colored action bar set in
            // setupSystemBars.
            tintMenuIcon(Color.WHITE, this)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 132 is handled, and only a first result of granted reopens the file;
        // anything else shows the permission panel.
        if (requestCode == 132) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.ilPermissionContent.root.hide()
                binding.gpContent.show()

                docModel?.path?.let {
                    openPdfExternal(
                        this, File(it), viewModel , binding.pdfView
                    )
                } ?: run {
                    openPdfExternal(
                        this, File(filePath.toString()), viewModel , binding.pdfView
                    )
                }

            } else {
                // Permission denied
                binding.ilPermissionContent.root.show()
                binding.gpContent.hide()
            }
        }
    }


    /**
     * The permission panel is rechecked only when a stored record exists; a file with no record
     * keeps whatever panel state it had.
     */
    override fun onResume() {
        super.onResume()
        // Re-check permission when coming back to the app
        if (docModel != null) {
            if (PermissionUtils.hasStoragePermission(this@PdfViewerExternalActivity)) {
                binding.gpContent.show()
                binding.ilPermissionContent.root.hide()
            } else {
                binding.ilPermissionContent.root.show()
                binding.gpContent.hide()
            }
        }
    }

    /**
     * Reapplies system bar style and action bar visibility from the busy flag whenever focus
     * returns, so fullscreen survives dialogs and popups.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (viewModel.busy) {
            setDarkSystemUi(window, binding.root)
            supportActionBar?.hide()
        } else {
            setLightSystemUi(window, binding.root)
            supportActionBar?.show()
        }
    }


    /**
     * The busy flag records fullscreen: true hides the action bar and uses dark system UI, and
     * false restores both.
     */
    override fun toggleFullscreen() {
        if (viewModel.busy) {
            supportActionBar?.show()
            viewModel.busy = false
            setLightSystemUi(window, binding.root)
        } else {
            supportActionBar?.hide()
            viewModel.busy = true
            setDarkSystemUi(window, binding.root)
        }
    }

    /**
     * Removes the back callback so that later back presses skip the pendingPath clearing and
     * finish() in backCallback.
     */
    override fun handleBackPress(): Boolean {
        backCallback.remove()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards orientation changes to the view model.
        viewModel.triggerOrientationChange()
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Only a grant changes the UI and reopens the document. A denial
     * leaves the permission panel showing.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (PermissionUtils.hasStoragePermission(this)) {
            binding.ilPermissionContent.root.hide()
            binding.gpContent.show()
            // Uses the record's path when there is one, otherwise the intent path.
            openPdfExternal(this, File(docModel?.path ?: filePath.toString()), viewModel, binding.pdfView)
        }
    }


    override fun createBinding(): PdfViewerActivityBinding {
        return PdfViewerActivityBinding.inflate(layoutInflater)
    }

    /**
     * Both listener methods are empty, so saved and closed events have no effect on this screen.
     */
    override fun onDocumentSaved() {
    }

    override fun onDocumentClosed() {
    }
}
