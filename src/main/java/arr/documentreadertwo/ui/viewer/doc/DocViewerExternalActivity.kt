/*
 * Shows a word-processing, spreadsheet or presentation file in a full-window viewer, acting as the
 * IMainFrame that a MainControl engine calls back into for settings, events and layout. initView
 * resolves the file path on an IO coroutine and hands it to setupViewer, which sets fileType from
 * the path suffix and styles the action bar. When storage permission is held, setupViewer posts
 * openDocument, which creates the engine and opens the file; the engine later calls openFileFinish
 * to insert its view. Taps toggle viewModel.busy, the full-screen flag that setupViewer and
 * onWindowFocusChanged reapply. The menu restores night mode and scroll direction from preferences
 * each time it is prepared, and dispose releases the engine when the activity is destroyed.
 */
package arr.documentreadertwo.ui.viewer.doc

import android.animation.LayoutTransition
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity
import arr.documentreadertwo.ui.popups.GoToPageActivity
import arr.docviewer.common.DocViewerConstants
import arr.docviewer.res.ResKit
import arr.docviewer.system.IMainFrame
import arr.docviewer.system.MainControl
import base.BaseActivity
import callbacks.ActivityCallbacks
import app.viewbinding.DocViewerActivityBinding
import views.animateIn
import views.hide
import views.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import model.DocModel
import navigation.goTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils.requestStoragePermission
import permission.PermissionUtils.hasStoragePermission
import app.docs.support.WindowUtilsKt.toggleOrientation
import app.docs.support.getFileColorRes
import app.docs.support.WindowUtilsKt.setDarkSystemUi
import app.docs.support.WindowUtilsKt.setLightSystemUi
import app.docs.support.setSystemBarsLightMode
import app.docs.support.shareFile
import app.docs.support.showAdtToast
import app.docs.support.tintMenuIcon
import app.viewmodel.DocsViewModel
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.system.exitProcess

/**
 * Most IMainFrame overrides below return fixed answers, so the engine sees one constant
 * configuration. Only the logging flag, the page-list position and the page total change at run
 * time.
 */
class DocViewerExternalActivity : BaseActivity<DocViewerActivityBinding>(), IMainFrame {

    private var goToPageItem: MenuItem? = null
    private var scrollItem: MenuItem? = null
    private var shareItem: MenuItem? = null
    /**
     * Cleared by a share tap and set again 1500 ms later by a main-looper post, so further share
     * taps within that window do nothing.
     */
    private var shareAllowed = true
    /**
     * Set by changeWordPage. Go-to-page converts it with toInt for word files.
     */
    private var totalPages: String = "0"
    private var darkModeItem: MenuItem? = null
    /**
     * Holds the one handler that hides the zoom chip. changeZoom cancels its pending hide and
     * replaces it on every zoom change.
     */
    private var handler: Handler? = null

    // -1 until the path is known, then 0 = word, 1 = spreadsheet, 2 = presentation
    private var fileType: Int = -1
    /**
     * Returned by isWriteLog, and the engine can change it through setWriteLog.
     */
    private var writeLog: Boolean = true
    /**
     * Returned by getViewBackground as a boxed color Int.
     */
    private val viewBackground: Int = Color.GRAY
    private var mainControl: MainControl? = null
    private var filePath: String? = null
    internal var docModel: DocModel? = null
    /**
     * Returned by getPageListViewMovingPosition. The presentation scroll toggle and
     * onPrepareOptionsMenu set it to 0 or 1.
     */
    private var pageListPosition: Byte = 0
    /**
     * The rotate, allow, menu and share actions check this and skip their work while it returns
     * true.
     */
    private fun isProcessing() = isBusy()

    /**
     * Resolved lazily through Koin on first access.
     */
    internal val viewModel: DocsViewModel by viewModel()

