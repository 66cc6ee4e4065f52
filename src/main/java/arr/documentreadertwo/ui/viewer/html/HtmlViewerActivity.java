/*
 * Shows one HTML document in a WebView, with share and item-menu actions and a permission panel.
 * setUpUi picks the DocModel from the shared view model or from the launching intent, derives the
 * title and htmlPath from it, and loads the file through a FileProvider content URI. Whether the
 * content group or the permission panel is visible is worked out again on every resume and after a
 * permission result, and a granted result also reloads the page. Static hooks in ActivityCallbacks
 * let other screens close this viewer or give it a renamed path.
 */
package arr.documentreadertwo.ui.viewer.html;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity;

import base.BaseActivity;

import app.ui.callbacks.ActivityClickListener;
import app.ui.callbacks.DispatchCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import callbacks.ActivityCallbacks;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import model.DocModel;

import navigation.ActivityNavigator;

import permission.PermissionUtils;

import app.docs.support.CommonUtilKt;
import app.docs.support.LocalWebViewClient;

import app.viewbinding.PermissionContentBinding;
import app.viewbinding.WebViewerActivityBinding;

import app.viewmodel.DocsViewModel;

import views.ViewUtils;

import word.office.documentreader.docxreader.officeviewer.R;

public final class HtmlViewerActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int NO_FLAGS = 0;

    /**
     * Created lazily with no synchronization (LazyThreadSafetyMode.NONE), so the first read must
     * not race across threads; ViewModelInitializer resolves the instance on the first getValue().
     */
    private final Lazy viewModel;
    public final ActivityResultLauncher<Intent> permissionLauncher;
    public DocModel docModel;
    /**
     * Copied from docModel in setUpUi; while it is null, loadHtml and share do nothing.
     */
    public String htmlPath;
    /**
     * Share throttle: cleared when a share starts and set back to true 1500 ms later on the main
     * looper.
     */
    public boolean shareAllowed;

    /**
     * Enabled from construction and registered in bindListeners, so every back press or up
     * navigation finishes the activity instead of stepping back through WebView history.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            HtmlViewerActivity.this.finish();
        }
    };


    public HtmlViewerActivity() {
        super();
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this));
        this.shareAllowed = true;
        // registerForActivityResult has to run before the activity is started, which is why the
        // launcher is created here in the constructor; results go to DispatchCallback.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchCallback(3, this));
    }

    @Override
    public final void setUpUi() {
        int color = getColor(R.color.color_html);
        setSupportActionBar(((WebViewerActivityBinding) getBinding()).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);

        ConstraintLayout root = ((WebViewerActivityBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        CommonUtilKt.setSystemBarsLightMode(this, true, root);

        // Must come before the title and path steps, which read docModel; if no document is found,
        // the title is left as is, htmlPath stays null and nothing is loaded.
        setDocument();
        DocModel docForTitle = docModel;
        String name = docForTitle != null ? docForTitle.getName() : null;
        if (name != null) {
            setTitle(name);
        }

        DocModel docForPath = docModel;
        if (docForPath != null) {
            // A model whose html path is null leaves htmlPath null, and loadHtml then returns
            // early.
            htmlPath = docForPath.getHtmlPath();
        }

        if (docModel != null) {
            loadHtml();
        }

        // Each setUpUi call overwrites these static hooks with ones bound to this instance: a
        // delete finishes the viewer, and a rename reinitialises it with the new path.
        ActivityCallbacks.onDeletedFromViewer = new FinishCallback();

        ActivityCallbacks.onFileRenamed = new PathChangeCallback();
    }

    @Override
    public final void bindListeners() {
        ((WebViewerActivityBinding) getBinding()).ivRotate.setOnClickListener(new app.listeners.ActivityClickListener(this, 10));

        ((WebViewerActivityBinding) getBinding()).permissionContent.tvGoSettings.setOnClickListener(new ActivityClickListener(12, this));

        // Bound to this activity's lifecycle, so the dispatcher removes the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final ViewBinding createBinding() {
        // Hand-written form of generated view binding: each required child is looked up in turn,
        // and id is set before each lookup so that the exception names the first view that is
        // missing.
        View view = getLayoutInflater().inflate(R.layout.activity_html_viewer, null, false);
        int id = R.id.app_bar;
        // The app bar is only checked for presence; it is not stored in the binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar) != null) {
            id = R.id.gp_content;
            Group group = ViewBindings.findChildViewById(view, R.id.gp_content);
            if (group != null) {
                id = R.id.il_permission_content;
                View permissionView = ViewBindings.findChildViewById(view, R.id.il_permission_content);
                if (permissionView != null) {
                    PermissionContentBinding permissionContent = PermissionContentBinding.bind(permissionView);
                    id = R.id.iv_rotate;
                    ImageView ivRotate = ViewBindings.findChildViewById(view, R.id.iv_rotate);
                    if (ivRotate != null) {
                        id = R.id.tool_bar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.tool_bar);
                        if (toolbar != null) {
                            id = R.id.web_view;
                            WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
                            if (webView != null) {
                                return new WebViewerActivityBinding((ConstraintLayout) view, group, permissionContent,
                                        ivRotate, toolbar, webView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tool_bar is absent, id was last set to R.id.tool_bar, so the message ends
        // with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void refreshSystemBars() {
        ConstraintLayout root = ((WebViewerActivityBinding) getBinding()).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        CommonUtilKt.setSystemBarsLightMode(this, true, root);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the dispatcher, so backCallback handles it the same
        // way as a system back press.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final DocsViewModel getViewModel() {
        return (DocsViewModel) viewModel.getValue();
    }

    /**
     * Applies the WebView settings and loads htmlPath as a content URI, returning without touching
     * the WebView when htmlPath is null; it runs from setUpUi and again after a granted
     * permission, so the settings are reapplied each time.
     */
    public final void loadHtml() {
        String path = htmlPath;
        if (path == null) return;

        WebView webView = ((WebViewerActivityBinding) getBinding()).webView;
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode fits the page width to the screen; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        File file = new File(path);
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        webView.setWebViewClient(new LocalWebViewClient(this));
        if (uri != null) {
            webView.loadUrl(uri.toString());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.activity_doc_viewer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // The item menu opens the bottom sheet with the current model and a flag saying it came
        // from a viewer; nothing happens while isBusy() is true or when there is no model.
        if (itemId == R.id.id_menu) {
            if (!isBusy()) {
                DocModel model = docModel;
                if (model != null) {
                    ActivityNavigator.startActivity(this, BottomSheetDocsItemActivity.class,
                            new Pair[]{
                                    new Pair<>("docModel", model),
                                    new Pair<>("fileFromViewer", Boolean.TRUE)});
                }
            }
        } else if (itemId == R.id.id_share && !isBusy() && shareAllowed) {
            // Example: taps at 0 ms and 800 ms produce one share, and a tap after 1500 ms shares
            // again; the flag is reset even when htmlPath is null.
            shareAllowed = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> shareAllowed = true, 1500);
            String path = htmlPath;
            if (path != null) {
                CommonUtilKt.shareFile(this, new File(path));
            }
        }
        // Super is called for every item, including the two handled above, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Both icons are tinted white each time the menu is prepared; a null menu or a missing
        // item is skipped.
        if (menu != null) {
            MenuItem shareItem = menu.findItem(R.id.id_share);
            if (shareItem != null) {
                CommonUtilKt.tintMenuIcon(Color.WHITE, shareItem);
            }
        }
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.id_menu);
            if (menuItem != null) {
                CommonUtilKt.tintMenuIcon(Color.WHITE, menuItem);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 132 is handled; an empty result array, as when the request is
        // cancelled, counts as denied.
        if (requestCode == 132) {
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ConstraintLayout root = ((WebViewerActivityBinding) getBinding()).permissionContent.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.ilPermissionContent.root");
                ViewUtils.hide(root);
                Group group = ((WebViewerActivityBinding) getBinding()).group;
                Intrinsics.checkNotNullExpressionValue(group, "binding.gpContent");
                ViewUtils.show(group);
                // The page is loaded here so it is present once the content group becomes visible.
                if (docModel != null) {
                    loadHtml();
                }
            } else {
                ConstraintLayout root = ((WebViewerActivityBinding) getBinding()).permissionContent.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.ilPermissionContent.root");
                ViewUtils.show(root);
                Group group = ((WebViewerActivityBinding) getBinding()).group;
                Intrinsics.checkNotNullExpressionValue(group, "binding.gpContent");
                ViewUtils.hide(group);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including a return from settings, so the panel follows the current
        // grant; unlike the permission result, it does not load the page.
        if (PermissionUtils.isPermissionGranted(this)) {
            Group group = ((WebViewerActivityBinding) getBinding()).group;
            Intrinsics.checkNotNullExpressionValue(group, "binding.gpContent");
            ViewUtils.show(group);
            ConstraintLayout root = ((WebViewerActivityBinding) getBinding()).permissionContent.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.ilPermissionContent.root");
            ViewUtils.hide(root);
            return;
        }
        ConstraintLayout root = ((WebViewerActivityBinding) getBinding()).permissionContent.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.ilPermissionContent.root");
        ViewUtils.show(root);
        Group group = ((WebViewerActivityBinding) getBinding()).group;
        Intrinsics.checkNotNullExpressionValue(group, "binding.gpContent");
        ViewUtils.hide(group);

    }

    private void setDocument() {
        // A document already selected in the shared view model wins over the intent extra. From
        // API 33 the typed getParcelable is used; older versions use the untyped overload with a
        // cast.
        if (getViewModel().hasSelectedDoc()) {
            docModel = getViewModel().getSelectedDoc();
        } else if (Build.VERSION.SDK_INT >= 33) {
            Bundle extras = getIntent().getExtras();
            docModel = extras != null ? extras.getParcelable("docModel", DocModel.class) : null;
        } else {
            Bundle extras = getIntent().getExtras();
            docModel = extras != null ? (DocModel) extras.getParcelable("docModel") : null;
        }
    }

    @Override
    public final AssetManager getAssets() {
        // Always returns the assets of this activity's Resources, so asset reads follow whatever
        // getResources() gives.
        AssetManager assets = getResources().getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "resources.assets");
        return assets;
    }

    /**
     * Installed as ActivityCallbacks.onDeletedFromViewer; it takes no argument and finishes this
     * activity.
     */
    private final class FinishCallback extends Lambda implements Function0 {
        FinishCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            HtmlViewerActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Installed as ActivityCallbacks.onFileRenamed; the argument must be a non-null String, and
     * null makes the parameter check throw.
     */
    private final class PathChangeCallback extends Lambda implements Function1 {
        PathChangeCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            String newPath = (String) o;
            Intrinsics.checkNotNullParameter(newPath, "newPath");
            HtmlViewerActivity activity = HtmlViewerActivity.this;
            // Runs in this activity's lifecycle scope on the IO dispatcher, so the work is
            // cancelled if the activity is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> HtmlViewerInitCoroutineKt.initHtmlViewer(activity, newPath, continuation));
            return Unit.INSTANCE;
        }
    }
}
