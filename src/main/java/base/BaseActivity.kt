/*
 * Gives every screen one fixed onCreate. The first non-null of createBinding, inflateBinding or
 * createViewBinding becomes the content view; if none returns one, onCreate throws. Then the hook
 * groups run in a set order, so a later hook can rely on extras and views prepared by earlier
 * ones. isBusy and its alias debounce clicks per activity. getStoragePermission reports the
 * current access state at once, while the result of any request arrives through the given
 * launcher.
 */
package base

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import permission.PermissionUtils

/**
 * Base of every screen: builds the screen's binding, shows its root, then runs the screen's hooks in order:
 * window and intent, views, listeners and callbacks, data. Screens override the hooks they need, under the
 * names they use; Java screens extend it raw.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreate has stored the binding.
     */
    val binding: VB
        @JvmName("binding") get() = _binding!!

    /**
     * Plain getter for Java callers, returning the same value as binding.
     */
    fun getBinding(): VB = binding

    /**
     * One timestamp per activity, so a click on one screen never blocks another.
     */
    private var lastClickTime = 0L

    // The binding, under the three names screens build it with
    open fun createBinding(): VB? = null
    open fun inflateBinding(): VB? = null
    open fun createViewBinding(): VB? = null

    // Window and intent
    open fun configureWindow() {}
    open fun initWindow() {}
    open fun readExtras() {}
    open fun readIntentExtras() {}
    open fun loadIntentData() {}

    // Views
    open fun setupViews() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setUpUi() {}
    open fun setupContent() {}
    open fun initialize() {}
    open fun setupSystemBars() {}
    open fun refreshSystemBars() {}
    open fun initColors() {}

    // Listeners and callbacks
    open fun setupListeners() {}
    open fun initListeners() {}
    open fun initListener() {}
    open fun bindListeners() {}
    open fun setupClickListeners() {}
    open fun setupMenuClicks() {}
    open fun setupTextWatcher() {}
    open fun setupCallbacks() {}
    open fun bindCallbacks() {}
    open fun setFinishCallback() {}

    // Data
    open fun initData() {}
    open fun checkStoragePermission() {}

    /** Back-press hook a screen may override; true when the screen handled it. */
    open fun handleBackPress(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the Elvis chain, the first factory returning non-null wins and the later ones are not
        // called.
        val created = createBinding() ?: inflateBinding() ?: createViewBinding()
            ?: throw IllegalStateException("${javaClass.simpleName} builds no binding")
        // The binding is stored before setContentView and the hooks, so every hook can read
        // binding.
        _binding = created
        setContentView(created.root)

        configureWindow()
        initWindow()
        readExtras()
        readIntentExtras()
        loadIntentData()

        setupViews()
        initView()
        initViews()
        setUpUi()
        setupContent()
        initialize()
        setupSystemBars()
        refreshSystemBars()
        initColors()

        setupListeners()
        initListeners()
        initListener()
        bindListeners()
        setupClickListeners()
        setupMenuClicks()
        setupTextWatcher()
        setupCallbacks()
        bindCallbacks()
        setFinishCallback()

        // Data loading and the permission check run last, after the listeners that may receive
        // their results exist.
        initData()
        checkStoragePermission()
    }

    /** True for a click that follows the last accepted one within 500 ms. */
    fun isBusy(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click leaves lastClickTime unchanged, so the window counts from the last
        // accepted click; clicks at 0, 300 and 600 ms give false, true and false.
        if (now - lastClickTime < 500L) return true
        lastClickTime = now
        return false
    }

    // The same click guard under the name the consent screen and the PDF viewer call it by
    fun isClickBlocked(): Boolean = isBusy()

    /** Reports whether storage access is there; without it, asks for it first (the answer comes back later). */
    fun getStoragePermission(launcher: ActivityResultLauncher<*>, onResult: (Boolean) -> Unit) {
        // onResult gets the state as it was before any request; a grant from the system dialog
        // arrives only through the launcher, so false here is not a final denial.
        val granted = PermissionUtils.hasStoragePermission(this)
        if (!granted) {
            PermissionUtils.requestStoragePermission(this, launcher)
        }
        onResult(granted)
    }
}
