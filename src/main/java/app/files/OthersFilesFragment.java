/*
 * Shows one document list in a RecyclerView and keeps it current from a shared DocsViewModel.
 * onViewCreated turns the "content" argument into contentType and builds one FileListAdapter. By
 * type it then sets the empty-state views, pull-to-refresh and one LiveData source, whose
 * emissions go to the adapter, or, for search, through a background coroutine. OwnerProvider and
 * ViewModelFactory resolve the view model lazily from the activity's store on the first
 * getViewModel() call. All callbacks read adapter and binding when they fire, so they work only
 * while the view exists.
 */
package app.files;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import enums.DocClickAction;
import base.BaseBindingFragment;
import app.docs.support.DocHelper;
import app.docslist.FileListAdapter;
import model.DocModel;
import types.ContentType;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.StateObserver;
import app.viewbinding.FragmentFilesBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.viewmodel.DocsViewModel;

import java.util.List;

import word.office.documentreader.docxreader.officeviewer.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shows one document list in FragmentFilesBinding. The "content" argument picks the list's source
 * and whether pull-to-refresh is on.
 */
public final class OthersFilesFragment extends BaseBindingFragment<FragmentFilesBinding> {
    /**
     * Null until onViewCreated creates it. Every callback reads this field when it fires instead
     * of capturing the instance, which is why each one checks it for null.
     */
    public FileListAdapter adapter;
    /**
     * Last filter coroutine launched by the search branch. Each search emission cancels and
     * replaces it, and it stays null for the other content types.
     */
    public Job searchJob;
    /**
     * Kotlin lazy built in the constructor. ViewModelFactory runs on the first getValue() call and
     * the result is cached from then on.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Holds 1 until R overwrites it from the arguments.
     */
    public int contentType;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Resolves DocsViewModel from the store of the owner that ownerProvider yields. Fragments
     * resolved against that same store share the instance.
     */
    public static final class ViewModelFactory extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Function0 ownerProvider;

