/*
 * Runs the home screen that shows counts of files by document type, in either a grid or a list
 * layout; both layouts are held in ViewStubs and inflated on demand. onViewCreated inflates the
 * grid, wires its rows and the camera and gallery buttons, and observes the view model's
 * recentPaths with FileListCallback. That callback stores the counts in this fragment's fields and
 * writes them into whichever layouts exist. The options menu toggles the layout and opens search.
 * The list layout is inflated on the first toggle and then filled from the stored counts by
 * updateListCounts. onCreatePdfResult forwards a returned stream URI to CreatePdfActivity.
 */
package app.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.callbacks.DispatchCallback;
import app.ui.callbacks.LiveDataObserver;
import androidx.core.view.MenuProvider;
import app.viewbinding.HomeFragmentBinding;
import app.viewmodel.DocsViewModel;

import arr.documentreadertwo.ui.popups.CreatePdfActivity;
import arr.documentreadertwo.ui.search.SearchActivity;

import base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import callbacks.ActivityCallbacks;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import navigation.ActivityNavigator;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

import word.office.documentreader.docxreader.officeviewer.R;
import kotlin.LazyThreadSafetyMode;

public final class HomeFragment extends BaseBindingFragment<HomeFragmentBinding> implements MenuProvider {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy viewModel;

    /**
     * True while the grid layout is the one shown; onMenuItemSelected flips it on each toggle,
     * onPrepareMenu picks the icon from it, and onViewCreated resets it.
     */
    public boolean isGridMode = true;

    /**
     * Registered in the constructor because registerForActivityResult has to be called during the
     * fragment's setup, before it is created; results go to a DispatchCallback holding this
     * fragment.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Root view produced by inflating the grid stub in onViewCreated; FileListCallback writes the
     * grid labels through it and skips them while it is null.
     */
    public View gridContainer;

    /**
     * Root view of the list layout; it is null until the first switch to list mode and is reset to
     * null for each new view, and updateListCounts does nothing while it is null.
     */
    public View listContainer;

    /**
     * allCount and the six per-type counts below are written only by FileListCallback and read by
     * both layouts, so a list inflated later can still show the latest totals.
     */
    public int allCount;

    public int pdfCount;

    public int wordCount;

    public int pptCount;

    public int excelCount;

    public int txtCount;

    public int otherCount;

    /**
     * Set in onPrepareMenu so the toggle handler can swap its icon; it stays null until the menu
     * has been prepared, and until then the icon change is skipped.
     */
    public MenuItem toggleMenuItem;

    /**
     * Mirrors the value last passed to setMenuVisibility; FileListCallback ignores new data while
     * it is false.
     */
    public boolean isVisibleToUser = true;

