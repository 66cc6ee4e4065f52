/*
 * Fragment that lists documents, with the list source chosen by the "content" argument. The
 * constructor wires a lazy DocsViewModel through PptOwnerProvider and PptViewModelInit.
 * onViewCreated creates the FileListAdapter, sets the empty state and pull-to-refresh for the
 * chosen source, observes that source, attaches the adapter to rvAll and observes showProgress for
 * selection mode. Every observer is tied to the view lifecycle owner, and the adapter and
 * searchJob fields are shared by these callbacks.
 */
package app.files;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseBindingFragment;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.StateObserver;
import enums.DocClickAction;
import kotlin.LazyKt;
import app.docslist.FileListAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import model.DocModel;
import app.docs.support.DocHelper;
import androidx.core.content.ContextCompat;
import types.ContentType;
import app.viewbinding.FilesFragmentBinding;
import app.viewmodel.DocsViewModel;
import word.office.documentreader.docxreader.officeviewer.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyThreadSafetyMode;


/**
 * Same layout as PdfFilesFragment but for document type 2. The view model is shared through the host
 * activity's store.
 */
public final class PptFilesFragment extends BaseBindingFragment<FilesFragmentBinding> {
    public static final int DEFAULT = 0;
    public static final int NONE_STATE = 0;

    /**
     * Holds 1 until onViewCreated overwrites it from the "content" argument.
     */
    public int contentType;

    /**
     * Resolved on first getViewModel() call. The owner producer calls requireActivity(), so the
     * first access must come after attach.
     */
    public final Lazy viewModelLazy;
    /**
     * Null until onViewCreated, which is why every callback null-checks it.
     */
    public FileListAdapter adapter;
    /**
     * Most recent filter coroutine started by the search source, kept so the next search emission
     * can cancel it; null until the first emission.
     */
    public Job searchJob;

    /**
     * Only objects are built here. The owner provider is created first because the initializer
     * captures it, and neither looks up the activity until the view model is first read.
     */
    public PptFilesFragment() {
        super(PptBindingInflater.INSTANCE);
        PptOwnerProvider ownerProducer = new PptOwnerProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the view model must be read from one thread;
        // fragment callbacks and LiveData observers all run on the main thread.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PptViewModelInit(this, ownerProducer));
        contentType = 1;
    }

