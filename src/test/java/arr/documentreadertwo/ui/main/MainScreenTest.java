package arr.documentreadertwo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import arr.documentreadertwo.ui.popups.ExitDialogActivity;

import callbacks.ActivityCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import word.office.documentreader.docxreader.officeviewer.R;

/** The main screen: a drawer item, and Back on Home leading to the exit dialog whose Exit closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    @Before
    public void start() {
        ShadowEnvironment.addExternalDir("storage");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void drawerShareOffersTheAppThroughAChooser() {
        main.getBinding().navView.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void backOnHomeOpensTheExitDialogWhoseExitClosesTheApp() {
        main.getOnBackPressedDispatcher().onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitDialogActivity.class.getName(), next.getComponent().getClassName());
        ActivityCallbacks.onExitConfirmed.invoke();
        assertTrue(main.isFinishing());
    }
}
