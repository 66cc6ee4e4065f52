/*
 * Shows a dialog-style screen about the all-files storage permission, with its tvAllow and tvLater
 * buttons given click listeners in initData. setupViews keeps a touch outside the window from
 * closing it. The back handler registered in initData first invokes the shared
 * ActivityCallbacks.onPermissionDialogDismissed function, if one is set, and then finishes the
 * activity.
 */
package arr.documentreadertwo.ui.popups;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import callbacks.ActivityCallbacks;

import app.viewbinding.AllFilesAccessDialogBinding;

import app.listeners.ActivityClickListener;

public final class StoragePermissionDescriptionActivity extends base.BaseActivity {
   public static final int REQUEST_CODE;
   public final BackPressCallback backCallback = new BackPressCallback();

   static {
      REQUEST_CODE = 0;
   }

   @Override
   public final void initData() {
      ((AllFilesAccessDialogBinding)this.getBinding()).tvAllow.setOnClickListener(new ActivityClickListener(this, 7));
      ((AllFilesAccessDialogBinding)this.getBinding()).tvLater.setOnClickListener(new app.ui.callbacks.ActivityClickListener(8, this));
      // Registering with the activity as lifecycle owner makes the callback handle back presses
      // while the activity is started, in place of the default behavior, and removes it when the
      // activity is destroyed.
      getOnBackPressedDispatcher().addCallback(this, this.backCallback);
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void setupViews() {
      this.setFinishOnTouchOutside(false);
   }

   @Override
   public final ViewBinding createBinding() {
      return AllFilesAccessDialogBinding.inflate(this.getLayoutInflater());
   }

   // Going back runs the pending finish callback before closing the dialog
   public final class BackPressCallback extends OnBackPressedCallback {
      public BackPressCallback() {
         // Passing true creates the callback enabled, so it handles back from the start.
         super(true);
      }

      @Override
      public final void handleOnBackPressed() {
         // The function is read once into a local, so the null check and the call see the same
         // value; when it is null the screen still closes.
         kotlin.jvm.functions.Function0<kotlin.Unit> onFinish = ActivityCallbacks.onPermissionDialogDismissed;
         if (onFinish != null) {
            onFinish.invoke();
         }

         StoragePermissionDescriptionActivity.this.finish();
      }
   }
}
