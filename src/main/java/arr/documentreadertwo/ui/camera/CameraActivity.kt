/*
 * Runs the capture screen: CameraView follows the activity lifecycle, each capture goes to
 * CameraPicSaver on the IO dispatcher, and updateThumbnail lets a caller show a picture with a
 * count. The FilesViewModel's items hold the captured pictures. Done sorts them by pageNumber and
 * writes their paths to a text file in picsDirectory. Back either finishes, or, when items exist,
 * stores a discard callback in ActivityCallbacks before opening the discard popup; that callback
 * clears items and finishes.
 */
package arr.documentreadertwo.ui.camera

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.camera.save.CameraPicSaver
import app.docs.support.ToastType
import app.docs.support.showAdtToast
import app.viewmodel.FilesViewModel
import arr.documentreadertwo.ui.popups.DiscardImagesActivity
import callbacks.ActivityCallbacks
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

/**
 * The camera screen. Each picture taken is saved by CameraPicSaver into picsDirectory; Done returns
 * RESULT_OK with EXTRA_STREAM = Uri of a text file listing the picture paths, one per line, in the
 * order they were taken. Back with pictures asks DiscardImagesActivity first.
 */
class CameraActivity : AppCompatActivity() {
    var pendingRequest: Int = 0
    lateinit var picsDirectory: File
    val viewModel: FilesViewModel by viewModel()
    lateinit var cameraView: CameraView
    private lateinit var ivThumbnail: ImageView
    private lateinit var tvCount: TextView

    val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            // Saving runs on the IO dispatcher inside lifecycleScope, so it stays off the main
            // thread and is cancelled if the activity is destroyed mid-save.
            lifecycleScope.launch(Dispatchers.IO) {
                CameraPicSaver(this@CameraActivity, result).invokeSuspend()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // The folder sits under the app's private files directory; mkdirs does nothing when it
        // already exists, so earlier pictures and lists stay in place.
        picsDirectory = File(filesDir, "Docs Reader/.pics").apply { mkdirs() }
        cameraView = findViewById<CameraView>(R.id.camera_view)!!
        ivThumbnail = findViewById<ImageView>(R.id.iv_thumbnail)!!
        tvCount = findViewById<TextView>(R.id.tv_count)!!
        // The counter starts from the items the view model already holds, which survive a
        // rotation, rather than from zero.
        tvCount.text = viewModel.items.size.toString()
        // Binding CameraView to the lifecycle lets it open and close the camera with the activity,
        // so no manual start or stop calls are needed.
        cameraView.setLifecycleOwner(this)
        cameraView.addCameraListener(cameraListener)
        findViewById<TextView>(R.id.tv_capture)!!.setOnClickListener { cameraView.takePicture() }
        findViewById<TextView>(R.id.tv_done)!!.setOnClickListener { returnPictures() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.items.isEmpty()) {
                    finish()
                } else {
                    // The field is static and outlives this screen; it is reassigned on every Back
                    // with pictures, so the popup always calls this activity's lambda.
                    ActivityCallbacks.discardImagesCallback = {
                        viewModel.items.clear()
                        finish()
                    }
                    startActivity(Intent(this@CameraActivity, DiscardImagesActivity::class.java))
                }
            }
        })
    }

    fun updateThumbnail(index: Int, path: String) {
        // inSampleSize 8 decodes at one eighth of each side, so a 4000×3000 picture becomes
        // 500×375, about 1/64 of the memory.
        ivThumbnail.setImageBitmap(BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 8 }))
        // The index is shown exactly as passed, so the caller decides whether it is a count or a
        // slot number.
        tvCount.text = index.toString()
    }

    private fun returnPictures() {
        if (viewModel.items.isEmpty()) {
            showAdtToast(ToastType.TAKE_SOME_IMAGES)
            return
        }
        // The millisecond timestamp gives each Done press its own list file, so an earlier list is
        // not overwritten.
        val list = File(picsDirectory, "camera_${System.currentTimeMillis()}.txt")
        // Sorting restores capture order even if saves finished out of order; items with
        // pageNumber 2 then 1 are written as the second path's line after the first's.
        list.writeText(viewModel.items.sortedBy { it.pageNumber }.joinToString("\n") { it.filePath })
        setResult(RESULT_OK, Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(list)))
        finish()
    }
}
