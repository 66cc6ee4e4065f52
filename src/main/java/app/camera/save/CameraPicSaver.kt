package app.camera.save

import arr.documentreadertwo.ui.camera.CameraActivity
import com.otaliastudios.cameraview.f_2
import e2.CapturedItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rd.AppLog

class CameraPicSaver(private val activity: CameraActivity, private val picture: f_2) {

      suspend fun invokeSuspend() {
            // Bumped before saving; its value is then read to tag the captured item and its
            // thumbnail.
            activity.pendingRequest += 1
            // Name is the capture time in milliseconds with no extension.
            val imageFullPath: String = System.currentTimeMillis().toString()
            val pictureFile: String  = "${activity.picsDirectory}/$imageFullPath"
            val file = File(pictureFile)
            file.createNewFile()
            try {
                val out = FileOutputStream(file)
                out.use {
                    it.write(picture.a)
                }
            } catch (e: IOException) {
                AppLog.e("Cannot write to $file$e")
            }
            activity.viewModel.capturedItems.add(
                CapturedItem(file.path, activity.pendingRequest)
            )
            // The thumbnail update touches views, so it runs on the main thread.
            withContext(Dispatchers.Main) {
               activity.updateThumbnail(activity.pendingRequest, file.path)
            }

        }
}
