/*
 * Acts as a single callback object for four unrelated callback interfaces, with target holding
 * whatever the invoked method works on. Only onActivityResult branches on callbackId. Ids 0, 2 and
 * 3 and the default re-check all-files storage access and swap a screen between its content and
 * its permission panel, and the two viewers also load their document once access is granted. Id 1
 * hands the result to HomeFragment. handle, apply and then ignore callbackId and each cast target
 * to one fixed type: an analytics registry, a log event store or a task completion source. An
 * instance must therefore be built with the target that matches the interface it is registered
 * under.
 */
package app.ui.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import arr.documentreadertwo.ui.files.FilesActivity;
import arr.documentreadertwo.ui.search.SearchActivity;
import arr.documentreadertwo.ui.viewer.html.HtmlViewerActivity;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity;

import app.viewbinding.WebViewerActivityBinding;

import app.bookmarks.HomeFragment;

import app.docs.support.PdfViewerUtilsKt;

import views.ViewUtils;

import executors.IoExecutors;


import model.DocModel;

import kotlin.jvm.internal.Intrinsics;

import persistence.LogEventStore;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import analytics.AnalyticsDeferredRegistry;
import analytics.DeferredBinding;

import logging.FirebaseLogger;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import util.network.MultiTypeWrapper;


import timing.TimeSource;

import breadcrumbs.BreadcrumbReceiver;
import breadcrumbs.ListenerItem;

