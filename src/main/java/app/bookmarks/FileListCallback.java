/*
 * Handles each new list of file extensions from the view model by recounting them by document type
 * into HomeFragment's shared count fields. It writes those counts into the grid labels, then calls
 * updateListCounts so the list labels match. The fragment's fields are the only state, and this
 * callback rewrites all seven counts each time it runs. It does nothing while the fragment's page
 * is not visible.
 */
package app.bookmarks;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import word.office.documentreader.docxreader.officeviewer.R;

import java.util.List;

public final class FileListCallback extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public FileListCallback(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Extensions are matched exactly and case-sensitively, and anything not listed adds only
        // to allCount. For example, pdf, docx, PDF and mp3 give allCount 4, pdfCount 1, wordCount
        // 1 and every other count 0.
        List<String> list = (List) p1;
        HomeFragment homeFragment = this.homeFragment;
        // isVisibleToUser follows setMenuVisibility; a list delivered while it is false leaves
        // every count and label at its earlier values.
        if (homeFragment.isVisibleToUser) {
            homeFragment.allCount = list.size();
            // The per-type counts are zeroed before tallying because they are fields that still
            // hold the previous run's totals.
            homeFragment.pdfCount = 0;
            homeFragment.wordCount = 0;
            homeFragment.excelCount = 0;
            homeFragment.pptCount = 0;
            homeFragment.txtCount = 0;
            homeFragment.otherCount = 0;
            for (String str : list) {
                // Each extension adds to at most one type count; htm, html, rar, rtf, xml and zip
                // all count as other.
                switch (str) {
                    case "doc":
                    case "docx":
                    case "dot":
                    case "dotm":
                    case "dotx":
                        homeFragment.wordCount++;
                        break;
                    case "htm":
                    case "html":
                    case "rar":
                    case "rtf":
                    case "xml":
                    case "zip":
                        homeFragment.otherCount++;
                        break;
                    case "pdf":
                        homeFragment.pdfCount++;
                        break;
                    case "pot":
                    case "potm":
                    case "potx":
                    case "ppt":
                    case "pptm":
                    case "pptx":
                        homeFragment.pptCount++;
                        break;
                    case "txt":
                        homeFragment.txtCount++;
                        break;
                    case "xls":
                    case "xlsm":
                    case "xlsx":
                    case "xlt":
                    case "xltm":
                    case "xltx":
                        homeFragment.excelCount++;
                        break;
                }
            }
            TextView textView = null;
            // Labels are written only once the grid has been inflated, and each reads as "N
            // files", e.g. "3 files".
            View view = homeFragment.gridContainer;
            TextView textView3 = view != null ? (TextView) view.findViewById(R.id.tv_count_all) : null;
            if (textView3 != null) {
                int count = homeFragment.allCount;
                textView3.setText(count + " files");
            }
            View view2 = homeFragment.gridContainer;
            TextView textView5 = view2 != null ? (TextView) view2.findViewById(R.id.tv_count_pdf) : null;
            if (textView5 != null) {
                int count2 = homeFragment.pdfCount;
                textView5.setText(count2 + " files");
            }
            View view3 = homeFragment.gridContainer;
            TextView textView7 = view3 != null ? (TextView) view3.findViewById(R.id.tv_count_doc) : null;
            if (textView7 != null) {
                int count3 = homeFragment.wordCount;
                textView7.setText(count3 + " files");
            }
            View view4 = homeFragment.gridContainer;
            TextView textView9 = view4 != null ? (TextView) view4.findViewById(R.id.tv_count_ppt) : null;
            if (textView9 != null) {
                int count4 = homeFragment.pptCount;
                textView9.setText(count4 + " files");
            }
            View view5 = homeFragment.gridContainer;
            TextView textView11 = view5 != null ? (TextView) view5.findViewById(R.id.tv_count_excel) : null;
            if (textView11 != null) {
                int count5 = homeFragment.excelCount;
                textView11.setText(count5 + " files");
            }
            View view6 = homeFragment.gridContainer;
            TextView textView13 = view6 != null ? (TextView) view6.findViewById(R.id.tv_count_txt) : null;
            if (textView13 != null) {
                int count6 = homeFragment.txtCount;
                textView13.setText(count6 + " files");
            }
            View view7 = homeFragment.gridContainer;
            if (view7 != null) {
                textView = (TextView) view7.findViewById(R.id.tv_count_other);
            }
            if (textView != null) {
                int count7 = homeFragment.otherCount;
                textView.setText(count7 + " files");
            }
            // The list labels are refreshed from the same counts; this does nothing until the list
            // layout has been inflated.
            homeFragment.updateListCounts();
        }
        return Unit.INSTANCE;
    }
}
