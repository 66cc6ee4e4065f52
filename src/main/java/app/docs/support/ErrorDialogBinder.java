/*
 * Three-argument callback that wires the close button of the file-opening error dialog; beyond the
 * null checks only the binding is read, cast to DialogErrorInFileOpeningBinding. It hands its
 * dialog holder and activity to a MenuClickListener set on tvClose and returns Unit.
 */
package app.docs.support;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import arr.docviewer.databinding.DialogErrorInFileOpeningBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.docslist.MenuClickListener;

import app.ui2.BindingDialogFragment;

public final class ErrorDialogBinder extends Lambda implements Function3 {
   /**
    * Shared holder; showFileErrorDialog fills it only after this binder is built, so the fragment
    * is reached through the holder at click time.
    */
   public final Ref.ObjectRef<BindingDialogFragment> dialogRef;
   public final Activity activity;

   public ErrorDialogBinder(Ref.ObjectRef<BindingDialogFragment> holder, Activity activity){
      super(3);
      this.dialogRef = holder;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o1, Object o2, Object o3) {
      View view = (View) o1;
      ViewDataBinding _binding = (ViewDataBinding) o2;
      BindingDialogFragment dialog = (BindingDialogFragment) o3;
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(_binding, "_binding");
      Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 2>");
      ((DialogErrorInFileOpeningBinding)_binding).tvClose.setOnClickListener(new MenuClickListener(2, this.dialogRef, this.activity));
      return Unit.INSTANCE;
   }
}
