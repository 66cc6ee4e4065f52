package app.docs.support;

import android.content.Context;
import android.view.MenuItem;

import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerExternalActivity;

import com.github.barteksc.pdfviewer.PDFView;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import pdfoptions.FitMode;

import pdfsource.PdfFileSource;

import app.ui2.ScrollHandle;

import app.viewmodel.FilesViewModel2;

import java.io.File;

import word.office.documentreader.docxreader.officeviewer.R;

public final class PdfViewerUtilsKt {
   /**
    * Loads pFile into pPdfView using view model settings. Scrolling mode keeps WIDTH fit with
    * singlePageMode off. Paged mode uses BOTH fit with singlePageMode on, and that value feeds
    * several configurator flags. Start position, pendingPath and night mode also come from the
    * view model.
    */
   public static final void openPdf(PdfViewerActivity pVContext, File pFile, FilesViewModel2 pPViewModel, PDFView pPdfView) {
      Intrinsics.checkNotNullParameter(pVContext, "<this>");
      Intrinsics.checkNotNullParameter(pPViewModel, "pViewModel");
      try {
         FitMode fitMode = FitMode.WIDTH;
         boolean singlePageMode = true;
         if (pPViewModel.isScrollingPages()) {
            singlePageMode = false;
         } else {
            fitMode = FitMode.BOTH;
         }

         // A null view makes the call a silent no-op.
         if (pPdfView == null) {
            return;
         }

         // Loading stops here when u is false after s().
         pPdfView.s();
         if (!pPdfView.u) {
            return;
         }


         // The activity is passed as every listener slot below.
         PDFView.a_2 configurator = pPdfView.new a_2(new PdfFileSource(pFile));
         configurator.b = true;
         configurator.o = singlePageMode;
         configurator.c = true;
         configurator.n = pPViewModel.selectedPosition;
         configurator.d = pVContext;
         configurator.e = pVContext;
         configurator.f = pVContext;
         configurator.h = pVContext;
         configurator.i = pVContext;
         configurator.g = pVContext;
         configurator.l = pVContext;
         configurator.j = pVContext;
         configurator.k = pVContext;
         configurator.p = true;
         configurator.v = fitMode;
         configurator.w = true;
         configurator.q = pPViewModel.pendingPath;
         configurator.r = new ScrollHandle(pVContext);
         configurator.s = true;
         configurator.t = 2;
         configurator.u = singlePageMode;
         configurator.y = singlePageMode;
         configurator.x = singlePageMode;
         configurator.z = pPViewModel.isNightModePdfView();
         configurator.a();
      } catch (Exception e) {
         AppLog.INSTANCE.logError(e);
      } catch (Error e) {
         AppLog.INSTANCE.logError(e);
      }

   }

   /**
    * Same steps as openPdf for the external viewer. Keep the two configurations in step when
    * changing settings.
    */
   public static final void openPdfExternal(PdfViewerExternalActivity pVContext, File pFile, FilesViewModel2 pPViewModel, PDFView pPdfView) {
      Intrinsics.checkNotNullParameter(pVContext, "<this>");
      Intrinsics.checkNotNullParameter(pPViewModel, "pViewModel");
      try {
         FitMode fitMode = FitMode.WIDTH;
         boolean singlePageMode = true;
         if (pPViewModel.isScrollingPages()) {
            singlePageMode = false;
         } else {
            fitMode = FitMode.BOTH;
         }

         if (pPdfView == null) {
            return;
         }

         pPdfView.s();
         if (!pPdfView.u) {
            return;
         }


         PDFView.a_2 configurator = pPdfView.new a_2(new PdfFileSource(pFile));
         configurator.b = true;
         configurator.o = singlePageMode;
         configurator.c = true;
         configurator.n = pPViewModel.selectedPosition;
         configurator.d = pVContext;
         configurator.e = pVContext;
         configurator.f = pVContext;
         configurator.h = pVContext;
         configurator.i = pVContext;
         configurator.g = pVContext;
         configurator.l = pVContext;
         configurator.j = pVContext;
         configurator.k = pVContext;
         configurator.p = true;
         configurator.v = fitMode;
         configurator.w = true;
         configurator.q = pPViewModel.pendingPath;
         configurator.r = new ScrollHandle(pVContext);
         configurator.s = true;
         configurator.t = 2;
         configurator.u = singlePageMode;
         configurator.y = singlePageMode;
         configurator.x = singlePageMode;
         configurator.z = pPViewModel.isNightModePdfView();
         configurator.a();
      } catch (Exception e) {
         AppLog.INSTANCE.logError(e);
      } catch (Error e) {
         AppLog.INSTANCE.logError(e);
      }

   }

   /**
    * Flips night mode, redraws the view, stores the new value under "nightModePdfView" and shows
    * toast 1 when turned on or 2 when turned off. The icon shows the other mode: moon while off,
    * sun while on. pItem may be null, but pPdfView must not be.
    */
   public static final void toggleNightMode(FilesViewModel2 pPViewModel, PDFView pPdfView, MenuItem pItem) {
      Intrinsics.checkNotNullParameter(pPViewModel, "pViewModel");
      if (pPViewModel.isNightModePdfView()) {
         if (pItem != null) {
            pItem.setIcon(R.drawable.ic_moon);
         }

         pPdfView.setNightMode(false);
         pPdfView.p();
         pPViewModel.repository.prefs.putBoolean("nightModePdfView", false).apply();
         Context context = pPdfView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "pPdfView.context");
         DocHelper.showAdtToast(context, 2);
      } else {
         pPdfView.setNightMode(true);
         pPdfView.p();
         pPViewModel.repository.prefs.putBoolean("nightModePdfView", true).apply();
         if (pItem != null) {
            pItem.setIcon(R.drawable.ic_sun);
         }

         Context context = pPdfView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "pPdfView.context");
         DocHelper.showAdtToast(context, 1);
      }
   }
}
