/*
 * Drives the app from its splash activity through up to eight screens, each built by Robolectric
 * from the intent the previous one started. After each screen settles it prints the activity's
 * intent data, its extras and every visible text. It taps Continue when StartActivity starts
 * nothing by itself, and finally draws the last window into a PNG.
 */
package arr.documentreadertwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import arr.documentreadertwo.ui.splash.SplashActivity;
import arr.documentreadertwo.ui.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher activity under Robolectric, optionally handing it a document as a VIEW
 * intent (-Drun.doc=PATH), follows the screens it opens, prints what each shows and writes a screenshot of
 * the last one to target/screenshot.png. Run with: mvn -B -q test -Dtest=AppRun [-Drun.doc=PATH]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @After
    public void tearDown() {
        // Stops the Koin container the app started so that later tests can start their own.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A storage volume, with access granted as a user who allowed it (all-files access on API 30+).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        Intent intent = new Intent(app, SplashActivity.class);
        // An empty property means a plain launcher start; otherwise the file is sent as a VIEW
        // intent.
        String doc = System.getProperty("run.doc", "");
        if (doc.isEmpty()) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            File file = new File(doc).getAbsoluteFile();
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            // The MIME type comes from the file extension and is null for an unknown extension.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            // setDataAndType is used because setType alone would clear the data and setData alone
            // would clear the type.
            intent.setAction(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        for (int screen = 0; screen < 8; screen++) {
            // Three seconds of main-looper time let posted and delayed work run before the screen
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            print(activity);
            // Takes the intent off the queue, so each started activity is followed only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && activity instanceof StartActivity) {
                System.out.println("-> tap Continue");
                activity.findViewById(word.office.documentreader.docxreader.officeviewer.R.id.tv_continue).performClick();
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // The next intent must name its component; the activity is rebuilt from that class
            // with the same intent.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // Sizes are at least 1 because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist or the
        // stream fails.
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(Activity activity) {
        Intent intent = activity.getIntent();
        System.out.println("== " + activity.getClass().getSimpleName()
                + (intent.getData() != null ? " data=" + intent.getData() : "")
                + (intent.getExtras() != null ? " extras=" + intent.getExtras().keySet() : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden view skips its whole subtree. The indent is passed on unchanged, so the output
        // is flat.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
