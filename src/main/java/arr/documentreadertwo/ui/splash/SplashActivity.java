/*
 * Routes app start-up. initData reads the launching intent to find a document handed over by
 * another app and whether to treat it as PDF. It then picks a delay from the storage permission
 * and that document, and posts leaveSplash to the main thread after that delay. With permission,
 * it also starts loading files into the RepositoryViewModel. In parallel, a coroutine on the IO
 * dispatcher counts sessions in SharedPreferences and wipes two cache folders when the count
 * passes 10. leaveSplash checks the stored agreePrivacy flag to choose StartActivity or
 * MainActivity, and only MainActivity gets the document as extras.
 */
package arr.documentreadertwo.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivitySplashBinding;

import app.docs.support.FetchFilesUtilKt;
import app.docs.support.FileUtilsKt;

import arr.documentreadertwo.ui.main.MainActivity;
import arr.documentreadertwo.ui.start.StartActivity;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import permission.PermissionUtils;

import views.ViewUtils;

import app.viewmodel.RepositoryViewModel;

import word.office.documentreader.docxreader.officeviewer.R;

public final class SplashActivity extends base.BaseActivity {
   public static final int REQUEST_CODE;
   /**
    * Resolved on first use through ViewModelInitializer; NONE mode does no locking, so it should
    * only be read from one thread.
    */
   public final Lazy viewModel$delegate;
   /**
    * Starts true and is recomputed in initData from the intent's MIME type; it is sent to
    * MainActivity as the filePdf extra.
    */
   public boolean isPdf;
   /**
    * Stays null when the intent carries no usable document, in which case the shorter delay and
    * the MainActivity extras are skipped.
    */
   public Uri pendingUri;
   /**
    * SYNCHRONIZED because prefs and the editor are read both by the session coroutine on an IO
    * thread and by leaveSplash on the main thread.
    */
   public final Lazy prefs$delegate;
   public final Lazy prefsEditor$delegate;

   static {
      REQUEST_CODE = 0;
   }

