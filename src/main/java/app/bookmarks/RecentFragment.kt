/*
 * Hosts a tabbed list of documents. Tab 0 shows all of the page's documents, and the later tabs
 * filter by file type and recolor the action bar, status bar and tab strip to match. onViewCreated
 * joins a ViewPager2 to a TabLayout, then observes three things: the page's document list, the
 * view model's selected files and its showEmpty flag. Each observer feeds the selection bar
 * (FileContextMenu), which showSelectionPopup opens and onDismiss tears down. Loading a tab's
 * documents and changing the selection run on Dispatchers.IO, and menu items are touched only back
 * on Main. The isActive flag follows setMenuVisibility and keeps the observers inert while this
 * page is hidden. Open members let a subclass swap the list, the tasks and the selection queries.
 */
package app.bookmarks

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment as BaseFragment
import app.docs.support.getFilterColorRes
import app.docs.support.getFilterLabels
import app.docs.support.getUnselectedTabColorRes
import app.docs.support.isDarkTheme
import app.docs.support.shareItems
import app.docs.support.tintMenuIcon
import app.docslist.ContentPagerAdapter
import model.DocModel
import navigation.ActivityNavigator
import callbacks.ActivityCallbacks
import enums.UiState
import app.ui2.ActionItemClickListener
import app.ui2.FileContextMenu
import views.ViewUtils
import app.repository.DocsRepository
import app.viewmodel.DocsViewModel
import app.viewbinding.RecentBookmarkFragmentBinding as FragmentRecentBookmarkBinding
import arr.documentreadertwo.ui.main.MainActivity
import arr.documentreadertwo.ui.popups.DeleteActivity
import arr.documentreadertwo.ui.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import word.office.documentreader.docxreader.officeviewer.R

/**
 * Acts as its own menu provider and as the listener for the selection bar's action items, so one
 * instance handles both toolbar clicks and selection clicks.
 */
