/*
 * Shows one PDF document in a viewer, with a shared DocsViewModel holding the page, scroll mode,
 * night mode, fullscreen flag and any password. setupViews chooses the document and points the
 * global ActivityCallbacks hooks at this screen. initData then reads the saved page off the main
 * thread and opens the file. When the viewer reports its pages, onPagesLoaded shows the menu items
 * hidden in onPrepareOptionsMenu and jumps to the saved page. A password error opens
 * EnterPasswordActivity, whose answer comes back through passwordCallback and reopens the file.
 * The two top-level routines save the current page and reopen the document after a rename.
 */
package arr.documentreadertwo.ui.viewer.pdf

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity
import arr.documentreadertwo.ui.popups.EnterPasswordActivity
import arr.documentreadertwo.ui.popups.GoToPageActivity
import base.BaseActivity
import callbacks.ActivityCallbacks
import com.shockwave.pdfium.PdfPasswordException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import model.DocModel
import navigation.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils
import app.docs.support.isActivityRunning
import app.docs.support.showAdtToast
import app.docs.support.PdfViewerUtilsKt.openPdf
import app.docs.support.PdfViewerUtilsKt.showFileErrorDialog
import app.docs.support.PdfViewerUtilsKt.toggleNightMode
import app.docs.support.PdfViewerUtilsKt.printFile
import app.docs.support.WindowUtilsKt.setDarkSystemUi
import app.docs.support.WindowUtilsKt.setLightSystemUi
import app.docs.support.setSystemBarsLightMode
import app.docs.support.tintMenuIcon
import app.viewbinding.PdfViewerActivityBinding
import viewer.PageLoadListener
import viewer.PageNavigator
import viewer.PageTapListener
import viewer.ScrollListener
import viewer.ViewerLifecycle
import viewer.ViewerMenu
import viewer.ViewerSetup
import viewer.ViewerStateListener
import app.viewmodel.DocsViewModel
import views.hide
import views.show
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

