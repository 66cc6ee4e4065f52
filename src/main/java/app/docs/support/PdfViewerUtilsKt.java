/*
 * PDF viewer setup and actions shared by the two viewer activities. openPdf and openPdfExternal
 * give a PDFView identical options and differ only in which activity methods receive its
 * callbacks. The view model's scrolling flag picks vertical scrolling with width fit, or else
 * horizontal paged swiping with both-axis fit and page snapping. toggleNightMode keeps the view,
 * menu icon and saved preference in step, and showFileErrorDialog sets BindingDialogFragment's
 * static fields before creating it. printFile streams the file to the print framework.
 */
package app.docs.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerExternalActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.AppLog;

import app.ui2.BindingDialogFragment;
import app.ui2.ScrollHandle;

import app.viewmodel.DocsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import word.office.documentreader.docxreader.officeviewer.R;

public final class PdfViewerUtilsKt {
   public static final void openPdf(PdfViewerActivity pVContext, File pFile, DocsViewModel pPViewModel, PDFView pPdfView) {
      Intrinsics.checkNotNullParameter(pVContext, "<this>");
      Intrinsics.checkNotNullParameter(pPViewModel, "pViewModel");
      try {
         FitPolicy fitMode = FitPolicy.WIDTH;
         boolean singlePageMode = true;
         // Example: with scrolling on, the view gets swipeHorizontal(false) with WIDTH fit and no
         // snap or fling; with it off, swipeHorizontal(true), BOTH fit, auto spacing, snap and
         // fling.
         if (pPViewModel.isScrollingPages()) {
            singlePageMode = false;
         } else {
            fitMode = FitPolicy.BOTH;
         }

         // A null view just returns; nothing is loaded and nothing is logged.
         if (pPdfView == null) {
            return;
         }

         // Loading stops here when isRecycled() is false after recycle().
         pPdfView.recycle();
         if (!pPdfView.isRecycled()) {
            return;
         }


         PDFView.Configurator configurator = pPdfView.fromSource(new FileSource(pFile));
         configurator.enableSwipe(true);
         configurator.swipeHorizontal(singlePageMode);
         configurator.enableDoubletap(true);
         // The document opens on the view model's selectedPosition page.
         configurator.defaultPage(pPViewModel.selectedPosition);
         configurator.onPageError((page, t) -> pVContext.logError(t));
         configurator.onPageScroll((page, positionOffset) -> pVContext.onScrollEnd());
         configurator.onLoad(pVContext::onPagesLoaded);
         configurator.onPageChange((page, pageCount) -> pVContext.scrollToPage(page));
         configurator.onRender(nbPages -> pVContext.restorePosition());
         configurator.onError(pVContext::onError);
         configurator.onLongPress(e -> pVContext.onPageTapped());
         // The tap handler returns true, so the tap counts as handled.
         configurator.onTap(e -> {
            pVContext.toggleFullscreen();
            return true;
         });
         configurator.enableAnnotationRendering(true);
         configurator.pageFitPolicy(fitMode);
         configurator.fitEachPage(true);
         configurator.password(pPViewModel.pendingPath);
         configurator.scrollHandle(new ScrollHandle(pVContext));
         configurator.enableAntialiasing(true);
         configurator.spacing(2);
         configurator.autoSpacing(singlePageMode);
         configurator.pageSnap(singlePageMode);
         configurator.pageFling(singlePageMode);
         configurator.nightMode(pPViewModel.isNightModePdfView());
         // load() starts parsing and rendering with the options set above, so every option has to
         // be set before this call; failures thrown here or earlier are logged below rather than
         // passed to the caller.
         configurator.load();
      } catch (Exception e) {
         AppLog.INSTANCE.logError(e);
      } catch (Error e) {
         AppLog.INSTANCE.logError(e);
      }

   }

