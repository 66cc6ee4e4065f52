/*
 * Shows documents in a tab strip over a ViewPager2, one page per filter label, with a toolbar menu
 * for search, sort and multi-select. The pager is attached only once it has been laid out. Each
 * page change then recolors the toolbar, tabs, status bar and selection bar, and loads that page's
 * files off the main thread to show or hide menu items. The view model's live data drives the
 * selection bar: its select-mode event opens the bar, and its file list updates the count and
 * select-all state, while docList keeps that list for delete and share. Sort choices arrive
 * through ActivityCallbacks, are saved to shared preferences and reapplied to the view model, and
 * onResume picks the content or permission panel from the current storage grant.
 */
package arr.documentreadertwo.ui.files

import app.ui2.ActionItemClickListener
import app.ui2.FileContextMenu
import app.docslist.ContentPagerAdapter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import arr.documentreadertwo.ui.popups.BottomSheetSortActivity
import arr.documentreadertwo.ui.popups.DeleteActivity
import arr.documentreadertwo.ui.search.SearchActivity
import androidx.core.content.res.ResourcesCompat
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import callbacks.ActivityCallbacks
import enums.SortOrder
import app.viewbinding.HomeActivityBinding
import app.viewbinding.PermissionContentBinding
import views.invisible
import views.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocModel
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils
import app.docs.support.getFilterLabels
import app.docs.support.getUnselectedTabColorRes
import app.docs.support.getFilterColorRes
import app.docs.support.isDarkTheme
import app.docs.support.setSystemBarsLightMode
import app.docs.support.applySortToViewModel
import app.docs.support.shareItems
import app.docs.support.tintMenuIcon
import app.viewmodel.DocsViewModel
import word.office.documentreader.docxreader.officeviewer.R

/**
 * Implements ActionItemClickListener so the selection bar reports its item clicks and its
 * dismissal back to this screen.
 */
class FilesActivity : BaseActivity<HomeActivityBinding>(), ActionItemClickListener {

    /**
     * Non-null only while the selection bar is open: set in startSelection and cleared in
     * onDismiss. Every use goes through ?. so those calls are skipped while it is closed.
     */
    var selectionMode: FileContextMenu? = null
    /**
     * Latest list from the selected-files observer; delete and share hand this list on, so they
     * act on the last value the observer received.
     */
    private var docList: List<DocModel>? = null
    /**
     * Page to open first, read from the fragmentIndex extra; it also decides the tint applied in
     * onPrepareOptionsMenu.
     */
    private var initialTab: Int = FIRST_TAB_INDEX

    private lateinit var titles: Array<String>

    /**
     * Icon and title color for page 0; every other page uses white.
     */
    private var menuColor = 0
    /**
     * Menu item references captured in onPrepareOptionsMenu; they stay null until the menu is
     * prepared, so page changes before that leave the items untouched.
     */
    private var searchItem: MenuItem? = null
    private var sortItem: MenuItem? = null
    private var selectItem: MenuItem? = null
    /**
     * Once true, invalidateOptionsMenu is ignored, so the menu is not rebuilt.
     */
    private var optionsMenuCreated = false

    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null

    val viewModel by viewModel<DocsViewModel>()

    private val sharedPreferences: SharedPreferences by inject()
    private val preferencesEditor: SharedPreferences.Editor by inject()

    /**
     * On back, the view model's selection is cleared before the screen finishes.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.clearSelection()
            finish()
        }
    }

    /**
     * The result callback is empty; the panel shown after returning from settings is chosen in
     * onResume.
     */
    private val perm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    // The launcher the shared grant-button listener starts the all-files access settings with.
    @JvmField
    val permissionLauncher = perm

    override fun inflateBinding(): HomeActivityBinding = HomeActivityBinding.inflate(layoutInflater)

    override fun initListeners() {
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // The grant result passed back by getStoragePermission decides which of the permission
        // panel and the content group is visible.
        getBinding().ilPermissionContent.btnGrantPermission.setOnClickListener {
            getStoragePermission(perm) { isGrant ->
                if (isGrant) {
                    getBinding().ilPermissionContent.root.invisible()
                    getBinding().gpContent.show()
                } else {
                    getBinding().ilPermissionContent.root.show()
                    getBinding().gpContent.invisible()
                }
            }
        }
    }