   public SplashActivity() {
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this));
      this.isPdf = true;
      this.prefs$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedPrefsInitializer(this));
      this.prefsEditor$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EditorInitializer(this));
   }

   @Override
   public final void initData() {
      String action = this.getIntent().getAction();
      String type = this.getIntent().resolveType(this.getContentResolver());
      // resolveType asks the content resolver for the data's MIME type; contains with ignoreCase
      // false matches lowercase "pdf" only, as in application/pdf.
      if (Intrinsics.areEqual("android.intent.action.VIEW", action) && type != null && StringsKt.contains(type, "pdf", false)) {
         this.pendingUri = this.getIntent().getData();
      } else if (Intrinsics.areEqual("android.intent.action.SEND", action)) {
         // API 33 adds the class-typed getParcelableExtra; older versions use the untyped form.
         if (Build.VERSION.SDK_INT >= 33) {
            this.pendingUri = this.getIntent().getParcelableExtra("android.intent.extra.STREAM", Uri.class);
         } else {
            this.pendingUri = this.getIntent().getParcelableExtra("android.intent.extra.STREAM");
         }
      }

      // Recomputed for every action, so a shared stream counts as PDF only when the intent's type
      // contains pdf; a null type gives false.
      this.isPdf = type != null && StringsKt.contains(type, "pdf", false);
      // Office and text documents opened from other apps are not shown as PDF
      if (action != null && type != null && Intrinsics.areEqual("android.intent.action.VIEW", action)) {
         // The switch needs a non-null String, which the check above guarantees; types not listed
         // fall through, leaving pendingUri and isPdf unchanged.
         switch (type) {
            case "application/msword":
            case "application/mspowerpoint":
            case "application/rtf":
            case "application/vnd.ms-excel":
            case "application/vnd.ms-excel.sheet.macroenabled.12":
            case "application/vnd.ms-excel.template.macroenabled.12":
            case "application/vnd.ms-powerpoint":
            case "application/vnd.ms-powerpoint.presentation.macroenabled.12":
            case "application/vnd.ms-word.template.macroenabled.12":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
            case "application/vnd.openxmlformats-officedocument.presentationml.template":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.template":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.template":
            case "text/plain":
            case "text/xml":
               // None of these types contains pdf, so isPdf is already false here; it is cleared
               // only when a data URI exists.
               this.pendingUri = this.getIntent().getData();
               if (this.pendingUri != null) {
                  this.isPdf = false;
               }
         }
      }

      // With permission the wait is 1000 ms when a document is pending and 2400 ms otherwise;
      // without permission it is 1 ms, which also makes scheduleSplash hide the star animation.
      if (PermissionUtils.hasStoragePermission(this)) {
         FetchFilesUtilKt.getAllFiles(this, (RepositoryViewModel)this.viewModel$delegate.getValue(), null, null);
         if (this.pendingUri != null) {
            this.scheduleSplash(1000L);
         } else {
            this.scheduleSplash(2400L);
         }
      } else {
         this.scheduleSplash(1L);
      }

      // Counts app sessions and clears the cached documents and pictures after every tenth one
      @DebugMetadata(c = "arr.documentreadertwo.ui.splash.SplashActivity$initData$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
      final class SessionCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((SessionCountUpdater)(Object)this.create(scope, (Continuation<?>)completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            ResultKt.throwOnFailure($result);
            SharedPreferences prefs = (SharedPreferences)SplashActivity.this.prefs$delegate.getValue();
            String key = "KEY_SESSION_COUNT";
            // A missing key reads as 0, so the first launch stores 1.
            int sessionCount = prefs.getInt(key, 0) + 1;
            SharedPreferences.Editor editor = (SharedPreferences.Editor)SplashActivity.this.prefsEditor$delegate.getValue();
            editor.putInt(key, sessionCount).apply();
            // Trace: launches storing 1 to 10 only save the count; the next launch computes 11,
            // resets the count to 0 and deletes both folders, and the launch after that stores 1
            // again, so wiping happens once every 11 launches.
            if (sessionCount > 10) {
               // The Lazy hands back the same cached Editor as before.
               editor = (SharedPreferences.Editor)SplashActivity.this.prefsEditor$delegate.getValue();
               editor.putInt(key, 0).apply();
               // Both folders sit under the app's private files directory; deleteRecursively
               // removes each folder with its contents, and its boolean result is ignored.
               File cacheDir = new File(SplashActivity.this.getFilesDir(), "Docs Reader/.docs");
               if (cacheDir.exists()) {
                  FilesKt.deleteRecursively(cacheDir);
               }

               cacheDir = new File(SplashActivity.this.getFilesDir(), "Docs Reader/.pics");
               if (cacheDir.exists()) {
                  FilesKt.deleteRecursively(cacheDir);
               }
            }

            // The body has no suspension point, so it runs to completion in one pass on the IO
            // thread.
            return Unit.INSTANCE;
         }

         public SessionCountUpdater(Continuation<? super SessionCountUpdater> $completion) {
            super(2, (Continuation)$completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            // Each create builds a fresh instance; the scope argument is not used.
            return (Continuation<Unit>)(Continuation)new SessionCountUpdater((Continuation)$completion);
         }
      }

      // Launched in the activity's lifecycle scope, so it is cancelled if the activity is
      // destroyed first; DEFAULT start schedules it at once on the IO dispatcher.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SessionCountUpdater(null));
   }

   /**
    * Only the 1 ms delay from initData is at or below 300 ms, so the star animation is hidden only
    * on the no-permission path; leaveSplash then runs on the main looper after delayTime
    * milliseconds.
    */
   public final void scheduleSplash(long delayTime) {
      if (delayTime <= 300L) {
         LottieAnimationView animView = ((ActivitySplashBinding)this.getBinding()).animViewStars;
         ViewUtils.hide(animView);
      }

      (new Handler(Looper.getMainLooper())).postDelayed(this::leaveSplash, delayTime);
   }

   // First run (no consent stored) goes to the consent screen; later runs go to the main screen,
   // with the document handed over by another app, copied into the app's cache folder.
   private void leaveSplash() {
      Intent intent;
      // On the StartActivity path the pending document is dropped; only the MainActivity path
      // forwards it.
      if (!((SharedPreferences)this.prefs$delegate.getValue()).getBoolean("agreePrivacy", false)) {
         intent = new Intent(this, StartActivity.class);
      } else {
         intent = new Intent(this, MainActivity.class);
         if (this.pendingUri != null) {
            // If the copy returns null, the original URI is forwarded instead, so a fileUri extra
            // is always present when pendingUri is set.
            File copy = FileUtilsKt.copyUriToCache(this, this.pendingUri);
            intent.putExtra("fileUri", copy != null ? Uri.fromFile(copy) : this.pendingUri);
            intent.putExtra("filePdf", this.isPdf);
         }
      }
      this.startActivity(intent);
      // finish takes the splash off the back stack, so back from the next screen does not return
      // here.
      this.finish();
   }

   @Override
   public final ViewBinding createBinding() {
      // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built.
      View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
      // Every view of the layout must be present, otherwise the missing id is reported
      int id = R.id.anim_view_stars;
      // Only the animation view is kept in the binding; the other lookups just check that the
      // views exist.
      LottieAnimationView animViewStars = ViewBindings.findChildViewById(view, id);
      if (animViewStars != null) {
         id = R.id.iv_img;
         if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.tv_privacy;
            if (ViewBindings.findChildViewById(view, id) != null) {
               id = R.id.tv_welcome_subtitle;
               if (ViewBindings.findChildViewById(view, id) != null) {
                  id = R.id.tv_welcome_title;
                  if (ViewBindings.findChildViewById(view, id) != null) {
                     id = R.id.view1;
                     if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.view2;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                           id = R.id.view3;
                           if (ViewBindings.findChildViewById(view, id) != null) {
                              id = R.id.view4;
                              if (ViewBindings.findChildViewById(view, id) != null) {
                                 id = R.id.view5;
                                 if (ViewBindings.findChildViewById(view, id) != null) {
                                    return new ActivitySplashBinding((ConstraintLayout)view, animViewStars);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the first view that was not found; for example, with the animation present but
      // iv_img absent, iv_img's resource name goes into the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void setupViews() {
   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
   }
}
