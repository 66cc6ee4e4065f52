/*
 * Turns the "content" argument into a one-based content type in onViewCreated, then picks one of
 * four branches. Each branch sets up the pull-to-refresh control, the empty-state image and text,
 * and the LiveData the list follows. Every branch feeds the same FileListAdapter, which is
 * attached to rvAll after the switch. Document clicks go through DocHelper with the activity, the
 * shared DocsViewModel and the adapter's selection mode. The search branch instead launches
 * XlsFilterJob coroutines, tracked in searchJob so that each new query cancels the last, and a
 * final observer pushes showProgress values into the adapter.
 */
package app.files;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;
import a3.ThreadingSpec;
import enums.DocClickAction;
import model.DocModel;
import kotlin.jvm.functions.Function0;
import app.viewbinding.FilesFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.docslist.FileListAdapter;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.StateObserver;
import kotlinx.coroutines.Dispatchers;
import types.ContentType;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import base.BaseBindingFragment;
import app.docs.support.DocHelper;
import app.viewmodel.DocsViewModel;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import word.office.documentreader.docxreader.officeviewer.R;

import java.util.List;
import kotlin.LazyThreadSafetyMode;

/**
 * Shows one list of documents whose source depends on the "content" argument. The view model is
 * shared with the host activity.
 */