    public HomeFragment() {
        // BindingInflater.INSTANCE builds the HomeFragmentBinding from fragment_home.
        super(BindingInflater.INSTANCE);
        Fragment fragment = this;
        ActivityProvider activityProvider = new ActivityProvider(fragment);
        // Resolved lazily. DocsViewModel is looked up from the store of whatever
        // ActivityProvider yields, not from this fragment's own store.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(fragment, activityProvider));
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        DispatchCallback callback = new DispatchCallback(1, this);
        this.resultLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Takes the fragment as an explicit argument; nothing happens unless the result code is
     * RESULT_OK.
     */
    public static final void onCreatePdfResult(HomeFragment homeFragment, ActivityResult result) {
        Uri uri;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == Activity.RESULT_OK) {
            // From API 33 the typed getParcelableExtra overload is used, and older releases use
            // the untyped call with a cast; both read the standard EXTRA_STREAM key.
            if (Build.VERSION.SDK_INT >= 33) {
                Intent data = result.getData();
                uri = data != null ? data.getParcelableExtra("android.intent.extra.STREAM", Uri.class) : null;
            } else {
                Intent data2 = result.getData();
                uri = data2 != null ? (Uri) data2.getParcelableExtra("android.intent.extra.STREAM") : null;
            }
            // The URI goes to CreatePdfActivity as a string extra named uri. When there is no data
            // intent or no stream extra, String.valueOf turns the null into the text null, which
            // is still sent.
            Pair[] intentExtraArr = {new Pair("uri", String.valueOf(uri))};
            FragmentActivity activity = homeFragment.getActivity();
            // Throws NullPointerException if the fragment has no activity when the result arrives.
            Intrinsics.checkNotNull(activity);
            ActivityNavigator.start(activity, CreatePdfActivity.class, intentExtraArr);
        }
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        this.isVisibleToUser = menuVisible;
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Clearing first drops any items already in the menu, so inflating home_fragment on a
        // repeat call does not duplicate its items.
        menu.clear();
        menuInflater.inflate(R.menu.home_fragment, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        // Only the search and toggle items are reported as handled; any other ID returns false so
        // the event can go to other handlers.
        boolean handled = true;
        boolean gridMode = false;
        if (itemId != R.id.id_search) {
            if (itemId != R.id.id_toggle_list) {
                handled = false;
            } else {
                if (isGridMode) {
                    // Grid to list: hiding the grid stub after it has been inflated hides the view
                    // it produced, because setVisibility on an inflated ViewStub applies to that
                    // view.
                    ViewBinding fragmentBinding = binding;
                    Intrinsics.checkNotNull(fragmentBinding);
                    ((HomeFragmentBinding) fragmentBinding).viewStubGrid.setVisibility(View.GONE);
                    ViewBinding fragmentBinding2 = binding;
                    Intrinsics.checkNotNull(fragmentBinding2);
                    // A stub that still has a parent has not been inflated yet, so this branch
                    // runs only on the first switch to list mode for the current view; later
                    // switches just show the stub again.
                    if (((HomeFragmentBinding) fragmentBinding2).viewStubList.getParent() != null) {
                        ViewBinding fragmentBinding3 = binding;
                        Intrinsics.checkNotNull(fragmentBinding3);
                        listContainer = ((HomeFragmentBinding) fragmentBinding3).viewStubList.inflate();
                        View listView1 = listContainer;
                        if (listView1 != null) {
                            View findViewById = listView1.findViewById(R.id.view_all1);
                            if (findViewById != null) {
                                // Each row gets a listener class plus an int code. Across the list
                                // rows here and the grid rows and camera and gallery buttons in
                                // onViewCreated, each class-and-code pair occurs only once:
                                // FileTypeClickListener and CameraClickListener use 0 to 4, and
                                // GalleryClickListener uses 0 to 5.
                                findViewById.setOnClickListener(new FileTypeClickListener(this, 0));
                            }
                        }
                        View listView2 = listContainer;
                        if (listView2 != null) {
                            View findViewById2 = listView2.findViewById(R.id.view_pdf1);
                            if (findViewById2 != null) {
                                findViewById2.setOnClickListener(new CameraClickListener(this, 1));
                            }
                        }
                        View listView3 = listContainer;
                        if (listView3 != null) {
                            View findViewById3 = listView3.findViewById(R.id.view_word1);
                            if (findViewById3 != null) {
                                findViewById3.setOnClickListener(new GalleryClickListener(this, 1));
                            }
                        }
                        View listView4 = listContainer;
                        if (listView4 != null) {
                            View findViewById4 = listView4.findViewById(R.id.view_ppt1);
                            if (findViewById4 != null) {
                                findViewById4.setOnClickListener(new FileTypeClickListener(this, 1));
                            }
                        }
                        View listView5 = listContainer;
                        if (listView5 != null) {
                            View findViewById5 = listView5.findViewById(R.id.view_excel1);
                            if (findViewById5 != null) {
                                findViewById5.setOnClickListener(new CameraClickListener(this, 2));
                            }
                        }
                        View listView6 = listContainer;
                        if (listView6 != null) {
                            View findViewById6 = listView6.findViewById(R.id.view_txt1);
                            if (findViewById6 != null) {
                                findViewById6.setOnClickListener(new GalleryClickListener(this, 2));
                            }
                        }
                        View listView7 = listContainer;
                        if (listView7 != null) {
                            View findViewById7 = listView7.findViewById(R.id.view_other1);
                            if (findViewById7 != null) {
                                findViewById7.setOnClickListener(new FileTypeClickListener(this, 2));
                            }
                        }
                        // The new list's labels are filled here from the stored counts, because
                        // FileListCallback writes them only when new data arrives.
                        updateListCounts();
                    } else {
                        ViewBinding fragmentBinding4 = binding;
                        Intrinsics.checkNotNull(fragmentBinding4);
                        ViewStub viewStub = ((HomeFragmentBinding) fragmentBinding4).viewStubList;
                        Intrinsics.checkNotNullExpressionValue(viewStub, "binding.viewStubList");
                        ViewUtils.show(viewStub);
                    }
                } else {
                    // List to grid mirrors the branch above, and the list stub is hidden through
                    // the same ViewStub rule.
                    ViewBinding fragmentBinding5 = binding;
                    Intrinsics.checkNotNull(fragmentBinding5);
                    ((HomeFragmentBinding) fragmentBinding5).viewStubList.setVisibility(View.GONE);
                    ViewBinding fragmentBinding6 = binding;
                    Intrinsics.checkNotNull(fragmentBinding6);
                    // onViewCreated already inflates the grid stub for each new view, so after it
                    // has run, the else branch is the one taken here.
                    if (((HomeFragmentBinding) fragmentBinding6).viewStubGrid.getParent() != null) {
                        ViewBinding fragmentBinding7 = binding;
                        Intrinsics.checkNotNull(fragmentBinding7);
                        ((HomeFragmentBinding) fragmentBinding7).viewStubGrid.inflate();
                    } else {
                        ViewBinding fragmentBinding8 = binding;
                        Intrinsics.checkNotNull(fragmentBinding8);
                        ViewStub viewStub2 = ((HomeFragmentBinding) fragmentBinding8).viewStubGrid;
                        Intrinsics.checkNotNullExpressionValue(viewStub2, "binding.viewStubGrid");
                        ViewUtils.show(viewStub2);
                    }
                    gridMode = true;
                }
                // gridMode stays false on the list branch and is set true on the grid branch, so
                // isGridMode flips on every toggle.
                isGridMode = gridMode;
                MenuItem menuItem2 = toggleMenuItem;
                if (menuItem2 != null) {
                    // The icon shows the layout a tap would switch to: ic_list while the grid is
                    // shown, ic_grid while the list is.
                    menuItem2.setIcon(gridMode ? R.drawable.ic_list : R.drawable.ic_grid);
                }
            }
        } else if (ActivityCallbacks.clickEnabled) {
            ActivityCallbacks.clickEnabled = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new SearchFlagResetter(1), 500L);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Pair[] intentExtraArr = new Pair[0];
                // SearchActivity is started with no extras; if the fragment is detached, nothing
                // is launched.
                ActivityNavigator.start(activity, SearchActivity.class, intentExtraArr);
            }
        }
        return handled;
    }

    /**
     * Writes the seven stored counts into the list labels as "N files". It is called after
     * FileListCallback updates the grid and after the list is first inflated, and it does nothing
     * while listContainer is null.
     */
    public final void updateListCounts() {
        View view;
        TextView textView = null;
        TextView textView2 = (view = listContainer) != null ? (TextView) view.findViewById(R.id.tv_count_all1) : null;
        if (textView2 != null) {
            int count = allCount;
            textView2.setText(count + " files");
        }
        TextView textView3 = (view = listContainer) != null ? (TextView) view.findViewById(R.id.tv_count_pdf1) : null;
        if (textView3 != null) {
            int count2 = pdfCount;
            textView3.setText(count2 + " files");
        }
        TextView textView4 = (view = listContainer) != null ? (TextView) view.findViewById(R.id.tv_count_word1) : null;
        if (textView4 != null) {
            int count3 = wordCount;
            textView4.setText(count3 + " files");
        }
        TextView textView5 = (view = listContainer) != null ? (TextView) view.findViewById(R.id.tv_count_ppt1) : null;
        if (textView5 != null) {
            int count4 = pptCount;
            textView5.setText(count4 + " files");
        }
        TextView textView6 = (view = listContainer) != null ? (TextView) view.findViewById(R.id.tv_count_excel1) : null;
        if (textView6 != null) {
            int count5 = excelCount;
            textView6.setText(count5 + " files");
        }
        TextView textView7 = (view = listContainer) != null ? (TextView) view.findViewById(R.id.tv_count_txt1) : null;
        if (textView7 != null) {
            int count6 = txtCount;
            textView7.setText(count6 + " files");
        }
        View otherView = listContainer;
        if (otherView != null) {
            textView = (TextView) otherView.findViewById(R.id.tv_count_other1);
        }
        if (textView != null) {
            int count7 = otherCount;
            textView.setText(count7 + " files");
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This run has no inflation check, so it inflates the grid stub directly. A second
        // inflate() on the same stub would throw, because an inflated ViewStub has no parent.
        // Registers this fragment as the menu handler, which drives onCreateMenu, onPrepareMenu
        // and onMenuItemSelected.
        setHasOptionsMenu(true);
        // A recreated view starts in grid mode with no list inflated yet.
        isGridMode = true;
        listContainer = null;
        ViewBinding fragmentBinding = binding;
        Intrinsics.checkNotNull(fragmentBinding);
        ViewStub viewStub = ((HomeFragmentBinding) fragmentBinding).viewStubGrid;
        // The inflated root is kept so FileListCallback can reach the grid labels later.
        gridContainer = viewStub.inflate();
        View gridView1 = gridContainer;
        if (gridView1 != null) {
            // Grid rows are wired the same way as list rows, using codes 3 to 5.
            View findViewById = gridView1.findViewById(R.id.view_all);
            if (findViewById != null) {
                findViewById.setOnClickListener(new GalleryClickListener(this, 3));
            }
        }
        View gridView2 = gridContainer;
        if (gridView2 != null) {
            View findViewById2 = gridView2.findViewById(R.id.view_pdf);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(new FileTypeClickListener(this, 3));
            }
        }
        View gridView3 = gridContainer;
        if (gridView3 != null) {
            View findViewById3 = gridView3.findViewById(R.id.view_doc);
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(new CameraClickListener(this, 3));
            }
        }
        View gridView4 = gridContainer;
        if (gridView4 != null) {
            View findViewById4 = gridView4.findViewById(R.id.view_ppt);
            if (findViewById4 != null) {
                findViewById4.setOnClickListener(new GalleryClickListener(this, 4));
            }
        }
        View gridView5 = gridContainer;
        if (gridView5 != null) {
            View findViewById5 = gridView5.findViewById(R.id.view_excel);
            if (findViewById5 != null) {
                findViewById5.setOnClickListener(new FileTypeClickListener(this, 4));
            }
        }
        View gridView6 = gridContainer;
        if (gridView6 != null) {
            View findViewById6 = gridView6.findViewById(R.id.view_txt);
            if (findViewById6 != null) {
                findViewById6.setOnClickListener(new CameraClickListener(this, 4));
            }
        }
        View gridView7 = gridContainer;
        if (gridView7 != null) {
            View findViewById7 = gridView7.findViewById(R.id.view_other);
            if (findViewById7 != null) {
                findViewById7.setOnClickListener(new GalleryClickListener(this, 5));
            }
        }
        // Reading viewModel here runs the lazy initializer on first use, resolving DocsViewModel
        // while the activity is attached.
        LiveData liveData = ((DocsViewModel) viewModel.getValue()).recentPaths;
        // Observing with the view's lifecycle owner removes the observer when this view is
        // destroyed, so discarded views get no updates. A recreated view receives the current list
        // again once its observer becomes active.
        LifecycleOwner t2 = getViewLifecycleOwner();
        FileListCallback fileListCallback = new FileListCallback(this);
        liveData.observe(t2, new LiveDataObserver(fileListCallback, 16));
        ViewBinding fragmentBinding2 = binding;
        Intrinsics.checkNotNull(fragmentBinding2);
        ((HomeFragmentBinding) fragmentBinding2).ivCamera.setOnClickListener(new CameraClickListener(this, 0));
        ViewBinding fragmentBinding3 = binding;
        Intrinsics.checkNotNull(fragmentBinding3);
        ((HomeFragmentBinding) fragmentBinding3).ivGallery.setOnClickListener(new GalleryClickListener(this, 0));
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The toggle item is captured each time the menu is prepared, and its icon is set from
        // isGridMode so a rebuilt menu matches the layout on screen.
        MenuItem findItem = menu.findItem(R.id.id_toggle_list);
        toggleMenuItem = findItem;
        if (findItem != null) {
            findItem.setIcon(isGridMode ? R.drawable.ic_list : R.drawable.ic_grid);
        }
    }

    // The menu is the fragment's options menu, shown by the pager only while this page is current.
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Each options-menu callback forwards to the matching MenuProvider method, so both paths
        // share one implementation.
        onCreateMenu(menu, menuInflater);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        onPrepareMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return onMenuItemSelected(menuItem);
    }

    @Override
    public final void onOptionsMenuClosed(Menu menu) {
        onMenuClosed(menu);
    }
}
