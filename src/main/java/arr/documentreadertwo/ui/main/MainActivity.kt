/*
 * Main screen of a document reader. It hosts a drawer, a toolbar and a three-page ViewPager2
 * driven by a bubble bottom navigation bar, and it hands any file URI passed in its launch intent
 * to a PDF or document viewer. Storage access is requested through popup activities that call back
 * through the static hooks in ActivityCallbacks. Once access is held, a DocumentFileObserver
 * watches external storage and reports new or deleted files to this activity, which inserts or
 * deletes rows through the view model's repository DAO. The view model's isInitialized flag
 * records whether the home page is showing, and it drives the toolbar shadow.
 */
package arr.documentreadertwo.ui.main

import app.docslist.ContentPagerAdapter
import android.app.AppOpsManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.ConfigurationCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import arr.documentreadertwo.ui.popups.FilesProcessingActivity
import base.BaseActivity
import com.gauravk.bubblenavigation.BubbleNavigationLinearView
import com.gauravk.bubblenavigation.BubbleToggleView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import callbacks.ActivityCallbacks
import enums.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.permission.DialogOptionClickListener
import app.permission.MainMenuClickListener
import app.permission.NoOpClickListener
import app.permission.PopupClickListener
import app.permission.StoragePermissionListener
import app.permission.ViewPagerTabListener
import logging.AppLog
import model.DocModel
import navigation.ActivityNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils
import app.docs.support.isActivityRunning
import support.DocumentFileObserver
import app.docs.support.FileSelectionListener
import support.dpToPx
import support.formatDate
import support.formatSize
import app.docs.support.isDarkTheme
import app.docs.support.setSystemBarsLightMode
import viewbinding.ContentBinding
import app.viewbinding.DrawerActivityBinding
import viewbinding.ToolbarBinding
import app.viewmodel.DocsViewModel
import views.ViewUtils
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

/**
 * Implements FileSelectionListener so that registerContentObserver can pass this activity to
 * DocumentFileObserver as the receiver of onNewFileInserted and onFileDelete.
 */
class MainActivity : BaseActivity<DrawerActivityBinding>(), FileSelectionListener
{
    // Supplies uiState, showEmpty, the isInitialized flag and the repository DAO that the file
    // callbacks write to.
    val viewModel: DocsViewModel by viewModel()

    // Read only by the back handler, which checks the "userRated" flag.
    val prefs: SharedPreferences by inject()

    // Starts FilesProcessingActivity with extra "fileProcessing" = 0, unless it is already
    // running, so that onResume and a granted permission result do not open it twice.
    fun filesProcessing()
    {
        if (!isActivityRunning(FilesProcessingActivity::class.java))
        {
            ActivityNavigator.start(this, FilesProcessingActivity::class.java,
                "fileProcessing" to 0)
        }
    }
    // IO-thread scope used only by registerContentObserver so that observer setup runs off the
    // main thread; onDestroy cancels it.
    private val scope = CoroutineScope(Dispatchers.IO)
    // Assigned each time registerContentObserver succeeds; onDestroy checks isInitialized because
    // the observer is never created while storage permission is missing.
    private lateinit var fileObserver: DocumentFileObserver
    // Registration has to happen while the activity is being constructed, since AndroidX rejects
    // registering once the activity is started. The answer is handled like a request with code 132.
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onRequestPermissionsResult(132, arrayOf(), intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    }
    // The same instance is passed to startWatchingMode in onStart and to stopWatchingMode in
    // onDestroy, so both calls refer to one registration.
    private val storagePermissionListener = StoragePermissionListener(this)
    // Stays null until setupContent builds it, so onConfigurationChanged and onPostCreate use safe
    // calls.
    private var drawerToggle: ActionBarDrawerToggle? = null


