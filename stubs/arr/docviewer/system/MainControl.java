// Stand-in for the office-document engine (arr.docviewer.system.MainControl): opens plain text (txt, rtf, xml, ...),
// Word (.docx), spreadsheet (.xlsx) and presentation (.pptx) files as pages of text, reports the page count back
// through IMainFrame and gives the viewer a scrolling view of the pages; a file it can't read pops up the error dialog.
package arr.docviewer.system;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import arr.docviewer.databinding.DialogErrorInFileOpeningBinding;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MainControl {
    /** Engine action: go to the page whose zero-based index is the argument. */
    public static final int GO_TO_PAGE = 805306370;
    /** Lines of a plain text file on one page. */
    private static final int LINES_PER_PAGE = 50;

    private final IMainFrame frame;
    private final Reader reader = new Reader();
    private final SysKit sysKit = new SysKit();
    private final Find find = new Find();
    private final List<String> pages = new ArrayList<>();
    private ScrollView view;
    private LinearLayout pageList;
    /** 0 = text/Word, 1 = spreadsheet, 2 = presentation, -1 = nothing open. */
    private int docType = -1;
    private int currentPage = 1;
    private boolean dark = false;

    public MainControl(IMainFrame frame) {
        this.frame = frame;
    }

    /** Reads the file into pages, then calls openFileFinish, completeLayout and reports the page count. */
    public void openFile(String path) {
        // In this stub the file is read and its view built on the calling thread, so every
        // callback to the frame runs before openFile returns; the engine itself reads the file on
        // a worker thread and reports back afterwards.
        try {
            if (reader.aborted) {
                return;
            }
            pages.clear();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".docx") || lower.endsWith(".dotx") || lower.endsWith(".dotm") || lower.endsWith(".docm")) {
                docType = 0;
                readWord(new File(path));
            } else if (lower.endsWith(".xlsx") || lower.endsWith(".xltx") || lower.endsWith(".xlsm") || lower.endsWith(".xltm")) {
                docType = 1;
                readSheets(new File(path));
            } else if (lower.endsWith(".pptx") || lower.endsWith(".potx") || lower.endsWith(".pptm") || lower.endsWith(".potm")) {
                docType = 2;
                readSlides(new File(path));
            } else if (lower.endsWith(".doc") || lower.endsWith(".dot") || lower.endsWith(".xls") || lower.endsWith(".xlt")
                    || lower.endsWith(".ppt") || lower.endsWith(".pot")) {
                // In this stub the binary .doc, .xls and .ppt formats and their templates always
                // end in the error path below, while the engine itself opens these formats.
                throw new IOException("Binary office format is not readable: " + path);
            } else {
                docType = 0;
                readText(new File(path));
            }
            if (pages.isEmpty()) {
                pages.add("");
            }
            buildView();
            frame.openFileFinish();
            frame.completeLayout();
            currentPage = 1;
            if (docType == 0) {
                frame.changeWordPage("1", String.valueOf(pages.size()));
            }
        } catch (Exception e) {
            docType = -1;
            sysKit.getErrorKit().writerLog(e);
            frame.error(0);
            if (frame.isPopUpErrorDlg()) {
                showErrorDialog();
            }
        }
    }

    private void showErrorDialog() {
        final Activity activity = frame.getActivity();
        final Dialog dialog = new Dialog(activity);
        DialogErrorInFileOpeningBinding binding = DialogErrorInFileOpeningBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.tvClose.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void readText(File file) throws IOException {
        String text;
        try (InputStream in = new FileInputStream(file)) {
            text = new String(readAll(in), Charset.forName(frame.getTXTDefaultEncode()));
        }
        String[] lines = text.split("\r\n|\n|\r", -1);
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            page.append(lines[i]).append('\n');
            if ((i + 1) % LINES_PER_PAGE == 0 && i + 1 < lines.length) {
                pages.add(page.toString());
                page.setLength(0);
            }
        }
        pages.add(page.toString());
    }

    /** Paragraph text of word/document.xml; an explicit page break starts a new page. */
    private void readWord(File file) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("Not a Word document: " + file);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            try (InputStream in = zip.getInputStream(entry)) {
                parser.setInput(in, "UTF-8");
                StringBuilder page = new StringBuilder();
                boolean inText = false;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    String name = parser.getName();
                    if (event == XmlPullParser.START_TAG) {
                        if ("w:t".equals(name)) {
                            inText = true;
                        } else if ("w:tab".equals(name)) {
                            page.append('\t');
                        } else if ("w:br".equals(name) && "page".equals(parser.getAttributeValue(null, "w:type"))) {
                            pages.add(page.toString());
                            page.setLength(0);
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("w:t".equals(name)) {
                            inText = false;
                        } else if ("w:p".equals(name)) {
                            page.append('\n');
                        }
                    } else if (event == XmlPullParser.TEXT && inText) {
                        page.append(parser.getText());
                    }
                }
                pages.add(page.toString());
            }
        }
    }

    /** One page per worksheet, its cells' values row by row. */
    private void readSheets(File file) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            List<String> shared = new ArrayList<>();
            ZipEntry strings = zip.getEntry("xl/sharedStrings.xml");
            if (strings != null) {
                for (String si : texts(zip, strings, "si", "t")) {
                    shared.add(si);
                }
            }
            TreeMap<Integer, ZipEntry> sheets = numbered(zip, "xl/worksheets/sheet");
            if (sheets.isEmpty()) {
                throw new IOException("Not a spreadsheet: " + file);
            }
            for (ZipEntry sheet : sheets.values()) {
                StringBuilder page = new StringBuilder();
                XmlPullParser parser = Xml.newPullParser();
                try (InputStream in = zip.getInputStream(sheet)) {
                    parser.setInput(in, "UTF-8");
                    String cellType = null;
                    boolean inValue = false;
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        String name = parser.getName();
                        if (event == XmlPullParser.START_TAG) {
                            if ("c".equals(name)) {
                                cellType = parser.getAttributeValue(null, "t");
                            } else if ("v".equals(name) || "t".equals(name)) {
                                inValue = true;
                            }
                        } else if (event == XmlPullParser.END_TAG) {
                            if ("v".equals(name) || "t".equals(name)) {
                                inValue = false;
                            } else if ("c".equals(name)) {
                                page.append('\t');
                            } else if ("row".equals(name)) {
                                page.append('\n');
                            }
                        } else if (event == XmlPullParser.TEXT && inValue) {
                            String value = parser.getText();
                            if ("s".equals(cellType)) {
                                int index = Integer.parseInt(value.trim());
                                value = index < shared.size() ? shared.get(index) : "";
                            }
                            page.append(value);
                        }
                    }
                }
                pages.add(page.toString());
            }
        }
    }

    /** One page per slide, the text of its shapes. */
    private void readSlides(File file) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            TreeMap<Integer, ZipEntry> slides = numbered(zip, "ppt/slides/slide");
            if (slides.isEmpty()) {
                throw new IOException("Not a presentation: " + file);
            }
            for (ZipEntry slide : slides.values()) {
                StringBuilder page = new StringBuilder();
                for (String paragraph : texts(zip, slide, "a:p", "a:t")) {
                    page.append(paragraph).append('\n');
                }
                pages.add(page.toString());
            }
        }
    }

    /** Entries named prefix + number + ".xml", by number. */
    private static TreeMap<Integer, ZipEntry> numbered(ZipFile zip, String prefix) {
        TreeMap<Integer, ZipEntry> result = new TreeMap<>();
        for (java.util.Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = e.nextElement();
            String name = entry.getName();
            if (name.startsWith(prefix) && name.endsWith(".xml")) {
                String number = name.substring(prefix.length(), name.length() - 4);
                if (number.matches("\\d+")) {
                    result.put(Integer.parseInt(number), entry);
                }
            }
        }
        return result;
    }

    /** The joined text of each `group` element, collected from its `text` elements. */
    private static List<String> texts(ZipFile zip, ZipEntry entry, String group, String text) throws Exception {
        List<String> result = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        try (InputStream in = zip.getInputStream(entry)) {
            parser.setInput(in, "UTF-8");
            StringBuilder current = null;
            boolean inText = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if (group.equals(name)) {
                        current = new StringBuilder();
                    } else if (text.equals(name)) {
                        inText = true;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (text.equals(name)) {
                        inText = false;
                    } else if (group.equals(name) && current != null) {
                        result.add(current.toString());
                        current = null;
                    }
                } else if (event == XmlPullParser.TEXT && inText && current != null) {
                    current.append(parser.getText());
                }
            }
        }
        return result;
    }

    /**
     * In this stub each page is a plain TextView of the extracted text, with no fonts, images,
     * tables or slide layout, whereas the engine itself draws the documents with their formatting.
     */
    private void buildView() {
        Activity activity = frame.getActivity();
        view = new ScrollView(activity);
        pageList = new LinearLayout(activity);
        pageList.setOrientation(LinearLayout.VERTICAL);
        view.addView(pageList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (String text : pages) {
            TextView page = new TextView(activity);
            page.setText(text);
            page.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = padding / 2;
            pageList.addView(page, lp);
        }
        applyColors();
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            for (int i = pageList.getChildCount() - 1; i >= 0; i--) {
                if (pageList.getChildAt(i).getTop() <= y) {
                    if (currentPage != i + 1) {
                        currentPage = i + 1;
                        reportPage();
                    }
                    break;
                }
            }
        });
        view.setOnClickListener(v -> {
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
            frame.onEventMethod(v, event, null, 0f, 0f, (byte) 3);
            event.recycle();
        });
    }

    private void applyColors() {
        if (pageList == null) {
            return;
        }
        pageList.setBackgroundColor(dark ? Color.DKGRAY : Color.LTGRAY);
        for (int i = 0; i < pageList.getChildCount(); i++) {
            TextView page = (TextView) pageList.getChildAt(i);
            page.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
            page.setTextColor(dark ? Color.WHITE : Color.BLACK);
        }
    }

    private void reportPage() {
        if (docType == 0) {
            frame.changeWordPage(String.valueOf(currentPage), String.valueOf(pages.size()));
        }
        frame.changePage();
    }

    public View getView() {
        return view;
    }

    public void dispose() {
        reader.abortReader();
        pages.clear();
        view = null;
        pageList = null;
    }

    public Reader getReader() {
        return reader;
    }

    public boolean isAutoTest() {
        return false;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    public Find getFind() {
        return find;
    }

    /** Word pages: true draws them light, false dark (the viewers pass "not night mode"). */
    public void wordDarkTheme(boolean light) {
        dark = !light;
        applyColors();
    }

    /** Spreadsheet pages: true draws them light, false dark (the viewers pass "not night mode"). */
    public void spreadsheetDarkTheme(boolean light) {
        dark = !light;
        applyColors();
    }

    /** Slides: true draws them dark. */
    public void pptDarkTheme(boolean dark) {
        this.dark = dark;
        applyColors();
    }

    /** The one-based number of the page shown. */
    public int getCurrentViewIndex() {
        return currentPage;
    }

    public void showSlideInvalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    public void actionEvent(int actionID, Object obj) {
        if (actionID == GO_TO_PAGE && obj instanceof Integer) {
            find.changePage((Integer) obj);
        }
    }

    public void fitPageHorizontally(int mode) {
        if (view != null) {
            view.scrollTo(0, view.getScrollY());
        }
    }

    /** The slide count of an open presentation, else null. */
    public Integer getPptPages() {
        return docType == 2 ? pages.size() : null;
    }

    public Dialog getDialog(Activity activity, int id) {
        return new Dialog(activity);
    }

    /** Runs a deferred engine action: an Integer argument is a page index to go to. */
    public static void dispatch(MainControl control, Object argument) {
        control.actionEvent(GO_TO_PAGE, argument);
    }

    public static final class Reader {
        boolean aborted;

        public void abortReader() {
            aborted = true;
        }
    }

    public static final class SysKit {
        private final ErrorKit errorKit = new ErrorKit();

        public ErrorKit getErrorKit() {
            return errorKit;
        }
    }

    public static final class ErrorKit {
        public void writerLog(Throwable t) {
            Log.e("MainControl", "office engine error", t);
        }
    }

    public final class Find {
        /** Shows the page with this zero-based index. */
        public void changePage(int index) {
            if (pageList == null || index < 0 || index >= pageList.getChildCount()) {
                return;
            }
            currentPage = index + 1;
            final View page = pageList.getChildAt(index);
            view.post(() -> {
                if (view != null) {
                    view.scrollTo(0, page.getTop());
                }
            });
            reportPage();
        }

        /** Goes to the first page holding the text; false when no page does. */
        public boolean find(String text) {
            String needle = text.toLowerCase(Locale.ROOT);
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).toLowerCase(Locale.ROOT).contains(needle)) {
                    changePage(i);
                    return true;
                }
            }
            return false;
        }
    }
}
