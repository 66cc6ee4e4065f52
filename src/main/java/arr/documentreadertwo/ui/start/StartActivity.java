/*
 * Presents the privacy consent screen. setupViews builds an HTML message with a privacy policy
 * link into tvPrivacy, and setupListeners gives tvContinue a click listener. When the stored
 * agreePrivacy flag is already true, setupViews hides both views, starts MainActivity and
 * finishes, and the rest of setupViews still runs. Preferences and their editor are resolved
 * lazily through Koin by PrefsProvider and EditorProvider, and getEditor returns that editor.
 */
package arr.documentreadertwo.ui.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arr.documentreadertwo.ui.main.MainActivity;

import databinding.ActivityStartBinding;

import app.listeners.ActivityClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import word.office.documentreader.docxreader.officeviewer.R;

public final class StartActivity extends base.BaseActivity {
   public static final int REQUEST_CODE;
   /**
    * SYNCHRONIZED lazy values are resolved once, on first getValue, and the same instance is
    * reused for the activity's lifetime.
    */
   public final Lazy prefs$delegate;
   public final Lazy prefsEditor$delegate;

   static {
      REQUEST_CODE = 0;
   }

   public StartActivity() {
      this.prefs$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrefsProvider(this));
      this.prefsEditor$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EditorProvider(this));
   }

   /**
    * Public, so callers outside this class write through the same cached Editor instance.
    */
   public final SharedPreferences.Editor getEditor() {
      return (SharedPreferences.Editor)this.prefsEditor$delegate.getValue();
   }

   @Override
   public final void setupViews() {
      // Privacy already accepted: hide the consent views and move on
      if (((SharedPreferences)this.prefs$delegate.getValue()).getBoolean("agreePrivacy", false)) {
         TextView consentView = ((ActivityStartBinding)this.getBinding()).tvPrivacy;
         // GONE, so the hidden views take no layout space.
         consentView.setVisibility(View.GONE);
         consentView = ((ActivityStartBinding)this.getBinding()).tvContinue;
         consentView.setVisibility(View.GONE);
         // finish does not return from setupViews, so the message below is still built and set on
         // the hidden view.
         this.startActivity(new Intent(this, MainActivity.class));
         this.finish();
      }

      // The curly quote entities, font tag and anchor are HTML for Html.fromHtml; the anchor turns
      // the privacy policy text into a link.
      String message = this.getString(word.office.documentreader.docxreader.officeviewer.R.string.tapping) + " &ldquo;" + this.getString(word.office.documentreader.docxreader.officeviewer.R.string.continue1) + "&rdquo; " + this.getString(word.office.documentreader.docxreader.officeviewer.R.string.indicate) + "<font color = #F1432C> <a style='text-decoration:underline' href='https://docs-app.example/privacy-policy.html'>" + this.getString(word.office.documentreader.docxreader.officeviewer.R.string.privacy_policy) + " </a></font>";
      ActivityStartBinding binding = (ActivityStartBinding)this.getBinding();
      Spanned spannable;
      // FROM_HTML_MODE_LEGACY exists only from API 24; older versions use the one-argument
      // fromHtml.
      if (Build.VERSION.SDK_INT >= 24) {
         spannable = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
      } else {
         spannable = Html.fromHtml(message);
      }

      binding.tvPrivacy.setText(spannable);
      // Without LinkMovementMethod the anchor would be styled, but taps on it would not open the
      // link.
      binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
   }

   @Override
   public final void initData() {
   }

   /**
    * tvContinue is the only view given a click handler on this screen.
    */
   @Override
   public final void setupListeners() {
      ((ActivityStartBinding)this.getBinding()).tvContinue.setOnClickListener(new ActivityClickListener(this, 8));
   }

   @Override
   public final ViewBinding createBinding() {
      // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built.
      View view = this.getLayoutInflater().inflate(R.layout.activity_start, null, false);
      // Every view of the layout must be present, otherwise the missing id is reported
      int id = R.id.iv_img;
      if (ViewBindings.findChildViewById(view, id) != null) {
         id = R.id.tv_continue;
         // tvContinue and tvPrivacy are kept for the binding; the other lookups just check that
         // the views exist.
         TextView tvContinue = ViewBindings.findChildViewById(view, id);
         if (tvContinue != null) {
            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(view, id);
            if (tvPrivacy != null) {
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
                                    return new ActivityStartBinding((ConstraintLayout)view, tvContinue, tvPrivacy);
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

      // id holds the first view that was not found; for example, a layout without tv_privacy
      // reports that id's resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
