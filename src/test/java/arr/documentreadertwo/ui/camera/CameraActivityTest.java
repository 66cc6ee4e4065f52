/*
 * Tests the camera screen without a camera. Pictures are fed straight into the activity's camera
 * listener as PictureResult objects built by reflection. The test then waits for the view model's
 * items to grow as each picture is written to a file. Tapping Done must finish with RESULT_OK and
 * an EXTRA_STREAM file Uri. That Uri names a text file listing the picture paths one per line, in
 * the order taken. A second test blocks the names the pictures would get and expects no item to be
 * added.
 */
package arr.documentreadertwo.ui.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.otaliastudios.cameraview.PictureResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.List;

import word.office.documentreader.docxreader.officeviewer.R;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A picture as the camera hands it over (the camera view makes them only on a device). */
    private static PictureResult picture(byte[] data) throws Exception {
        // PictureResult is built only from its nested Stub, so both constructors are opened by
        // reflection; only the public data field is filled and the other fields keep their
        // defaults.
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> stubConstructor = stubClass.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Object stub = stubConstructor.newInstance();
        stubClass.getField("data").set(stub, data);
        Constructor<PictureResult> constructor = PictureResult.class.getDeclaredConstructor(stubClass);
        constructor.setAccessible(true);
        return constructor.newInstance(stub);
    }

    @Test
    public void doneReturnsThePicturesInTheOrderTaken() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.getCameraListener().onPictureTaken(picture(new byte[]{1, 2, 3}));
        // The first picture is awaited for up to about five seconds before the second is taken, so
        // the two cannot be written out of order and the order check stays meaningful.
        for (int i = 0; i < 500 && activity.getViewModel().items.isEmpty(); i++) Thread.sleep(10);
        activity.getCameraListener().onPictureTaken(picture(new byte[]{4, 5}));
        // Unlike the wait above, this loop also runs the main looper each round, so work posted to
        // it is carried out while waiting.
        for (int i = 0; i < 500 && activity.getViewModel().items.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything still queued before Done is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result is a file Uri, so its path opens the list file directly.
        File list = new File(((Uri) result.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        List<String> paths = Files.readAllLines(list.toPath());
        assertEquals(2, paths.size());
        // The first line must name a file holding 1, 2, 3 and the second one holding 4, 5,
        // matching the order the pictures were taken.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(paths.get(0)).toPath()));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(paths.get(1)).toPath()));
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNotAdded() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Folders under the names the next pictures take, so their files cannot be opened for writing.
        long now = System.currentTimeMillis();
        // Every millisecond name from now to three seconds ahead is taken by a folder. A picture
        // written within that window finds its name in use.
        for (long t = now; t < now + 3000; t++) new File(activity.getPicsDirectory(), Long.toString(t)).mkdir();
        activity.getCameraListener().onPictureTaken(picture(new byte[]{1, 2, 3}));
        // Waits up to about a second; an item appearing in that time fails the check below.
        for (int i = 0; i < 100 && activity.getViewModel().items.isEmpty(); i++) Thread.sleep(10);
        assertTrue(activity.getViewModel().items.isEmpty());
    }
}
