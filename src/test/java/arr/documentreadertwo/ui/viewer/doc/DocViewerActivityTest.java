/*
 * Opens text, Word and unreadable files in DocViewerActivity and in its variant for files handed
 * over by another app, checking that content is added, how many pages the go-to-page screen is
 * offered and how the error dialog behaves. Test files are written into the app's private files
 * folder. Storage is granted before each test and Koin is stopped after it. open builds the same
 * DocModel extra the app passes and drains the main looper. pagesOfferedByGoToPage clicks the menu
 * item and reads "totalPages" from the intent the viewer starts, so page counts are observed
 * through what the viewer hands to the next screen.
 */
package arr.documentreadertwo.ui.viewer.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import arr.documentreadertwo.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.viewbinding.DocViewerActivityBinding;
import app.viewbinding.GoToPageBinding;
import arr.documentreadertwo.ui.popups.GoToPageActivity;
import model.DocModel;
import word.office.documentreader.docxreader.officeviewer.R;

@RunWith(RobolectricTestRunner.class)
public class DocViewerActivityTest {
    private Application app;

    @Before
    public void grantStorage() {
        // Set here rather than at construction, so every helper below sees the application of the
        // running test.
        app = RuntimeEnvironment.getApplication();
        ScreenTests.grantStorage();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private File textFile(int lines) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= lines; i++) {
            text.append("line ").append(i).append('\n');
        }
        File file = new File(app.getFilesDir(), "notes.txt");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A Word document of two pages: two paragraphs with a page break between them. */
    private File wordFile() throws Exception {
        // The package holds only word/document.xml, which is enough for the viewer to lay out the
        // two pages the tests expect.
        File file = new File(app.getFilesDir(), "letter.docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            // The break of type page sits in the second paragraph's run before its text, and it is
            // what divides the body into two pages.
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>First page</w:t></w:r></w:p>"
                    + "<w:p><w:r><w:br w:type=\"page\"/><w:t>Second page</w:t></w:r></w:p>"
                    + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    private DocViewerActivity open(File file, String extension) {
        // "1 KB" is only display text; the real length is passed separately.
        DocModel doc = new DocModel(file.getPath(), file.getName(), extension, "1 KB", file.length(), "", 0L);
        Intent intent = new Intent(app, DocViewerActivity.class).putExtra("docModel", doc);
        DocViewerActivity activity = Robolectric.buildActivity(DocViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int pagesOfferedByGoToPage(android.app.Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.id_go_to_page);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // A -1 result means the started intent carried no page count.
        return started.getIntExtra("totalPages", -1);
    }

    @Test
    public void textFileOpensWithItsPageCount() throws Exception {
        DocViewerActivity activity = open(textFile(120), "txt");
        // A single child in the content layout means the rendered document view was added.
        assertEquals(1, ((DocViewerActivityBinding) activity.getBinding()).llContent.getChildCount());
        assertEquals(3, pagesOfferedByGoToPage(activity));
    }

    @Test
    public void wordDocumentOpensWithItsPageCount() throws Exception {
        DocViewerActivity activity = open(wordFile(), "docx");
        assertEquals(1, ((DocViewerActivityBinding) activity.getBinding()).llContent.getChildCount());
        assertEquals(2, pagesOfferedByGoToPage(activity));
    }

    @Test
    public void goToPageJumpsToTheChosenPage() throws Exception {
        DocViewerActivity activity = open(wordFile(), "docx");
        shadowOf(activity).clickMenuItem(R.id.id_go_to_page);
        GoToPageActivity goTo = Robolectric.buildActivity(GoToPageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        GoToPageBinding binding = (GoToPageBinding) goTo.getBinding();
        binding.tietFilePageNumber.setText("2");
        binding.tvDone.performClick();
        assertTrue(goTo.isFinishing());
        // After page "2" is chosen, the viewer's current view index is expected to be 2.
        assertEquals(2, activity.getMainControl().getCurrentViewIndex());
    }

    @Test
    public void unreadableFileShowsTheErrorDialog() throws Exception {
        File broken = new File(app.getFilesDir(), "broken.docx");
        Files.write(broken.toPath(), "not a document".getBytes(StandardCharsets.UTF_8));
        DocViewerActivity activity = open(broken, "docx");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_close).performClick();
        // Closing the dialog also finishes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void documentHandedOverByAnotherAppOpensInTheExternalViewer() throws Exception {
        File file = wordFile();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, DocViewerExternalActivity.class);
        DocViewerExternalActivity activity = Robolectric.buildActivity(DocViewerExternalActivity.class, view).setup().get();
        for (int i = 0; i < 50 && ((DocViewerActivityBinding) activity.getBinding()).llContent.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The title is the file name without its extension.
        assertEquals("letter", activity.getTitle().toString());
        assertEquals(2, pagesOfferedByGoToPage(activity));
    }

    @Test
    public void grantOnThePermissionPanelOpensTheHandedOverDocument() throws Exception {
        ScreenTests.storageAccess(android.app.AppOpsManager.MODE_ERRORED);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(textFile(10))).setClass(app, DocViewerExternalActivity.class);
        DocViewerExternalActivity activity = Robolectric.buildActivity(DocViewerExternalActivity.class, view).setup().get();
        DocViewerActivityBinding binding = (DocViewerActivityBinding) activity.getBinding();
        // The title is set from the Uri even while access is still refused.
        ScreenTests.waitUntil(() -> activity.getTitle().toString().equals("notes"));
        assertEquals(android.view.View.VISIBLE, binding.ilPermissionContent.getRoot().getVisibility());
        // Moves the main looper's clock on by a second before the click, as the PDF tests do for
        // the menu click guard.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        binding.ilPermissionContent.btnAllow.performClick();
        // Access is granted before the result is delivered, so the viewer's recheck after
        // RESULT_OK finds it.
        ScreenTests.grantStorage();
        // Answers the request that the Allow click started with RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        ScreenTests.waitUntil(() -> binding.llContent.getChildCount() == 1);
    }
}