   /**
    * Uses the same configuration as openPdf, so an option changed in one has to be changed in the
    * other to keep both viewers alike.
    */
   public static final void openPdfExternal(PdfViewerExternalActivity pVContext, File pFile, DocsViewModel pPViewModel, PDFView pPdfView) {
      Intrinsics.checkNotNullParameter(pVContext, "<this>");
      Intrinsics.checkNotNullParameter(pPViewModel, "pViewModel");
      try {
         FitPolicy fitMode = FitPolicy.WIDTH;
         boolean singlePageMode = true;
         if (pPViewModel.isScrollingPages()) {
            singlePageMode = false;
         } else {
            fitMode = FitPolicy.BOTH;
         }

         if (pPdfView == null) {
            return;
         }

         pPdfView.recycle();
         if (!pPdfView.isRecycled()) {
            return;
         }


         PDFView.Configurator configurator = pPdfView.fromSource(new FileSource(pFile));
         configurator.enableSwipe(true);
         configurator.swipeHorizontal(singlePageMode);
         configurator.enableDoubletap(true);
         configurator.defaultPage(pPViewModel.selectedPosition);
         configurator.onPageError((page, t) -> pVContext.logError(t));
         // Callbacks go to PdfViewerExternalActivity: page scroll calls onDocumentClosed, page
         // change reports the page to onPageChange, render calls scrollToSavedPage and long press
         // calls onDocumentSaved.
         configurator.onPageScroll((page, positionOffset) -> pVContext.onDocumentClosed());
         configurator.onLoad(pVContext::onPagesLoaded);
         configurator.onPageChange((page, pageCount) -> pVContext.onPageChange(page));
         configurator.onRender(nbPages -> pVContext.scrollToSavedPage());
         configurator.onError(pVContext::onError);
         configurator.onLongPress(e -> pVContext.onDocumentSaved());
         configurator.onTap(e -> {
            pVContext.toggleFullscreen();
            return true;
         });
         configurator.enableAnnotationRendering(true);
         configurator.pageFitPolicy(fitMode);
         configurator.fitEachPage(true);
         configurator.password(pPViewModel.pendingPath);
         configurator.scrollHandle(new ScrollHandle(pVContext));
         configurator.enableAntialiasing(true);
         configurator.spacing(2);
         configurator.autoSpacing(singlePageMode);
         configurator.pageSnap(singlePageMode);
         configurator.pageFling(singlePageMode);
         configurator.nightMode(pPViewModel.isNightModePdfView());
         configurator.load();
      } catch (Exception e) {
         AppLog.INSTANCE.logError(e);
      } catch (Error e) {
         AppLog.INSTANCE.logError(e);
      }

   }

   /**
    * The view model's current flag decides the direction. Each branch sets the view's night mode,
    * re-renders through loadPages, saves nightModePdfView with apply, which writes asynchronously,
    * and shows a toast. pItem may be null, but pPdfView may not.
    */
   public static final void toggleNightMode(DocsViewModel pPViewModel, PDFView pPdfView, MenuItem pItem) {
      Intrinsics.checkNotNullParameter(pPViewModel, "pViewModel");
      if (pPViewModel.isNightModePdfView()) {
         if (pItem != null) {
            // Switching night mode off sets the moon icon; switching it on sets the sun.
            pItem.setIcon(R.drawable.ic_moon);
         }

         pPdfView.setNightMode(false);
         pPdfView.loadPages();
         pPViewModel.repository.prefsEditor.putBoolean("nightModePdfView", false).apply();
         Context context = pPdfView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "pPdfView.context");
         // Toast code 2 is used when turning night mode off and 1 when turning it on.
         DocHelper.showAdtToast(context, 2);
      } else {
         pPdfView.setNightMode(true);
         pPdfView.loadPages();
         pPViewModel.repository.prefsEditor.putBoolean("nightModePdfView", true).apply();
         if (pItem != null) {
            pItem.setIcon(R.drawable.ic_sun);
         }

         Context context = pPdfView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "pPdfView.context");
         DocHelper.showAdtToast(context, 1);
      }
   }

   /**
    * Shows the file error dialog; its close button dismisses it and finishes the activity.
    */
   public static final void showFileErrorDialog(Activity activity, FragmentManager fragmentManager) {
      Ref.ObjectRef<BindingDialogFragment> dialogRef = new Ref.ObjectRef<>();
      // These are static fields on BindingDialogFragment, so they have to be set before the
      // fragment is created, and they stay set for later instances unless changed.
      BindingDialogFragment.layoutRes = R.layout.dialog_error_in_file_opening;
      BindingDialogFragment.canceledOnTouchOutside = false;
      BindingDialogFragment.bindingCallback = new ErrorDialogBinder(dialogRef, activity);
      // The holder is filled after the binder above exists, so the close listener reaches this
      // fragment through it.
      dialogRef.element = new BindingDialogFragment();
      // Shown under the tag ErrorDialog; touching outside does not dismiss it.
      dialogRef.element.show(fragmentManager, "ErrorDialog");
   }

   /**
    * Hands the PDF file to the system print dialog, which receives a copy of its bytes.
    */
   public static final void printFile(Activity activity, File file) {
      PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
      // The file name serves as both the print job name and the document name; no print attributes
      // are passed.
      printManager.print(file.getName(), new PrintDocumentAdapter() {
         @Override
         public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                              LayoutResultCallback callback, Bundle extras) {
            // A cancelled layout pass reports cancellation and skips building document info.
            if (cancel.isCanceled()) {
               callback.onLayoutCancelled();
               return;
            }
            // Layout always reports the content as changed and leaves the page count unknown.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                  .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
         }

         @Override
         public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                             WriteResultCallback callback) {
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
               byte[] buffer = new byte[8192];
               // Copies in 8 KB chunks; the requested page ranges are not used, and ALL_PAGES is
               // reported, so the whole file is sent.
               for (int n; (n = in.read(buffer)) > 0; ) {
                  out.write(buffer, 0, n);
               }
               callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
               // If the file cannot be opened or read, the write fails with the exception's
               // message.
               callback.onWriteFailed(e.getMessage());
            }
         }
      }, null);
   }
}