import events.RateLimiter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DispatchCallback implements ActivityResultCallback, LogEventStore.Callback, Deferred.DeferredHandler, Continuation {
    /**
     * Read only by onActivityResult. The values 0, 1, 2 and 3 have their own cases, and every
     * other value is treated as the PDF viewer.
     */
    public final int callbackId;
    /**
     * Cast on each call to the type the invoked method expects, so a mismatch throws
     * ClassCastException at callback time rather than at construction.
     */
    public final Object target;

    public DispatchCallback(int callbackId, Object target) {
        this.callbackId = callbackId;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackId) {
            case 0:
                FilesActivity filesActivity = (FilesActivity) this.target;
                ActivityResult filesResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(filesActivity, "this$0");
                // Below API 30 nothing changes. From API 30 on, visibility follows
                // Environment.isExternalStorageManager() at the moment the result arrives. If
                // access is granted, gpContent is shown and the permission panel is hidden; if
                // not, the reverse.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        Group group = filesActivity.getBinding().gpContent;
                        Intrinsics.checkNotNullExpressionValue(group, "binding.gpContent");
                        ViewUtils.show(group);
                        ConstraintLayout constraintLayout = filesActivity.getBinding().permissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.ilPermissionContent.root");
                        constraintLayout.setVisibility(View.GONE);
                    } else {
                        Group group2 = filesActivity.getBinding().gpContent;
                        Intrinsics.checkNotNullExpressionValue(group2, "binding.gpContent");
                        ViewUtils.hide(group2);
                        ConstraintLayout constraintLayout2 = filesActivity.getBinding().permissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.ilPermissionContent.root");
                        ViewUtils.show(constraintLayout2);
                    }
                }
                return;
            case 1:
                // HomeFragment handles its own result in a static method that receives the
                // fragment explicitly.
                HomeFragment.onCreatePdfResult((HomeFragment) this.target, (ActivityResult) obj);
                return;
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                ActivityResult searchResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Same storage check and visibility swap as case 0, applied to the search screen's
                // binding.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        Group group3 = searchActivity.getBinding().gpContent;
                        Intrinsics.checkNotNullExpressionValue(group3, "binding.gpContent");
                        ViewUtils.show(group3);
                        ConstraintLayout constraintLayout3 = searchActivity.getBinding().permissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.ilPermissionContent.root");
                        constraintLayout3.setVisibility(View.GONE);
                    } else {
                        Group group4 = searchActivity.getBinding().gpContent;
                        Intrinsics.checkNotNullExpressionValue(group4, "binding.gpContent");
                        ViewUtils.hide(group4);
                        ConstraintLayout constraintLayout4 = searchActivity.getBinding().permissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.ilPermissionContent.root");
                        ViewUtils.show(constraintLayout4);
                    }
                }
                return;
            case 3:
                HtmlViewerActivity htmlViewerActivity = (HtmlViewerActivity) this.target;
                ActivityResult htmlResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(htmlViewerActivity, "this$0");
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        Group group5 = ((WebViewerActivityBinding) htmlViewerActivity.getBinding()).group;
                        Intrinsics.checkNotNullExpressionValue(group5, "binding.gpContent");
                        ViewUtils.show(group5);
                        ConstraintLayout constraintLayout5 = ((WebViewerActivityBinding) htmlViewerActivity.getBinding()).permissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.ilPermissionContent.root");
                        constraintLayout5.setVisibility(View.GONE);
                        // The HTML page reloads only if a document was already set. Without a
                        // docModel, only the panels change.
                        if (htmlViewerActivity.docModel != null) {
                            htmlViewerActivity.loadHtml();
                        }
                    } else {
                        Group group6 = ((WebViewerActivityBinding) htmlViewerActivity.getBinding()).group;
                        Intrinsics.checkNotNullExpressionValue(group6, "binding.gpContent");
                        ViewUtils.hide(group6);
                        ConstraintLayout constraintLayout6 = ((WebViewerActivityBinding) htmlViewerActivity.getBinding()).permissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout6, "binding.ilPermissionContent.root");
                        ViewUtils.show(constraintLayout6);
                    }
                }
                return;
            default:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.target;
                ActivityResult pdfResult = (ActivityResult) obj;
                int defaultState = PdfViewerActivity.defaultState;
                Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        Group group7 = pdfViewerActivity.getBinding().gpContent;
                        Intrinsics.checkNotNullExpressionValue(group7, "binding.gpContent");
                        ViewUtils.show(group7);
                        ConstraintLayout constraintLayout7 = pdfViewerActivity.getBinding().ilPermissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout7, "binding.ilPermissionContent.root");
                        constraintLayout7.setVisibility(View.GONE);
                        // Opening needs both a DocModel and its path; if either is null, only the
                        // panels change. The path is wrapped in a File and passed to openPdf
                        // together with the view model and pdfView.
                        DocModel docModel = pdfViewerActivity.docModel;
                        if (docModel != null) {
                            String path = docModel.path;
                            if (path != null) {
                                PdfViewerUtilsKt.openPdf(pdfViewerActivity, new File(path), pdfViewerActivity.getViewModel(), pdfViewerActivity.getBinding().pdfView);
                            }
                        }
                    } else {
                        Group group8 = pdfViewerActivity.getBinding().gpContent;
                        Intrinsics.checkNotNullExpressionValue(group8, "binding.gpContent");
                        ViewUtils.hide(group8);
                        ConstraintLayout constraintLayout8 = pdfViewerActivity.getBinding().ilPermissionContent.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout8, "binding.ilPermissionContent.root");
                        ViewUtils.show(constraintLayout8);
                    }
                }
                return;
        }
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredRegistry analyticsDeferredRegistry = (AnalyticsDeferredRegistry) this.target;
        // getClass() here only makes a null target fail with NullPointerException before the
        // connector is touched.
        analyticsDeferredRegistry.getClass();
        FirebaseLogger.INSTANCE.log("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        // The wrapper is built before registration, but it is used only by the RateLimiter created
        // if a listener registers.
        MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(10, analyticsConnector);
        DeferredBinding deferredBinding = new DeferredBinding();
        // Registration returns null when it fails. The second attempt below uses another origin,
        // and the warning after it fires only if that second attempt succeeds.
        AnalyticsConnector.AnalyticsConnectorHandle registerListener = analyticsConnector.registerAnalyticsConnectorListener("clx", deferredBinding);
        if (registerListener == null) {
            // The message is written only when Log.isLoggable allows DEBUG for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Fall back to the legacy origin used by older Analytics SDKs.
            registerListener = analyticsConnector.registerAnalyticsConnectorListener("crash", deferredBinding);
            if (registerListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Once either registration succeeds, listeners queued before the connector existed are
        // moved onto a new BreadcrumbReceiver.
        if (registerListener != null) {
            FirebaseLogger.INSTANCE.log("Registered Firebase Analytics listener.");
            BreadcrumbReceiver receiver = new BreadcrumbReceiver();
            RateLimiter rateLimiter = new RateLimiter(multiTypeWrapper, TimeUnit.MILLISECONDS);
            // The pending list is drained and receiver and rateLimiter are published under the
            // registry's monitor. Code that synchronizes on the same registry therefore sees both
            // steps together. The same receiver and limiter are stored in both the registered
            // binding and the registry.
            synchronized (analyticsDeferredRegistry) {
                Iterator<ListenerItem> it = ((ArrayList<ListenerItem>) analyticsDeferredRegistry.pendingListeners).iterator();
                while (it.hasNext()) {
                    receiver.registerHandler(it.next());
                }
                deferredBinding.observable = receiver;
                deferredBinding.rateLimiter = rateLimiter;
                analyticsDeferredRegistry.observable = receiver;
                analyticsDeferredRegistry.rateLimiter = rateLimiter;
            }
            return;
        }
        // Reached only when both origins were refused. No receiver or rate limiter is installed on
        // either object.
        FirebaseLogger.INSTANCE.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object apply(Object obj) {
        LogEventStore logEventStore = (LogEventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        TimeSource timeSource = LogEventStore.DEFAULT_SOURCE;
        logEventStore.getClass();
        // Empties log_event_dropped completely, then stamps the upload time from timeSource.now(),
        // in that order on the given database. For example, now() returning 5000 makes the second
        // statement end in last_metrics_upload_ms=5000.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logEventStore.timeSource.now()).execute();
        // Always returns null, so callers get no row counts from either statement.
        return null;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = IoExecutors.IO;
        // A successful task passes its result straight to taskCompletionSource, so the completion
        // source's task succeeds with the same value.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A task that did not succeed must carry an exception. If getException returns null,
        // requireNonNull throws NullPointerException here and the completion source is left unset.
        Objects.requireNonNull(exception);
        taskCompletionSource.setException(exception);
        // Returns null on both paths; the forwarded outcome lives in taskCompletionSource, not in
        // this return value.
        return null;
    }
}
