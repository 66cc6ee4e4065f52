/*
 * Shows a search screen whose document results sit in a tabbed pager split by filter, with a
 * toolbar search view that feeds the typed query into the view model. initViews sets up the pager,
 * the tabs and the first colour scheme. onCreateOptionsMenu builds the search view and sends each
 * edit and each submit to viewModel.searchQuery. Results seen on viewModel.searchResults go back
 * out to pathSearchLive, paired with the current query. Changing page recolours the toolbar,
 * status bar, tabs and search view through updateTabColors, and the storage permission decides
 * whether the content group or the permission panel is shown.
 */
package arr.documentreadertwo.ui.search

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.SearchManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.callbacks.DispatchCallback
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.doOnLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import arr.docviewer.R as DocViewerR
import base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.docslist.ContentPagerAdapter
import views.hide
import views.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils
import app.docs.support.getFilterColorRes
import app.docs.support.getFilterLabels
import app.docs.support.getUnselectedTabColorRes
import app.docs.support.isDarkTheme
import app.docs.support.setSystemBarsLightMode
import app.viewbinding.PermissionContentBinding
import app.viewbinding.SearchBinding
import app.viewmodel.DocsViewModel
import word.office.documentreader.docxreader.officeviewer.R

class SearchActivity : BaseActivity<SearchBinding>() {

    /**
     * Filled in initViews before the tab mediator is attached; TabTitleConfigurator reads it by
     * page position and tab selection maps a label back to its index, so its order must match the
     * pager's pages.
     */
    private lateinit var titles: Array<String>

    private val viewModel: DocsViewModel by viewModel()

    private var searchView: SearchView? = null
    /**
     * Set once the menu is first built; after that invalidateOptionsMenu calls are swallowed, so
     * the search view and its listeners are not rebuilt.
     */
    private var optionsMenuCreated = false
    /**
     * Zero until initColors runs; updateTabColors uses it as the All tab's search text and icon
     * colour.
     */
    private var menuItemColor = 0

    /**
     * Null until onCreateOptionsMenu finds them inside the search view; updateTabColors skips
     * their tinting while they are null.
     */
    private var queryTextView: TextView? = null
    private var closeButton: ImageView? = null
    /**
     * Latest query text, kept so each result list can be published together with the query it
     * belongs to.
     */
    private var searchQuery: String? = null

    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null

    /**
     * Registered as a field so it exists before the activity starts; a grant shows the content
     * group, a denial shows the permission panel instead.
     */
    private val readStoragePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { granted ->
            if (granted) {
                binding.ilPermissionContent.root.hide()
                binding.gpContent.show()
            } else {
                binding.ilPermissionContent.root.show()
                binding.gpContent.hide()
            }
        }

    // Returns from the all-files access settings; the result callback shows the content or the panel.
    @JvmField
    val permissionLauncher = registerForActivityResult(StartActivityForResult()) { DispatchCallback(2, this).onActivityResult(it) }

    /**
     * Order matters here: titles must be set before the doOnLayout block attaches the mediator,
     * because the mediator asks TabTitleConfigurator for every page's label.
     */
    override fun initViews() = with(binding) {
        setSupportActionBar(toolBar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        boldTypeface = ResourcesCompat.getFont(tlDocs.context, DocViewerR.font.roboto_bold)
        regularTypeface = ResourcesCompat.getFont(tlDocs.context, DocViewerR.font.roboto)

        // Keeps pages on each side of the current one alive, so switching filters does not
        // recreate their fragments.
        vpFragments.offscreenPageLimit = 7

        titles = getFilterLabels(this@SearchActivity)

        // The adapter and mediator are attached only after the pager has been laid out; until then
        // the pager and tab row stay empty.
        vpFragments.doOnLayout {
            vpFragments.adapter = ContentPagerAdapter(supportFragmentManager, lifecycle, 2)
            TabLayoutMediator(
                tlDocs, vpFragments, TabTitleConfigurator(
                    this@SearchActivity
                )
            ).attach()
        }

        binding.tlDocs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab's text is looked up in titles, so if two labels were equal the first
                // matching page would always be chosen.
                val index = titles.indexOf(tab?.text)
                binding.vpFragments.setCurrentItem(index, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do nothing
            }
        })

        toolBar.apply {
            // Posted so the All tab's colours are applied after the current pass of queued UI work
            // rather than during view setup.
            post { updateTabColors(ALL_TAB_INDEX) }
        }

