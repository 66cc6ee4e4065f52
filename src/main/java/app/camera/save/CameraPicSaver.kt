/*
 * Writes a captured picture's bytes to a new file in the activity's picture directory. It then
 * records the file as a captured item tagged with a request number and refreshes the matching
 * thumbnail on the main thread. If the write fails, the file is removed and neither the item list
 * nor the thumbnail changes.
 */
package app.camera.save

import arr.documentreadertwo.ui.camera.CameraActivity
import com.otaliastudios.cameraview.PictureResult
import entity.CapturedItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog

class CameraPicSaver(private val activity: CameraActivity, private val picture: PictureResult) {

      suspend fun invokeSuspend() {
            // The counter is bumped and copied into a local before any file work, so this picture
            // keeps its own request number throughout.
            activity.pendingRequest += 1
            val request = activity.pendingRequest
            // The file name is the current time in milliseconds, with no extension added.
            val imageFullPath: String = System.currentTimeMillis().toString()
            val pictureFile: String  = "${activity.picsDirectory}/$imageFullPath"
            val file = File(pictureFile)
            file.createNewFile()
            try {
                val out = FileOutputStream(file)
                out.use {
                    it.write(picture.data)
                }
            } catch (e: IOException) {
                AppLog.e("Cannot write to $file$e")
                // An empty or partial picture is dropped, not added as a captured item.
                file.delete()
                return
            }
            activity.viewModel.capturedItems.add(
                CapturedItem(file.path, request)
            )
            // The thumbnail update touches views, so it runs on the main dispatcher and only after
            // the item has been added.
            withContext(Dispatchers.Main) {
               activity.updateThumbnail(request, file.path)
            }

        }
}