    /**
     * The first call runs PptViewModelInit, and later calls return the cached object, cast to
     * DocsViewModel.
     */
    public final DocsViewModel getViewModel() {
        return (DocsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String str;
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        // Missing arguments or a missing "content" key both fall back to "FILES".
        Bundle arguments = getArguments();
        // The assignment inside the condition keeps the looked-up string only when both the bundle
        // and the "content" key are present.
        if (arguments != null && (string = arguments.getString("content")) != null) {
            str = string;
        } else {
            str = "FILES";
        }
        // ContentType.valueOf throws IllegalArgumentException for a name that is no ContentType
        // constant. The stored value is the ordinal plus one, so the constant at ordinal 2 gives
        // contentType 3.
        this.contentType = ContentType.valueOf(str).ordinal() + 1;
        // Clicks are dropped when the fragment is detached. The selection mode is passed as null
        // while no adapter exists.
        final class DocClickCallback extends Lambda implements Function2 {
            DocClickCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object docsModel, Object clicked) {
                // Function2 passes both arguments untyped. They are cast first, and the null
                // checks then throw, naming the parameter, for a null model or action.
                DocModel pDocsModel = (DocModel) docsModel;
                DocClickAction pClicked = (DocClickAction) clicked;
                Intrinsics.checkNotNullParameter(pDocsModel, "pDocsModel");
                Intrinsics.checkNotNullParameter(pClicked, "pClicked");
                FragmentActivity activity = PptFilesFragment.this.getActivity();
                if (activity != null) {
                    // This may be the first read of the view model. The activity was just found
                    // non-null, so requireActivity() in PptOwnerProvider does not throw.
                    DocsViewModel viewModel = PptFilesFragment.this.getViewModel();
                    FileListAdapter fileListAdapter = PptFilesFragment.this.adapter;
                    DocHelper.handleDocAction(activity, pDocsModel, pClicked, viewModel,
                            fileListAdapter != null ? Boolean.valueOf(fileListAdapter.selectionMode) : null);
                }
                // Unit is the result the Kotlin Function2 caller expects.
                return Unit.INSTANCE;
            }
        }
        // Created before any observer is registered, so later emissions find it set.
        this.adapter = new FileListAdapter(new DocClickCallback());
        // Each content type picks its own list source and empty-state look
        switch (ContentType.toIndex(this.contentType)) {
            // Only this case enables pull-to-refresh; every other case turns it off.
            case 0:
                // checkNotNull throws if BaseBindingFragment has not set binding.
                Intrinsics.checkNotNull(this.binding);
                SwipeRefreshLayout swipeRefreshLayout = ((FilesFragmentBinding) this.binding).swipeRefreshLayout;
                // The pull gesture only starts a refresh while the layout is enabled, so without
                // this the listener below never fires.
                swipeRefreshLayout.setEnabled(true);
                Context context = swipeRefreshLayout.getContext();
                // The color is resolved through the layout's own context into a color int, which
                // setColorSchemeColors needs instead of a resource id.
                int colorScheme = ContextCompat.getColor(context, R.color.teal_200);
                swipeRefreshLayout.setColorSchemeColors(colorScheme);
                // Mode 4 makes TabRefreshListener cast this fragment to PptFilesFragment and end
                // with a PptRefreshAction; any other mode casts to another tab class and throws.
                swipeRefreshLayout.setOnRefreshListener(new TabRefreshListener(4, this, swipeRefreshLayout));
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).ivNoResult.setImageResource(R.drawable.img_empty);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).tvNoResult.setText(emptyText());
                // The byte 2 selects this fragment's document type, where PdfFilesFragment passes 3.
                LiveData sortedDocsLive = getViewModel().sortDocsByType((byte) 2);
                // The view lifecycle owner is read here, after the view exists; calling it before
                // onCreateView returns a view would throw.
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class SortedDocsObserver extends Lambda implements Function1 {
                    SortedDocsObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object it) {
                        // Values arrive as a raw List, and a null emission would throw on
                        // isEmpty() below.
                        List list = (List) it;
                        // setVisibility gets View.VISIBLE (0) for an empty list and View.GONE (8)
                        // otherwise, so the empty-state group appears only when there is nothing
                        // to list.
                        Intrinsics.checkNotNull(PptFilesFragment.this.binding);
                        ((FilesFragmentBinding) PptFilesFragment.this.binding).gpNoResult.setVisibility(list.isEmpty() ? 0 : 8);
                        FileListAdapter fileListAdapter = PptFilesFragment.this.adapter;
                        // The adapter is assigned before this observer is registered and is never
                        // reset in this class, so the check does not skip updates here.
                        if (fileListAdapter != null) {
                            // Non-search sources pass null as the first submitList argument.
                            fileListAdapter.submitList(null, list);
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Tied to the view lifecycle, so the observer is dropped with the view and is not
                // doubled on recreation.
                sortedDocsLive.observe(viewLifecycleOwner, new LambdaObserver(new SortedDocsObserver()::invoke, 8));
                break;
            // The search case uses its own image and fixed text, and processes results in a
            // coroutine.
            case 1:
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).swipeRefreshLayout.setEnabled(false);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).ivNoResult.setImageResource(R.drawable.img_no_result);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).tvNoResult.setText(R.string.no_result);
                // pathSearchLive emits kotlin.Pair values. In this fragment each emission goes
                // straight to a PptFilterJob, and the callback itself neither submits a list nor
                // changes the empty state.
                LiveData searchLive = getViewModel().pathSearchLive;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                final class SearchResultObserver extends Lambda implements Function1 {
                    SearchResultObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object it) {
                        kotlin.Pair result = (kotlin.Pair) it;
                        // A newer emission cancels the previous job, so stale results never arrive last.
                        if (searchJob != null) {
                            searchJob.cancel(null);
                        }
                        // The job runs on the IO dispatcher in the view lifecycle scope, so
                        // destroying the view cancels it too. getViewLifecycleOwner() is read when
                        // the emission arrives, and LiveData only delivers while the view is
                        // active.
                        searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new PptFilterJob(result, PptFilesFragment.this, null));
                        return Unit.INSTANCE;
                    }
                }
                // LiveDataObserver adapts the Kotlin function to the Observer type that observe
                // requires.
                searchLive.observe(viewLifecycleOwner2, new LiveDataObserver(new SearchResultObserver(), 9));
                break;
            // Same empty-state setup as case 0 but with pull-to-refresh off, reading
            // getDocsLiveByTypeAlt for type 2 through a StateObserver.
            case 2:
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).swipeRefreshLayout.setEnabled(false);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).ivNoResult.setImageResource(R.drawable.img_empty);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).tvNoResult.setText(emptyText());
                LiveData altDocsLive = getViewModel().getDocsLiveByTypeAlt((byte) 2);
                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                final class AltDocsObserver extends Lambda implements Function1 {
                    AltDocsObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object it) {
                        List list = (List) it;
                        Intrinsics.checkNotNull(PptFilesFragment.this.binding);
                        ((FilesFragmentBinding) PptFilesFragment.this.binding).gpNoResult.setVisibility(list.isEmpty() ? 0 : 8);
                        FileListAdapter fileListAdapter = PptFilesFragment.this.adapter;
                        if (fileListAdapter != null) {
                            fileListAdapter.submitList(null, list);
                        }
                        return Unit.INSTANCE;
                    }
                }
                altDocsLive.observe(viewLifecycleOwner3, new StateObserver(new AltDocsObserver(), 5));
                break;
            // Same setup as case 2, but the list comes from getDocsLiveByType for type 2 and is
            // observed through LambdaObserver.
            case 3:
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).swipeRefreshLayout.setEnabled(false);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).ivNoResult.setImageResource(R.drawable.img_empty);
                Intrinsics.checkNotNull(this.binding);
                ((FilesFragmentBinding) this.binding).tvNoResult.setText(emptyText());
                LiveData typedDocsLive = getViewModel().getDocsLiveByType((byte) 2);
                LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
                final class TypedDocsObserver extends Lambda implements Function1 {
                    TypedDocsObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object it) {
                        List list = (List) it;
                        Intrinsics.checkNotNull(PptFilesFragment.this.binding);
                        ((FilesFragmentBinding) PptFilesFragment.this.binding).gpNoResult.setVisibility(list.isEmpty() ? 0 : 8);
                        FileListAdapter fileListAdapter = PptFilesFragment.this.adapter;
                        if (fileListAdapter != null) {
                            fileListAdapter.submitList(null, list);
                        }
                        return Unit.INSTANCE;
                    }
                }
                typedDocsLive.observe(viewLifecycleOwner4, new LambdaObserver(new TypedDocsObserver()::invoke, 9));
                break;
        }
        // Every switch branch runs after the adapter is created, so it is never null here.
        Intrinsics.checkNotNull(this.binding);
        ((FilesFragmentBinding) this.binding).rvAll.setAdapter(this.adapter);
        // Values from showProgress drive the adapter's selection mode.
        LiveData progressLive = getViewModel().showProgress;
        // This observer is registered after the adapter is attached, whichever case ran, including
        // none when the index falls outside 0 to 3. Selection mode therefore follows showProgress
        // for every source.
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        final class SelectionModeObserver extends Lambda implements Function1 {
            SelectionModeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The cast lets null through; the check below is what rejects it.
                Boolean isSelecting = (Boolean) obj;
                FileListAdapter fileListAdapter = PptFilesFragment.this.adapter;
                if (fileListAdapter != null) {
                    // A null emission throws here instead of reaching setSelectionMode.
                    Intrinsics.checkNotNullExpressionValue(isSelecting, "it");
                    fileListAdapter.setSelectionMode(isSelecting);
                }
                return Unit.INSTANCE;
            }
        }
        progressLive.observe(viewLifecycleOwner5, new LiveDataObserver(new SelectionModeObserver(), 10));
    }
}
