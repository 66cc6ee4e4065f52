/*
 * Serves document screens from one repository. It wires DAO queries into LiveData, runs selection
 * and page-number writes on coroutines, and reads and writes viewer preferences. Sorting and
 * search are switch-maps: posting a pair to sortLive or a string to searchQuery swaps the backing
 * query, and the mediators re-emit its results. The synchronous loaders block the calling thread
 * on DAO calls, while the toggle, unselect and page-number methods launch on the IO dispatcher
 * inside viewModelScope and return at once. Fields such as ready and selectedDoc are shared state
 * that the viewer screens read and set through the accessors at the end.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Transformations;

import app.docs.dao.DocsItemDao;
import enums.SortField;
import enums.SortOrder2;
import enums.UiState;
import model.DocModel;
import app.repository.DocsRepository;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Screen state for document lists. It holds sorting and search LiveData and reads and writes
 * preferences and page numbers through the repository. List methods share a type index: 1 is pdf,
 * 2 Word, 3 PowerPoint, 4 Excel, 5 txt, 6 other formats; unknown values fall back to pdf.
 */
public final class DocsViewModel extends ViewModel {
    /**
     * Every query and preference access goes through this repository's DAOs, sub-repositories,
     * prefs and shared editor.
     */
    public final DocsRepository repository;
    public final CompletableJob job;
    public final CoroutineScope scope;

    public boolean ready;
    public boolean initialized;
    public boolean dirty;
    public boolean busy;
    public int selectedPosition;
    public boolean isFullScreen;
    public String pendingPath;
    public DocModel selectedDoc;

    public final LiveData<List<String>> recentPaths; //  observe changes through this
    public final MutableLiveData<UiState> uiStateLive;
    public final MutableLiveData<Pair<List<DocModel>, String>> pathSearchLive;
    /**
     * sortOrder and sortType start at DESC and DATE, but the sort queries read only the pairs
     * posted to sortLive, so changing these fields alone re-sorts nothing.
     */
    public SortOrder2 sortOrder;
    public SortField sortType;
    public final MutableLiveData<Pair<SortField, SortOrder2>> sortLive;
    public final MediatorLiveData sortedDocs; // switched on each change of sortLive
    /**
     * allDocs and recentDocs come straight from the sub-repositories without a switch-map, so they
     * follow those queries directly.
     */
    public final LiveData<List<DocModel>> allDocs;
    public final LiveData<List<DocModel>> recentDocs;
    public final MutableLiveData<String> searchQuery;
    public final MediatorLiveData<List<DocModel>> searchResults; // switched on each change of searchQuery
    /**
     * showProgress and showEmpty start at false so observers get a defined value at once.
     * setShowProgress uses setValue, which must be called on the main thread.
     */
    public final MutableLiveData<Boolean> showProgress;
    public final MutableLiveData<Boolean> showEmpty;
    public final LiveData<List<DocModel>> allFiles;

