/*
 * Drives the app's start through Robolectric. Each test starts SplashActivity with an intent,
 * advances virtual time past its delay, and checks which screen the splash starts next. The
 * agreePrivacy flag in docs_prefs chooses between the consent screen and the main screen, so tests
 * that skip consent set it first through agree(). Handed-over PDFs are written to the cache
 * directory and sent as ACTION_VIEW data. The extras on the resulting intent are then checked.
 * Koin is stopped after each test so the next one begins with no global context.
 */
package arr.documentreadertwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import arr.documentreadertwo.ui.main.MainActivity;
import arr.documentreadertwo.ui.splash.SplashActivity;
import arr.documentreadertwo.ui.start.StartActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import word.office.documentreader.docxreader.officeviewer.R;

/** The start: splash, consent on the first run, then the main screen; a document handed over by another app. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storageAccess() {
        // A storage volume, so the all-files access check can run.
        ShadowEnvironment.addExternalDir("storage");
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Starts the splash with the intent and returns the screen it opens once its delay is over. */
    private Intent leaveSplash(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Three seconds of virtual time on the paused main looper must cover the splash delay, or
        // the finishing assertion below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // Read from the application's shadow, which records starts made through any context; each
        // call removes the oldest pending intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private void agree() {
        // commit() writes at once rather than in the background, so the flag is stored before the
        // splash is built; file and key names must match the ones the app reads.
        app.getSharedPreferences("docs_prefs", Context.MODE_PRIVATE).edit().putBoolean("agreePrivacy", true).commit();
    }

    @Test
    public void firstRunShowsConsentThenMain() {
        Intent next = leaveSplash(new Intent(app, SplashActivity.class));
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        // The consent screen is built from the very intent the splash produced, so whatever the
        // splash put into it reaches the screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        start.findViewById(R.id.tv_continue).performClick();
        // The continue click must both start MainActivity and store the consent flag, which is
        // checked right after.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("docs_prefs", Context.MODE_PRIVATE).getBoolean("agreePrivacy", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A first start still lands on a main screen whose pager holds three pages.
        assertEquals(3, main.getBinding().ilContent.vpFragments.getAdapter().getItemCount());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        agree();
        Intent next = leaveSplash(new Intent(app, SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pdfHandedOverReachesMainWithItsUri() throws Exception {
        agree();
        File pdf = new File(app.getCacheDir(), "handed.pdf");
        // Only the routing is checked, so a few bytes in a .pdf file are enough.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        Intent view = new Intent(Intent.ACTION_VIEW).setClass(app, SplashActivity.class)
                .setDataAndType(Uri.fromFile(pdf), "application/pdf");
        Intent next = leaveSplash(view);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash marks the handed-over file as a PDF with the filePdf extra and passes a Uri
        // under fileUri.
        assertTrue(next.getBooleanExtra("filePdf", false));
        Uri uri = next.getParcelableExtra("fileUri");
        // Only the file name is compared, since the Uri may point to a copy in the app's own files
        // rather than the cache file.
        assertTrue(uri.getPath().endsWith("handed.pdf"));
    }

    @Test
    public void pdfThatCannotBeCopiedReachesMainWithItsOwnUri() throws Exception {
        agree();
        File pdf = new File(app.getCacheDir(), "handed.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        // A folder where the copy would go, so the copy cannot be written.
        new File(app.getFilesDir(), "Docs Reader/.docs/handed.pdf").mkdirs();
        Intent view = new Intent(Intent.ACTION_VIEW).setClass(app, SplashActivity.class)
                .setDataAndType(Uri.fromFile(pdf), "application/pdf");
        Intent next = leaveSplash(view);
        // When the copy cannot be written, the splash passes on the Uri it was given, so the whole
        // Uri equals the original file's.
        assertEquals(Uri.fromFile(pdf), next.getParcelableExtra("fileUri"));
    }
}
