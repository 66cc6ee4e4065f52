/*
 * Shows one document: it takes a DocModel from the view model or the launching intent, sorts the
 * path suffix into file type 0, 1 or 2, and, while storage permission is held, builds a
 * MainControl and asks it to open the file. As the IMainFrame, the activity answers the control's
 * callbacks. It adds the control's view once opening finishes, shows the zoom chip, cell text and
 * find results, and returns fixed values for most setting queries. A tap reported through
 * onEventMethod flips viewModel.busy, which hides or shows the action bar and switches the system
 * UI styling. The options menu reads saved per-type preferences for scroll direction and dark
 * theme, and writes them back when the user toggles them, while dispose, run from onDestroy,
 * releases the control.
 */
package arr.documentreadertwo.ui.viewer.doc

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import model.DocModel
import navigation.navigateWithIntents
import org.koin.androidx.viewmodel.ext.android.viewModel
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
import views.hide
import views.invisible
import views.show
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.system.exitProcess

class DocViewerActivity : BaseActivity<DocViewerActivityBinding>(), IMainFrame {
    /**
     * The four menu items are captured in onPrepareOptionsMenu and stay null until then, so
     * earlier calls such as changeWordPage or openFileFinish change nothing through them.
     */
    private var scrollItem: MenuItem? = null
    private var shareItem: MenuItem? = null
    private var goToPageItem: MenuItem? = null
    private var darkModeItem: MenuItem? = null
    /**
     * Set by loadIntentData; share and the bottom-sheet menu read it, and control creation after a
     * permission grant only happens when it is non-null.
     */
    internal var docModel: DocModel? = null
    internal val viewModel: DocsViewModel by viewModel()
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; its callback ignores every result.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    private val viewBackground: Int = Color.GRAY
    /**
     * Written by the control through setWriteLog and read back by isWriteLog; starts true.
     */
    private var writeLog = true
    /**
     * Holds the handler that hides the zoom chip; changeZoom clears its pending messages before
     * replacing it, so only the newest hide is queued.
     */
    private var handler: Handler? = null
    /**
     * Created in createControl and set back to null by dispose; most uses go through ?. and do
     * nothing while it is null.
     */
    var mainControl: MainControl? = null
    /**
     * 0 when the scrollingPagesPptViewer preference is true, 1 otherwise; only set for file type 2
     * and reported through getPageListViewMovingPosition.
     */
    private var scrollMode: Byte = 0
    /**
     * Stays -1 until loadIntentData sees a path. 0 is for doc, docx, txt, dot, dotx, dotm and
     * unmatched suffixes, 1 for the xls family and 2 for the ppt family.
     */
    var fileType = -1
    /**
     * Page count kept as text from changeWordPage and parsed with toInt when passed to
     * GoToPageActivity.
     */
    private var totalPages = "0"
    /**
     * Volatile because onFileRenamed writes it from an IO coroutine while main-thread code reads
     * it.
     */
    @Volatile private var documentPath: String? = null
    /**
     * The menu button opens the bottom sheet only while this returns false.
     */
    private fun isProcessing() = isBusy()
    /**
     * Registered in bindListeners. It clears busy, calls abortReader on the control's reader and
     * finishes, exiting the process instead when the control is in auto-test mode; both Exception
     * and Error are caught so the activity still finishes if teardown fails.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                viewModel.busy = false
                mainControl?.reader?.abortReader()
                if (mainControl?.isAutoTest == true) {
                    exitProcess(0)
                }
                finish()
            } catch (e: Exception) {
                AppLog.instance.logError(e)
                finish()
            } catch (e: Error) {
                AppLog.instance.logError(e)
                finish()
            }
        }
    }

    override fun loadIntentData() {
        if (intent == null) return
        // The view model's selectedDoc wins when isReady; otherwise the "docModel" extra is read,
        // with the typed getParcelable on API 33 and later and the untyped one before.
        val docModel: DocModel? = if (viewModel.isReady) {
            viewModel.selectedDoc
        } else if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getParcelable("docModel", DocModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable("docModel")
        }
        this.docModel = docModel
        // finish() does not return here, so the remaining steps run with a null path: fileType
        // stays -1, and createControl builds a control but never calls openFile.
        if (this.docModel == null) {
            finish()
        }
        documentPath = this.docModel?.path
        // The extension comes from the model's own field, not from the path, and only picks the
        // bar color below.
        val ext: String? = if (this.docModel?.extension != null && this.docModel != null) {
            this.docModel!!.extension
        } else {
            null
        }
        // E.g. /sdcard/a/report.docx gives the title "report".
        title = if (documentPath != null) File(documentPath!!).nameWithoutExtension else null
        if (documentPath != null) {
            // Matching is endsWith on the lower-cased path, so "REPORT.DOCX" matches docx;
            // conditions are tested in order and the first hit wins, and e.g. "notes.rtf" matches
            // none and falls to type 0.
            val lowerCasePath = documentPath!!.lowercase(Locale.getDefault())
            when {
                lowerCasePath.endsWith("doc") || lowerCasePath.endsWith("docx") ||
                        lowerCasePath.endsWith("txt") || lowerCasePath.endsWith("dot") ||
                        lowerCasePath.endsWith("dotx") || lowerCasePath.endsWith("dotm") -> {
                    fileType = 0
                }

                lowerCasePath.endsWith("xls") || lowerCasePath.endsWith("xlsx") ||
                        lowerCasePath.endsWith("xlt") || lowerCasePath.endsWith("xltx") ||
                        lowerCasePath.endsWith("xltm") || lowerCasePath.endsWith("xlsm") -> {
                    fileType = 1
                }

                lowerCasePath.endsWith("ppt") || lowerCasePath.endsWith("pptx") ||
                        lowerCasePath.endsWith("pot") || lowerCasePath.endsWith("pptm") ||
                        lowerCasePath.endsWith("potx") || lowerCasePath.endsWith("potm") -> {
                    fileType = 2
                }

                else -> {
                    fileType = 0
                }
            }
        }
        // The toolbar must become the action bar before the busy check below can hide or show it.
        setSupportActionBar(binding.toolbar)
        // The view model's isBusy state decides whether the screen starts with the bar hidden and
        // light system UI, or shown with dark system UI.
        if (viewModel.isBusy){
            setLightSystemUi(window, binding.root)
          supportActionBar?.hide()
        } else{
            setDarkSystemUi(window, binding.root)
          supportActionBar?.show()
        }
        // The file-type color is applied only when both an action bar and an extension exist;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
        if (supportActionBar != null && ext != null) {
            val color = getColor(getFileColorRes(ext))
            supportActionBar!!.apply {
                setBackgroundDrawable(ColorDrawable(color))
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
        // Control creation is posted to llContent's queue rather than run inline, and only with
        // storage permission. A grant for request code 132 in onRequestPermissionsResult makes the
        // same call, and exceptions go to the control's error kit when a control exists.
        if (hasStoragePermission(this)) {
            binding.llContent.post(Runnable {
                try {
                    createControl()
                } catch (ex: Exception) {
                    mainControl?.sysKit?.errorKit?.writerLog(ex)
                }
            })
        }
    }

    override fun bindListeners() {
        binding.ivRotate.setOnClickListener {
            toggleOrientation(this)
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // Opens this app's system settings page, built from a package: URI; onResume rechecks the
        // permission when the user returns.
        binding.ilPermissionContent.permissionButton.setOnClickListener {
            val uri = Uri.fromParts("package", this.packageName, null)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
        }
    }

    /**
     * Assigns the ActivityCallbacks handlers: deletion closes the viewer, a rename updates
     * documentPath, and a page number is passed to the control's find helper. Each assignment
     * replaces the handler set before it.
     */
    override fun initialize() {
        val layout = binding.root
        setSystemBarsLightMode(this, true, layout)
        ActivityCallbacks.onDeletedFromViewer = {
            finish()
        }
        ActivityCallbacks.onFileRenamed = { newPath ->
            lifecycleScope.launch(Dispatchers.IO) {
                documentPath = newPath
            }
        }
        ActivityCallbacks.pageCallback = { page ->
            val mPageNum = page.toInt()
            try {
                // Exceptions from changePage are swallowed, so a bad page number leaves the view
                // where it was.
                mainControl?.find?.changePage(mPageNum)
            } catch (e: Exception) {
            }
        }
    }

