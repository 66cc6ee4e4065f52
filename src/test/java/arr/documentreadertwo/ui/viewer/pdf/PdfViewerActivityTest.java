/*
 * Builds real PDFs with PDFBox in the app's private files folder and opens them in
 * PdfViewerActivity, in its variant for handed-over files and through the splash screen. It checks
 * the page count, the password prompt, go-to-page limits, the stored reading position, the error
 * dialog and the permission panel. Loading and saving happen off the main thread, so waitFor polls
 * while moving the main looper's clock forward. next asserts which screen was started and builds
 * that screen from the very intent the app sent, so each test follows the app's own hand-offs from
 * screen to screen.
 */
package arr.documentreadertwo.ui.viewer.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.repository.DocsRepository;
import app.viewbinding.EnterPasswordBinding;
import app.viewbinding.GoToPageBinding;
import app.viewbinding.PdfViewerActivityBinding;
import arr.documentreadertwo.ScreenTests;
import arr.documentreadertwo.ui.popups.EnterPasswordActivity;
import arr.documentreadertwo.ui.popups.GoToPageActivity;
import model.DocModel;
import word.office.documentreader.docxreader.officeviewer.R;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {
    private Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        ScreenTests.grantStorage();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Adds blank pages and, with a password, sets the owner password to the password plus "-owner"
     * and the user password to the password itself, so opening requires the user password;
     * try-with-resources closes the document after it is saved.
     */
    private File pdf(String name, int pages, String password) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            if (password != null) {
                document.protect(new StandardProtectionPolicy(password + "-owner", password, new AccessPermission()));
            }
            document.save(file);
        }
        return file;
    }

    /**
     * Up to 500 rounds, each advancing the looper clock 100 ms and sleeping 20 ms of real time,
     * then a final assert that fails if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The page stored for the file, read off the main thread as the app reads it. */
    private static int savedPage(File file) throws Exception {
        // Koin lookup from Java, taken from the same context the app uses.
        DocsRepository repo = KoinJavaComponent.get(DocsRepository.class);
        // Runs the query on a separate thread and blocks for the value, like the io helper in the
        // popup tests.
        return Executors.newSingleThreadExecutor().submit(() -> repo.pageNumberRepo.getPageNumber(file.getPath())).get();
    }

    private ActivityController<PdfViewerActivity> open(File file) {
        DocModel doc = new DocModel(file.getPath(), file.getName(), "pdf", "1 KB", file.length(), "", 0L);
        Intent intent = new Intent(app, PdfViewerActivity.class).putExtra("docModel", doc);
        // Returns the controller rather than the activity, so a test can drive pause, stop and
        // destroy itself.
        return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
    }

    private static PDFView pdfView(PdfViewerActivity activity) {
        return ((PdfViewerActivityBinding) activity.getBinding()).pdfView;
    }

    /** Menu clicks closer than the click guard's 500 ms apart are ignored, so the clock moves on first. */
    static void clickMenu(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(id);
    }

    private static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The next screen is set up from the intent the app started, carrying all of its extras.
        return Robolectric.buildActivity(type, started).setup();
    }

    @Test
    public void opensWithItsPageCount() throws Exception {
        PdfViewerActivity activity = open(pdf("three.pdf", 3, null)).get();
        waitFor(() -> pdfView(activity).getPageCount() == 3);
        // The loading indicator must be hidden once the pages are in.
        assertEquals(View.GONE, ((PdfViewerActivityBinding) activity.getBinding()).progressLoading.getVisibility());
        clickMenu(activity, R.id.id_go_to_page);
        GoToPageActivity goTo = next(activity, GoToPageActivity.class).get();
        // The page count reaches the go-to-page screen as its public totalPages field.
        assertEquals(3, goTo.totalPages);
    }

    @Test
    public void encryptedPdfAsksForThePassword() throws Exception {
        File file = pdf("locked.pdf", 2, "secret");
        PdfViewerActivity activity = open(file).get();
        // The viewer starts the prompt before any page is shown, which the zero page count
        // confirms.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(0, pdfView(activity).getPageCount());
        EnterPasswordActivity prompt = next(activity, EnterPasswordActivity.class).get();
        EnterPasswordBinding binding = (EnterPasswordBinding) prompt.getBinding();

        binding.tietFilePassword.setText("wrong");
        binding.tvDone.performClick();
        // A wrong password shows the caution and keeps the prompt open.
        assertEquals(View.VISIBLE, binding.tvCaution.getVisibility());
        assertFalse(prompt.isFinishing());

        binding.tietFilePassword.setText("secret");
        binding.tvDone.performClick();
        assertTrue(prompt.isFinishing());
        // The right password closes the prompt and makes the viewer load both pages.
        waitFor(() -> pdfView(activity).getPageCount() == 2);
    }

    @Test
    public void goToPageJumpsAndRefusesPagesOutOfRange() throws Exception {
        PdfViewerActivity activity = open(pdf("five.pdf", 5, null)).get();
        waitFor(() -> pdfView(activity).getPageCount() == 5);
        clickMenu(activity, R.id.id_go_to_page);
        GoToPageActivity goTo = next(activity, GoToPageActivity.class).get();
        GoToPageBinding binding = (GoToPageBinding) goTo.getBinding();

        // 9 is past the five pages, and 0 and -2 are below the first page; each must show the
        // caution and disable Done, and the message argument names the failing input.
        for (String outOfRange : new String[]{"9", "0", "-2"}) {
            binding.tietFilePageNumber.setText(outOfRange);
            assertEquals(outOfRange, View.VISIBLE, binding.tvCaution.getVisibility());
            assertFalse(outOfRange, binding.tvDone.isEnabled());
        }
        binding.tietFilePageNumber.setText("4");
        assertTrue(binding.tvDone.isEnabled());
        binding.tvDone.performClick();
        assertTrue(goTo.isFinishing());
        // PDFView's page index is zero-based, so page 4 typed by the user becomes current page 3.
        waitFor(() -> pdfView(activity).getCurrentPage() == 3);
    }

    @Test
    public void reopensOnTheLastPageRead() throws Exception {
        File file = pdf("long.pdf", 6, null);
        ActivityController<PdfViewerActivity> first = open(file);
        waitFor(() -> pdfView(first.get()).getPageCount() == 6);
        // Index 4 is the fifth of six pages.
        pdfView(first.get()).jumpTo(4);
        shadowOf(Looper.getMainLooper()).idle();
        // The page is saved on a background thread; the screen closes once it is stored.
        for (int i = 0; i < 200 && savedPage(file) != 4; i++) {
            Thread.sleep(50);
        }
        // The screen is torn down only after the page is stored, so the reopen below reads the
        // saved value.
        first.pause().stop().destroy();

        PdfViewerActivity again = open(file).get();
        // The new viewer must restore index 4 once all six pages have loaded.
        waitFor(() -> pdfView(again).getPageCount() == 6 && pdfView(again).getCurrentPage() == 4);
    }

    @Test
    public void damagedPdfShowsTheErrorDialog() throws Exception {
        File file = new File(app.getFilesDir(), "damaged.pdf");
        // A PDF header with no body behind it, so the file is recognised but cannot be loaded.
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 broken".getBytes());
        PdfViewerActivity activity = open(file).get();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so Back leaves it open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_close).performClick();
        // Closing the dialog finishes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantOnThePermissionPanelOpensTheHandedOverPdf() throws Exception {
        // Access is refused and the file does not exist yet, so the first load fails.
        ScreenTests.storageAccess(android.app.AppOpsManager.MODE_ERRORED);
        File file = new File(app.getFilesDir(), "later.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, PdfViewerExternalActivity.class);
        PdfViewerExternalActivity viewer = Robolectric.buildActivity(PdfViewerExternalActivity.class, view).setup().get();
        PdfViewerActivityBinding binding = (PdfViewerActivityBinding) viewer.getBinding();
        // Unreadable before the grant: the first open fails.
        waitFor(() -> binding.progressLoading.getVisibility() == View.GONE);
        // The file is written only after that failure, so the two pages expected below can only
        // come from the reload that follows the grant.
        pdf("later.pdf", 2, null);
        binding.ilPermissionContent.btnAllow.performClick();
        ScreenTests.grantStorage();
        // Answers the settings request that the Allow click started with RESULT_OK, after access
        // has been granted.
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> binding.pdfView.getPageCount() == 2);
        // After a successful load the permission panel is hidden.
        assertEquals(View.GONE, binding.ilPermissionContent.getRoot().getVisibility());
    }

    @Test
    public void pdfHandedOverByAnotherAppOpensInTheExternalViewer() throws Exception {
        File file = pdf("shared.pdf", 4, null);
        // Stores the privacy agreement so the splash screen moves on instead of waiting for the
        // user to accept.
        app.getSharedPreferences("docs_prefs", 0).edit().putBoolean("agreePrivacy", true).commit();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf")
                .setClass(app, arr.documentreadertwo.ui.splash.SplashActivity.class);
        android.app.Activity splash = Robolectric.buildActivity(arr.documentreadertwo.ui.splash.SplashActivity.class, view).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The handed-over intent passes from the splash screen to the main screen and then to the
        // external viewer, each step checked by next.
        android.app.Activity main = next(splash, arr.documentreadertwo.ui.main.MainActivity.class).get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PdfViewerExternalActivity viewer = next(main, PdfViewerExternalActivity.class).get();
        waitFor(() -> ((PdfViewerActivityBinding) viewer.getBinding()).pdfView.getPageCount() == 4);
        // The title is the file name without its extension.
        assertEquals("shared", viewer.getTitle().toString());
    }
}