    public DocsViewModel(DocsRepository pRepo){
        repository=pRepo;
        // A plain Job with no parent, which onCleared cancels.
        job=JobKt.Job(null);
        // scope carries job in its context, so its lifetime is tied to job rather than to
        // viewModelScope, which the launched tasks below use.
        scope= CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        // ready starts false, and loadDocument, establishFavorites or setLoaded set it.
        ready=false;

        DocsItemDao dao = pRepo.docsDao;
        recentPaths=dao.getRecentLiveData();
        uiStateLive=new MutableLiveData<>();
        new MutableLiveData<>(Boolean.TRUE);
        pathSearchLive=new MutableLiveData<>();
        sortOrder= SortOrder2.DESC;
        sortType= SortField.DATE;
        sortLive=new MutableLiveData<>();
        // Maps a (type, order) pair to a DAO query. Both enums are passed by ordinal, so
        // reordering SortType or SortOrder constants changes which query runs.
        Function<Pair<SortField, SortOrder2>, LiveData<List<DocModel>>> sortFunction = x -> {
            SortField type = x.getFirst();
            // getFirst is the field and getSecond the order, so pairs must be posted as (field,
            // order).
            SortOrder2 order = x.getSecond();
            int ordinal = order.ordinal();
            DocsItemDao docsDao = repository.docsDao;
            LiveData<List<DocModel>> result;
            // SortOrder ordinal 0 (DESC) picks the descending query and ordinal 1 the ascending
            // one.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any further SortOrder constant lands here and throws when sortLive emits.
                    throw new NoWhenBranchMatchedException();
                }
                // Example: a posted pair of (DATE, ASC) gives an order ordinal of 1, so
                // getDocsLiveSortedAsc runs with DATE's ordinal as the sort key.
                result = docsDao.getDocsLiveSortedAsc(type.ordinal());
            } else {
                result = docsDao.getDocsLiveSortedDesc(type.ordinal());
            }
            return result;
        };
        // sortLive starts with no value, so sortedDocs stays empty until a pair is posted. The
        // sortOrder and sortType fields are not pushed into sortLive here.
        sortedDocs=new MediatorLiveData();
        // switchMap drops the previous query source when sortLive changes, so only the latest sort
        // feeds sortedDocs, and the mediator then copies each list with setValue.
        sortedDocs.addSource(Transformations.switchMap(sortLive, sortFunction), sortedDocs::setValue);
        allDocs=pRepo.docsRepo.getAllDocsLiveData();
        recentDocs=pRepo.recentRepo.getRecentDocsLiveData();
        searchQuery=new MutableLiveData<>();
        // Every new query value switches searchResults to a fresh DAO query. Nothing runs before
        // the first value is set.
        Function<String, LiveData<List<DocModel>>> searchFunction =
                x -> repository.docsDao.getDocsLiveByQuery(x);
        searchResults=new MediatorLiveData();
        // The query string, including an empty string or null, is passed to the DAO unchanged;
        // nothing here trims or filters it.
        searchResults.addSource(Transformations.switchMap(searchQuery, searchFunction), searchResults::setValue);
        showProgress=new MutableLiveData<>(false);
        showEmpty =new MutableLiveData<>(false);
        // allFiles is backed by the favourites query, not by all documents.
        allFiles=dao.getFavouritesLiveData();

    }

    /**
     * Marks every document of one type group as selected or not. Position 0 instead calls
     * deleteAllDocs when selected is true and clearFavourites otherwise.
     */
    public void setTypeSelected(int position, boolean selected) {
        // the static helpers leave the extensions flagged in the last argument at their defaults
        switch (position) {
            case 0: {
                DocsItemDao dao = repository.docsDao;
                if (selected) dao.deleteAllDocs();
                else dao.clearFavourites();
                break;
            }
            case 1:
                // The static helpers take the repository explicitly plus five extension slots, and
                // the slots a group does not need are null.
                DocsRepository.setExtensionSelected(repository, selected, "pdf", null, null, null, null, 124);
                break;
            case 2:
                DocsRepository.setExtensionSelected(repository, selected, "docx", "doc", "dot", "dotx", "dotm", 64);
                break;
            case 3:
                // Groups with six extensions use the instance method, which takes all of them
                // directly.
                repository.setSelectedByExtensions(selected, "ppt", "pptx", "pptm", "pot", "potx", "potm");
                break;
            case 4:
                repository.setSelectedByExtensions(selected, "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm");
                break;
            case 5:
                DocsRepository.setExtensionSelected(repository, selected, "txt", null, null, null, null, 124);
                break;
            case 6:
                repository.setSelectedByExtensions(selected, "rtf", "xml", "html", "htm", "zip", "rar");
                break;
            default:
                // The default repeats case 1, so a negative or out-of-range position changes the
                // pdf group.
                DocsRepository.setExtensionSelected(repository, selected, "pdf", null, null, null, null, 124);
        }
    }


    /**
     * Clears the favourite selection in the background. The call returns at once, and the work is
     * cancelled with viewModelScope when the ViewModel is cleared.
     */
    public  void unselectAllDocs() {
        // The task uses repository from the enclosing ViewModel. invokeSuspend never suspends, so
        // the whole DAO call runs in one step on an IO thread.
        @DebugMetadata(c = "arr.documentreadertwo.viewmodel.FilesViewModel$unSelectSelectedDocsItems$1", f = "FilesViewModel.kt", l = {}, m = "invokeSuspend")
        final class UnselectSelectedDocsTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object scope, Object completion) {
                // Each run builds a new instance bound to the given completion, so no state
                // carries over between launches.
                return ((UnselectSelectedDocsTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                repository.docsDao.clearFavouriteSelection();
                // Returning Unit completes the coroutine. With no suspension point, cancellation
                // takes effect only if it happens before the task starts.
                return Unit.INSTANCE;
            }

            UnselectSelectedDocsTask(Continuation<? super UnselectSelectedDocsTask> completion) {
                // The arity of 2 matches invoke, which takes a scope and a completion.
                super(2, (Continuation) completion);
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> completion) {
                // create ignores the value argument because the task captures no parameters of its
                // own.
                return (Continuation<Unit>) (Continuation) new UnselectSelectedDocsTask((Continuation) completion);
            }
        }
        // The null-completion instance only serves as a template, and launch calls create to build
        // the instance that runs. It runs in viewModelScope rather than scope, so job.cancel in
        // onCleared does not reach it, but the clearing of viewModelScope does.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnselectSelectedDocsTask(null));
    }


    @Override
    public final void onCleared() {
        // Cancels only job, and with it scope; coroutines started in viewModelScope are cancelled
        // by the ViewModel framework itself.
        job.cancel(null);
    }

    /**
     * Synchronous query for the favourites list by type index. Index 0 returns recent documents.
     */
    public  List<DocModel> loadDocsByType(int index) {
        // Example: index 2 passes docx, doc, dot, dotx and dotm to listExtensionDocs, while index
        // 7 or -1 takes the default branch and runs the same query as index 1.
        List<DocModel> results;
        switch (index) {
            case 0:
                results = repository.recentRepo.getRecentDocs();
                break;
            case 1:
                results = DocsRepository.listExtensionDocs(repository, "pdf",null,null,null,null, 62);
                break;
            case 2:
                results = DocsRepository.listExtensionDocs(repository, "docx",  "doc",  "dot",  "dotx","dotm", 32);
                break;
            case 3:
                results = repository.getFavouriteDocsByExtensions( "ppt", "pptx", "pptm", "pot", "potx", "potm");
                break;
            case 4:
                results = repository.getFavouriteDocsByExtensions( "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm");
                break;
            case 5:
                results = DocsRepository.listExtensionDocs(repository, "txt",null,null,null,null, 62);
                break;
            case 6:
                results = repository.getFavouriteDocsByExtensions( "rtf", "xml", "html", "htm", "zip", "rar");
                break;
            default:
                results = DocsRepository.listExtensionDocs(repository, "pdf",null,null,null,null, 62);
        }
        return results;
    }

    /**
     * Runs on the calling thread; toggleDocSelectionByPath checks the same lookup for null before
     * using it.
     */
    public  DocModel getDocByPath(String pPath) {
        return repository.docsDao.getDocByPath(pPath);
    }

    /**
     * Same type mapping as loadDocsByType, over all documents. Index 0 returns every document.
     */
    public  List<DocModel> loadDocsByTypeAlt(int index) {
        // Index 0 reads from docsDao directly, while the other branches go through the
        // repository's all-documents helpers.
        List<DocModel> results;
        switch (index) {
            case 0:
                results = repository.docsDao.getAllDocs();
                break;
            case 1:
                results = DocsRepository.listAllExtensionDocs(repository, "pdf",null,null,null,null, 62);
                break;
            case 2:
                results = DocsRepository.listAllExtensionDocs(repository, "docx",  "doc",  "dot",  "dotx","dotm", 32);
                break;
            case 3:
                results = repository.getAllDocsByExtensions( "ppt", "pptx", "pptm", "pot", "potx", "potm");
                break;
            case 4:
                results = repository.getAllDocsByExtensions( "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm");
                break;
            case 5:
                results = DocsRepository.listAllExtensionDocs(repository, "txt",null,null,null,null, 62);
                break;
            case 6:
                results = repository.getAllDocsByExtensions( "rtf", "xml", "html", "htm", "zip", "rar");
                break;
            default:
                results = DocsRepository.listAllExtensionDocs(repository, "pdf",null,null,null,null, 62);
        }
        return results;
    }


    /**
     * Prefs are read on every call, so a value written with apply is seen here at once, even
     * before it reaches disk.
     */
    public boolean isNightModePdfView() {
        // Defaults to false when the key was never written.
        return repository.prefs.getBoolean("nightModePdfView", false);
    }

    public int getPathPageNumber(String pPath) {

        // Returns whatever pageNumberRepo holds for the path; insertPageNumber writes that value
        // and updatePathInPageNumber moves it to a new path.
        return repository.pageNumberRepo.getPageNumber(pPath);
    }

   /**
    * Recent documents by type index. Index 0 returns every document from docsRepo, not just recent
    * ones.
    */
   public List<DocModel> loadRecentDocsByType(int index) {
        // Example: index 4 passes the six spreadsheet extensions to getRecentDocsByExtensions, and
        // an out-of-range index repeats the index 1 query.
        List<DocModel> results;
        switch (index) {
            case 0:
                results = repository.docsRepo.getAllDocs();
                break;
            case 1:
                results = DocsRepository.listRecentExtensionDocs(repository, "pdf",null,null,null,null, 62);
                break;
            case 2:
                results = DocsRepository.listRecentExtensionDocs(repository, "docx",  "doc",  "dot",  "dotx","dotm", 32);
                break;
            case 3:
                results = repository.getRecentDocsByExtensions( "ppt", "pptx", "pptm", "pot", "potx", "potm");
                break;
            case 4:
                results = repository.getRecentDocsByExtensions( "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm");
                break;
            case 5:
                results = DocsRepository.listRecentExtensionDocs(repository, "txt",null,null,null,null, 62);
                break;
            case 6:
                results = repository.getRecentDocsByExtensions( "rtf", "xml", "html", "htm", "zip", "rar");
                break;
            default:
                results = DocsRepository.listRecentExtensionDocs(repository, "pdf",null,null,null,null, 62);
        }
        return results;
    }

    public boolean isScrollingPages() {
        // Defaults to true when the key was never written, unlike the night-mode flag.
        return repository.prefs.getBoolean("scrollingPages", true);
    }

    /**
     * This byte index uses its own order: 3 pdf, 0 Word, 2 PowerPoint, 1 Excel, 6 txt, 4 other
     * formats. Every other value, including 5, gives pdf. It must not be mixed with the int index
     * of the list methods.
     */
    public LiveData<List<DocModel>> getDocsLiveByType(byte index) {
        // Example: index 2 selects the PowerPoint extensions, while index 5 falls through every
        // test to the final pdf branch, the same query as index 3.
        return  index==3 ? DocsRepository.listExtensionDocsLive(repository, "pdf",null,null,null,null, 62):
                index == 0 ? DocsRepository.listExtensionDocsLive(repository, "docx",  "doc",  "dot",  "dotx","dotm", 32) :
                        index == 2 ? repository.getFavouriteLiveByExtensions( "ppt", "pptx", "pptm", "pot", "potx", "potm") :
                                index == 1 ? repository.getFavouriteLiveByExtensions( "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm") :
                                        index == 6 ? DocsRepository.listExtensionDocsLive(repository, "txt",null,null,null,null, 62) :
                                                index == 4 ? repository.getFavouriteLiveByExtensions( "rtf", "xml", "html", "htm", "zip", "rar") :
                                                        DocsRepository.listExtensionDocsLive(repository, "pdf",null,null,null,null, 62);
    }

    /**
     * Every call registers a new mediator on sortLive, so each one runs its own query on each sort
     * change. Callers should keep the returned instance.
     */
    public MediatorLiveData sortDocsByType(byte index) {
        // DocTypeMapper gets the byte index and this ViewModel and serves as the switchMap
        // function, so it is applied to each (field, order) pair posted to sortLive.
        DocTypeMapper sortFunction = new DocTypeMapper(index, this);
        MediatorLiveData mediator = new MediatorLiveData();
        // Like sortedDocs, the mediator stays empty until sortLive first gets a value, and it
        // forwards lists only while it has an active observer.
        mediator.addSource(Transformations.switchMap(sortLive, sortFunction), mediator::setValue);
        return mediator;
    }
    /**
     * Uses the same byte order as getDocsLiveByType, but over recent documents.
     */
    public   LiveData<List<DocModel>> getDocsLiveByTypeAlt(byte index) {
        // Example: index 1 selects the spreadsheet extensions from recent documents, and an
        // unmatched index returns the same query as index 3.
        return  index==3 ? DocsRepository.listRecentExtensionDocsLive(repository, "pdf",null,null,null,null, 62):
                        index == 0 ? DocsRepository.listRecentExtensionDocsLive(repository, "docx",  "doc",  "dot",  "dotx","dotm", 32) :
                                index == 2 ? repository.getRecentLiveByExtensions( "ppt", "pptx", "pptm", "pot", "potx", "potm") :
                                        index == 1 ? repository.getRecentLiveByExtensions( "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm") :
                                                index == 6 ? DocsRepository.listRecentExtensionDocsLive(repository, "txt",null,null,null,null, 62) :
                                                        index == 4 ? repository.getRecentLiveByExtensions( "rtf", "xml", "html", "htm", "zip", "rar") :
                                                                DocsRepository.listRecentExtensionDocsLive(repository, "pdf",null,null,null,null, 62);
    }

    // selection
    public void toggleDocSelectionByPath(String pPath) {
        // Flips the selected flag of the document at pPath in the background. selected 0 becomes 1
        // and any other value becomes 0. An unknown path writes nothing.
        @DebugMetadata(c = "arr.documentreadertwo.viewmodel.FilesViewModel$selectToggleDocsItemByPath$1", f = "FilesViewModel.kt", l = {}, m = "invokeSuspend")
        final class ToggleDocSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
            // Like create, invoke builds a new task bound to the given completion, so the only
            // state each run carries is the captured pPath.
            @Override
            public Object invoke(Object scope, Object completion) {
                return ((ToggleDocSelectionTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                // The lookup and the update are separate DAO calls, so toggles run one at a time
                // under the DAO's lock and none reads a flag that another is about to overwrite.
                DocsItemDao dao = repository.docsDao;
                synchronized (dao) {
                    DocModel item = dao.getDocByPath(pPath);
                    if (item != null && item.isSelected == 0) {
                        item.isSelected = 1;
                    } else if (item != null) {
                        item.isSelected = 0;
                    }
                    if (item != null) {
                        // The whole model read above is written back, so all its columns are saved
                        // along with the toggled flag.
                        dao.updateDoc(item);
                    }
                }
                return Unit.INSTANCE;
            }

            ToggleDocSelectionTask(Continuation<? super ToggleDocSelectionTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ToggleDocSelectionTask((Continuation) completion);
            }
        }
        // Each call is its own launch on the IO dispatcher, so quick toggles can run on parallel
        // threads, and the lock above orders them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ToggleDocSelectionTask(null));
    }

    // preferences
    public void setTheme(int value) {
        // All preference setters share the repository's single editor and return before the write
        // is finished.
        repository.prefsEditor.putInt("theme", value).apply();
    }

    /**
     * Each setter writes one key that a matching getter reads, and a getter's default applies only
     * until its setter is first called.
     */
    public void setScrollingPagesPptViewer(boolean value) {
        repository.prefsEditor.putBoolean("scrollingPagesPptViewer", value).apply();
    }

    public void setNightModeExcel(boolean value) {
        repository.prefsEditor.putBoolean("nightModeExcel", value).apply();
    }

    public void setNightModePpt(boolean value) {
        repository.prefsEditor.putBoolean("nightModePpt", value).apply();
    }

    public void setNightModeWord(boolean value) {
        repository.prefsEditor.putBoolean("nightModeWord", value).apply();
    }

    public void setScrollingPages(boolean value) {
        // isScrollingPages reads this key back and returns true until it is written.
        repository.prefsEditor.putBoolean("scrollingPages", value).apply();
    }

    public MutableLiveData<UiState> getUiState() {
        return uiStateLive;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public DocModel getSelectedDoc() {
        return selectedDoc;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setShowProgress(boolean b) {
        showProgress.setValue(b);
    }

    public void setInitialized(boolean value) {
        // A plain field write, so no observer is notified, unlike with the LiveData fields.
        initialized = value;
    }

    /**
     * Returns the same LiveData object as getUiState.
     */
    public MutableLiveData<UiState> uiStateData() {
        return uiStateLive;
    }

    public DocsRepository getPrefsManager() {
        // Returns the whole repository, which gives callers direct access to its prefs, DAOs and
        // sub-repositories.
        return repository;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * True once a viewer has looked up its document here, so a recreated viewer shows the same one.
     */
    public boolean hasSelectedDoc() {
        // Example: if loadDocument's DAO lookup returned null, ready is true but this still
        // returns false.
        return ready && selectedDoc != null;
    }

    /**
     * Looks the document up by path and keeps it as the selected one; call off the main thread.
     */
    public DocModel loadDocument(String pPath) {
        // Blocks on the DAO, and ready is set even when the lookup finds nothing.
        selectedDoc = repository.docsDao.getDocByPath(pPath);
        ready = true;
        return selectedDoc;
    }

    public void establishFavorites() {
        // Marks the ViewModel ready without setting a document, so hasSelectedDoc still needs
        // selectedDoc to be set.
        ready = true;
    }

    // the names the viewers' document lookups use for ready and selectedDoc
    public boolean getLoaded() {
        return ready;
    }

    public void setLoaded(boolean loaded) {
        ready = loaded;
    }

    public DocModel getCurrentDocument() {
        return selectedDoc;
    }

    public void setCurrentDocument(DocModel document) {
        // Setting a document does not set ready, so hasSelectedDoc stays false until ready is also
        // true.
        selectedDoc = document;
    }

    /** Called by the external PDF viewer on a configuration change; the PDF view lays its pages out again itself. */
    public void triggerOrientationChange() {
    }

    public boolean getScrollingPagesPptViewer() {
        // Defaults to true, like scrollingPages, while the three night-mode flags below default to
        // false.
        return repository.prefs.getBoolean("scrollingPagesPptViewer", true);
    }

    public boolean getNightModeWord() {
        return repository.prefs.getBoolean("nightModeWord", false);
    }

    public boolean getNightModeExcel() {
        return repository.prefs.getBoolean("nightModeExcel", false);
    }

    public boolean getNightModePpt() {
        return repository.prefs.getBoolean("nightModePpt", false);
    }

    /** Stores one new document (INSERT OR REPLACE); call off the main thread. */
    public void insertSingleRecord(DocModel model) {
        repository.docsDao.insert(model);
    }

    public void insertPageNumber(String path, int pageNumber) {
        // InsertPageNumberCoroutine gets this ViewModel, the path and the page number; the call
        // returns at once and the write happens later on the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertPageNumberCoroutine(this, path, pageNumber, null));
    }

    public void updatePathInPageNumber(String oldPath, String newPath) {
        // This is a separate launch from any pending insertPageNumber task, so the two have no
        // guaranteed order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdatePathInPageNumberTask(this, oldPath, newPath, null));
    }
}