    override fun initView() {
        // Runs whatever the shared files-opened hook holds, and nothing when it is null.
        ActivityCallbacks.onFilesOpened?.invoke()

        // Falls back to the first tab when there are no extras or no fragmentIndex key.
        initialTab = intent.extras?.getInt("fragmentIndex", FIRST_TAB_INDEX) ?: FIRST_TAB_INDEX

        menuColor = getColor(R.color.color_menu_item)

        setSupportActionBar(getBinding().toolBar)

        boldTypeface = ResourcesCompat.getFont(getBinding().tlDocs.context, arr.docviewer.R.font.roboto_bold)
        regularTypeface = ResourcesCompat.getFont(getBinding().tlDocs.context, arr.docviewer.R.font.roboto)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(getString(R.string.all_files))
        }

        // With the select-mode event reset to false, the observer set up in initData does not open
        // the selection bar from a leftover true value.
        viewModel.selectModeEvent.value = false

        viewModel.setSelectMode(false)
        viewModel.clearSelection()

        // Keeps up to seven pages on each side of the current one alive instead of recreating
        // their fragments.
        getBinding().vpFragments.offscreenPageLimit = 7

        // Labels are loaded here so TabConfigurator and the tab listener can index them once the
        // pager is set up.
        titles = getAllFragmentTitles(this)