    override fun createBinding(): DocViewerActivityBinding {
        return DocViewerActivityBinding.inflate(layoutInflater)
    }

    /**
     * Builds a MainControl with this activity as its frame, then opens the file only when
     * documentPath names an existing regular file; otherwise the control stays empty and
     * openFileFinish never adds a view.
     */
    fun createControl() {
        mainControl = MainControl(this)
        if (documentPath != null) {
            val file = File(documentPath!!)
            if (file.isFile) {
                mainControl?.openFile(documentPath)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_pdf_viewer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Reapplies the bar state on every focus change, so coming back from a popup restores the
     * hidden or shown bar matching viewModel.busy.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (viewModel.busy){
            setLightSystemUi(window, binding.root)
          supportActionBar?.hide()
        } else{
            setDarkSystemUi(window, binding.root)
          supportActionBar?.show()
        }
    }

    /**
     * Rechecks on every resume, so a grant made in system settings swaps the permission panel for
     * the content group.
     */
    override fun onResume() {
        super.onResume()
        if (hasStoragePermission(this)) {
            binding.gpContent.show()
            binding.ilPermissionContent.root.hide()
        } else {
            binding.ilPermissionContent.root.show()
            binding.gpContent.hide()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 132) {
            // Only the first result is read; an empty array, as on a cancelled request, counts as
            // a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
              binding.ilPermissionContent.root.hide()
              binding.gpContent.show()
                if (docModel != null) {
                    binding.llContent.post(Runnable {
                        try {
                            createControl()
                        } catch (ex: Exception) {
                            mainControl?.sysKit?.errorKit?.writerLog(ex)
                        }
                    })
                }
            } else {
              binding.ilPermissionContent.root.show()
              binding.gpContent.hide()
            }
        }
    }

    override fun onEventMethod(
        v: View, currentPos: MotionEvent, prevPos: MotionEvent?, dx: Float, dy: Float, eventType: Byte,
    ): Boolean {
        // Spreadsheets (type 1) never toggle the bars. For other types, eventType 3 flips busy:
        // false to true hides the bar with light system UI, and true to false shows it with dark
        // system UI.
        if (fileType != 1) {
            if (eventType.toInt() == 0x03) {
                if (viewModel.busy) {
                    this@DocViewerActivity.supportActionBar?.show()
                    viewModel.busy = false
                    setDarkSystemUi(this@DocViewerActivity.window, binding.root)
                } else {
                    viewModel.busy = true
                    setLightSystemUi(this@DocViewerActivity.window, binding.root)
                    this@DocViewerActivity.supportActionBar?.hide()
                }
            }
        }
        return false
    }

    override fun updateViewImages(indices: MutableList<Int>) {}

    override fun openFileFinish() {
        try {
            // The 600 ms transition animates size changes but not removals; the control's view is
            // then added filling both directions (-1 is MATCH_PARENT).
            binding.llContent.setLayoutTransition(LayoutTransition().apply {
                setDuration(600)
                enableTransitionType(LayoutTransition.CHANGING)
                disableTransitionType(LayoutTransition.DISAPPEARING)
                disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            })
            binding.llContent.addView(mainControl?.getView(), LinearLayout.LayoutParams(-1, -1))
            if (fileType == 2) {
                // A one-slide deck hides scrolling and go-to-page; this only takes effect once the
                // menu items have been captured.
                if (mainControl?.pptPages?.toInt() == 1) {
                    goToPageItem?.isVisible = false
                    scrollItem?.isVisible = false
                }
            }
        } catch (e: Exception) {
            AppLog.instance.logError(e)
        }

    }

    override fun changeWordPage(word: String?, size: String?) {
        // A null size is stored as "0"; exactly one page hides the scroll and go-to-page items.
        totalPages = size ?: "0"
        if (totalPages.toInt() == 1) {
          scrollItem?.isVisible = false
          goToPageItem?.isVisible = false
        }
    }

    override fun changePage() {

    }

    override fun changeZoom(zoom: Float) {
        // Shows a whole percent, e.g. zoom 1.254 gives "125 %".
        val percent = (zoom * 100).roundToInt().toString() + " %"
        val chip = binding.chip
        chip.apply {
            text = percent
            if (visibility != View.VISIBLE) {
                show()
            }
        }
        // The previous handler's pending hide is cleared first, so the chip hides 1500 ms after
        // the last zoom change, and rapid zooming keeps it visible.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({ chip.hide() }, 1500)
    }

    override fun completeLayout() {
        binding.view1.invisible()
    }

    override fun setThumbnail(ifThumbnail: Boolean) {}

    override fun setIgnoreOriginalSize(ifIgnoreOriginalSize: Boolean) {}

    override fun setFindBackForwardState(state: Boolean) {}

    override fun dispose() {
        // Returns at once without a control, so a repeat call does nothing.
        if (mainControl == null) {
            return
        }
        // Resets dirty, which onPrepareOptionsMenu and the scroll action read as the scroll state
        // for type 0, before the control is disposed and its view removed.
        viewModel.dirty = false
        mainControl?.dispose()
        mainControl = null
        binding.llContent.removeAllViews()
    }

    /**
     * The is... setting queries from here through isZoomAfterLayoutForWord return fixed values,
     * all true.
     */
    override fun isShowFindDlg(): Boolean {
        return true
    }

    override fun isShowTXTEncodeDlg(): Boolean {
        return true
    }

    override fun isShowZoomingMsg(): Boolean {
        return true
    }

    override fun isDrawPageNumber(): Boolean {
        return true
    }

    override fun isChangePage(): Boolean {
        return true
    }

    override fun isShowPasswordDlg(): Boolean {
        return true
    }

    override fun isShowProgressBar(): Boolean {
        return true
    }

    override fun isPopUpErrorDlg(): Boolean {
        return true
    }

    override fun isZoomAfterLayoutForWord(): Boolean {
        return true
    }

    override fun showProgressBar(visible: Boolean) {
        setProgressBarIndeterminateVisibility(visible)
    }

    override fun getViewBackground(): Any {
        return viewBackground
    }

    override fun isIgnoreOriginalSize(): Boolean {
        return true
    }

    override fun getTopBarHeight(): Int {
        return 0
    }

    override fun getBottomBarHeight(): Int {
        return 0
    }

    override fun updateToolsbarStatus() {}

    override fun getLocalString(resName: String): String {
        // Looks up localized text by resource name through ResKit; doActionEvent uses it for the
        // not-found toast.
        return ResKit.instance().getLocalString(resName)
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    /**
     * Action 20 returns true before the try. Three IDs are handled: one clears the cell text, one
     * shows the given cell text, and one runs a search. Any other ID returns false, and an
     * exception is logged through the control's error kit before the method returns true.
     */
    override fun doActionEvent(actionID: Int, obj: Any?): Boolean {
        if (actionID == 20) {
            return true
        }
        try {
            when (actionID) {
                1073741828 -> {
                    binding.tvCellContent.setText("")
                    return true
                }

                1073741830 -> {
                    // obj may be null; then nothing is shown, but the action still returns true.
                    val cellContent = obj as String?
                    cellContent?.let {
                        binding.tvCellContent.apply {
                            if (visibility != View.VISIBLE) {
                                show()
                            }
                            text = cellContent
                        }
                    }
                    return true
                }

                788529152 -> {
                    val findString = obj as String
                    // Trims whitespace and control characters (anything <= space), e.g. "  cat\n"
                    // gives "cat". An empty string or no match shows the not-found toast, and
                    // without a control the !! throws into the catch below.
                    val strSearch = findString.trim { it <= ' ' }
                    if (strSearch.isNotEmpty() && mainControl!!.find.find(strSearch)) {
                        return true
                    }
                    Toast.makeText(this, getLocalString("DIALOG_FIND_NOT_FOUND"), Toast.LENGTH_SHORT).show()
                    return true
                }

                else -> {
                    return false
                }
            }
        } catch (e: Exception) {
            mainControl?.sysKit?.errorKit?.writerLog(e)
        }
        return true
    }

    override fun error(errorCode: Int) {

    }

    override fun setWriteLog(ifWriteLog: Boolean) {
        this.writeLog = ifWriteLog
    }

    override fun isWriteLog(): Boolean {
        return writeLog
    }

    override fun getTXTDefaultEncode(): String {
        // Text files are decoded as UTF-8 unless the control chooses otherwise.
        return "UTF-8"
    }

    override fun isTouchZoom(): Boolean {
        return true
    }

    override fun isThumbnail(): Boolean {
        return false
    }

    override fun getPageListViewMovingPosition(): Byte {
        return scrollMode
    }

    override fun getWordDefaultView(): Byte {
        return 0
    }

    override fun fullScreen(isFullScreen: Boolean) {

    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getTemporaryDirectory(): File {
        // getExternalFilesDir returns null when external storage is unavailable; internal filesDir
        // is used then.
        val file = getExternalFilesDir(null)
        return file ?: filesDir
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar Up arrow through the back dispatcher so backPressCallback's teardown
        // runs.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Releases the control before the base class finishes destruction.
        dispose()
        super.onDestroy()
    }

    /**
     * Runs each time the menu is about to show, so it rereads the saved per-type preferences and
     * reapplies both icons and the control's theme. Word and spreadsheet theme calls get false
     * when dark mode is on and true when it is off, while the slide call gets true for dark; the
     * toggles in onOptionsItemSelected use the same mapping.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        shareItem = menu?.findItem(R.id.id_share)
        scrollItem = menu?.findItem(R.id.id_scroll)
        goToPageItem = menu?.findItem(R.id.id_go_to_page)
        darkModeItem = menu?.findItem(R.id.id_dark_mode)
        shareItem?.let { tintMenuIcon(Color.WHITE, it) }
        menu?.findItem(R.id.id_menu)?.let { tintMenuIcon(Color.WHITE, it) }
        // Set the icon from the current dark mode
        menu?.findItem(R.id.id_dark_mode)?.apply {
            // The per-type branches below overwrite this icon from the saved preference; it only
            // stays for file type -1.
            setIcon(if (DocViewerConstants.DocDarkMode) R.drawable.ic_sun else R.drawable.ic_moon)
        }
        // Handle different fileType cases
        when (fileType) {
            0 -> {
                // Show scroll and goToPage options for fileType 0
                scrollItem?.isVisible = true
                goToPageItem?.isVisible = true
                // Set icon based on viewModel.dirty flag
                scrollItem?.setIcon(if (!viewModel.dirty) R.drawable.ic_horizontal_scrolling  else R.drawable.ic_vertical_scrolling)
                // Check and set dark theme for Word
                if (viewModel.repository.prefs.getBoolean("nightModeWord", false)){
                    DocViewerConstants.DocDarkMode = true
                    mainControl?.wordDarkTheme(false)
                    darkModeItem?.setIcon(R.drawable.ic_sun)
                } else{
                    DocViewerConstants.DocDarkMode = false
                    mainControl?.wordDarkTheme(true)
                    darkModeItem?.setIcon(R.drawable.ic_moon)
                }
            }
            1 -> {
                // Hide certain options for fileType 1
                scrollItem?.isVisible = false
                goToPageItem?.isVisible = false
                shareItem?.isVisible = false
                // Dark mode also recolors the cell text and container: white on black when on,
                // black on white when off.
                if (viewModel.repository.prefs.getBoolean("nightModeExcel", false)){
                    DocViewerConstants.DocDarkMode = true
                    mainControl?.spreadsheetDarkTheme(false)
                    darkModeItem?.setIcon(R.drawable.ic_sun)
                    binding.tvCellContent.setTextColor(Color.WHITE)
                    binding.layoutContainer.setBackgroundColor(Color.BLACK)
                } else {
                    DocViewerConstants.DocDarkMode = false
                    mainControl?.spreadsheetDarkTheme(true)
                    darkModeItem?.setIcon(R.drawable.ic_moon)
                    binding.tvCellContent.setTextColor(Color.BLACK)
                    binding.layoutContainer.setBackgroundColor(Color.WHITE)
                }
            }
            2 -> {
                // Show options for fileType 2
                darkModeItem?.isVisible = true
                scrollItem?.isVisible = true
                // The preference defaults to true, so a deck starts at scrollMode 0 with the
                // vertical icon; the icon choice is also where scrollMode is set.
                scrollItem?.setIcon(if (viewModel.repository.prefs.getBoolean("scrollingPagesPptViewer", true)){
                   scrollMode = 0
                   R.drawable.ic_vertical_scrolling
                } else{
                   scrollMode = 1
                    R.drawable.ic_horizontal_scrolling
                })
                darkModeItem?.apply {
                    setIcon(if (viewModel.repository.prefs.getBoolean("nightModePpt", false)) {
                        DocViewerConstants.DocDarkMode = true
                        mainControl?.pptDarkTheme(true)
                        R.drawable.ic_sun
                    } else {
                        DocViewerConstants.DocDarkMode = false
                        mainControl?.pptDarkTheme(false)
                        R.drawable.ic_moon
                    })
                }
                goToPageItem?.isVisible = true
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.id_share -> {
                docModel?.let { doc ->
                    doc.filePath?.let {
                        shareFile(this, File(it))
                    }
                }
                return super.onOptionsItemSelected(item)
            }

            R.id.id_scroll -> {
                // Remembers the current view index, or 1 without a control; for non-slide files it
                // is sent to GO_TO_PAGE minus one after the switch, e.g. index 5 is sent as 4.
                viewModel.selectedPosition = if (mainControl != null) {
                    mainControl!!.currentViewIndex
                } else {
                    1
                }
                // For slides, the preference is flipped and scrollMode set to match; view1 is
                // hidden and shown again after 100 ms, and showSlideInvalidate applies the new
                // direction. Toast 4 goes with the horizontal icon and 3 with the vertical one.
                if (fileType == 2) {
                    if (viewModel.repository.prefs.getBoolean("scrollingPagesPptViewer", true)){
                        scrollMode = 1
                        viewModel.setScrollingPagesPptViewer(false)
                        item.setIcon(R.drawable.ic_horizontal_scrolling)
                        showAdtToast( 4)
                    } else{
                        scrollMode = 0
                        viewModel.setScrollingPagesPptViewer(true)
                        item.setIcon(R.drawable.ic_vertical_scrolling)
                        showAdtToast(3)
                    }
                    binding.view1.visibility = View.GONE
                    Handler(Looper.getMainLooper()).postDelayed({ binding.view1.show() }, 100)
                    mainControl?.showSlideInvalidate()
                    return super.onOptionsItemSelected(item)
                }
                // For other types, dirty holds the direction: turning it on sends one action ID
                // plus fitPageHorizontally(1), turning it off sends the other.
                if (viewModel.dirty) {
                    viewModel.dirty = false
                    mainControl?.actionEvent(805306369, null)
                    item.setIcon(R.drawable.ic_horizontal_scrolling)
                    showAdtToast( 4)
                } else {
                    viewModel.dirty = true
                    mainControl?.actionEvent(805306375, null)
                    mainControl?.fitPageHorizontally(1)
                    item.setIcon(R.drawable.ic_vertical_scrolling)
                    showAdtToast(3)
                }
                mainControl?.actionEvent(MainControl.GO_TO_PAGE, viewModel.selectedPosition - 1)
            }
            R.id.id_go_to_page -> {
                // Word files pass totalPages from changeWordPage; other types use the control's
                // pptPages and skip navigation without a control.
                if (fileType == 0) {
                    navigateWithIntents(GoToPageActivity::class.java,
                        "totalPages" to totalPages.toInt())
                } else {
                    val mPPTPages = mainControl?.pptPages
                    if (mPPTPages != null) {
                        navigateWithIntents(GoToPageActivity::class.java,
                            "totalPages" to mPPTPages.toInt())
                    }
                }
            }
            R.id.id_menu -> {
                if (!isProcessing()) {
                    // Opens the bottom sheet with fileFromViewer set to true.
                    docModel?.let {
                        navigateWithIntents(BottomSheetDocsItemActivity::class.java,
                            "docModel" to it, "fileFromViewer" to
                                true)
                    }
                }
            }
            R.id.id_dark_mode -> {
                // Each branch flips the saved per-type preference and DocDarkMode together, so
                // onPrepareOptionsMenu later restores the same state; toast 1 follows turning dark
                // on and 2 turning it off.
                when (fileType) {
                    0 -> { // Word file type
                        if (viewModel.repository.prefs.getBoolean("nightModeWord", false)){
                            DocViewerConstants.DocDarkMode = false
                            viewModel.setNightModeWord(false)
                            mainControl?.wordDarkTheme(true)
                            item.setIcon(R.drawable.ic_moon)
                            showAdtToast(2)
                        } else{
                            DocViewerConstants.DocDarkMode = true
                            viewModel.setNightModeWord(true)
                            mainControl?.wordDarkTheme(false)
                            item.setIcon(R.drawable.ic_sun)
                            showAdtToast(1)
                        }
                    }
                    1 -> { // Excel file type
                        if (viewModel.repository.prefs.getBoolean("nightModeExcel", false)){
                            DocViewerConstants.DocDarkMode = false
                            viewModel.setNightModeExcel(false)
                            mainControl?.spreadsheetDarkTheme(true)
                            item.setIcon(R.drawable.ic_moon)
                            showAdtToast(2)
                            binding.tvCellContent.setTextColor(Color.BLACK)
                            binding.layoutContainer.setBackgroundColor(Color.WHITE)
                        } else{
                            DocViewerConstants.DocDarkMode = true
                            viewModel.setNightModeExcel(true)
                            mainControl?.spreadsheetDarkTheme(false)
                            item.setIcon(R.drawable.ic_sun)
                            showAdtToast(1)
                            binding.tvCellContent.setTextColor(Color.WHITE)
                            binding.layoutContainer.setBackgroundColor(Color.BLACK)
                        }

                    }
                    2 -> { // PowerPoint file type
                        if (viewModel.repository.prefs.getBoolean("nightModePpt", false)){
                            DocViewerConstants.DocDarkMode = false
                            viewModel.setNightModePpt(false)
                            item.setIcon(R.drawable.ic_moon)
                            mainControl?.pptDarkTheme(false)
                            showAdtToast( 2)
                        } else {
                            DocViewerConstants.DocDarkMode = true
                            viewModel.setNightModePpt(true)
                            item.setIcon(R.drawable.ic_sun)
                            mainControl?.pptDarkTheme(true)
                            showAdtToast(1)
                        }

                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
