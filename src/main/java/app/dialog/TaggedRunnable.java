/*
 * Packs a deferred job as an int tag plus two untyped objects, a target and an argument, so one
 * Runnable class serves many call sites. run() switches on the tag and casts both objects to the
 * types that branch expects, so a mismatched tag and objects fail with ClassCastException.
 * Branches 0 and 2 run a command and then always let the TaskQueue schedule its next task, and
 * branch 8 reports a failing command before rethrowing. Other branches open the password screen,
 * forward to MainControl, notify context-change listeners, complete a one-shot provider, deliver
 * an event to its handler, or move a gallery cursor and list to a selected position.
 */
package app.dialog;

import android.content.Context;
import android.database.Cursor;
import android.widget.ListView;

import albums.AlbumSelection;

import kotlin.jvm.internal.Intrinsics;

import arr.documentreadertwo.ui.popups.EnterPasswordActivity;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity;
import arr.docviewer.system.MainControl;

import kotlin.Pair;

import com.zhihu.matisse.ui.MyGalleryActivity;

import common.ChangeListener;
import common.ContextWatcher;

import components.OnceProvider;

import concurrency.ExceptionHandling;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;


import gallery.AlbumEntry;


import java.util.Map;

import navigation.ActivityNavigator;

import tasks.TaskQueue;

// Runs one of several deferred actions, selected by tag.
public final class TaggedRunnable implements Runnable {
    public final int tag;
    /**
     * The object the branch acts on; its type depends on the tag.
     */
    public final Object target;
    /**
     * The value handed to the branch, such as a command, file path, context, provider, event or
     * cursor.
     */
    public final Object argument;

    public TaggedRunnable(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                TaskQueue holder = (TaskQueue) this.target;
                Runnable command = (Runnable) this.argument;
                // Throws NullPointerException on a null holder before the command runs. scheduleNext()
                // still runs if the command throws.
                holder.getClass();
                try {
                    command.run();
                } finally {
                    holder.scheduleNext();
                }
                return;
            }
            // Unlike case 0, both objects are checked for null, and the check fails before the
            // command runs.
            case 2: {
                Runnable command = (Runnable) this.argument;
                TaskQueue asyncTask = (TaskQueue) this.target;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(asyncTask, "this$0");
                try {
                    command.run();
                } finally {
                    asyncTask.scheduleNext();
                }
                return;
            }
            case 3: {
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.target;
                String filePath = (String) this.argument;
                Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
                Intrinsics.checkNotNullParameter(filePath, "$it");
                // The password screen is skipped if the activity was destroyed before this job
                // ran.
                if (!pdfViewerActivity.destroyed) {
                    // The file path is passed paired with the key filePath.
                    ActivityNavigator.start(pdfViewerActivity, EnterPasswordActivity.class,
                            new Pair[]{new Pair<>("filePath", filePath)});
                }
                return;
            }
            case 4:
                // Both objects are forwarded unchanged, and the argument stays typed as Object.
                MainControl.dispatch((MainControl) this.target, this.argument);
                return;
            case 5: {
                ContextWatcher watcher = (ContextWatcher) this.target;
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(watcher, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                watcher.update(context);
                // Listeners are notified once per run, and then the flag is cleared so a later run
                // with no change notifies no one. If a listener throws, the flag stays set.
                if (watcher.changed) {
                    for (ChangeListener listener : watcher.listeners) {
                        listener.onChange();
                    }
                    watcher.changed = false;
                }
                return;
            }
            case 6: {
                OnceProvider onceProvider = (OnceProvider) this.target;
                Provider valueProvider = (Provider) this.argument;
                // Only the first provision proceeds. Any later run finds the delegate set and
                // throws IllegalStateException.
                if (onceProvider.delegate == OnceProvider.UNSET) {
                    Deferred.DeferredHandler callback;
                    synchronized (onceProvider) {
                        // The pending callbacks are taken and cleared, and the provider is
                        // installed, in one step under the object's lock. The callback then runs
                        // after the lock is released.
                        callback = onceProvider.callbacks;
                        onceProvider.callbacks = null;
                        onceProvider.delegate = valueProvider;
                    }
                    callback.handle(valueProvider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 7: {
                // The target is a map entry whose key is the handler; the entry's value is not
                // used.
                Object entry = this.target;
                ((EventHandler) ((Map.Entry) entry).getKey()).handle((Event) this.argument);
                return;
            }
            case 8: {
                Runnable command = (Runnable) this.argument;
                ExceptionHandling.Handler handler = (ExceptionHandling.Handler) this.target;
                try {
                    command.run();
                    return;
                } catch (Exception e) {
                    ((ExceptionHandling.DefaultHandler) handler).onException(e);
                    throw e;
                }
            }
            // Tag 1 and any tag not listed above land here.
            default: {
                MyGalleryActivity myGalleryActivity = (MyGalleryActivity) this.target;
                Cursor cursor = (Cursor) this.argument;
                AlbumSelection selection = myGalleryActivity.H;
                // The cursor is moved to the selection's position before it is read below.
                cursor.moveToPosition(selection.position);
                int position = selection.position;
                ListView listView = myGalleryActivity.Z;
                // The list view may be null, and then only the cursor and the calls below are
                // updated.
                if (listView != null) {
                    listView.setSelection(position);
                }
                myGalleryActivity.a0(myGalleryActivity, position);
                // The cursor, now at the selected row, is converted to an AlbumEntry.
                myGalleryActivity.Z(AlbumEntry.fromCursor(cursor));
                return;
            }
        }
    }

    /**
     * Fills the same fields as the first constructor, with the command first and the tag last.
     */
    public TaggedRunnable(Runnable command, Object target, int tag) {
        this.tag = tag;
        this.argument = command;
        this.target = target;
    }
}