        /**
         * Both arguments are only stored; nothing is resolved until invoke() runs.
         */
        public ViewModelFactory(Fragment fragment, OwnerProvider ownerProvider) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            Class<DocsViewModel> clazz = DocsViewModel.class;
            // The owner is looked up on each call to invoke(), not stored at construction.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProvider.invoke();
            ViewModelStore storeOwner = owner.getViewModelStore();
            // Describes the request as DocsViewModel's Kotlin class with the owner as store owner;
            // the remaining slots are passed as null.
            ViewModelParameter parameter = new ViewModelParameter(JvmClassMappingKt.getKotlinClass(clazz), null, null, null, owner, null);
            // Koin picks the factory from the fragment's scope. ViewModelProvider then returns the
            // DocsViewModel already in the owner's store if there is one, and otherwise creates
            // and stores one.
            return ViewModelResolverKt.resolveInstance(new ViewModelProvider(storeOwner, ViewModelResolverKt.pickFactory(AndroidKoinScopeExtKt.getKoinScope(this.fragment), parameter)), parameter);
        }
    }

    /**
     * Supplies the view model store owner that ViewModelFactory uses.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        /**
         * Keeps only the fragment, so the activity is looked up when invoke() runs rather than
         * here, when the fragment is still being constructed and has no activity.
         */
        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the first getViewModel() call must come after attach.
            return fragment.requireActivity();
        }
    }

    /**
     * Lets any thread stop the refresh spinner by posting OthersRefreshStopper to the activity's
     * UI thread.
     */
    public static final class RefreshOnUi extends Lambda implements Function0 {
        /**
         * Held so the activity is looked up at invoke time, not at construction.
         */
        public final OthersFilesFragment fragment;
        public final SwipeRefreshLayout layout;

        /**
         * The layout is captured here, so invoke() needs no binding lookup.
         */
        public RefreshOnUi(OthersFilesFragment filesFragment, SwipeRefreshLayout swipeRefreshLayout) {
            super(0);
            this.fragment = filesFragment;
            this.layout = swipeRefreshLayout;
        }

        @Override
        public final Object invoke() {
            Activity activity = fragment.getActivity();
            // Without an activity, nothing is posted and the spinner keeps its state.
            if (activity != null) {
                // The layout is a view, so setRefreshing has to run on the main thread.
                activity.runOnUiThread(new OthersRefreshStopper(layout));
            }
            // Returns Unit whether or not anything was posted, so callers cannot tell the two
            // cases apart.
            return Unit.INSTANCE;
        }
    }

    /**
     * The binding inflater is a shared singleton, and the view model comes from ViewModelFactory.
     */
    public OthersFilesFragment() {
        // The shared Inflater is handed to the base fragment as its binding function.
        super(Inflater.INSTANCE);
        // NONE mode takes no lock, so the first getViewModel() call must not race across threads;
        // the lifecycle callbacks here all run on the main thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelFactory(this, new OwnerProvider(this)));
        // A placeholder only: onViewCreated assigns contentType from the arguments before anything
        // here reads it.
        contentType = 1;
    }

    /**
     * Reads the "content" argument and builds the adapter. It then sets the empty-state visuals
     * and at most one list source per content type. The selection-mode observer is registered for
     * every type.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException if a null view is passed in.
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle arguments = getArguments();

        // With no bundle or no "content" key, the type falls back to "FILES".
        String typeFromBundle = arguments != null ? arguments.getString("content") : null;
        if (typeFromBundle == null) {
            typeFromBundle = "FILES";
        }
        // ContentType.valueOf throws IllegalArgumentException for a name that is not a constant,
        // so a bad "content" string fails here. For a constant with ordinal 2, contentType becomes
        // 3 and type below becomes 2, which picks the getDocsLiveByTypeAlt branch.
        contentType = ContentType.valueOf(typeFromBundle).ordinal() + 1;

        // Passes item clicks to DocHelper together with the adapter's selection mode. The mode is
        // taken at click time, or passed as null when there is no adapter.
        final class DocClickCallback extends Lambda implements Function2 {
            /**
             * Arity 2: it is invoked with the document and the click action.
             */
            DocClickCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object pDocsModel, Object pClicked) {
                // The casts run before the null checks, so an argument of the wrong type fails
                // with ClassCastException first.
                DocModel docModel = (DocModel) pDocsModel;
                DocClickAction clickAction = (DocClickAction) pClicked;
                Intrinsics.checkNotNullParameter(docModel, "pDocsModel");
                Intrinsics.checkNotNullParameter(clickAction, "pClicked");
                FragmentActivity activity = OthersFilesFragment.this.getActivity();
                // A click with no activity does nothing.
                if (activity != null) {
                    DocsViewModel filesViewModel = OthersFilesFragment.this.getViewModel();
                    FileListAdapter currentAdapter = OthersFilesFragment.this.adapter;
                    // Hands the document, the action and the shared view model to DocHelper. The
                    // selection flag is read at click time, so a mode change made after
                    // registration is seen.
                    DocHelper.handleDocAction(activity, docModel,
                            clickAction,
                            filesViewModel,
                            currentAdapter != null
                                    ? Boolean.valueOf(currentAdapter.selectionMode)
                                    : null);
                }
                return Unit.INSTANCE;
            }
        }
        // Exists before any observer is registered. The callbacks still guard against a null
        // adapter.
        adapter = new FileListAdapter(new DocClickCallback());
        // Only 0 to 3 pick a data source. Any other value goes straight to attaching the adapter
        // with the inflated empty-state views.
        int type = contentType - 1;
        // Example: type 0 takes the else branch below, with refresh on. Types 1, 2 and 3 take the
        // search, getDocsLiveByTypeAlt and getDocsLiveByType branches.
        if (type != 0) {
            // Search mode has pull-to-refresh off and uses the no-result image and text.
            if (type == 1) {
                // checkNotNull throws if the base fragment's binding is null, so this branch needs
                // the inflated view. Each later access repeats the check.
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding2 = (FragmentFilesBinding) binding;

                binding2.swipeRefreshLayout.setEnabled(false);
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding3 = (FragmentFilesBinding) binding;

                binding3.ivNoResult.setImageResource(R.drawable.img_no_result);
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding4 = (FragmentFilesBinding) binding;

                binding4.tvNoResult.setText(R.string.no_result);

                // pathSearchLive emits kotlin.Pair values, which are handed whole to
                // OthersFilterCoroutine; this fragment never opens them.
                LiveData pathSearchLiveData = getViewModel().pathSearchLive;
                // Taken once here for registration. The callback fetches the owner again at each
                // emission.
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Every emission launches a new OthersFilterCoroutine with that result.
                final class PathSearchCallback extends Lambda implements Function1 {
                    PathSearchCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        // A value that is not a kotlin.Pair throws ClassCastException here.
                        kotlin.Pair searchResult = (kotlin.Pair) obj;
                        OthersFilesFragment fragment = OthersFilesFragment.this;
                        // A newer emission cancels the previous job, so stale results never
                        // arrive last.
                        if (searchJob != null) {
                            searchJob.cancel(null);
                        }
                        // Its lifecycle scope cancels the job when the view is destroyed, and
                        // Dispatchers.IO keeps the coroutine's work off the main thread.
                        searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new OthersFilterCoroutine(searchResult, fragment, null));
                        return Unit.INSTANCE;
                    }
                }
                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, so a recreated view registers a fresh one instead of adding a second.
                pathSearchLiveData.observe(viewLifecycleOwner, new LiveDataObserver(new PathSearchCallback(), 5));
            } else if (type == 2) {
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding5 = (FragmentFilesBinding) binding;

                // Refresh is off, as in search; only the empty-state image differs from the search
                // branch.
                binding5.swipeRefreshLayout.setEnabled(false);
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding6 = (FragmentFilesBinding) binding;

                binding6.ivNoResult.setImageResource(R.drawable.img_empty);
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding7 = (FragmentFilesBinding) binding;

                binding7.tvNoResult.setText(s());
                // Every list query in this fragment passes byte 4.
                LiveData docsLiveByType = getViewModel().getDocsLiveByTypeAlt((byte) 4);
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                final class AltDocsCallback extends Lambda implements Function1 {
                    AltDocsCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object objects) {
                        // The emission is cast to List and passed on to the adapter without its
                        // elements being read here.
                        List it = (List) objects;
                        Intrinsics.checkNotNull(binding);
                        FragmentFilesBinding binding2 = (FragmentFilesBinding) binding;

                        // The empty-state group shows only for an empty list. The empty list is
                        // still submitted.
                        binding2.gpNoResult.setVisibility(it.isEmpty() ? View.VISIBLE : View.GONE);
                        // The field is read at emission time, so the adapter created above is the
                        // one used.
                        FileListAdapter adapter = OthersFilesFragment.this.adapter;

                        if (adapter != null) {
                            adapter.submitList((String) null, it);
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Registered with the view lifecycle owner like the search branch, so emissions
                // arrive only while the view is at least started.
                docsLiveByType.observe(viewLifecycleOwner2, new StateObserver(new AltDocsCallback(), 3));
            } else if (type == 3) {
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding8 = (FragmentFilesBinding) binding;

                binding8.swipeRefreshLayout.setEnabled(false);
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding9 = (FragmentFilesBinding) binding;

                binding9.ivNoResult.setImageResource(R.drawable.img_empty);
                Intrinsics.checkNotNull(binding);
                FragmentFilesBinding binding10 = (FragmentFilesBinding) binding;

                binding10.tvNoResult.setText(s());
                // The same byte 4 query as the branch above, but through getDocsLiveByType and
                // observed with LambdaObserver instead of StateObserver.
                LiveData docsLiveByType2 = getViewModel().getDocsLiveByType((byte) 4);
                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                final class TypeDocsCallback extends Lambda implements Function1 {
                    TypeDocsCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object objects) {
                        List it = (List) objects;
                        Intrinsics.checkNotNull(binding);
                        FragmentFilesBinding binding2 = (FragmentFilesBinding) binding;

                        // Visibility follows each emission, so a list that empties later shows the
                        // empty state again.
                        binding2.gpNoResult.setVisibility(it.isEmpty() ? View.VISIBLE : View.GONE);
                        FileListAdapter adapter2 = OthersFilesFragment.this.adapter;
                        if (adapter2 != null) {
                            adapter2.submitList((String) null, it);
                        }
                        return Unit.INSTANCE;
                    }
                }
                docsLiveByType2.observe(viewLifecycleOwner3, new LambdaObserver(new TypeDocsCallback(), 5));
            }
        } else {
            // The only branch with pull-to-refresh enabled. Its list comes from sortDocsByType.
            Intrinsics.checkNotNull(binding);
            FragmentFilesBinding binding11 = (FragmentFilesBinding) binding;


            SwipeRefreshLayout swipeRefreshLayout = binding11.swipeRefreshLayout;
            swipeRefreshLayout.setEnabled(true);
            // With one color in the scheme, the spinner stays teal_200.
            int[] colors = new int[1];
            Context context = swipeRefreshLayout.getContext();
            colors[0] = ContextCompat.getColor(context, R.color.teal_200);
            swipeRefreshLayout.setColorSchemeColors(colors);
            // Refresh gestures are handled by TabRefreshListener with this fragment and the
            // layout.
            swipeRefreshLayout.setOnRefreshListener(new TabRefreshListener(2, this, swipeRefreshLayout));

            // Does the same work as the other list callbacks: it toggles the empty-state group and
            // passes the list to the adapter.
            final class SortedDocsCallback extends Lambda implements Function1 {
                SortedDocsCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    List it = (List) o;
                    // Throws if the binding is null at emission time. LiveData delivers only while
                    // the view lifecycle is active.
                    Intrinsics.checkNotNull(binding);
                    FragmentFilesBinding binding2 = (FragmentFilesBinding) binding;
                    binding2.gpNoResult.setVisibility(it.isEmpty() ? View.VISIBLE : View.GONE);
                    FileListAdapter adapter2 = adapter;
                    if (adapter2 != null) {
                        adapter2.submitList((String) null, it);
                    }
                    return Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(binding);
            FragmentFilesBinding binding12 = (FragmentFilesBinding) binding;


            binding12.ivNoResult.setImageResource(R.drawable.img_empty);

            Intrinsics.checkNotNull(binding);
            FragmentFilesBinding binding13 = (FragmentFilesBinding) binding;

            binding13.tvNoResult.setText(s());

            // Unlike the other non-search branches, this source comes from sortDocsByType, still
            // with byte 4.
            LiveData docsLiveBySort = getViewModel().sortDocsByType((byte) 4);
            LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
            Function1 sortedDocsCallback = new SortedDocsCallback();
            LambdaObserver sortedDocsObserver = new LambdaObserver(sortedDocsCallback, 4);
            // Registered last in the branch, after the empty-state views and refresh listener are
            // in place.
            docsLiveBySort.observe(viewLifecycleOwner4, sortedDocsObserver);
        }
        // Reached for every type, including values that matched no branch.
        Intrinsics.checkNotNull(binding);
        FragmentFilesBinding binding14 = (FragmentFilesBinding) binding;

        // Set after the branch, so all content types share the one adapter.
        binding14.rvAll.setAdapter(adapter);
        // The Boolean values of showProgress switch the adapter's selection mode.
        LiveData showProgressAndSelectionMode = getViewModel().showProgress;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        final class SelectionObserver extends Lambda implements Function1 {
            SelectionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // A value that is not a Boolean throws ClassCastException here.
                Boolean it = (Boolean) value;
                FileListAdapter fileListAdapter = OthersFilesFragment.this.adapter;
                if (fileListAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The value is unboxed, so a null emission cannot be applied.
                    fileListAdapter.setSelectionMode(it.booleanValue());
                }
                return Unit.INSTANCE;
            }
        }

        Function1 selectionCallback = new SelectionObserver();
        LiveDataObserver selectionModeObserver = new LiveDataObserver(selectionCallback, 6);
        // Registered after setAdapter and tied to the view lifecycle, so selection changes always
        // reach the adapter that rvAll shows.
        showProgressAndSelectionMode.observe(viewLifecycleOwner5, selectionModeObserver);
    }

    /**
     * Returns the same instance on every call once the lazy has resolved it.
     */
    public final DocsViewModel getViewModel() {
        return (DocsViewModel) viewModel.getValue();
    }

    /**
     * Wraps FragmentFilesBinding.inflate as the three-argument function passed to the base
     * fragment.
     */
    public static final class Inflater extends FunctionReferenceImpl implements Function3 {
        /**
         * One shared instance, passed by every OthersFilesFragment constructor.
         */
        public static final Inflater INSTANCE = new Inflater();

        public Inflater() {
            // The arity, owner class, name and signature describe the referenced method. invoke
            // below does not use them and calls inflate directly.
            super(3, FragmentFilesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Larr/documentreadertwo/databinding/FragmentFilesBinding;", 0);
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            // Only the inflater is null-checked, so the parent group may be null.
            LayoutInflater inflater = (LayoutInflater) obj;
            ViewGroup group = (ViewGroup) obj2;
            // The unboxing here requires a non-null Boolean.
            boolean attachToParent = (Boolean) obj3;
            Intrinsics.checkNotNullParameter(inflater, "p0");

            // The third argument decides whether inflate attaches the root view to group.
            return FragmentFilesBinding.inflate(inflater, group, attachToParent);
        }
    }
}
