/*
 * Turns a uri into a local document copy. copyUriToCache asks getFileName for a display name and
 * keeps its last path part. It cuts that name with splitFileName, settles the target path through
 * renameFile and streams the uri's bytes into Docs Reader/.docs under the app's files directory.
 * It returns that File, or null when any step throws.
 */
package app.docs.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import arr.documentreadertwo.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileUtilsKt {
   static {
      // Builds the list of supported extensions; the result is not kept.
      new ArrayList(Arrays.asList((String[])(new String[]{"pdf", "docx", "doc", "dot", "dotx", "dotm", "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm", "ppt", "pptx", "pptm", "pot", "potx", "potm", "txt", "rtf", "xml", "html", "htm", "zip", "rar"})));
   }

   /**
    * For a content uri the provider's _display_name is preferred, then the last part of _data; any
    * other scheme, or no usable column, falls back to the uri path. A uri without a path throws.
    */
   public static String getFileName(SplashActivity activity, Uri uri) {
      boolean isContent = Intrinsics.areEqual(uri.getScheme(), "content");
      String name = null;
      if(isContent) {
         Cursor c = activity.getContentResolver().query(uri, null, null, null, null);
         if(c != null) {
            try {
               if(c.moveToFirst()) {
                  int index = c.getColumnIndex("_display_name");
                  if(index != -1) {
                     name = c.getString(index);
                  }

                  // Covers both a missing display column and one that holds null.
                  if(index == -1 || name == null) {
                     int i = c.getColumnIndex("_data");
                     if(i != -1) {
                        name = c.getString(i);
                        name = name != null ? (new File(name)).getName() : name;
                     }
                  }
               }
            } catch (Exception e) {
               AppLog.INSTANCE.logError(e);
            } finally {
               // The cursor is closed on every path; a read error is logged and the path fallback
               // below still runs.
               c.close();
            }
         }
      }

      // Fall back to the last segment of the uri path.
      if(name == null) {
         String path = uri.getPath();
         Intrinsics.checkNotNull(path);
         String separator = File.separator;
         Intrinsics.checkNotNullExpressionValue(separator, "separator");
         // Searching back from the end finds the last separator: /storage/docs/a.pdf gives a.pdf,
         // while a path ending in the separator yields an empty name.
         int pos = StringsKt.lastIndexOf(path, separator, StringsKt.getLastIndex(path), false);
         if(pos != -1) {
            path = path.substring(pos + 1);
            Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String).substring(startIndex)");
         }
         name = path;
      }

      return name;
   }

   /**
    * The returned File is always pNewName inside file's folder, even when renameTo fails, so it
    * names the intended target rather than proving the move.
    */
   public static java.io.File renameFile(java.io.File file, String pNewName) {
      java.io.File target = new java.io.File(file.getParent(), pNewName);
      // Equal paths skip both steps, so the source is never deleted as its own target.
      if(!Intrinsics.areEqual((Object)target, (Object)file)) {
         if(target.exists() && target.delete()) {
            AppLog.INSTANCE.logInfo("Delete old " + pNewName + " file");
         }

         if(file.renameTo(target)) {
            AppLog.INSTANCE.logInfo("Rename file to ".concat(pNewName));
         }
      }

      return target;
   }

   public static File copyUriToCache(SplashActivity activity, Uri uri) {
      java.io.File result = null;
      InputStream input = null;
      FileOutputStream output = null;

      try {
         ContentResolver resolver = activity.getContentResolver();
         // If openInputStream returns null the copy loop is skipped and an empty file is still
         // returned.
         input = resolver.openInputStream(uri);
         String fileName = getFileName(activity, uri);
         if(fileName != null) {
            // Keep only the last name part so the copy stays inside the target folder.
            fileName = new File(fileName).getName();
         }
         String[] strings = splitFileName(fileName);
         java.io.File outDir = new File(activity.getFilesDir(), "Docs Reader/.docs");
         if(!outDir.exists()) {
            outDir.mkdirs();
         }

         String baseName = strings[0];
         Intrinsics.checkNotNull(baseName);
         // Names under three characters are padded: 'ab.pdf' splits to ['ab', '.pdf'] and the path
         // before renaming becomes 'ab .pdf'.
         if(baseName.length() < 3) {
            strings[0] = strings[0] + " ";
         }

         // The final path is outDir plus the unpadded fileName; when padding made the paths
         // differ, an older file with that name is deleted first.
         java.io.File outFile = renameFile(new java.io.File(outDir.toString() + File.separator + strings[0] + strings[1]), fileName);

         label45: {
            try {
               output = new FileOutputStream(outFile);
            } catch (FileNotFoundException e) {
               // When the output cannot be opened, the copy fails and null is returned.
               output = null;
               e.printStackTrace();
               throw e;
            }

         }

         if(input != null) {
            byte[] buffer = new byte[4096];

            while(true) {
               int i = input.read(buffer);
               Unit unit = Unit.INSTANCE;
               if(-1 == i) {
                  break;
               }

               if(output != null) {
                  output.write((byte[])buffer, 0, i);
               }
            }

            input.close();
         }

         if(output != null) {
            output.close();
         }

         // Set only after copying and closing have finished, so any throw above leaves the result
         // null.
         result = outFile;
      } catch (Exception e) {
         AppLog.INSTANCE.logError(e);
      } catch (Error e) {
         AppLog.INSTANCE.logError(e);
      } finally {
         // Both streams are closed on every path; closing one already closed does nothing.
         CloseableKt.closeFinally(input, null);
         CloseableKt.closeFinally(output, null);
      }

      return result;
   }

   /**
    * Cuts at the last dot and keeps the dot with the extension: 'report.v2.pdf' gives
    * ['report.v2', '.pdf'], 'notes' gives ['notes', ''] and '.hidden' gives ['', '.hidden'].
    */
   public static String[] splitFileName(String pString) {
      int pos = StringsKt.lastIndexOf(pString, ".", StringsKt.getLastIndex(pString), false);
      String baseName;
      String substring1;
      if(pos != -1) {
         baseName = pString.substring(0, pos);
         Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String…ing(startIndex, endIndex)");
         substring1 = pString.substring(pos);
         Intrinsics.checkNotNullExpressionValue(substring1, "this as java.lang.String).substring(startIndex)");
      } else {
         substring1 = "";
         baseName = pString;
      }

      String[] result = new String[]{baseName,substring1};
      return result;
   }
}