        (sharedPreferences.getString("sortData", "DATE_DESC") ?: "DATE_DESC").let {
            // The saved value must be a SortOrder constant name, with DATE_DESC when nothing is
            // saved; valueOf throws IllegalArgumentException for any other string.
            applySortToViewModel(SortOrder.valueOf(it), viewModel)
        }
    }

    override fun initData() {
        val pager = getBinding().vpFragments
        // The adapter is set only after the pager has a completed layout with no layout pending.
        if (ViewCompat.isLaidOut(pager) && !pager.isLayoutRequested) {
            setupPager(this)
        } else {
            pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so setupPager runs once and not on every
                    // later layout pass.
                    v.removeOnLayoutChangeListener(this)
                    setupPager(this@FilesActivity)
                }
            })
        }

        getBinding().tlDocs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            // The page index is found by matching the tab's text against titles, which works
            // because TabConfigurator set each tab's text from that same array.
            override fun onTabSelected(tab: TabLayout.Tab?) = getBinding().vpFragments.setCurrentItem(titles.indexOf(tab?.text), true)
        })

        // Publishes the sort applied in initView so observers receive it as the current value.
        viewModel.sortLiveData.value = Pair(viewModel.sortField, viewModel.sortOrder)
        getBinding().vpFragments.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                applyTabColors(this@FilesActivity, position)

                lifecycleScope.launch(Dispatchers.IO) {
                    val items = viewModel.getFiles(position)
                    var currentSelectedMode = true
                    // The select-all state is computed only while the selection bar is open;
                    // otherwise the value stays true and is never used.
                    selectionMode?.let { currentSelectedMode = items.all { item -> item.selected != 0 } }

                    withContext(Dispatchers.Main) {
                        // On an empty page, select and sort are hidden and the select-all state is
                        // left as it was.
                        selectItem?.isVisible = items.isNotEmpty()
                        sortItem?.isVisible = items.isNotEmpty()

                        if (items.isNotEmpty()) {
                            selectionMode?.updateSelectAllState(currentSelectedMode)
                        }

                        selectionMode?.delete?.isVisible = items.isNotEmpty()
                    }
                }
            }
        })
        viewModel.selectedFiles.observe(this, selectedFilesObserver(this))

        viewModel.selectModeEvent.observe(this) { selectVisible ->
            if (selectVisible) {
                startSelection()
            }
        }

        // Each sort pick is committed synchronously under the sortData key that initView reads,
        // then the new field and order are pushed through sortLiveData.
        ActivityCallbacks.onSortSelected = { sortType ->
            preferencesEditor.putString("sortData", sortType.name).commit()

            applySortToViewModel(sortType, viewModel)

            viewModel.sortLiveData.value = Pair(viewModel.sortField, viewModel.sortOrder)
        }
        // Lets other screens close the selection bar; nothing happens when it is not open.
        ActivityCallbacks.onCloseSelection = { selectionMode?.close() }
    }

    /**
     * Example: for index 0 the icons and title use menuColor and the selected tab uses the filter
     * color for 1; for index 3 both are white. Background, status bar and tab strip always take
     * the filter color of the index. Only light themes recolor the toolbar icons, title and system
     * bars.
     */
    private fun applyTabColors(activity: FilesActivity, index: Int) {
        val color: Int = if (index == 0) activity.menuColor else Color.WHITE
        val colorTab = getColor(getUnselectedTabColorRes(index))
        val colorSelectedTab = if (index == 0) getColor(getFilterColorRes(1)) else Color.WHITE

        if (!isDarkTheme(activity)) {
            // Icons are tinted only once the menu has been prepared and the search item found.
            if (searchItem != null) {
                tintMenuIcon(color, searchItem!!)
                sortItem?.let { tintMenuIcon(color, it) }
                selectItem?.let { tintMenuIcon(color, it) }
            }

            activity.getBinding().toolBar.setTitleTextColor(color)

            activity.getBinding().toolBar.navigationIcon?.setTint(color)

            setSystemBarsLightMode(activity, index != 0, activity.getBinding().root)
        }

        val colorBackground = getColor(getFilterColorRes(index))
        activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(colorBackground))
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = colorBackground
        }
        activity.getBinding().tlDocs.run {
            setBackgroundColor(colorBackground)
            setSelectedTabIndicatorColor(colorSelectedTab)
            setTabTextColors(colorTab, colorSelectedTab)

            // Apply the bold/regular tab fonts once the tab views are laid out
            Handler(Looper.getMainLooper()).postDelayed({
                // Every tab's label is reset: bold for the page shown, regular for the others.
                for (tabIndex in 0 until tabCount) {
                    getTabAt(tabIndex)?.view?.let { tabView ->
                        for (i in 0 until tabView.childCount) {
                            (tabView.getChildAt(i) as? TextView)?.let { textView ->
                                textView.typeface =
                                    if (tabIndex == index) activity.boldTypeface else activity.regularTypeface
                            }
                        }
                    }
                }
            }, 100)
        }

        // An open selection bar takes the same background and icon colors as the page.
        selectionMode?.setColors(colorBackground, color)
    }

    /**
     * Called once from initData, after the pager is laid out.
     */
    private fun setupPager(activity: FilesActivity) {
        getBinding().vpFragments.adapter = ContentPagerAdapter(
            activity.supportFragmentManager,
            activity.lifecycle,
            1
        )

        TabLayoutMediator(
            getBinding().tlDocs,
            getBinding().vpFragments,
            TabConfigurator(activity)
        ).attach()

        // Tab and pager are both moved to initialTab; the pager move is not animated.
        getBinding().tlDocs.getTabAt(initialTab)?.select()
        getBinding().vpFragments.setCurrentItem(initialTab, false)

        // Colors are applied here directly because, when the pager is already laid out, this runs
        // before initData registers the page-change callback.
        applyTabColors(activity, initialTab)
    }

    inner class TabConfigurator(private val activity: FilesActivity) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // titles needs an entry for every page the adapter reports, or this index throws.
            tab.text = activity.titles[position]
        }
    }

    private fun selectedFilesObserver(activity: FilesActivity) = Observer<List<DocModel>?> {
        docList = it

        // Zero is shown for both a null and an empty list, and the actions are turned off.
        if (docList.isNullOrEmpty()) {
            selectionMode?.setTitle(getString(R.string.selected, 0))
            selectionMode?.setActionsEnabled(false)
        } else {
            selectionMode?.setTitle(getString(R.string.selected, docList!!.size))
            selectionMode?.setActionsEnabled(true)
        }

        activity.lifecycleScope.launch(Dispatchers.IO) {
            // An empty page has nothing selected, so updateSelectAllState then receives false.
            val allSelected = viewModel.getFiles(getBinding().vpFragments.currentItem)
                .run { isNotEmpty() && all { item -> item.selected != 0 } }

            withContext(Dispatchers.Main) {
                selectionMode?.updateSelectAllState(allSelected)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Marks the menu as created, which from then on makes invalidateOptionsMenu do nothing.
        optionsMenuCreated = true
        menuInflater.inflate(R.menu.activity_files, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The tint follows initialTab, not the current page; applyTabColors retints the items on
        // later page changes.
        searchItem = menu?.findItem(R.id.id_search)
        sortItem = menu?.findItem(R.id.id_sort)
        selectItem = menu?.findItem(R.id.id_select)

        if (!isDarkTheme(this)) {
            val color = if (initialTab == 0) menuColor else Color.WHITE
            searchItem?.let { tintMenuIcon(color, it) }
            sortItem?.let { tintMenuIcon(color, it) }
            selectItem?.let { tintMenuIcon(color, it) }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.id_search -> {
                // Search, select and sort each do nothing while isBusy() returns true.
                if (isBusy().not()) {
                    startActivity<SearchActivity>()
                }
            }

            R.id.id_select -> {
                if (isBusy().not()) {
                    startSelection()
                }
            }

            R.id.id_sort -> {
                if (isBusy().not()) {
                    startActivity<BottomSheetSortActivity>()
                }
            }
        }
        // Every item, handled or not, is also passed to the superclass, and its return value is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun startSelection() {
        // The new bar is stored in selectionMode before start is called with it.
        FileContextMenu.start(
            FileContextMenu().also {
                selectionMode = it
            },
            this,
            getString(R.string.selected, 0),
            this
        )

        // Colors mirror applyTabColors: menuColor on page 0 and white elsewhere, over the current
        // page's filter color.
        val menuItemColor = if (getBinding().vpFragments.currentItem == 0) menuColor else Color.WHITE
        val backgroundColor = getColor(getFilterColorRes(getBinding().vpFragments.currentItem))

        selectionMode?.setColors(
            backgroundColor,
            menuItemColor
        )

        viewModel.setSelectMode(true)
    }

    override fun onActionItemClick(item: MenuItem) {
        when (item.itemId) {
            android.R.id.home -> selectionMode?.close()

            R.id.id_all -> {
                if (isBusy().not()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Works as a toggle. With three files and two selected, all is false, so
                        // every file on the page gets selected; once all three are, the next tap
                        // unselects them. On an empty page all returns true, so the call
                        // unselects.
                        val selected = viewModel.getFiles(getBinding().vpFragments.currentItem).all { it.selected != 0 }

                        viewModel.selectAll(getBinding().vpFragments.currentItem, selected.not())
                    }
                }
            }

            // Delete and share use docList, the last list the observer received.
            R.id.id_delete -> if (isBusy().not()) startActivity<DeleteActivity>("docModelList" to docList)

            R.id.id_share -> if (isBusy().not()) shareItems(this, docList)
        }
    }

    /**
     * Called when the selection bar is dismissed; resets the bar reference, the selection and
     * select mode together.
     */
    override fun onDismiss() {
        selectionMode = null
        viewModel.clearSelection()
        viewModel.setSelectMode(false)
    }

    /**
     * The call reaches the framework only before onCreateOptionsMenu has run.
     */
    override fun invalidateOptionsMenu() = if (optionsMenuCreated) Unit else super.invalidateOptionsMenu()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 132 is handled; the first grant result decides, and an empty result
        // counts as denied.
        if (requestCode == 132) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getBinding().ilPermissionContent.root.invisible()
                getBinding().gpContent.show()
            } else {
                getBinding().ilPermissionContent.root.show()
                getBinding().gpContent.invisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Rechecked on every resume, which covers returning from the settings screen started
        // through perm.
        if (PermissionUtils.hasStoragePermission(this)) {
            getBinding().gpContent.show()
            getBinding().ilPermissionContent.root.invisible()
        } else {
            getBinding().ilPermissionContent.root.show()
            getBinding().gpContent.invisible()
        }
    }

    override fun onDestroy() {
        // The shared callbacks hold this screen; a later sort must not reach it once it is gone.
        ActivityCallbacks.onSortSelected = null
        ActivityCallbacks.onCloseSelection = null
        super.onDestroy()
    }

    companion object {
        /**
         * Default for the fragmentIndex extra.
         */
        const val FIRST_TAB_INDEX = 0
    }
}