        vpFragments.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabColors(position)
            }
        })

        // Each new result list is republished as (paths, searchQuery); the query paired is
        // whatever is current when the results arrive, not necessarily the one that produced them.
        viewModel.searchResults.observe(this@SearchActivity) { paths ->
            viewModel.pathSearchLive.value = Pair(paths, searchQuery)
        }

    }

    /**
     * On the All tab the selected text and indicator use filter colour 1 while other tabs use
     * white; for example position 3 gives a background from getFilterColorRes(3), unselected text
     * from getUnselectedTabColorRes(3) and white selected text.
     */
    private fun updateTabColors(position: Int) = with(binding.tlDocs) {
        val unselectedTabColor = getUnselectedTabColorRes(position).let(::getColor)
        val selectedTextColor = if (position == ALL_TAB_INDEX) {
            getColor(getFilterColorRes(1))
        } else Color.WHITE

        // Icon and Color of search view
        if (!isDarkTheme()) {
            closeButton?.setColorFilter(if (position == ALL_TAB_INDEX) menuItemColor else Color.WHITE)

            queryTextView?.let { searchTextView ->
                // Icon and Color of back arrow
                binding.toolBar.collapseIcon?.setTint(if (position == ALL_TAB_INDEX) menuItemColor else Color.WHITE)
                searchTextView.setTextColor(if (position == ALL_TAB_INDEX) menuItemColor else Color.WHITE)
                searchTextView.setHintTextColor(
                    if (position == ALL_TAB_INDEX) getColor(
                        R.color.color_unselected_tab_all
                    ) else unselectedTabColor
                )
            }

            // The flag passed is false only for the All tab and true for every other position.
            setSystemBarsLightMode(this@SearchActivity, position != ALL_TAB_INDEX, binding.root)
        }

        // StatusBarColor and ActionBarColor
        val backgroundColor = getColor(getFilterColorRes(position))
        supportActionBar?.setBackgroundDrawable(backgroundColor.toDrawable())
        window.apply {
            // Without this flag the window ignores statusBarColor, so the status bar would not
            // follow the filter colour.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = backgroundColor
        }
        setBackgroundColor(backgroundColor)

        setSelectedTabIndicatorColor(selectedTextColor)
        setTabTextColors(unselectedTabColor, selectedTextColor)

        // Typefaces change 100 ms later on the main looper; if pages change quickly, each posted
        // update runs in turn and the last one decides which label is bold.
        Handler(Looper.getMainLooper()).postDelayed({
            changeTabText(
                position = position,
                boldTypeface = boldTypeface,
                regularTypeface = regularTypeface
            )
        }, 100L)
    }

    /**
     * Builds the binding by hand: each required view is looked up from the inflated root, and the
     * root itself must be a ConstraintLayout or the cast throws.
     */
    override fun inflateBinding(): SearchBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_search, null, false)
        // Each required child is looked up in turn; the id of the one being checked is reported if it is missing
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar) != null) {
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<MaterialDivider>(rootView, R.id.divider) != null) {
                missingId = R.id.gp_content
                val gpContent = ViewBindings.findChildViewById<Group>(rootView, R.id.gp_content)
                if (gpContent != null) {
                    missingId = R.id.il_permission_content
                    val permissionContentView =
                        ViewBindings.findChildViewById<View>(rootView, R.id.il_permission_content)
                    if (permissionContentView != null) {
                        val ilPermissionContent = PermissionContentBinding.bind(permissionContentView)
                        missingId = R.id.tl_docs
                        val tlDocs = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tl_docs)
                        if (tlDocs != null) {
                            missingId = R.id.tool_bar
                            val toolBar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.tool_bar)
                            if (toolBar != null) {
                                missingId = R.id.vp_fragments
                                val vpFragments =
                                    ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.vp_fragments)
                                if (vpFragments != null) {
                                    return SearchBinding(
                                        rootView as ConstraintLayout,
                                        gpContent,
                                        ilPermissionContent,
                                        tlDocs,
                                        toolBar,
                                        vpFragments
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message reports the resource name of the first view that could not be found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Once the menu exists, requests to rebuild it are ignored, so the search view's state and
     * listeners survive.
     */
    override fun invalidateOptionsMenu() {
        if (!optionsMenuCreated) {
            super.invalidateOptionsMenu()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Flagged before building so that any invalidate call made from here on is ignored.
        optionsMenuCreated = true
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_search, menu)

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // The menu must contain action_search with a SearchView action view; if the item or view
        // is absent, the cast throws.
        val searchItem = menu?.findItem(R.id.action_search)

        searchView = (searchItem?.actionView as SearchView).apply {
            queryTextView = findViewById(R.id.search_src_text)
            closeButton = findViewById(R.id.search_close_btn)
            queryTextView?.typeface = ResourcesCompat.getFont(this@SearchActivity, R.font.roboto_medium)

            // Uses the flagged fromHtml form from API 24 onwards and the older one-argument form
            // below that.
            queryHint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<font>" + resources.getString(R.string.search_doc) + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml("<font>" + resources.getString(R.string.search_doc) + "</font>")
            }
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Links the view to this activity's searchable configuration from the system search
            // service.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))

            // Set full width
            maxWidth = Integer.MAX_VALUE

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting stores the query just as typing does, then hides the soft keyboard
                // using the search view's window token.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchQuery = query
                    viewModel.searchQuery.value = query
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(searchView?.windowToken, 0)
                    return true
                }

                // Called on every edit, including an empty string when the field is cleared, so
                // the view model sees each intermediate query.
                override fun onQueryTextChange(newText: String?): Boolean {
                    searchQuery = newText
                    viewModel.searchQuery.value = newText
                    return true
                }

            })
        }

        // Close the screen when the search view collapses
        menu?.findItem(R.id.action_search)?.setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                // Returning true lets the collapse go ahead.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    finish()
                    return true
                }
            }
        )

        return true
    }

    /**
     * With storage permission the search field is expanded each time the menu is prepared, so the
     * user can type at once; without it the field stays collapsed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (PermissionUtils.hasStoragePermission(this@SearchActivity)) {
            menu.findItem(R.id.action_search)?.expandActionView()
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 132 is handled here; any other code only reaches the superclass.
        if (requestCode == 132) {
            // An empty result array, which can come from a cancelled request, counts as a denial
            // and shows the permission panel.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.ilPermissionContent.root.hide()
                binding.gpContent.show()
            } else {
                binding.ilPermissionContent.root.show()
                binding.gpContent.hide()
            }
        }
    }

    /**
     * Checked on every resume, so returning from the settings screen updates which view is visible
     * even if no result callback arrived.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionUtils.hasStoragePermission(this@SearchActivity)) {
            binding.gpContent.show()
            binding.ilPermissionContent.root.hide()
        } else {
            // Permission is not granted, show the permission prompt
            binding.ilPermissionContent.root.show()
            binding.gpContent.hide()
        }
    }

    companion object {
        /**
         * Page index of the All filter, which gets its own colour scheme in updateTabColors.
         */
        const val ALL_TAB_INDEX = 0
    }

    /**
     * Supplies menuItemColor, which updateTabColors needs for the All tab's search text and icons.
     */
    override fun initColors() {
        menuItemColor = getColor(R.color.color_menu_item)
    }

    override fun setupClickListeners() {
        binding.ilPermissionContent.tvGoSettings.setOnClickListener {
            // From Android 11 the request goes through permissionLauncher; older versions call the
            // overload that takes no launcher.
            if (SDK_INT >= VERSION_CODES.R) {
                PermissionUtils.requestStoragePermission(this, permissionLauncher)
            } else {
                PermissionUtils.requestStoragePermission(this)
            }
        }
    }

    /**
     * Labels each tab with the title at the same page position, so titles must have at least as
     * many entries as the pager has pages.
     */
    class TabTitleConfigurator(private val activity: SearchActivity) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = activity.titles[position]
        }
    }

    // Bolds the label of the page shown and resets the others, as the Recent page does.
    private fun changeTabText(position: Int, boldTypeface: Typeface?, regularTypeface: Typeface?) {
        // Child 1 of each tab view is taken to be its label; if it isn't a TextView, that tab's
        // typeface is left unchanged.
        with(binding.tlDocs) {
            for (i in 0 until tabCount) {
                (getTabAt(i)?.view?.getChildAt(1) as? TextView)?.typeface =
                    if (i == position) boldTypeface else regularTypeface
            }
        }
    }
}

// The binding names the permission panel permissionContent.
private val SearchBinding.ilPermissionContent get() = permissionContent
/**
 * Lets the calls in updateTabColors use the helper with this activity as its context.
 */
private fun Context.isDarkTheme() = isDarkTheme(this)
/**
 * Top-level wrapper that forwards to the Activity extension of the same name, so initViews can
 * pass the activity explicitly.
 */
private fun getFilterLabels(activity: android.app.Activity) = activity.getFilterLabels()