class PdfViewerActivity : BaseActivity<PdfViewerActivityBinding>(), PageLoadListener,
    ViewerSetup, ViewerMenu, PageTapListener, ScrollListener, ViewerStateListener, PageNavigator, ViewerLifecycle {

    val viewModel: DocsViewModel by viewModel()

    /**
     * Internal and a plain field so the top-level routines can read and replace the open document;
     * it stays null if neither the view model nor the intent supplies one, and then nothing is
     * opened.
     */
    @JvmField
    internal var docModel: DocModel? = null
    private var goToPageItem: MenuItem? = null
    private var darkModeItem: MenuItem? = null
    private var scrollItem: MenuItem? = null
    private var menuItem: MenuItem? = null
    /**
     * Starts at 1 until onPagesLoaded sets the real count, which is the value sent to
     * GoToPageActivity as "totalPages".
     */
    private var pageCount = 1
    private var menuCreated = false
    private val canInteract = true
    /**
     * Set after super.onDestroy, so code holding this activity can tell the screen is gone.
     */
    @JvmField var destroyed = false


    /**
     * With totalPages 1, go-to-page and scroll stay hidden; with 12, both show and pageCount
     * becomes 12. Dark mode, the overflow menu and the rotate button show in both cases. A
     * negative selectedPosition means there is no saved page, so no jump is made.
     */
    override fun onPagesLoaded(totalPages: Int) {
        binding.progressLoading.visibility= View.GONE
        if (totalPages != 1) {
            goToPageItem?.setVisible(true)
            scrollItem?.setVisible(true)
        }

        binding.ivRotate.show()
        darkModeItem?.setVisible(true)
        menuItem?.setVisible(true)
        pageCount = totalPages

        if (viewModel.selectedPosition >= 0) {
            val pageNumber = viewModel.selectedPosition
            binding.pdfView.jumpTo(pageNumber)
        }
    }


    /**
     * Needs docModel set first, as setupViews does. The saved page is read on Dispatchers.IO and
     * stored before openPdf runs on the main thread, so onPagesLoaded can jump to it.
     */
    override fun initData() {
        docModel?.path?.let { path ->
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.selectedPosition = viewModel.getPathPageNumber(path)
                withContext(Dispatchers.Main) {
                    openPdf(
                        this@PdfViewerActivity, File(path), viewModel,
                        binding.pdfView
                    )

                }
            }
        }


        // Replaces any earlier global hook, so a print request with a path prints that file
        // through this activity.
        ActivityCallbacks.pdfCallback = {
            printFile(this, File(it))
        }


    }


    override fun restorePosition() {
        val currentPage = viewModel.selectedPosition
        binding.pdfView.jumpTo(currentPage)
    }

    override fun setupListeners() {
        // Switches the screen between portrait and landscape
        binding.ivRotate.setOnClickListener {
            // This toggles against the current orientation: in landscape it locks portrait,
            // otherwise it locks landscape. The lock stays until the next tap.
            requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
        // Bound to this activity's lifecycle, so back presses go to backCallback only while the
        // screen is active.
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.ilPermissionContent.button.setOnClickListener {
            PermissionUtils.requestStoragePermission(this, permissionLauncher)
        }
    }


    override fun setupViews() {
        if (viewModel.isBusy()) {
            setLightSystemUi(window, binding.root)
        } else {
            setDarkSystemUi(window, binding.root)
        }
        setSystemBarsLightMode(this, true, binding.root)
        // A selection already in the view model wins; a null or false isReady falls back to the
        // "docModel" extra. The typed getParcelable overload is used from API 33, the older one
        // before that.
        docModel = if (viewModel.isReady() == true) {
            viewModel.getSelectedDoc()
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.extras?.getParcelable("docModel", DocModel::class.java)
            } else {
                intent.extras?.getParcelable("docModel")
            }
        }


        docModel?.name?.let { setTitle(it) }
        val pdfColor = getColor(R.color.color_pdf)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(pdfColor))
        }

        // The status bar colour only takes effect when the window draws the system bar
        // backgrounds, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = pdfColor


        // These global hooks are reassigned each time setupViews runs. From then on they close,
        // jump or reopen this activity, whichever screen fires them.
        ActivityCallbacks.onDeletedFromViewer = {
            finish()
        }
        ActivityCallbacks.onPasswordDialogClosed = {
            finish()
        }

        ActivityCallbacks.pageCallback = { page ->
            binding.pdfView.jumpTo(page)
        }

        // The value from the password screen is kept in pendingPath before the file is reopened
        // with the same view model. The id_menu action later passes it on as "passwordPdf".
        ActivityCallbacks.passwordCallback = {
            viewModel.pendingPath = it
            openPdf(
                this, File(docModel?.path.toString()), viewModel,
                binding.pdfView
            )
        }


        // The rename work starts on Dispatchers.IO; openNewPathRoutine moves to the main thread
        // itself for the title and reopening.
        ActivityCallbacks.onFileRenamed = { newPath ->
            lifecycleScope.launch(Dispatchers.IO) {
                openNewPathRoutine(this@PdfViewerActivity, newPath)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun scrollToPage(page: Int) {
        // Each page change is stored off the main thread through scrollToPageRoutine.
        lifecycleScope.launch(Dispatchers.IO) {
            scrollToPageRoutine(this@PdfViewerActivity, page)
        }
    }

    override fun onPageTapped() {

    }

    override fun onScrollEnd() {

    }


    /**
     * After onCreateOptionsMenu has run, this becomes a no-op. Later calls therefore do not rerun
     * onPrepareOptionsMenu, which would hide every item again.
     */
    override fun invalidateOptionsMenu() {
        if (!menuCreated)
            super.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuCreated = true
        menuInflater.inflate(R.menu.activity_pdf_viewer, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * A password exception opens the password screen only if one isn't already running, so
     * repeated errors do not stack screens. Other errors hide the spinner; a null throwable turns
     * into the text "null", so the error dialog still shows. Only the exact permission-denied
     * message skips the dialog.
     */
    override fun onError(t: Throwable?) {
        if (t is PdfPasswordException) {
            docModel?.path?.let {
                if (!isActivityRunning(EnterPasswordActivity::class.java)) {
                    // The password screen starts 500 ms later on the main looper, not at once. The
                    // document, a pdf flag and the path go with it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ActivityNavigator.startActivity(
                            this,
                            EnterPasswordActivity::class.java,
                            arrayOf(
                                "docModel" to docModel,
                                "pdf" to true,
                                "filePath" to it
                            )
                        )
                    }, 500 )
                }
            }


        } else {
            binding.progressLoading.visibility = View.GONE
            if (t?.message
                    .toString() != "open failed: EACCES (Permission denied)"
            ) {
                showFileErrorDialog(this, supportFragmentManager)
            }
        }
    }

    /**
     * Dark mode, go-to-page and scroll run only when isClickBlocked is false. Every listed item
     * returns true even when blocked, and unknown ids go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.id_dark_mode -> if (!isClickBlocked() && canInteract) {
                toggleNightMode(viewModel,
                    binding.pdfView,
                    darkModeItem)
            }


            R.id.id_go_to_page -> if (!isClickBlocked() && canInteract) {
                ActivityNavigator.startActivity(
                    this,
                    GoToPageActivity::class.java,
                    arrayOf("totalPages" to pageCount)
                )
            }


            R.id.id_scroll -> {
                if (!isClickBlocked() && canInteract) {
                    // A path that is not a regular file, including a null path that turns into the
                    // text "null", gives a toast and stops before the mode changes.
                    if (!File(docModel?.path.toString()).isFile) {
                        showAdtToast(8)
                        return true
                    }

                    // The scroll flag is flipped and the same file is reopened with the view
                    // model. The icon shows the new mode: horizontal when scrolling pages is on,
                    // vertical when it is off.
                    if (viewModel.isScrollingPages()) {
                        scrollItem?.setIcon(R.drawable.ic_vertical_scrolling)
                        showAdtToast(3)
                        viewModel.setScrollingPages(false)
                        docModel?.path?.let { path ->
                            openPdf(
                                this, File(path), viewModel,
                                binding.pdfView
                            )
                        }

                    } else {
                        scrollItem?.setIcon(R.drawable.ic_horizontal_scrolling)
                        showAdtToast(4)
                        viewModel.setScrollingPages(true)
                        docModel?.path?.let { path ->
                            openPdf(
                                this, File(path), viewModel,
                                binding.pdfView
                            )
                        }

                    }
                }

                return true
            }


            R.id.id_menu -> if (!isClickBlocked()) {
                docModel?.let { dm ->
                    ActivityNavigator.startActivity(
                        this,
                        BottomSheetDocsItemActivity::class.java,
                        arrayOf("docModel" to dm,
                            "parentPdfAct" to true,
                            "fileFromViewer" to true,
                            "passwordPdf" to viewModel.pendingPath
                        )
                    )
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Sets each icon from the view-model state, then hides all four items. They become visible
     * only through onPagesLoaded, after a document has loaded.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        darkModeItem = menu.findItem(R.id.id_dark_mode)

        val icon = if (viewModel.isNightModePdfView) {
            R.drawable.ic_sun // night mode ON
        } else {
            R.drawable.ic_moon // night mode OFF
        }

        darkModeItem!!.setIcon(icon)
        darkModeItem!!.setVisible(false)

        scrollItem = menu.findItem(R.id.id_scroll)
        val scrollIcon = if (viewModel.isScrollingPages()) R.drawable.ic_horizontal_scrolling else R.drawable.ic_vertical_scrolling
        scrollItem!!.setIcon(scrollIcon)
        scrollItem!!.setVisible(false)

        goToPageItem = menu.findItem(R.id.id_go_to_page)
        goToPageItem!!.setVisible(false)

        menuItem = menu.findItem(R.id.id_menu)
        menuItem!!.setVisible(false)
        tintMenuIcon(Color.WHITE, menuItem)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 132 is handled. A grant swaps the permission layout for the content
        // and opens the file; an empty or denied result keeps the permission layout showing.
        if (requestCode == 132) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.ilPermissionContent.root.hide()
                binding.gpContent.show()
                docModel?.path?.let { File(it) }?.let {
                    openPdf(this, it, viewModel,
                        binding.pdfView)
                }
            } else {
                binding.ilPermissionContent.root.show()
                binding.gpContent.hide()
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * AndroidX requires. After the launched screen returns, the file opens only if storage
     * permission is now held.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionUtils.hasStoragePermission(this)) {
                docModel?.path?.let { path ->
                    openPdf(this, File(path), viewModel,
                        binding.pdfView)
                }
            }
        }

    /**
     * This runs on every resume and only switches the layouts to match the current permission.
     * Opening the file is left to the permission result paths.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionUtils.hasStoragePermission(this)) {
            binding.gpContent.show()
            binding.ilPermissionContent.root.hide()
        } else {
            binding.ilPermissionContent.root.show()
            binding.gpContent.hide()
        }
    }


    /**
     * On each focus change, the system bars and action bar are set again to match the stored
     * isFullScreen flag.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (viewModel.isFullScreen) {
            setLightSystemUi(window, binding.root)
            supportActionBar?.hide()
        } else {
            setDarkSystemUi(window, binding.root)
            supportActionBar?.show()
        }
    }

    override fun inflateBinding() = PdfViewerActivityBinding.inflate(layoutInflater)


    /**
     * Flips isFullScreen in the view model, so onWindowFocusChanged applies the same state
     * afterwards.
     */
    override fun toggleFullscreen() {
        if (viewModel.isFullScreen) {
            supportActionBar?.show()
            viewModel.isFullScreen = false
            setDarkSystemUi(window, binding.root)
        } else {
            supportActionBar?.hide()
            viewModel.isFullScreen = true
            setLightSystemUi(window, binding.root)
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the dispatcher, so it takes the same path as back through
        // backCallback.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun logError(t: Throwable) {
        AppLog.instance.error(t)
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The stored password value is cleared before leaving, so it doesn't stay in the view
            // model.
            viewModel.pendingPath = null
            finish()

        }
    }

    companion object {
        const val defaultState = 0
    }
}

// The page shown is kept in the view model and saved for the document, so it reopens there.
internal fun scrollToPageRoutine(activity: PdfViewerActivity, page: Int) {
    activity.viewModel.selectedPosition = page
    // With no document path, only the in-memory page changes and nothing is saved.
    activity.docModel?.path?.let { activity.viewModel.insertPageNumber(it, page) }
}

// After a rename, the viewer takes the renamed record and its saved page and opens the new path.
internal suspend fun openNewPathRoutine(activity: PdfViewerActivity, newPath: String) {
    // If no record matches newPath, the old docModel stays, so the title keeps the old name while
    // the new path is still opened. The page is read before switching to the main thread.
    activity.viewModel.getDocByPath(newPath)?.let { activity.docModel = it }
    activity.viewModel.selectedPosition = activity.viewModel.getPathPageNumber(newPath)
    withContext(Dispatchers.Main) {
        activity.docModel?.name?.let { activity.setTitle(it) }
        openPdf(activity, File(newPath), activity.viewModel, activity.binding.pdfView)
    }
}