    // Wires the drawer's text items and the settings prompt to listeners that are told apart by an
    // integer index; giving view_bg_settings a no-op listener makes it clickable, so taps on it
    // are consumed instead of reaching views underneath.
    override fun setupMenuClicks()
    {
        binding.navView.findViewById<TextView>(R.id.tv_share).setOnClickListener(MainMenuClickListener(this,0))
        binding.navView.findViewById<TextView>(R.id.tv_rate).setOnClickListener(DialogOptionClickListener(this,0))
        binding.navView.findViewById<TextView>(R.id.tv_themes).setOnClickListener(PopupClickListener(this,0))
        binding.navView.findViewById<TextView>(R.id.tv_feedback).setOnClickListener(MainMenuClickListener(this,1))
        binding.navView.findViewById<TextView>(R.id.tv_privacy).setOnClickListener(DialogOptionClickListener(this,1))
        binding.ilContent.viewBgSettings.setOnClickListener(NoOpClickListener())
        binding.ilContent.tvGoSettings.setOnClickListener(MainMenuClickListener(this, 2))

        // backCallback is a property that is initialised during construction, so it exists by now;
        // tying it to this lifecycle owner keeps it active only while the activity is started.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    // Forwards a file passed in the launch intent, then sets up the pager, bottom navigation,
    // toolbar shadow, drawer toggle and the UI-state observer that tints the toolbar.
    override fun setupContent()
    {
        // The typed getParcelableExtra overload exists only from API 33; older devices use the
        // untyped one.
        val fileUri : Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            intent?.getParcelableExtra("fileUri", Uri::class.java)
        }
        else
        {
            intent?.getParcelableExtra("fileUri")
        }

        if (fileUri != null)
        {
            // A missing "filePdf" extra reads as false, so the document viewer opens unless the
            // caller marked the file as PDF.
            val isPdf = intent?.extras?.getBoolean("filePdf") == true
            val targetClass = if (isPdf) {
                arr.documentreadertwo.ui.viewer.pdf.PdfViewerExternalActivity::class.java
            } else {
                arr.documentreadertwo.ui.viewer.doc.DocViewerExternalActivity::class.java
            }
            val openIntent = Intent(this, targetClass).apply {
                data = fileUri
                action = Intent.ACTION_VIEW
            }
            startActivity(openIntent)
            // Removing the extra means any later read of this intent finds no "fileUri" and does
            // not open the viewer again.
            intent.removeExtra("fileUri")
        }

        setSupportActionBar(binding.ilToolbar.toolBar)
        // Invoked after the support action bar is set; the safe call skips it when no hook is
        // assigned.
        ActivityCallbacks.onMainReady?.invoke()

        binding.ilContent.vpFragments.apply {

            // With page positions 0 to 2 handled below, a limit of 3 keeps every page created.
            offscreenPageLimit = 3

            // Swiping is off, so the page changes only through the bottom navigation listener or
            // the back handler's setCurrentItem.
            isUserInputEnabled = false

            adapter = ContentPagerAdapter(
                supportFragmentManager,
                lifecycle,
                1, true, 0
            )
        }
        binding.ilContent.btmNavView.setNavigationChangeListener(
            ViewPagerTabListener(binding.ilContent.vpFragments, this, getColor(arr.docviewer.R.color.color_status_bar)))
        binding.ilContent.vpFragments.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback()
        {
            // Keeps the bottom bar highlight in step with the pager. Page 0 restores the outline
            // and a 4dp shadow and sets isInitialized true; pages 1 and 2 go flat with the flag
            // false. For example, a back press on page 2 calls setCurrentItem(0), which runs the
            // page 0 branch here.
            override fun onPageSelected(position : Int)
            {
                binding.ilContent.btmNavView.setCurrentActiveItem(position)
                when(position)
                {
                    0 ->
                    {
                        // The outline has to come back because the no-shadow branch at startup
                        // sets outlineProvider to null, and elevation alone would then draw
                        // nothing.
                        binding.ilToolbar.appBar.outlineProvider = ViewOutlineProvider.BACKGROUND
                        binding.ilToolbar.appBar.elevation = dpToPx(4)
                        viewModel.isInitialized = true
                    }
                    1 ->
                    {
                        binding.ilToolbar.appBar.elevation =  0f
                        viewModel.isInitialized = false
                    }
                    2 ->
                    {
                        binding.ilToolbar.appBar.elevation = 0f
                        viewModel.isInitialized = false
                    }
                }
            }
        })
        // Runs once at startup for the dark theme; the state observer below changes the system
        // bars only when the theme is not dark.
        if (isDarkTheme(this))
        {
            setSystemBarsLightMode(this, true, binding.root)
        }

        // isInitialized lives in the view model, so after recreation the shadow matches the page
        // last shown. For example, after a rotation on page 1 the flag is false and the bar stays
        // flat.
        binding.ilToolbar.appBar.elevation = when
        {
            viewModel.isInitialized -> dpToPx(4)
            else ->
            {
                // Dropping the outline provider removes the shadow entirely. Page 0 and the back
                // handler put BACKGROUND back.
                binding.ilToolbar.appBar.outlineProvider = null
                0f
            }
        }

        drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.ilToolbar.toolBar, 0, 0)
        drawerToggle?.let { toggle ->
            toggle.isDrawerSlideAnimationEnabled = false
            binding.drawerLayout.addDrawerListener(toggle)
            toggle.toolbarNavigationClickListener =
                DialogOptionClickListener(this, 2)
            toggle.isDrawerIndicatorEnabled = true
            // Sets the indicator to match the current drawer state; onPostCreate repeats this
            // after state restore.
            toggle.syncState()
        }

        val darkColor = getColor(R.color.color_menu_item)
        // LIGHT gives the darker color_menu_item tint; every other state gives white. In a light
        // theme, shouldLight is true for any state other than LIGHT. A null value is skipped.
        viewModel.uiStateData().observe(this) { newState ->
            newState?.let {
                with(binding.ilToolbar.toolBar) {
                    // White on non-LIGHT states.
                    val iconTintColor = if (newState == UiState.LIGHT) darkColor else Color.WHITE
                    setNavigationIconTint(iconTintColor)
                    setTitleTextColor(iconTintColor)
                }
                if (!isDarkTheme(this)) {
                    val shouldLight = newState != UiState.LIGHT
                    setSystemBarsLightMode(this, shouldLight, binding.root)
                }
            }
        }

        // Anything that invokes ActivityCallbacks.onExitConfirmed then closes this activity.
        ActivityCallbacks.onExitConfirmed = {finish()}
    }

    // Checks in order: an open drawer is closed first; on page 0 the activity finishes if
    // "userRated" is set, and otherwise ExitDialogActivity opens; on another page an empty state
    // showing is dismissed first, and otherwise the screen resets to page 0. For example, on page
    // 2 with showEmpty true, the first press hides the empty state and the second returns home.
    private val backCallback = object : OnBackPressedCallback(true)
    {
        override fun handleOnBackPressed()
        {
            if (binding.drawerLayout.isOpen)
            {
                binding.drawerLayout.close()
            }
            else
            {
                when (binding.ilContent.vpFragments.currentItem)
                {
                    0 ->
                    {
                        if (prefs.getBoolean("userRated", false))
                        {
                            finish()
                        }
                        else
                        {
                            ActivityNavigator.start(
                                this@MainActivity,
                                arr.documentreadertwo.ui.popups.ExitDialogActivity::class.java
                            )
                        }
                    }
                    else ->
                    {
                        // showEmpty may hold null; comparing with true treats null the same as
                        // false.
                        val showingEmpty = viewModel.showEmpty.value
                        if (showingEmpty == true)
                        {
                            viewModel.showEmpty.value = false
                        }
                        else
                        {
                            // Applies the home page styling directly: LIGHT makes the observer use
                            // the dark tint, and the status bar and toolbar take color_status_bar.
                            val statusBarColor = getColor(arr.docviewer.R.color.color_status_bar)
                            binding.ilContent.btmNavView.setCurrentActiveItem(0)
                            viewModel.uiState.value = UiState.LIGHT
                            binding.ilToolbar.toolBar.setBackgroundColor(statusBarColor)
                            window.statusBarColor = statusBarColor
                            // Passing false switches without the smooth-scroll animation;
                            // onPageSelected still fires for position 0.
                            binding.ilContent.vpFragments.setCurrentItem(0, false)
                            binding.ilToolbar.appBar.outlineProvider = ViewOutlineProvider.BACKGROUND
                            binding.ilToolbar.appBar.elevation = dpToPx(4)
                            viewModel.isInitialized = true
                        }
                    }
                }
            }
        }
    }

    // ActivityCallbacks.refresh is checked together with the current permission; when both hold,
    // the permission group is shown, file processing and the observer start, and the flag is
    // cleared so this runs once per refresh request.
    override fun onResume()
    {
        super.onResume()
        if (ActivityCallbacks.refresh && PermissionUtils.hasStoragePermission(this))
        {
            ViewUtils.show(binding.ilContent.gpPermission)
            ActivityCallbacks.refresh = false
            filesProcessing()
            registerContentObserver()
        }
    }

    // Builds the binding by hand. Each required ID is recorded in missingId or missingContentId
    // before its lookup, so the exception thrown on failure names the first view not found. Views
    // such as gl_1, iv_permission, the three bubble items and the titles are only checked for
    // presence and are not kept.
    override fun inflateBinding() : DrawerActivityBinding
    {
        val view = layoutInflater.inflate(
            R.layout.activity_main,
           null,
            false
        )
        // The root serves as both the binding root and its drawerLayout field.
        val drawerLayout = view as DrawerLayout
        var missingId = R.id.il_content
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.il_content)
        if (contentView != null)
        {
            var missingContentId = R.id.btm_nav_view
            // return@bindContent leaves only this lambda with missingContentId still on the failed
            // lookup, and control falls through to the throw after it.
            run bindContent@{
                val btmNavView = ViewBindings.findChildViewById<BubbleNavigationLinearView>(
                    contentView, R.id.btm_nav_view) ?: return@bindContent
                missingContentId = R.id.gl_1
                ViewBindings.findChildViewById<Guideline>(contentView, R.id.gl_1) ?: return@bindContent
                missingContentId = R.id.gp_permission
                val gpPermission = ViewBindings.findChildViewById<Group>(
                    contentView, R.id.gp_permission) ?: return@bindContent
                missingContentId = R.id.iv_permission
                ViewBindings.findChildViewById<ImageView>(contentView, R.id.iv_permission) ?: return@bindContent
                missingContentId = R.id.l_item_bookmark
                ViewBindings.findChildViewById<BubbleToggleView>(contentView, R.id.l_item_bookmark) ?: return@bindContent
                missingContentId = R.id.l_item_home
                ViewBindings.findChildViewById<BubbleToggleView>(contentView, R.id.l_item_home) ?: return@bindContent
                missingContentId = R.id.l_item_recent
                ViewBindings.findChildViewById<BubbleToggleView>(contentView, R.id.l_item_recent) ?: return@bindContent
                missingContentId = R.id.tv_go_settings
                val tvGoSettings = ViewBindings.findChildViewById<TextView>(
                    contentView, R.id.tv_go_settings) ?: return@bindContent
                missingContentId = R.id.tv_sub_title
                ViewBindings.findChildViewById<TextView>(contentView, R.id.tv_sub_title) ?: return@bindContent
                missingContentId = R.id.tv_title
                ViewBindings.findChildViewById<TextView>(contentView, R.id.tv_title) ?: return@bindContent
                missingContentId = R.id.view_bg_settings
                val viewBgSettings = ViewBindings.findChildViewById<View>(
                    contentView, R.id.view_bg_settings) ?: return@bindContent
                missingContentId = R.id.vp_fragments
                val vpFragments = ViewBindings.findChildViewById<ViewPager2>(
                    contentView, R.id.vp_fragments) ?: return@bindContent
                val content = ContentBinding(
                    contentView as ConstraintLayout,
                    btmNavView,
                    gpPermission,
                    tvGoSettings,
                    viewBgSettings,
                    vpFragments
                )
                // The content subtree is complete here; from now on missingId tracks the top-level
                // lookups, so the throw below names il_toolbar or nav_view.
                missingId = R.id.il_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.il_toolbar)
                if (toolbarView != null)
                {
                    // The toolbar include's root is the AppBarLayout, which is passed as both the
                    // root and the appBar field.
                    val appBar = toolbarView as AppBarLayout
                    // A missing tool_bar throws at once with its own name instead of going through
                    // missingId.
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(toolbarView, R.id.tool_bar)
                        ?: throw NullPointerException("Missing required view with ID: "
                            + toolbarView.resources.getResourceName(R.id.tool_bar))
                    val ilToolbar = ToolbarBinding(appBar, appBar, toolbar)
                    missingId = R.id.nav_view
                    val navView = ViewBindings.findChildViewById<NavigationView>(view, R.id.nav_view)
                    if (navView != null)
                    {
                        return DrawerActivityBinding(
                            drawerLayout,
                            drawerLayout,
                            content,
                            ilToolbar,
                            navView
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: "
                    + view.resources.getResourceName(missingId))
            }
            throw NullPointerException("Missing required view with ID: "
                + contentView.resources.getResourceName(missingContentId))
        }
        throw NullPointerException("Missing required view with ID: "
            + view.resources.getResourceName(missingId))
    }


    // Starts the observer when permission is already held. Otherwise it opens
    // PermissionDescriptionActivity on API 30 and above, or StoragePermissionDescriptionActivity
    // below that, unless that popup is already running. The two callbacks are assigned in both
    // cases.
    override fun checkStoragePermission()
    {
        if (PermissionUtils.hasStoragePermission(this))
        {
            registerContentObserver()
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                if(!isActivityRunning(arr.documentreadertwo.ui.popups.PermissionDescriptionActivity::class.java))
                {
                    ActivityNavigator.start(this, arr.documentreadertwo.ui.popups.PermissionDescriptionActivity::class.java)
                }
            }
            else
            {
                if (!isActivityRunning(
                        arr.documentreadertwo.ui.popups.StoragePermissionDescriptionActivity::class.java)
                )
                {
                    ActivityNavigator.start(
                        this,
                        arr.documentreadertwo.ui.popups.StoragePermissionDescriptionActivity::class.java
                    )
                }

            }
        }
        // The popup's accept action runs the request through permissionLauncher, whose answer
        // comes back as request code 132.
        ActivityCallbacks.onPermissionAccepted = {
            PermissionUtils.request(this, permissionLauncher)
        }

        // Hides the permission group when the popup is closed without accepting.
        ActivityCallbacks.onPermissionDialogDismissed = {
            ViewUtils.hide(binding.ilContent.gpPermission)
        }
    }
    // Handles both the platform's own results and the launcher's call with code 132. An empty
    // grantResults counts as a denial. A grant starts file processing and the observer and shows
    // the permission group; a denial hides it.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 132)
        {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                filesProcessing()
                registerContentObserver()
                ViewUtils.show(binding.ilContent.gpPermission)

            }
            else
            {
                ViewUtils.hide(binding.ilContent.gpPermission)
            }
        }
    }

    // On API 30 and above without permission, it watches the manage-external-storage app op so the
    // listener hears when the user changes all-files access in system settings.
    override fun onStart()
    {
        super.onStart()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
            && ! PermissionUtils.hasStoragePermission(this))
        {
            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.startWatchingMode(
                "android:manage_external_storage", packageName, storagePermissionListener
            )
        }
    }

    // Cancelling the scope stops an observer setup still pending; the app-op watch is removed
    // under the same API condition that onStart used to add it.
    override fun onDestroy()
    {
        super.onDestroy()
        scope.cancel()
        if(this::fileObserver.isInitialized)
        {
            fileObserver.stopWatching()
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
        {
            (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(storagePermissionListener)
        }
    }

    // On the IO dispatcher, it deletes the row for this path only when ActivityCallbacks.ready is
    // set and the extension is in the supported list. File.extension has no dot and keeps its
    // case, so "/docs/a.PDF" yields "PDF". Exceptions and Errors are both caught, so a failed DAO
    // call ends the coroutine quietly.
    override fun onFileDelete(path: String?)
    {
        lifecycleScope.launch(Dispatchers.IO) {
            try
            {
                val file = File(path.toString())
                if (ActivityCallbacks.ready && ActivityCallbacks.supported.contains(file.extension))
                {
                    viewModel.repository.dao.deleteByPath(file.path)
                }
            }
            catch (e: Exception)
            {
                // ignored
            }
            catch (e: Error)
            {
                // ignored
            }
        }
    }

    // Stricter than deletion: the path must be a regular file longer than 1 byte with a supported
    // extension, so empty and 1-byte files are skipped. The DocModel stores both display strings
    // and raw values; for example, a 2048-byte file gets formatSize("2048") and 2048L, and its
    // modified time is formatted with the first configuration locale.
    override fun onNewFileInserted(path: String?)
    {
        lifecycleScope.launch(Dispatchers.IO) {
            try
            {
                val file = File(path.toString())
                if (ActivityCallbacks.ready && file.isFile && file.length() > 1L
                    && ActivityCallbacks.supported.contains(file.extension))
                {
                    val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
                    val docModel = DocModel(
                        file.path,
                        file.name,
                        file.extension,
                        formatSize(file.length().toString()),
                        file.length(),
                        formatDate(file.lastModified().toString(), locale!!).toString(),
                        file.lastModified()
                    )
                    viewModel.repository.dao.insert(docModel)
                }
            }
            catch (e: Exception)
            {
                // ignored
            }
            catch (e: Error)
            {
                // ignored
            }
        }
    }

    // Creates the observer on the external storage root with this activity as its listener, on the
    // IO scope; failures are logged through AppLog. It is called from onResume, from a granted
    // permission result and from checkStoragePermission.
    fun registerContentObserver()
    {
        scope.launch {
            try
            {
                val rootPath = Environment.getExternalStorageDirectory().toString()
                fileObserver = DocumentFileObserver(rootPath, this@MainActivity)
                fileObserver.startWatching()
            }
            catch (e: Exception)
            {
                AppLog.error(e)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the toggle can update its indicator for the new configuration.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The toolbar's home button opens the drawer, and returning true marks the item as
        // handled.
        if (item.itemId == android.R.id.home) {
            binding.drawerLayout.open()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?)
    {
        super.onPostCreate(savedInstanceState)
        // Repeated after state restore so the indicator matches whether the drawer came back open
        // or closed.
        drawerToggle?.syncState()
    }

    companion object {
        // Read by the drawer's click listeners.
        const val DEFAULT_TAB = 0
    }
}
