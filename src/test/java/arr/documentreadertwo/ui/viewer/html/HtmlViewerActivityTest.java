/*
 * Checks that an HTML file opens in the viewer's WebView through the app's content provider, and
 * that the page's web client answers an asset-style request with the file's bytes. FileProvider's
 * static root cache is cleared both before and after each test, because each test's folders
 * differ. The intercept call is made directly, since Robolectric's WebView records loaded URLs but
 * fetches nothing.
 */
package arr.documentreadertwo.ui.viewer.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import arr.documentreadertwo.ScreenTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import app.docs.support.LocalWebViewClient;
import app.viewbinding.WebViewerActivityBinding;
import model.DocModel;

@RunWith(RobolectricTestRunner.class)
public class HtmlViewerActivityTest {

    @After
    public void tearDown() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        // Runs after stopKoin, so the next test class also starts without roots cached from this
        // test's folders.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps its roots in a static cache; each Robolectric test has other folders. */
    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache field is private and static; setAccessible opens it, and get(null) reads it
        // without an instance.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void htmlFileOpensThroughTheLocalFileServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenTests.grantStorage();
        // The file sits under "public" in the files folder, matching the /public/page.html path of
        // the request below.
        File folder = new File(app.getFilesDir(), "public");
        folder.mkdirs();
        File page = new File(folder, "page.html");
        Files.write(page.toPath(), "<html><body>Hello</body></html>".getBytes(StandardCharsets.UTF_8));
        DocModel doc = new DocModel(page.getPath(), page.getName(), "html", "1 KB", page.length(), "", 0L);

        HtmlViewerActivity activity = Robolectric.buildActivity(HtmlViewerActivity.class,
                new Intent(app, HtmlViewerActivity.class).putExtra("docModel", doc)).setup().get();
        WebView webView = ((WebViewerActivityBinding) activity.getBinding()).webView;
        // The viewer is expected to load the page through the app's provider authority, not by
        // file path.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("content://" + app.getPackageName() + ".provider/"));

        // The client installed on the WebView is asked directly, standing in for a load the shadow
        // never makes.
        LocalWebViewClient client = (LocalWebViewClient) shadowOf(webView).getWebViewClient();
        WebResourceResponse response = client.shouldInterceptRequest(webView,
                request("https://appassets.androidplatform.net/public/page.html"));
        assertNotNull(response);
        // The .html extension must give a text/html response containing exactly the bytes written
        // above.
        assertEquals("text/html", response.getMimeType());
        assertEquals("<html><body>Hello</body></html>",
                new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Only the URL varies; the other members return fixed values for a plain GET without gesture,
     * redirect or main-frame flag.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
