/*
 * Shows one tab of documents in a RecyclerView and picks the data source from the "content"
 * argument. onViewCreated maps that argument to a ContentType, sets pull-to-refresh and the
 * empty-state image and text for that type, and subscribes one observer to the matching
 * DocsViewModel LiveData. Every list observer toggles the no-result group and hands the list to
 * the shared FileListAdapter. A second subscription passes showProgress to the adapter's selection
 * mode. Document clicks go through DocumentClickHandler to DocHelper. The view model is resolved
 * lazily from the hosting activity's ViewModelStore.
 */
package app.files;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import enums.DocClickAction;
import base.BaseBindingFragment;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.StateObserver;
import app.docs.support.DocHelper;
import app.docslist.FileListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import model.DocModel;
import types.ContentType;
import app.viewbinding.FilesFragmentBinding;
import app.viewmodel.DocsViewModel;
import word.office.documentreader.docxreader.officeviewer.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.core.content.ContextCompat;

public final class FilesFragment extends BaseBindingFragment<FilesFragmentBinding> {
    
    public static final int DEFAULT_TAB = 0;
    /**
     * Resolved on first getViewModel call through ViewModelFactoryProvider, which uses the
     * activity's store rather than the fragment's.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Holds the ContentType ordinal plus one. It is 1 until onViewCreated recomputes it, and the
     * switch subtracts the one back.
     */
    public int filterType;
    /**
     * Created in onViewCreated before any observer is registered. Observers and the click handler
     * still check it for null.
     */
    public FileListAdapter adapter;

    public FilesFragment() {
        // The base class receives the three-argument inflate function it uses to create the
        // binding.
        super(FilesBindingInflater.INSTANCE);
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must not race with
        // another thread. After that the factory has run once and its result is cached for this
        // fragment.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryProvider(this, ownerProvider));
        this.filterType = 1;
    }