    /**
     * On return from the launched screen, the content is shown and the document opened only if
     * permission is now held.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Permission is checked again because the user can return without granting it. In that
            // case the permission panel stays visible and nothing is opened.
            if (hasStoragePermission(this)) {
                binding.ilPermissionContent.root.hide()
                binding.gpContent.show()
                setupViewer(this)
            }
        }

    /**
     * Sends the toolbar up arrow through the back dispatcher, so backPressCallback runs the same
     * teardown as system back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Each assignment replaces whatever handler the shared ActivityCallbacks object held before,
     * so the viewer that bound most recently receives these events.
     */
    override fun bindCallbacks() {
        ActivityCallbacks.onDeletedFromViewer = {
            finish()
        }
        // On IO, this clears ready and checks every 200 ms until establishFavorites has set it
        // again, then looks the path up. A known document closes this viewer and reopens the path
        // in a new DocViewerExternalActivity. An unknown one is shared instead.
        ActivityCallbacks.onFileRenamed = { path: String ->
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.ready = false
                viewModel.establishFavorites()
                while (!viewModel.ready) {
                    delay(200)
                }

                val documentItem = viewModel.getDocByPath(path)
                withContext(Dispatchers.Main) {
                    if (documentItem != null) {
                        // This runs backPressCallback, which clears busy, aborts the reader and
                        // finishes this instance before the replacement starts. The extra added
                        // below is not read anywhere in this class.
                        onSupportNavigateUp()
                        startActivity(
                            Intent(this@DocViewerExternalActivity, DocViewerExternalActivity::class.java)
                                .apply {
                                    data = path.toUri()
                                    putExtra("fromDocsFragmentPager", true)
                                }
                        )
                    } else {
                        shareFile(this@DocViewerExternalActivity, File(path))
                    }
                }
            }
        }
        // Does nothing until the engine exists, and any exception from changePage is swallowed so
        // a bad page number cannot crash the viewer.
        ActivityCallbacks.pageCallback = { page ->
            // Handle page change
            try {
                mainControl?.find?.changePage(page)
            } catch (ignore: Exception) {
            }
        }
    }
    /**
     * Enabled from construction, so every system back press goes through this teardown instead of
     * the default finish.
     */
    private val backPressCallback = object : OnBackPressedCallback(
        true
    ) {

        override fun handleOnBackPressed() {
            try {
                // Clears the full-screen flag so that the next viewer starts with its bars shown.
                viewModel.busy = false

                // Stops any reading still in progress before the activity goes away.
                mainControl?.reader?.abortReader()

                // In automated-test mode the whole process exits with status 0 instead of only
                // finishing.
                if (mainControl?.isAutoTest == true) {
                    exitProcess(0)
                }
                finish()
            } catch (e: Exception) {
                AppLog.instance.log(e)
                finish()
            } catch (e: Error) {
                AppLog.instance.log(e)
                finish()
            }
        }
    }


    /**
     * The work runs on IO because getDocByPath and getPathPageNumber are called off the main
     * thread here. Views are touched only after switching back to Main.
     */
    override fun initView() {
        if (intent == null) return
        val viewModel = viewModel // created here on the main thread, as the view-model store requires

        lifecycleScope.launch(Dispatchers.IO) {
            // A missing intent data path leaves filePath null.
            intent?.data?.path.let { path ->
                filePath = path
            }
            // When the view model is ready, its selected document's path replaces the one from the
            // intent.
            if (viewModel.ready)
                filePath = viewModel.selectedDoc?.path

            val docItem = viewModel.getDocByPath(filePath.toString())

            if (docItem != null) {
                // A ready view model's selectedDoc wins over the item found by path, and filePath
                // is then taken from whichever model was chosen.
                val docModel: DocModel? = if (viewModel.ready) viewModel.selectedDoc else docItem

                this@DocViewerExternalActivity.docModel = docModel
                filePath = docModel?.path

                // Restores the page last saved for this path, which the scroll toggle later uses
                // for GO_TO_PAGE.
                viewModel.selectedPosition =
                    viewModel.getPathPageNumber(this@DocViewerExternalActivity.docModel?.path.toString())
                withContext(Dispatchers.Main) {
                    title = this@DocViewerExternalActivity.docModel?.title
                    setupViewer(this@DocViewerExternalActivity)
                }

            } else {
                // For a file the view model does not know, the title is the file name without its
                // last extension. For example, "/x/Report.final.docx" gives "Report.final".
                withContext(Dispatchers.Main) {
                    title = File(filePath.toString()).nameWithoutExtension
                    setupViewer(this@DocViewerExternalActivity)
                }
            }
        }
    }

    override fun bindListeners() {
        // UI button clicks
        binding.ivRotate.setOnClickListener {
            if (!isProcessing()) {
                // Each tap flips between portrait and landscape.
                toggleOrientation(this)
            }
        }

        // Call for permissions
        binding.ilPermissionContent.btnAllow.setOnClickListener {
            if (!isProcessing()) {
                if (hasStoragePermission(this))
                    requestStoragePermission(this)
                else
                    requestStoragePermission(this@DocViewerExternalActivity, permissionLauncher)
            }
        }

        // Handle system navigation back
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * Creates a new engine on every call. The file is opened only when filePath names an existing
     * regular file; otherwise the engine exists with nothing open and openFileFinish is not
     * expected.
     */
    fun openDocument() {
        mainControl = MainControl(this)

        if (filePath != null && File(filePath!!).isFile) {
            mainControl?.openFile(filePath)
        }
    }

    /**
     * Called by the engine once the file is open, and adds its view to fill llContent. The
     * transition animates size changes over 600 ms but not views disappearing. A failure is only
     * logged, which leaves the content area empty.
     */
    override fun openFileFinish() {
        try {
            val layoutTransition = LayoutTransition().apply {
                setDuration(600L)
                enableTransitionType(LayoutTransition.CHANGING)
                disableTransitionType(LayoutTransition.DISAPPEARING)
                disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            }
            binding.llContent.layoutTransition = layoutTransition
            binding.llContent.addView(
                mainControl?.view,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } catch (e: Exception) {
            AppLog.instance.log(e)
        }
    }

    /**
     * Acts once per engine: mainControl is nulled afterwards, so a second call, for example from
     * onDestroy, does nothing. Clearing dirty returns the word scroll mode to its default for the
     * next document.
     */
    override fun dispose() {
        if (mainControl != null) {
            viewModel.dirty = false
            mainControl?.dispose()
            mainControl = null
            binding.llContent.removeAllViews()
        }
    }

    /**
     * Both bar heights are 0, so the engine reserves no space for top or bottom bars.
     */
    override fun getBottomBarHeight(): Int {
        return 0
    }

    /**
     * Plain-text files are decoded as UTF-8 unless the engine's encoding dialog picks another.
     */
    override fun getTXTDefaultEncode(): String {
        return "UTF-8"
    }

    override fun getTopBarHeight(): Int {
        return 0
    }

    override fun getViewBackground(): Any {
        return viewBackground
    }

    /**
     * The setter is ignored, so isIgnoreOriginalSize stays true.
     */
    override fun setIgnoreOriginalSize(ignoreOriginalSize: Boolean) {}
    override fun isChangePage() = true
    override fun isIgnoreOriginalSize() = true
    override fun isShowFindDlg() = true
    override fun isShowPasswordDlg() = true
    override fun isShowTXTEncodeDlg() = true
    override fun isZoomAfterLayoutForWord() = true
    override fun isWriteLog() = writeLog
    /**
     * Looks strings up through the ResKit singleton. The find action uses it for its not-found
     * toast.
     */
    override fun getLocalString(resName: String): String {
        return ResKit.instance().getLocalString(resName)
    }

    /**
     * Uses the window's indeterminate progress indicator.
     */
    override fun showProgressBar(visible: Boolean) {
        setProgressBarIndeterminateVisibility(visible)
    }

    /**
     * Engine callback after layout, which animates view1 into view.
     */
    override fun completeLayout() {
        binding.view1.animateIn()
    }

    override fun inflateBinding() = DocViewerActivityBinding.inflate(layoutInflater)

    /**
     * Only inflates the menu. Visibility, icons and restored modes are set in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_pdf_viewer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * For any fileType except 1, including -1 before setup, an event of type 3 toggles full-screen
     * mode. Returning false leaves every event for the engine to handle as well.
     */
    override fun onEventMethod(
        view: View,
        currentPos: MotionEvent,
        prevPos: MotionEvent?,
        dx: Float,
        dy: Float,
        eventType: Byte
    ): Boolean {
        if (fileType.toByte() != 1.toByte()) {
            when (eventType) {
                3.toByte() -> {
                    // busy true means the bars are hidden, so this branch shows them again and
                    // clears the flag.
                    if (viewModel.busy) {
                        supportActionBar?.show()
                        viewModel.busy = false
                        setDarkSystemUi(window, binding.root)
                    } else {
                        viewModel.busy = true
                        setLightSystemUi(window, binding.root)
                        supportActionBar?.hide()
                    }
                }
            }
        }
        return false
    }

    /**
     * totalPages takes the total, not curreNum, and go-to-page passes it on as "totalPages". If
     * total is null, it falls back to "0".
     */
    override fun changeWordPage(
        curreNum: String?,
        total: String?
    ) {
        totalPages = total ?: "0"
    }

    /**
     * For example, scale 1.256 becomes 125.6, rounds to 126 and shows "126 %". Each change cancels
     * the pending hide and schedules a new one, so the chip stays visible until 1.5 s after the
     * last zoom change.
     */
    override fun changeZoom(scale: Float) {
        val realPrecent = scale * 100
        val value = realPrecent.roundToInt().toString() + " %"

        binding.chip.let { view ->
            view.text = value
            if (!view.isVisible) view.show()
            handler?.removeCallbacksAndMessages(null)
            handler = Handler(Looper.getMainLooper()).also {
                it.postDelayed({ if (!view.isGone) view.hide() }, 1500)
            }
        }
    }

    override fun changePage() {
    }

    override fun onOptionsItemSelected(
        menuItem: MenuItem
    ): Boolean {
        when (menuItem.itemId) {
            // Word files pass totalPages as an Int, so totalPages must hold digits. Other types
            // pass the slide count, and only once pptPages is non-null.
            R.id.id_go_to_page -> {
                if (fileType == 0)
                    goTo<GoToPageActivity>(
                        "totalPages" to totalPages.toInt()
                    )
                else {
                    // Spreadsheets hide this item in onPrepareOptionsMenu, so in practice this
                    // branch serves presentations. Without a slide count, nothing opens.
                    if (mainControl?.pptPages != null) {
                        goTo<GoToPageActivity>(
                            "totalPages" to mainControl!!.pptPages.toInt()
                        )
                    }
                }
            }

            R.id.id_menu -> {
                // docModel is null for files the view model does not know, so the sheet also
                // receives the raw path and the flag saying it came from the viewer.
                if (!isProcessing()) goTo<BottomSheetDocsItemActivity>(
                    "docModel" to docModel, "externalFilePath" to filePath, "fileFromViewer" to true
                )
            }

            R.id.id_scroll -> {
                // Saves the current view index before the mode changes, or 1 when no engine
                // exists.
                viewModel.selectedPosition = mainControl?.currentViewIndex ?: 1
                if (fileType.toByte() == 2.toByte()) {
                    // The current direction is read from the preference, whose default true means
                    // vertical. The opposite direction is written through the view model property,
                    // and the position reported to the engine flips to match.
                    if (viewModel.prefsManager.prefs.getBoolean("scrollingPagesPptViewer", true)) {
                        pageListPosition = 1
                        viewModel.scrollingPagesPptViewer = false
                        menuItem.setIcon(R.drawable.ic_horizontal_scrolling)
                        showAdtToast(4)
                    } else {
                        pageListPosition = 0
                        viewModel.scrollingPagesPptViewer = true
                        menuItem.setIcon(R.drawable.ic_vertical_scrolling)
                        showAdtToast(3)
                    }
                } else {
                    // For other types, dirty holds the mode: each tap sends the engine one of two
                    // action codes and flips dirty. Entering the dirty mode also fits pages
                    // horizontally.
                    if (viewModel.dirty) {
                        viewModel.dirty = false
                        mainControl?.actionEvent(805306369, null)
                        menuItem.setIcon(R.drawable.ic_horizontal_scrolling)
                        showAdtToast(4)
                    } else {
                        viewModel.dirty = true
                        mainControl?.actionEvent(805306375, null)
                        mainControl?.fitPageHorizontally(1)
                        menuItem.setIcon(R.drawable.ic_vertical_scrolling)
                        showAdtToast(3)
                    }

                    // Jumps back to the page saved above, passing selectedPosition minus one. For
                    // example, a saved 5 is sent as 4.
                    mainControl?.actionEvent(MainControl.GO_TO_PAGE, viewModel.selectedPosition - 1)
                }
            }

            R.id.id_dark_mode -> {
                // Each type reads its own night-mode preference and inverts it. It updates the
                // global DocDarkMode and the view model, asks the engine to re-theme, and shows a
                // sun icon when dark is now on or a moon when it is off.
                if (fileType.toByte() == 0.toByte()) {
                    if (viewModel.prefsManager.prefs.getBoolean("nightModeWord", false)) {
                        DocViewerConstants.DocDarkMode = false
                        viewModel.nightModeWord = false
                        mainControl?.wordDarkTheme(true)
                        menuItem.setIcon(R.drawable.ic_moon)
                        showAdtToast(2)
                    } else {
                        DocViewerConstants.DocDarkMode = true
                        viewModel.nightModeWord = true
                        mainControl?.wordDarkTheme(false)
                        menuItem.setIcon(R.drawable.ic_sun)
                        showAdtToast(1)
                    }
                } else if (fileType.toByte() == 1.toByte()) {
                    if (viewModel.prefsManager.prefs.getBoolean("nightModeExcel", false)) {
                        DocViewerConstants.DocDarkMode = false
                        viewModel.nightModeExcel = false
                        mainControl?.spreadsheetDarkTheme(true)
                        menuItem.setIcon(R.drawable.ic_moon)
                        showAdtToast(2)
                    } else {
                        DocViewerConstants.DocDarkMode = true
                        viewModel.nightModeExcel = true
                        mainControl?.spreadsheetDarkTheme(false)
                        menuItem.setIcon(R.drawable.ic_sun)
                        showAdtToast(1)
                    }
                } else if (fileType.toByte() == 2.toByte()) {
                    if (viewModel.prefsManager.prefs.getBoolean("nightModePpt", false)) {
                        DocViewerConstants.DocDarkMode = false
                        viewModel.nightModePpt = false
                        menuItem.setIcon(R.drawable.ic_moon)
                        mainControl?.pptDarkTheme(false)
                        showAdtToast(2)
                    } else {
                        DocViewerConstants.DocDarkMode = true
                        viewModel.nightModePpt = true
                        menuItem.setIcon(R.drawable.ic_sun)
                        mainControl?.pptDarkTheme(true)
                        showAdtToast(1)
                    }
                }

            }

            R.id.id_share -> {
                // Ignored while processing or within 1500 ms of the previous share. Nothing is
                // shared when no path is known.
                if (!isProcessing() && shareAllowed) {
                    shareAllowed = false
                    Handler(Looper.getMainLooper()).postDelayed({ shareAllowed = true }, 1500)
                    if (filePath != null) shareFile(this, File(filePath!!))
                }
            }
        }
        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Runs whenever the menu is prepared, including after setupViewer invalidates it. With
     * fileType still -1, only the lookups, tints and the generic dark-mode icon apply. Each pass
     * also re-applies the stored theme to the engine.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        shareItem = menu?.findItem(R.id.id_share)
        scrollItem = menu?.findItem(R.id.id_scroll)
        goToPageItem = menu?.findItem(R.id.id_go_to_page)
        darkModeItem = menu?.findItem(R.id.id_dark_mode)

        shareItem?.let { tintMenuIcon(Color.WHITE, it) }
        menu?.findItem(R.id.id_menu)?.let { tintMenuIcon(Color.WHITE, it) }
        // Sets a first icon from the global dark flag, which the per-type branches below then
        // override from their own preferences.
        menu?.findItem(R.id.id_dark_mode)?.setIcon(
            if (DocViewerConstants.DocDarkMode) R.drawable.ic_sun else R.drawable.ic_moon
        )

        val iconId: Int = R.drawable.ic_vertical_scrolling

        if (fileType.toByte() == 0.toByte()) {
            scrollItem?.isVisible = true
            goToPageItem?.isVisible = true

            // In word mode, a clean dirty flag shows the horizontal icon and a set flag shows the
            // vertical one, matching the last scroll toggle.
            scrollItem?.setIcon(
                if (!viewModel.dirty) R.drawable.ic_horizontal_scrolling else iconId
            )

            if (viewModel.prefsManager.prefs.getBoolean("nightModeWord", false)) {
                DocViewerConstants.DocDarkMode = true
                mainControl?.wordDarkTheme(false)
                darkModeItem?.setIcon(R.drawable.ic_sun)
            } else {
                DocViewerConstants.DocDarkMode = false
                mainControl?.wordDarkTheme(true)
                darkModeItem?.setIcon(R.drawable.ic_moon)
            }
        } else if (fileType.toByte() == 1.toByte()) {
            // Spreadsheets get no scroll, go-to-page or share item.
            scrollItem?.isVisible = false
            goToPageItem?.isVisible = false
            shareItem?.isVisible = false

            if (viewModel.prefsManager.prefs.getBoolean("nightModeExcel", false)) {
                DocViewerConstants.DocDarkMode = true
                mainControl?.spreadsheetDarkTheme(false)
                darkModeItem?.setIcon(R.drawable.ic_sun)

            } else {
                DocViewerConstants.DocDarkMode = false
                mainControl?.spreadsheetDarkTheme(true)
                darkModeItem?.setIcon(R.drawable.ic_moon)
            }

        } else if (fileType.toByte() == 2.toByte()) {
            darkModeItem?.isVisible = true
            scrollItem?.isVisible = true

            if (scrollItem != null) {
                // Restores the presentation direction from the preference, defaulting to vertical
                // with position 0.
                if (viewModel.prefsManager.prefs.getBoolean("scrollingPagesPptViewer", true)) {
                    pageListPosition = 0
                    scrollItem?.setIcon(iconId)
                } else {
                    pageListPosition = 1
                    scrollItem?.setIcon(R.drawable.ic_horizontal_scrolling)
                }
            }

            if (darkModeItem != null) {
                if (viewModel.prefsManager.prefs.getBoolean("nightModePpt", false)) {
                    DocViewerConstants.DocDarkMode = true
                    mainControl?.pptDarkTheme(true)
                    darkModeItem?.setIcon(R.drawable.ic_sun)
                } else {
                    DocViewerConstants.DocDarkMode = false
                    mainControl?.pptDarkTheme(false)
                    darkModeItem?.setIcon(R.drawable.ic_moon)
                }
            }

            goToPageItem?.isVisible = true

        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Handles action codes dispatched by the engine. The listed codes return true even when their
     * work fails, and any other code returns false so it is left unhandled here. Code 20 is
     * accepted with no work.
     */
    override fun doActionEvent(action: Int, obj: Any?): Boolean {
        when (action) {
            20 -> {
            }

            1073741828 -> {
                try {
                    binding.tvCellContent.text = ""
                } catch (e: Exception) {
                    mainControl?.sysKit?.errorKit?.writerLog(e)
                }
            }

            1073741830 -> {
                try {
                    // A null text leaves the cell-content view unchanged. Non-null text shows the
                    // view if it is hidden and replaces its contents.
                    val text = obj as String?
                    if (text != null) {
                        if (!binding.tvCellContent.isVisible) binding.tvCellContent.show()
                        binding.tvCellContent.text = text
                    }
                } catch (e: Exception) {
                    mainControl?.sysKit?.errorKit?.writerLog(e)
                }
            }

            788529152 -> {
                try {
                    // Trims every character at or below a space from both ends. A match returns
                    // true at once; an empty query or no match shows the not-found toast.
                    val findProcess = (obj as String).trim { it <= ' ' }
                    if (findProcess.isNotEmpty() && mainControl!!.find.find(findProcess)) return true
                    Toast.makeText(this, getLocalString("DIALOG_FIND_NOT_FOUND"), Toast.LENGTH_SHORT)
                        .show()
                } catch (e: Exception) {
                    // Failures in these actions are logged through the engine's error kit rather
                    // than the app log.
                    mainControl?.sysKit?.errorKit?.writerLog(e)
                }
            }

            else -> return false
        }
        return true
    }

    override fun onCreateDialog(id: Int): Dialog {
        // Dialog creation is handed entirely to the engine, which must exist by then.
        return mainControl!!.getDialog(this, id)
    }

    override fun getTemporaryDirectory(): File {
        // Prefers the app's external files directory and falls back to internal storage when
        // external storage is unavailable and null is returned.
        var dir = getExternalFilesDir(null)
        if (dir == null) dir = filesDir
        return dir
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    /**
     * Engine error codes are ignored here.
     */
    override fun error(errorCode: Int) {
    }

    override fun getWordDefaultView(): Byte {
        return 0
    }

    /**
     * Page numbers are drawn, error dialogs pop up and thumbnail mode stays off, since its setter
     * below is ignored.
     */
    override fun isDrawPageNumber(): Boolean {
        return true
    }

    override fun isPopUpErrorDlg(): Boolean {
        return true
    }

    override fun isThumbnail(): Boolean {
        return false
    }

    override fun setThumbnail(isThumbnail: Boolean) {
    }

    override fun isTouchZoom(): Boolean {
        return true
    }

    override fun setWriteLog(writeLog: Boolean) {
        this.writeLog = writeLog
    }

    override fun updateToolsbarStatus() {
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun fullScreen(isFullScreen: Boolean) {
    }

    override fun updateViewImages(viewList: List<Int>) {
    }

    override fun setFindBackForwardState(enable: Boolean) {
    }

    /**
     * Read by the engine to learn which way the presentation page list moves.
     */
    override fun getPageListViewMovingPosition(): Byte {
        return pageListPosition
    }

    override fun isShowZoomingMsg(): Boolean {
        return true
    }

    override fun isShowProgressBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Releases the engine before the superclass teardown, while the binding's views still
        // exist.
        dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, as when the request is cancelled, is treated as a denial and shows
        // the permission panel.
        if (requestCode == 132) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.ilPermissionContent.root.hide()
                binding.gpContent.show()
                // Reopens only when a known document was resolved. Posting to llContent runs the
                // setup after pending layout work.
                if (docModel != null)
                    binding.llContent.post {
                        setupViewer(this@DocViewerExternalActivity)
                    }
            } else {
                binding.ilPermissionContent.root.show()
                binding.gpContent.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so that returning from system settings updates which panel is
        // shown. This path does not open the document itself.
        if (hasStoragePermission(this)) {
            binding.gpContent.show()
            binding.ilPermissionContent.root.hide()
            return
        }
        binding.ilPermissionContent.root.show()
        binding.gpContent.hide()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the full-screen state each time focus changes, for example after a dialog or
        // another screen closes.
        if (viewModel.busy) {
            setLightSystemUi(window, binding.root)
            supportActionBar?.hide()
        } else {
            setDarkSystemUi(window, binding.root)
            supportActionBar?.show()
        }
    }

    companion object {

        /**
         * Can run more than once per activity: from initView, from the permission launcher and
         * from the permission result. The extension, taken from the model or else the file name,
         * only picks the bar color; fileType comes from the path.
         */
        private fun setupViewer(activity: DocViewerExternalActivity) {
            val extension: String = activity.docModel?.extension
                ?: File(activity.filePath.toString()).extension

            if (activity.filePath != null) {
                val path = activity.filePath!!.lowercase(Locale.getDefault())
                // Suffixes are matched without a dot and in list order. For example,
                // "/Docs/Deck.PPTX" lowercases to end in "pptx" and gives 2, while "notes.rtf"
                // falls through to 0. A null path leaves fileType unchanged, which is -1 on a
                // first call.
                if (path.endsWith("doc")
                    || path.endsWith("docx")
                    || path.endsWith("txt")
                    || path.endsWith("dot")
                    || path.endsWith("dotx")
                    || path.endsWith("dotm")
                ) {
                    activity.fileType = 0

                } else if (path.endsWith("xls")
                    || path.endsWith("xlsx")
                    || path.endsWith("xlt")
                    || path.endsWith("xltx")
                    || path.endsWith("xltm")
                    || path.endsWith("xlsm")
                ) {
                    activity.fileType = 1

                } else if (path.endsWith("ppt")
                    || path.endsWith("pptx")
                    || path.endsWith("pot")
                    || path.endsWith("pptm")
                    || path.endsWith("potx")
                    || path.endsWith("potm")
                ) {
                    activity.fileType = 2
                } else {
                    activity.fileType = 0
                }
            }

            activity.setSupportActionBar(activity.binding.toolbar)
            // Reapplies the full-screen state so that a re-run setup matches the current busy
            // flag.
            if (activity.supportActionBar != null) {
                if (activity.viewModel.busy) {
                    setLightSystemUi(activity.window, activity.binding.root)
                    activity.supportActionBar?.hide()
                } else {
                    setDarkSystemUi(activity.window, activity.binding.root)
                    activity.supportActionBar?.show()
                }

                val backColor = activity.getColor(getFileColorRes(extension))
                val actionBar = activity.supportActionBar!!
                actionBar.setBackgroundDrawable(ColorDrawable(backColor))
                actionBar.setDisplayHomeAsUpEnabled(true)
                // Invalidating the menu makes onPrepareOptionsMenu run again, now that fileType is
                // known.
                actionBar.invalidateOptionsMenu()
                activity.window.apply {
                    // The system only paints statusBarColor when this flag is set.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = backColor
                }
            }

            // Without permission, the document is not opened here. The permission launcher and
            // result paths call setupViewer again once access is granted.
            if (hasStoragePermission(activity))
                activity.binding.llContent.post {
                    activity.openDocument()
                }
            // Applied at the end of every setup call, whatever the busy flag is.
            setSystemBarsLightMode(activity, true, activity.binding.root)
        }
    }
}
