/*
 * Writes a bitmap to a path as a JPEG at quality 60, replacing any file already there.
 */
package app.docs.support;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFileKt {
   public static void saveBitmap(Bitmap bitmap, String pPath) {
      if(pPath == null) {
         return;
      }

      File file = new File(pPath);
      // A null path, or an existing file that cannot be deleted, ends the method without writing
      // anything.
      if(file.exists() && !file.delete()) {
         return;
      }

      try {
         file.createNewFile();
      } catch (IOException e) {
         e.printStackTrace();
      }

      FileOutputStream stream = null;

      try {
         stream = new FileOutputStream(file);
         bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // The stream is flushed and closed whether compress succeeded or threw.
         if(stream != null) {
            try {
               stream.flush();
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

      }
   }
}