// The names this screen uses for the binding's, view model's and selection bar's members.
private val HomeActivityBinding.toolBar get() = toolbar
private val HomeActivityBinding.tlDocs get() = tabLayout
private val HomeActivityBinding.vpFragments get() = viewPager
private val HomeActivityBinding.ilPermissionContent get() = permissionContent
private val PermissionContentBinding.btnGrantPermission get() = tvGoSettings
private val DocsViewModel.selectModeEvent get() = showEmpty
private val DocsViewModel.selectedFiles get() = allFiles
private val DocsViewModel.sortLiveData get() = sortLive
private val DocsViewModel.sortField get() = sortType
private fun DocsViewModel.setSelectMode(selectMode: Boolean) = setShowProgress(selectMode)
private fun DocsViewModel.clearSelection() = unselectAllDocs()
/**
 * Called from Dispatchers.IO coroutines everywhere in this screen.
 */
private fun DocsViewModel.getFiles(position: Int) = loadDocsByTypeAlt(position)
private fun DocsViewModel.selectAll(position: Int, selected: Boolean) = setTypeSelected(position, selected)
private val FileContextMenu.delete get() = deleteItem
/**
 * Read as a number: every check above counts a nonzero value as selected.
 */
private val DocModel.selected get() = isSelected
private fun FileContextMenu.updateSelectAllState(checked: Boolean) = setSelectAllChecked(checked)
private fun FileContextMenu.setColors(background: Int, icon: Int) = applyTint(background, icon)
private fun FileContextMenu.setTitle(title: String) = setSubtitle(title)
private fun FileContextMenu.setActionsEnabled(enabled: Boolean) = setActionsVisible(enabled)
private fun FileContextMenu.close() = finish()
/**
 * Order matters: pager position n gets label n, and tab clicks map labels back to positions.
 */
private fun getAllFragmentTitles(activity: android.app.Activity) = activity.getFilterLabels()