open class RecentFragment : BaseFragment<FragmentRecentBookmarkBinding>(
    FragmentRecentBookmarkBinding::inflate
), MenuProvider, ActionItemClickListener {
    /**
     * Latest list from viewModel.allFiles. Share and delete pass it on unchanged, so it is null
     * until the first emission.
     */
    private var selectedDocs: List<DocModel>? = null
    /**
     * Last document list seen from listLive; it is only stored here.
     */
    private var allDocs: List<DocModel>? = null
    /**
     * Filter labels, set in onViewCreated once an activity is attached. They serve as the tab
     * texts and, through indexOf, turn a selected tab back into a pager position, so two equal
     * labels would resolve to the first one.
     */
    private lateinit var titles: Array<String>
    /**
     * Captured in onPrepareMenu and made visible only when the current tab has documents.
     */
    var selectMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    /**
     * Icon tint used on tab 0; every other tab uses white.
     */
    private var menuItemColor = 0
    /**
     * Non-null only between showSelectionPopup and onDismiss. Calls on it go through ?. and do
     * nothing while no selection bar is open.
     */
    var selectionHelper: FileContextMenu? = null
    /**
     * Last page reported by onPageSelected; onPrepareMenu recolors for this page.
     */
    private var currentTabPosition = 0
    /**
     * Loaded once in onViewCreated and applied to the tab labels by updateColorsForTab: bold for
     * the selected tab, regular for the rest.
     */
    var boldTypeface: Typeface? = null
    var regularTypeface: Typeface? = null
    /**
     * Scoped to the activity, so selection, list and progress state are shared with other
     * fragments of the same activity.
     */
    val viewModel: DocsViewModel by activityViewModel()
    /**
     * Mirrors the last setMenuVisibility call; the selection observers ignore emissions while it
     * is false.
     */
    private var isActive = true

    companion object {
        const val initialTab = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Turns on the options-menu callbacks at the bottom of the class, which forward to the
        // MenuProvider methods.
        setHasOptionsMenu(true)
        boldTypeface = ResourcesCompat.getFont(
            binding.tlDocs.context,
            arr.docviewer.R.font.roboto_bold
        )
        regularTypeface = ResourcesCompat.getFont(
            binding.tlDocs.context,
            arr.docviewer.R.font.roboto
        )
        // Falls back to black when the fragment has no context.
        menuItemColor =
            context?.getColor(R.color.color_menu_item) ?: Color.BLACK
        binding.vpFragments.offscreenPageLimit = 7
        activity?.let {
            titles = DocHelper.getFilterLabels(it)
            // Resets the shared state before any observer below is registered: no selection bar,
            // no progress, nothing selected. A page left in the middle of a selection therefore
            // starts clean.
            viewModel.showEmpty.value = false
            viewModel.setShowProgress(false)
            viewModel.unselectAllDocs()
            // The adapter and tab mediator are attached once the pager has been laid out
            if (ViewCompat.isLaidOut(binding.vpFragments) && !binding.vpFragments.isLayoutRequested) {
                binding.vpFragments.adapter =
                    ContentPagerAdapter(
                        childFragmentManager,
                        lifecycle, pageContent
                    )
                TabLayoutMediator(binding.tlDocs, binding.vpFragments) { tab, position ->
                    tab.text = titles[position]
                }.attach()
            } else {
                // Runs once, because the listener removes itself on the first layout change. The
                // adapter and the mediator are therefore attached a single time on this path too.
                binding.vpFragments.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        v.removeOnLayoutChangeListener(this)
                        binding.vpFragments.adapter =
                            ContentPagerAdapter(
                                childFragmentManager,
                                lifecycle, pageContent
                            )
                        TabLayoutMediator(binding.tlDocs, binding.vpFragments) { tab, position ->
                            tab.text = titles[position]
                        }.attach()
                    }
                })
            }
            binding.tlDocs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = titles.indexOf(tab?.text)
                    binding.vpFragments.setCurrentItem(position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
            binding.vpFragments.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateColorsForTab(position)
                    currentTabPosition = position
                    // Documents load off the main thread, and the menu items are changed only
                    // inside withContext(Main).
                    lifecycleScope.launch(Dispatchers.IO) {
                        val docs = loadTabDocs(position)
                        var isEmpty = true
                        if (selectionHelper != null) {
                            // With no selection helper this stays true. Otherwise it is true only
                            // when no document on the tab has selected == 0, so select-all shows
                            // checked exactly when every document shown is selected.
                            isEmpty = docs.none { it.selected == 0 }
                        }
                        withContext(Dispatchers.Main) {
                            // Example: a tab with no documents hides both select and select-all,
                            // and leaves select-all's checked state as it was.
                            selectMenuItem?.setVisible(docs.isNotEmpty())

                            if (docs.isNotEmpty()) {
                                selectionHelper?.setSelectAllChecked(isEmpty)
                            }
                            selectionHelper?.selectAllItem?.setVisible(docs.isNotEmpty())
                        }
                    }
                }
            })
            // listLive is open, so a subclass decides which list drives the empty view and the
            // select task.
            listLive.observe(viewLifecycleOwner) { docs ->
                allDocs = docs
                docs.size
                // An empty list hides the pager and tabs and shows the empty group instead.
                if (docs.isEmpty()) {
                    binding.vpFragments.visibility = View.GONE
                    binding.tlDocs.visibility = View.GONE
                    ViewUtils.show(binding.gpEmpty)
                } else {
                    ViewUtils.show(binding.vpFragments)
                    ViewUtils.show(binding.tlDocs)
                    binding.gpEmpty.visibility = View.GONE
                    // The position is read here on the main thread before the task moves to IO.
                    val position = binding.vpFragments.currentItem
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { selectMenuTask(position) }
                    )
                }
            }

            // The subtitle shows the selected count; for example, three selected files give
            // selectedCountText(3). A null or empty list shows a zero count and hides the actions.
            viewModel.allFiles.observe(viewLifecycleOwner) { selectedList ->
                if (isActive) {
                    selectedDocs = selectedList
                    if (selectedList.isNullOrEmpty()) {
                        selectionHelper?.setSubtitle(selectedCountText(0))
                        selectionHelper?.setVisibleActions(false)
                    } else {
                        selectionHelper?.setSubtitle(selectedCountText(selectedList.size))
                        selectionHelper?.setVisibleActions(true)
                    }
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { viewTask() }
                    )
                }
            }

            // showEmpty works as an open/close switch for the selection bar: true opens a new one
            // through showSelectionPopup, and false finishes the current one.
            viewModel.showEmpty.observe(viewLifecycleOwner) { isEmpty ->
                if (isActive) {
                    if (isEmpty) {
                        showSelectionPopup()
                    } else {
                        selectionHelper?.finish()
                    }
                }
            }

        }
    }

    /**
     * Called when this page becomes or stops being the visible one. Leaving closes any selection
     * bar; becoming visible points the activity's back handler at this page's bar.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        isActive = menuVisible
        if (!menuVisible) {
            selectionHelper?.finish()
        } else {
            ActivityCallbacks.onBack = {
                selectionHelper?.finish()
            }
        }
        super.setMenuVisibility(menuVisible)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Clicks are debounced through a flag shared via ActivityCallbacks. After one accepted
        // click, every menu click that checks the flag is refused for 500 ms.
        if (isBusy() || !ActivityCallbacks.clickEnabled) return false

        ActivityCallbacks.clickEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityCallbacks.clickEnabled = true
        }, 500)

        return when (menuItem.itemId) {
            R.id.id_search -> {
                activity?.let {
                    ActivityNavigator.start(it, SearchActivity::class.java)
                }
                true
            }

            R.id.id_select -> {
                showSelectionPopup()
                true
            }

            else -> false
        }
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only this resource's items in the menu.
        menu.clear()
        inflater.inflate(R.menu.recent_bookmark_fragment, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // The items are stored before updateColorsForTab runs, because it tints them.
        selectMenuItem = menu.findItem(R.id.id_select)
        searchMenuItem = menu.findItem(R.id.id_search)
        val position = binding.vpFragments.currentItem
        lifecycleScope.launch(
            Dispatchers.IO,
            block = { selectMenuTask(position) }
        )
        updateColorsForTab(currentTabPosition)
    }

    /**
     * Called when the selection bar closes. It drops the helper and undoes the selection and
     * progress state left by showSelectionPopup.
     */
    override fun onDismiss() {
        selectionHelper = null
        viewModel.unselectAllDocs()
        viewModel.setShowProgress(false)
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onActionItemClick(item: MenuItem) {
        val activity = activity
        when (item.itemId) {
            // Select-all toggles: isSelectedAll is true when any document on the tab is still
            // unselected. Example: with three documents and one unselected, a tap selects all
            // three; with all three selected, the next tap clears them.
            R.id.id_all -> {
                if (isBusy()) return
                lifecycleScope.launch(Dispatchers.IO) {
                    val position = binding.vpFragments.currentItem
                    val isSelectedAll =
                        loadTabDocs(position).any { it.selected == 0 }
                    // Each tab covers its own set of file extensions
                    when (position) {
                        // Tab 0 covers all of the page's documents. The other tabs go by
                        // extension, and any unknown position falls back to pdf.
                        0 -> {
                            val docDao = viewModel.repository.docDao
                            if (isSelectedAll) {
                                selectAllDocs(true)
                            } else {
                                selectAllDocs(false)
                            }
                        }

                        1 -> viewModel.repository.setSelectedByExtension(isSelectedAll, "pdf")
                        2 -> viewModel.repository.setSelectedByExtension(
                            isSelectedAll, "docx", "doc", "dot", "dotx", "dotm"
                        )

                        3 -> viewModel.repository.setSelectedByExtension(
                            isSelectedAll, "ppt", "pptx", "pptm", "pot", "potx", "potm"
                        )

                        4 -> viewModel.repository.setSelectedByExtension(
                            isSelectedAll, "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm"
                        )

                        5 -> viewModel.repository.setSelectedByExtension(isSelectedAll, "txt")
                        6 -> viewModel.repository.setSelectedByExtension(
                            isSelectedAll, "rtf", "xml", "html", "htm", "zip", "rar"
                        )

                        else -> viewModel.repository.setSelectedByExtension(isSelectedAll, "pdf")
                    }
                }
            }

            android.R.id.home -> {
                selectionHelper?.finish()
            }

            R.id.id_share -> {
                if (isBusy()) return
                // selectedDocs is the last list emitted by viewModel.allFiles.
                activity?.let {
                    shareItems(it, selectedDocs)
                }
            }

            R.id.id_delete -> {
                if (isBusy()) return
                // The extra keyed by deleteSourceKey is set to true, and a subclass overriding the
                // key changes which extra is sent.
                ActivityNavigator.start(
                    activity!!, DeleteActivity::class.java,
                    "docModelList" to selectedDocs,
                    deleteSourceKey to true
                )
            }
        }
    }

    /**
     * Tab 0 gets menuItemColor icons, plus the color of filter 1 for the indicator and the
     * selected text; any other tab uses white for both. The action bar, status bar and tab strip
     * always take the tab's own filter color, or black without a context.
     */
    fun updateColorsForTab(position: Int) {
        val textColorUnSelected =
            context?.getColor(DocHelper.getUnselectedTabColorRes(position))
        val selectedItemMenuColor = if (position == 0) menuItemColor else Color.WHITE
        val backgroundColor = if (position == 0) {
            context?.getColor(DocHelper.getFilterColorRes(1))
        } else Color.WHITE
        // Only in a light theme are the UI state and icon tints changed, with tab 0 marked LIGHT
        // and other tabs DARK. The icons are tinted only after searchMenuItem has been captured.
        if (activity?.isDarkTheme() == false) {
            viewModel.uiStateLive.value = if (position == 0) UiState.LIGHT else UiState.DARK
            searchMenuItem?.let {
                tintMenuIcon(selectedItemMenuColor, it)
                selectMenuItem?.let { menuItem ->
                    tintMenuIcon(selectedItemMenuColor, menuItem)
                }
            }
        }
        val selectedTabColorRes =
            context?.getColor(DocHelper.getFilterColorRes(position)) ?: Color.BLACK
        (activity as AppCompatActivity).supportActionBar
            ?.setBackgroundDrawable(ColorDrawable(selectedTabColorRes))
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor = selectedTabColorRes
        with(binding.tlDocs) {
            this.setBackgroundColor(selectedTabColorRes)
            setSelectedTabIndicatorColor(backgroundColor ?: Color.WHITE)
            setTabTextColors(
                textColorUnSelected ?: Color.BLACK,
                backgroundColor ?: Color.WHITE
            )
            // Deferred by 100 ms on the main looper. Each tab view's child at index 1 is cast to
            // TextView and given the bold or regular typeface.
            Handler(Looper.getMainLooper()).postDelayed({
                for (i in 0..<this.tabCount) {
                    val selectedTab = this.getTabAt(i)
                    selectedTab?.let {
                        val textView = selectedTab.view.getChildAt(1) as TextView
                        textView.typeface = if (i == position) {
                            boldTypeface
                        } else {
                            regularTypeface
                        }
                        textView.invalidate()
                        textView.requestLayout()
                    }
                }
            }, 100)
        }
        // Repaints an open selection bar to match the new tab.
        selectionHelper?.applyTint(
            selectedTabColorRes,
            selectedItemMenuColor
        )
    }

    /**
     * Opens a new selection bar over the current tab with a zero count, with the host cast to
     * MainActivity. It tints the bar as updateColorsForTab would and sets the view model's
     * progress flag, which onDismiss clears.
     */
    fun showSelectionPopup() {
        selectionHelper = FileContextMenu()
        FileContextMenu.start(
            selectionHelper!!,
            activity as MainActivity,
            selectedCountText(0),
            this
        )

        val index = binding.vpFragments.currentItem
        val selectedItemMenuColor = if (index == 0) menuItemColor else Color.WHITE
        val selectedTabColorRes =
            context?.getColor(DocHelper.getFilterColorRes(index)) ?: Color.BLACK
        selectionHelper?.applyTint(
            selectedTabColorRes,
            selectedItemMenuColor
        )
        viewModel.setShowProgress(true)
    }

    /**
     * Formats R.string.selected with the count.
     */
    fun selectedCountText(count: Int): String = getString(R.string.selected, count)

    // The menu is the fragment's options menu, shown by the pager only while this page is current.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = onCreateMenu(menu, inflater)
    override fun onPrepareOptionsMenu(menu: Menu) = onPrepareMenu(menu)
    override fun onOptionsItemSelected(item: MenuItem) = onMenuItemSelected(item)
    override fun onOptionsMenuClosed(menu: Menu) = onMenuClosed(menu)

    // The Recent page: recent documents (content RECENT); BookmarksFragment swaps in the bookmarks.
    open val pageContent = 3
    open val listLive get() = viewModel.allDocs
    open val deleteSourceKey = "fileFromRecent"
    open fun loadTabDocs(position: Int): List<DocModel> = viewModel.loadRecentDocsByType(position)
    /**
     * Runs off the main thread whenever the list changes or the menu is prepared, with the pager
     * position captured beforehand.
     */
    open suspend fun selectMenuTask(position: Int) = RecentSelectMenuTask(this, position).run()
    open suspend fun viewTask() = RecentViewTask(this).run()

    // Select-all covers the page's documents only, so share and delete act on what the page shows.
    open fun selectAllDocs(selected: Boolean) {
        val docsRepo = viewModel.repository.docsRepo
        if (selected) docsRepo.resetSelection() else docsRepo.clearSelectedRecent()
    }

    open fun selectByExtensions(selected: Boolean, vararg extensions: String) {
        // Pads the list to exactly six arguments for the repository queries. For example,
        // selectByExtensions(true, "pdf") passes "pdf" and then five nulls; at most six extensions
        // fit the array.
        val e = arrayOfNulls<String>(6)
        extensions.copyInto(e)
        val docsRepo = viewModel.repository.docsRepo
        if (selected) docsRepo.selectRecentByExtensions(e[0], e[1], e[2], e[3], e[4], e[5])
        else docsRepo.deselectRecentByExtensions(e[0], e[1], e[2], e[3], e[4], e[5])
    }

    /**
     * Declared on DocsRepository so the calls in onActionItemClick read as repository calls. It
     * ignores the receiver and goes through the open selectByExtensions, so a subclass can change
     * the queries.
     */
    fun DocsRepository.setSelectedByExtension(selected: Boolean, vararg extensions: String) =
        selectByExtensions(selected, *extensions)
}

// The binding names the tabs and the pager tabLayout and viewPager.
private val FragmentRecentBookmarkBinding.tlDocs get() = tabLayout
private val FragmentRecentBookmarkBinding.vpFragments get() = viewPager

// The names this page calls for the selection bar, the document and the tab helpers.
private fun FileContextMenu.setVisibleActions(visible: Boolean) = setActionsVisible(visible)
/**
 * Exposes the selection flag as a number; callers treat 0 as not selected.
 */
private val DocModel.selected get() = isSelected
private fun android.content.Context.isDarkTheme() = app.docs.support.isDarkTheme(this)
/**
 * Routes the support helpers through one object, so call sites read DocHelper.name.
 */
private object DocHelper {
    fun getFilterLabels(activity: android.app.Activity) = activity.getFilterLabels()
    fun getFilterColorRes(index: Int) = app.docs.support.getFilterColorRes(index)
    fun getUnselectedTabColorRes(index: Int) = app.docs.support.getUnselectedTabColorRes(index)
}
