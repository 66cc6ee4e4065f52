// Stand-in for the office-document engine's resource class (arr.docviewer.R): its ids are the app's own resources.
package arr.docviewer;

public final class R {
    public static final class string {
        public static final int loading_file = word.office.documentreader.docxreader.officeviewer.R.string.loading_file;
    }

    public static final class color {
        public static final int color_status_bar = word.office.documentreader.docxreader.officeviewer.R.color.color_status_bar;
    }

    public static final class font {
        public static final int roboto = word.office.documentreader.docxreader.officeviewer.R.font.roboto;
        public static final int roboto_bold = word.office.documentreader.docxreader.officeviewer.R.font.roboto_bold;
    }

    public static final class layout {
        public static final int dialog_error_in_file_opening = word.office.documentreader.docxreader.officeviewer.R.layout.dialog_error_in_file_opening;
    }
}
