/*
 * Covers turning camera pictures into a PDF, and the print path of the processing screen.
 * twoPictures() lays out two JPEG files and a list file the way the camera screen leaves them.
 * create() fills the naming dialog, then runs FilesProcessingActivity from the intent the dialog
 * started until it finishes. Tests read the result with the com.lowagie PdfReader, the DAO and the
 * next started intent. The print tests give a password-locked PDF to processing mode 2 and capture
 * the path passed to ActivityCallbacks.pdfCallback, which tearDown clears.
 */
package arr.documentreadertwo.ui.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.lowagie.text.Document;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.viewbinding.ActivityBinding;
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity;
import app.docs.dao.DocsItemDao;
import callbacks.ActivityCallbacks;
import model.DocModel;
import word.office.documentreader.docxreader.officeviewer.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatePdfActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The PDF is expected under Docs Reader on shared external storage, while the pictures sit
     * under the app's files directory.
     */
    private final File docs = new File(Environment.getExternalStorageDirectory(), "Docs Reader");

    @After
    public void tearDown() {
        ActivityCallbacks.pdfCallback = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Up to 1000 rounds of idling the main looper plus a 10 ms sleep, about ten seconds. The final
     * assertion fails if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Two pictures and the list file naming them, as the camera screen leaves them. */
    private String twoPictures() throws Exception {
        File pics = new File(app.getFilesDir(), "Docs Reader/.pics");
        pics.mkdirs();
        StringBuilder lines = new StringBuilder();
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            // Small 60 by 40 bitmaps, one red and one blue, so each page comes from a distinct
            // picture.
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            File picture = new File(pics, "picture" + i);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // One absolute path per line in picture order, the same list format the camera test
            // reads back.
            lines.append(picture.getPath()).append('\n');
        }
        File list = new File(pics, "list.txt");
        try (FileWriter writer = new FileWriter(list)) {
            writer.write(lines.toString());
        }
        // Returned as a string because the dialog takes it through the uri extra.
        return Uri.fromFile(list).toString();
    }

    private CreatePdfActivity openDialog() throws Exception {
        Intent intent = new Intent(app, CreatePdfActivity.class).putExtra("uri", twoPictures());
        return Robolectric.buildActivity(CreatePdfActivity.class, intent).setup().get();
    }

    /** Types the name (and the password, when given), taps Done and runs the processing screen to its end. */
    private Intent create(String name, String password) throws Exception {
        CreatePdfActivity dialog = openDialog();
        // getBinding is cast to the shared binding type that exposes the dialog's fields.
        ActivityBinding binding = (ActivityBinding) dialog.getBinding();
        binding.tietFileName.setText(name);
        if (password != null) {
            // The password row is clicked before its text is set, in the order a user would go.
            binding.tvPassword.performClick();
            binding.tietPassword.setText(password);
        }
        binding.tvDone.performClick();
        // Done closes the dialog and starts the processing screen, which does the actual work.
        assertTrue(dialog.isFinishing());
        Intent processing = shadowOf(dialog).getNextStartedActivity();
        assertEquals(FilesProcessingActivity.class.getName(), processing.getComponent().getClassName());
        FilesProcessingActivity activity = Robolectric.buildActivity(FilesProcessingActivity.class, processing).setup().get();
        // Only after the processing screen finishes is its next started intent there to read.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void twoPicturesBecomeATwoPagePdfStoredAndOpened() throws Exception {
        Intent viewer = create("Holiday", null);

        File pdf = new File(docs, "Holiday.pdf");
        // Two pictures must give two pages.
        assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());
        DocsItemDao dao = KoinJavaComponent.get(DocsItemDao.class);
        // The DAO query runs on an executor and is waited on, keeping it off the main thread.
        DocModel row = Executors.newSingleThreadExecutor().submit(() -> dao.getDocByPath(pdf.getPath())).get();
        assertNotNull(row);
        assertEquals("pdf", row.extension);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getPath(), ((DocModel) viewer.getParcelableExtra("docModel")).path);
        // Once the PDF is made, the .pics folder with the pictures and list must be gone.
        assertFalse(new File(app.getFilesDir(), "Docs Reader/.pics").exists());
    }

    @Test
    public void aPasswordIsNeededToOpenThePdf() throws Exception {
        create("Secret", "pw1");

        File pdf = new File(docs, "Secret.pdf");
        try {
            // Opening without a password must throw BadPasswordException; reaching fail means the
            // file was not locked.
            new PdfReader(pdf.getPath());
            fail("opened without the password");
        } catch (BadPasswordException expected) {
        }
        assertEquals(2, new PdfReader(pdf.getPath(), "pw1".getBytes()).getNumberOfPages());
    }

    @Test
    public void aTakenNameGetsAFreeOne() throws Exception {
        docs.mkdirs();
        File taken = new File(docs, "Scan.pdf");
        try (FileWriter writer = new FileWriter(taken)) {
            writer.write("not a pdf");
        }

        create("Scan", null);

        // The existing file keeps its 9 bytes of "not a pdf". The new PDF takes the name with "
        // (1)" added.
        assertEquals(9, taken.length());
        assertEquals(2, new PdfReader(new File(docs, "Scan (1).pdf").getPath()).getNumberOfPages());
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        CreatePdfActivity dialog = openDialog();
        ActivityBinding binding = (ActivityBinding) dialog.getBinding();
        binding.tietFileName.setText("   ");
        // A name of only spaces keeps Done disabled.
        assertFalse(binding.tvDone.isEnabled());

        // The keyboard's done action is the other way to submit; it too must start nothing, keep
        // the dialog open and show the invalid-name toast.
        binding.tietFileName.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertFalse(dialog.isFinishing());
        assertEquals(app.getString(R.string.input_name_invalid), ShadowToast.getTextOfLatestToast());
    }

    /** Prints a PDF locked with "pw2" through a copy made with the given password; returns the path handed to the print callback. */
    private String printLocked(String password) throws Exception {
        File locked = new File(app.getFilesDir(), "locked.pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(locked));
        // The same user and owner password, so only pw2 opens the file.
        writer.setEncryption("pw2".getBytes(), "pw2".getBytes(), 0, PdfWriter.STANDARD_ENCRYPTION_128);
        document.open();
        document.add(new com.lowagie.text.Paragraph("page"));
        document.close();
        String[] printed = new String[1];
        // The one-element array lets the lambda store the path it gets. Returning Unit satisfies
        // the Kotlin function type from Java.
        ActivityCallbacks.pdfCallback = path -> {
            printed[0] = path;
            return kotlin.Unit.INSTANCE;
        };
        // The document goes to processing mode 2, with the password given under passwordPdf.
        DocModel doc = new DocModel(locked.getPath(), "locked.pdf", "pdf", "1 KB", locked.length(), "", 0L);
        Intent intent = new Intent(app, FilesProcessingActivity.class)
                .putExtra("fileProcessing", 2).putExtra("docModel", doc).putExtra("passwordPdf", password);

        FilesProcessingActivity activity = Robolectric.buildActivity(FilesProcessingActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        // Stays null when the callback was not handed a path.
        return printed[0];
    }

    @Test
    public void printingMakesAnUnencryptedCopy() throws Exception {
        PdfReader copy = new PdfReader(printLocked("pw2"));
        // The copy given to printing must open without a password and keep its single page.
        assertFalse(copy.isEncrypted());
        assertEquals(1, copy.getNumberOfPages());
    }

    @Test
    public void printingWithAWrongPasswordHandsOnNoCopy() throws Exception {
        // With the wrong password no path reaches the callback.
        assertNull(printLocked("other"));
    }
}
