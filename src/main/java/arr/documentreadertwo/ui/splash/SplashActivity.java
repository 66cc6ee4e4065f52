package arr.documentreadertwo.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivitySplashBinding;

import app.docs.support.FetchFilesUtilKt;
import app.docs.support.FileUtilsKt;

import arr.documentreadertwo.ui.main.MainActivity;
import arr.documentreadertwo.ui.start.StartActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import permission.PermissionUtils;

import views.ViewUtils;

import app.viewmodel.RepositoryViewModel;

import word.office.documentreader.docxreader.officeviewer.R;
import fc.h_2;
import lc.f_2;
import coroutine.j0_2;

/**
 * Entry screen. It notes a document handed over by another app, then leaves after a delay that
 * depends on permission and on that document.
 */
public final class SplashActivity extends base.BaseActivity {
   public static final int REQUEST_CODE;
   public final ub.c viewModel$delegate;
   public boolean isPdf;
   public Uri pendingUri;
   public final ub.c prefs$delegate;
   public final ub.c prefsEditor$delegate;

   static {
      REQUEST_CODE = 0;
   }

   public SplashActivity() {
      this.viewModel$delegate = w5.a_2.M(3, new ViewModelInitializer(this));
      // Defaults to PDF until initData inspects the incoming intent type.
      this.isPdf = true;
      this.prefs$delegate = w5.a_2.M(1, new SharedPrefsInitializer(this));
      this.prefsEditor$delegate = w5.a_2.M(1, new EditorInitializer(this));
   }

   @Override
   public final void initData() {
      String action = this.getIntent().getAction();
      String type = this.getIntent().resolveType(this.getContentResolver());
      // The type must be non-null before it is matched against pdf. A VIEW intent with no
      // resolvable type leaves pendingUri null.
      if (h_2.a("android.intent.action.VIEW", action) && type != null && f_2.X(type, "pdf")) {
         this.pendingUri = this.getIntent().getData();
      } else if (h_2.a("android.intent.action.SEND", action)) {
         // From API 33 the typed getParcelableExtra overload is used. The untyped one is
         // deprecated there.
         if (Build.VERSION.SDK_INT >= 33) {
            this.pendingUri = (Uri)this.getIntent().getParcelableExtra("android.intent.extra.STREAM", Uri.class);
         } else {
            this.pendingUri = (Uri)this.getIntent().getParcelableExtra("android.intent.extra.STREAM");
         }
      }

      // Recomputed from the type for every action, so a SEND of a non-PDF type clears the flag
      // even though pendingUri was set.
      this.isPdf = type != null && f_2.X(type, "pdf");
      // Office and text documents opened from other apps are not shown as PDF
      if (action != null && type != null && h_2.a("android.intent.action.VIEW", action)) {
         // type is checked non-null above because a switch on a null String throws.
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
               // This replaces any earlier URI. The flag is cleared only when a URI was actually
               // supplied, so a VIEW without data keeps the flag computed from the type.
               this.pendingUri = this.getIntent().getData();
               if (this.pendingUri != null) {
                  this.isPdf = false;
               }
         }
      }

      // Without storage permission nothing is fetched and the wait is 1 ms. With it, an incoming
      // document shortens the wait from 2400 ms to 1000 ms.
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
            r9.e_2.r($result);
            SharedPreferences prefs = (SharedPreferences)SplashActivity.this.prefs$delegate.getValue();
            String key = "KEY_SESSION_COUNT";
            int sessionCount = prefs.getInt(key, 0) + 1;
            SharedPreferences.Editor editor = (SharedPreferences.Editor)SplashActivity.this.prefsEditor$delegate.getValue();
            // Written before the threshold check, so a reset below overwrites this value in the
            // same run.
            editor.putInt(key, sessionCount).apply();
            // Stored counts run 1 to 10. The launch that reaches 11 stores 0 and clears the
            // folders, so clearing repeats every eleventh launch.
            if (sessionCount > 10) {
               editor = (SharedPreferences.Editor)SplashActivity.this.prefsEditor$delegate.getValue();
               editor.putInt(key, 0).apply();
               // Each folder is checked first, so a missing one is simply skipped.
               File cacheDir = new File(SplashActivity.this.getFilesDir(), "Docs Reader/.docs");
               if (cacheDir.exists()) {
                  dc.b_2.u(cacheDir);
               }

               cacheDir = new File(SplashActivity.this.getFilesDir(), "Docs Reader/.pics");
               if (cacheDir.exists()) {
                  dc.b_2.u(cacheDir);
               }
            }

            return ub.h_2.a;
         }

         public SessionCountUpdater(Continuation<? super SessionCountUpdater> $completion) {
            super(2, (Continuation)$completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation<Unit>)(Continuation)new SessionCountUpdater((Continuation)$completion);
         }
      }

      // Started after the delay is posted, so the timer does not wait on this update. The count
      // rises once per initData call.
      q3.c.D(w5.a_2.E(this), j0_2.a(), new SessionCountUpdater(null), 2);
   }

   public final void scheduleSplash(long delayTime) {
      // Delays of 300 ms or less, such as the 1 ms no-permission path, hide the star animation for
      // a screen that leaves at once.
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
      if (!((SharedPreferences)this.prefs$delegate.getValue()).getBoolean("agreePrivacy", false)) {
         intent = new Intent(this, StartActivity.class);
      } else {
         intent = new Intent(this, MainActivity.class);
         if (this.pendingUri != null) {
            File copy = FileUtilsKt.copyUriToCache(this, this.pendingUri);
            intent.putExtra("fileUri", copy != null ? Uri.fromFile(copy) : this.pendingUri);
            intent.putExtra("filePdf", this.isPdf);
         }
      }
      this.startActivity(intent);
      this.finish();
   }

   @Override
   public final u1.a_2 createBinding() {
      // The root must be a ConstraintLayout because the binding casts it.
      View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
      // Every view of the layout must be present, otherwise the missing id is reported
      int id = R.id.anim_view_stars;
      LottieAnimationView animViewStars = (LottieAnimationView)w5.a_2.v(view, id);
      if (animViewStars != null) {
         id = R.id.iv_img;
         if (w5.a_2.v(view, id) != null) {
            id = R.id.tv_privacy;
            if (w5.a_2.v(view, id) != null) {
               id = R.id.tv_welcome_subtitle;
               if (w5.a_2.v(view, id) != null) {
                  id = R.id.tv_welcome_title;
                  if (w5.a_2.v(view, id) != null) {
                     id = R.id.view1;
                     if (w5.a_2.v(view, id) != null) {
                        id = R.id.view2;
                        if (w5.a_2.v(view, id) != null) {
                           id = R.id.view3;
                           if (w5.a_2.v(view, id) != null) {
                              id = R.id.view4;
                              if (w5.a_2.v(view, id) != null) {
                                 id = R.id.view5;
                                 if (w5.a_2.v(view, id) != null) {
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

      // id holds the first lookup that failed, so the message names that view.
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