public final class XlsFilesFragment extends BaseBindingFragment<FilesFragmentBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in onViewCreated and null before then, which is why the observers and the click callback
     * check it.
     */
    public FileListAdapter adapter;
    /**
     * Built with LazyThreadSafetyMode.NONE, so it has no locking and is meant to be first read
     * from a single thread such as the main thread. getViewModel casts the computed value to
     * DocsViewModel.
     */
    public final Lazy viewModel;
    /**
     * Holds the ContentType ordinal plus one. The switch subtracts one again, so a value of 1
     * selects case 0.
     */
    public int contentType;
    /**
     * Holds the last filter coroutine started by the search branch, or null before the first
     * emission. Only that branch reads or replaces it.
     */
    public Job searchJob;

    /**
     * Passes the shared binding inflater to the base class and only sets up the lazy view model,
     * so nothing here touches the activity.
     */
    public XlsFilesFragment() {
        super(XlsBindingInflater.INSTANCE);
        // This is only called when the lazy view model is first read. The fragment must be
        // attached by then, or requireActivity throws.
        final Function0 ownerProducer = () -> requireActivity();

        // The view model lives in the activity's ViewModelStore. Fragments of the same activity
        // that obtain DocsViewModel this way share one instance.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            Class<DocsViewModel> viewModelClass = DocsViewModel.class;
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Fragment fragment = XlsFilesFragment.this;
            // The store comes from the activity, while the default factory and the Koin scope come
            // from this fragment. The store is passed twice, once with the label "viewModelStore".
            return ThreadingSpec.createViewModelLazy(
                    viewModelClass,
                    viewModelStore,
                    "viewModelStore",
                    viewModelStore,
                    fragment.getDefaultViewModelProviderFactory(),
                    null,
                    AndroidKoinScopeExtKt.getKoinScope(fragment),
                    null
            );
        });
        // This is a placeholder until onViewCreated reads the argument.
        this.contentType = 1;
    }

    /**
     * The first call computes the view model through the lazy, so the fragment must be attached by
     * then. Later calls return the same object.
     */
    public final DocsViewModel getViewModel() {
        return (DocsViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A null view fails here with the name "view" before anything else runs.
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // A missing argument bundle and a missing "content" key both fall back to "FILES".
        String string = arguments != null ? arguments.getString("content") : null;
        if (string == null) {
            string = "FILES";
        }
        // ContentType.valueOf throws IllegalArgumentException when the string names no constant,
        // so an unknown "content" value stops view creation. An ordinal of 0 becomes 1 here and
        // selects case 0 below.
        contentType = ContentType.valueOf(string).ordinal() + 1;
        // The adapter is created before any source is observed. A click is ignored once the
        // fragment has no activity. Otherwise the current selection mode is passed along, or null
        // if the adapter is unset.
        adapter = new FileListAdapter((docsModel, clicked) -> {
            // The activity is looked up on each click rather than captured, because the fragment
            // may have been detached since the adapter was built.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The view model and the adapter's selection flag are both read at click time, so
                // this call sees their current state.
                DocHelper.handleDocAction(
                        activity,
                        (DocModel) docsModel,
                        (DocClickAction) clicked,
                        getViewModel(),
                        adapter != null ? Boolean.valueOf(adapter.selectionMode) : null
                );
            }
            return Unit.INSTANCE;
        });

        // Configure the empty state and data source for the current content type
        switch (contentType - 1) {
            // Only this case enables pull-to-refresh. An index outside 0 to 3 matches no case, so
            // no source is observed and the empty-state views keep their inflated content.
            case 0:
                // binding is expected to be non-null while the view exists, and checkNotNull
                // throws a NullPointerException otherwise. Each step reads the field again instead
                // of keeping one local.
                FilesFragmentBinding fragmentFilesBinding = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding);
                SwipeRefreshLayout swipeRefreshLayout = fragmentFilesBinding.swipeRefreshLayout;
                swipeRefreshLayout.setEnabled(true);
                // The scheme gets a single color, so the spinner shows only that color.
                int[] iArr = new int[1];
                Context context = swipeRefreshLayout.getContext();
                iArr[0] = ContextCompat.getColor(context, R.color.teal_200);
                swipeRefreshLayout.setColorSchemeColors(iArr);
                swipeRefreshLayout.setOnRefreshListener(new TabRefreshListener(6, this, swipeRefreshLayout));
                FilesFragmentBinding fragmentFilesBinding2 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding2);
                fragmentFilesBinding2.ivNoResult.setImageResource(R.drawable.img_empty);
                FilesFragmentBinding fragmentFilesBinding3 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding3);
                // Cases 0, 2 and 3 all show this empty text, and only the search case shows
                // R.string.no_result instead.
                fragmentFilesBinding3.tvNoResult.setText(getEmptyText());
                // Every source in this fragment is asked for type code 1. Observing with the view
                // lifecycle owner removes the observer when the view is destroyed.
                getViewModel().sortDocsByType((byte) 1).observe(getViewLifecycleOwner(), new LambdaObserver(
                        value -> {
                            // A null emission throws a NullPointerException at the isEmpty call
                            // below. An empty list shows the empty-state group and is still handed
                            // to the adapter.
                            List<DocModel> docsModels = (List<DocModel>) value;
                            FilesFragmentBinding binding = (FilesFragmentBinding) XlsFilesFragment.this.binding;
                            Intrinsics.checkNotNull(binding);
                            // 0 is View.VISIBLE and 8 is View.GONE. The empty-state group shows
                            // only for an empty list.
                            binding.gpNoResult.setVisibility(
                                    docsModels.isEmpty() ? 0 : 8
                            );
                            // The empty-state group is updated even when the adapter is null, so
                            // the placeholder stays correct while the list update is skipped.
                            if (adapter != null) {
                                adapter.submitList(null, docsModels);
                            }
                            return Unit.INSTANCE;
                        },
                        12
                ));
                break;

            // This is the search case. Pull-to-refresh is turned off, and the empty state shows
            // img_no_result with the no-result text rather than img_empty and the empty text.
            case 1:
                FilesFragmentBinding fragmentFilesBinding4 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding4);
                fragmentFilesBinding4.swipeRefreshLayout.setEnabled(false);
                FilesFragmentBinding fragmentFilesBinding5 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding5);
                fragmentFilesBinding5.ivNoResult.setImageResource(R.drawable.img_no_result);
                FilesFragmentBinding fragmentFilesBinding6 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding6);
                fragmentFilesBinding6.tvNoResult.setText(R.string.no_result);
                // Unlike TxtFilesFragment, this case neither submits the emitted list nor toggles
                // the empty-state group here. Each emission only starts XlsFilterJob with the
                // emitted pair.
                getViewModel().pathSearchLive.observe(getViewLifecycleOwner(), new LiveDataObserver(
                        value -> {
                            // The emitted pair is passed whole to XlsFilterJob, and this code does
                            // not look inside it.
                            Pair intentExtra = (Pair) value;
                            // One job is launched on the IO dispatcher for every emission.
                            // A newer emission cancels the previous job, so stale results never
                            // arrive last.
                            if (searchJob != null) {
                                searchJob.cancel(null);
                            }
                            // The job runs in the view lifecycle scope, so destroying the view
                            // cancels it too. Dispatchers.IO keeps the job's work off the main
                            // thread.
                            searchJob = BuildersKt.launch(
                                    LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                    Dispatchers.getIO(),
                                    CoroutineStart.DEFAULT,
                                    new XlsFilterJob(intentExtra, XlsFilesFragment.this, null)
                            );
                            return Unit.INSTANCE;
                        },
                        13
                ));
                break;

            // Same setup as case 3, except that the source is getDocsLiveByTypeAlt and the
            // observer is a StateObserver.
            case 2:
                FilesFragmentBinding fragmentFilesBinding7 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding7);
                fragmentFilesBinding7.swipeRefreshLayout.setEnabled(false);
                FilesFragmentBinding fragmentFilesBinding8 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding8);
                fragmentFilesBinding8.ivNoResult.setImageResource(R.drawable.img_empty);
                FilesFragmentBinding fragmentFilesBinding9 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding9);
                fragmentFilesBinding9.tvNoResult.setText(getEmptyText());
                getViewModel().getDocsLiveByTypeAlt((byte) 1).observe(getViewLifecycleOwner(), new StateObserver(
                        value -> {
                            List<DocModel> docsModels = (List<DocModel>) value;
                            FilesFragmentBinding binding = (FilesFragmentBinding) XlsFilesFragment.this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.gpNoResult.setVisibility(
                                    docsModels.isEmpty() ? 0 : 8
                            );
                            if (adapter != null) {
                                adapter.submitList(null, docsModels);
                            }
                            return Unit.INSTANCE;
                        },
                        7
                ));
                break;

            // Like case 0 but without pull-to-refresh: it sets the empty image and text, then
            // follows getDocsLiveByType for type code 1.
            case 3:
                FilesFragmentBinding fragmentFilesBinding10 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding10);
                fragmentFilesBinding10.swipeRefreshLayout.setEnabled(false);
                FilesFragmentBinding fragmentFilesBinding11 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding11);
                fragmentFilesBinding11.ivNoResult.setImageResource(R.drawable.img_empty);
                FilesFragmentBinding fragmentFilesBinding12 = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentFilesBinding12);
                fragmentFilesBinding12.tvNoResult.setText(getEmptyText());
                getViewModel().getDocsLiveByType((byte) 1).observe(getViewLifecycleOwner(), new LambdaObserver(
                        value -> {
                            List<DocModel> docsModels = (List<DocModel>) value;
                            FilesFragmentBinding binding = (FilesFragmentBinding) XlsFilesFragment.this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.gpNoResult.setVisibility(
                                    docsModels.isEmpty() ? 0 : 8
                            );
                            if (adapter != null) {
                                adapter.submitList(null, docsModels);
                            }
                            return Unit.INSTANCE;
                        },
                        13
                ));
                break;
        }

        // This runs for every content type, including one that matched no case, so the adapter is
        // attached even when nothing feeds it.
        FilesFragmentBinding fragmentFilesBinding13 = (FilesFragmentBinding) this.binding;
        Intrinsics.checkNotNull(fragmentFilesBinding13);
        // All four cases feed this one adapter, attached once after the source is chosen.
        fragmentFilesBinding13.rvAll.setAdapter(adapter);

        // Each emitted value is passed to the adapter as its selection mode.
        getViewModel().showProgress.observe(getViewLifecycleOwner(), new LiveDataObserver(
                value -> {
                    Boolean isSelectionMode = (Boolean) value;
                    if (adapter != null) {
                        // A null emission throws here instead of being read as false.
                        Intrinsics.checkNotNullExpressionValue(isSelectionMode, "it");
                        adapter.setSelectionMode(isSelectionMode);
                    }
                    return Unit.INSTANCE;
                },
                14
        ));
    }
}