    public final DocsViewModel getViewModel() {
        return (DocsViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");

        Bundle args = getArguments();
        String label = "FILES";
        if (args != null && (string = args.getString("content")) != null) {
            label = string;
        }
        // A missing bundle or missing "content" key falls back to "FILES". A string that names no
        // ContentType constant makes valueOf throw IllegalArgumentException. Example: a constant
        // with ordinal 2 gives filterType 3, and the switch takes case 2.
        filterType = ContentType.valueOf(label).ordinal() + 1;

        adapter = new FileListAdapter(new DocumentClickHandler());

        // Each content type has its own empty state and data source
        switch (filterType - 1) {
            // Only this type enables pull-to-refresh, tinted from the layout's own context. If
            // binding is null at this point, checkNotNull throws, here and in every case below.
            case 0: {
                FilesFragmentBinding binding = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                swipeRefreshLayout.setEnabled(true);
                Context context = swipeRefreshLayout.getContext();
                int color = ContextCompat.getColor(context, R.color.teal_200);
                swipeRefreshLayout.setColorSchemeColors(color);
                swipeRefreshLayout.setOnRefreshListener(new TabRefreshListener(0, this, swipeRefreshLayout));

                binding.ivNoResult.setImageResource(R.drawable.img_empty);
                binding.tvNoResult.setText(s());

                LiveData<List<DocModel>> liveData = getViewModel().sortedDocs;
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

                FileListObserver observer = new FileListObserver();
                // Subscribed to the view's lifecycle, not the fragment's, so updates stop when the
                // view is destroyed.
                liveData.observe(lifecycleOwner, new LambdaObserver(observer, 0));
                break;
            }
            // pathSearchLive emits a Pair of result list and query string, and this case shows the
            // no-result image and text instead of the empty ones.
            case 1: {
                FilesFragmentBinding binding = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                swipeRefreshLayout.setEnabled(false);

                binding.ivNoResult.setImageResource(R.drawable.img_no_result);
                binding.tvNoResult.setText(R.string.no_result);

                LiveData liveData = getViewModel().pathSearchLive;
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

                SearchQueryObserver observer = new SearchQueryObserver();
                liveData.observe(lifecycleOwner, new LiveDataObserver(observer, 1));
                break;
            }
            // Recent documents, with refresh disabled.
            case 3: {
                FilesFragmentBinding binding = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                swipeRefreshLayout.setEnabled(false);

                binding.ivNoResult.setImageResource(R.drawable.img_empty);
                binding.tvNoResult.setText(s());

                LiveData<List<DocModel>> liveData = getViewModel().recentDocs;
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

                RecentListObserver observer = new RecentListObserver();
                liveData.observe(lifecycleOwner, new LambdaObserver(observer, 1));
                break;
            }
            // All documents, wrapped in a StateObserver instead of a LambdaObserver.
            case 2: {
                FilesFragmentBinding binding = (FilesFragmentBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                swipeRefreshLayout.setEnabled(false);

                binding.ivNoResult.setImageResource(R.drawable.img_empty);
                binding.tvNoResult.setText(s());

                LiveData<List<DocModel>> liveData = getViewModel().allDocs;
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

                SearchResultsObserver observer = new SearchResultsObserver();
                liveData.observe(lifecycleOwner, new StateObserver(observer, 1));
                break;
            }
        }

        // Runs after the switch, so the adapter is attached for every ordinal, including those no
        // case handles. Those get no data subscription.
        FilesFragmentBinding binding = (FilesFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.rvAll.setAdapter(adapter);

        LiveData<Boolean> liveData = getViewModel().showProgress;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        SwipeLoadingObserver observer = new SwipeLoadingObserver();
        // Registered for every type, after the adapter is attached.
        liveData.observe(lifecycleOwner, new LiveDataObserver(observer, 2));
    }

    /**
     * Used only for case 1.
     */
    private class SearchQueryObserver extends Lambda implements Function1 {
        private SearchQueryObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            kotlin.Pair extra = (kotlin.Pair) obj;
            FilesFragmentBinding binding = (FilesFragmentBinding) FilesFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            // The first Pair element is the list, the second the query passed to submitList. An
            // empty list shows the group; any other hides it with GONE.
            binding.gpNoResult.setVisibility(((List) extra.getFirst()).isEmpty() ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.submitList((String) extra.getSecond(), (List) extra.getFirst());
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The sorted, all-documents and recent observers act alike: they pass a null query, and a null
     * list throws at isEmpty.
     */
    private class FileListObserver extends Lambda implements Function1 {
        private FileListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            FilesFragmentBinding binding = (FilesFragmentBinding) FilesFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            binding.gpNoResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.submitList(null, list);
            }
            return Unit.INSTANCE;
        }
    }

    private class SearchResultsObserver extends Lambda implements Function1 {
        private SearchResultsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            FilesFragmentBinding binding = (FilesFragmentBinding) FilesFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            binding.gpNoResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.submitList(null, list);
            }
            return Unit.INSTANCE;
        }
    }

    private class RecentListObserver extends Lambda implements Function1 {
        private RecentListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            FilesFragmentBinding binding = (FilesFragmentBinding) FilesFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            binding.gpNoResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.submitList(null, list);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Feeds each showProgress value into setSelectionMode. When an adapter exists, a null emission
     * fails the "it" check.
     */
    private class SwipeLoadingObserver extends Lambda implements Function1 {
        private SwipeLoadingObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Boolean isLoading = (Boolean) obj;
            if (adapter != null) {
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                adapter.setSelectionMode(isLoading);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Passed to FileListAdapter's constructor. When invoked, both arguments are null-checked
     * before the activity is read.
     */
    private class DocumentClickHandler extends Lambda implements Function2 {
        private DocumentClickHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            DocModel pDocsModel = (DocModel) obj;
            DocClickAction pClicked = (DocClickAction) obj2;

            Intrinsics.checkNotNullParameter(pDocsModel, "pDocsModel");
            Intrinsics.checkNotNullParameter(pClicked, "pClicked");

            // When getActivity() returns null, the click does nothing.
            FragmentActivity activity = FilesFragment.this.getActivity();
            if (activity != null) {
                DocsViewModel viewModel = getViewModel();
                FileListAdapter adapter = FilesFragment.this.adapter;
                // Stays null when no adapter exists, and DocHelper receives that null.
                Boolean selectionMode = null;
                if (adapter != null) {
                    selectionMode = adapter.selectionMode;
                }
                DocHelper.handleDocAction(activity, pDocsModel, pClicked, viewModel, selectionMode);
            }
            return Unit.INSTANCE;
        }
    }
}
