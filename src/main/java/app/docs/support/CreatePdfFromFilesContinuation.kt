/*
 * Reads a text list of image paths from a content Uri, loads each one through Glide into a bitmap
 * saved as a JPEG in a private scratch folder, then writes those JPEGs, one per page, into an
 * encrypted PDF in a "Docs Reader" folder on external storage. The class wraps the top-level
 * function as a suspend lambda that takes a CoroutineScope. On success the function builds a
 * DocModel, starts a media scan, stores the record through the view model, deletes the scratch
 * folder and passes the model to onCompletion on the main thread. On failure it shows a toast and
 * passes null instead.
 */
package app.docs.support

import android.app.Activity
import android.net.Uri
import android.os.Environment
import androidx.core.os.ConfigurationCompat
import app.config.AppConstant
import logging.AppLog
import app.media.SingleMediaScanner
import model.DocModel
import app.docs.support.BitmapFileKt.saveBitmap
import app.viewmodel.DocsViewModel
import com.bumptech.glide.Glide
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.formatDate
import utils.formatFileSize
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

/** The PDF creation of FilesProcessingActivity mode 1, as a block to launch. */
class CreatePdfFromFilesContinuation(
    private val activity: Activity,
    private val uri: Uri,
    private val pdfName: String,
    private val ownerPassword: String?,
    private val viewModel: DocsViewModel,
    private val onCompletion: ((DocModel?) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whichever coroutine invokes the block.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        createPdfFileFromFileArray(activity, uri, pdfName, ownerPassword, viewModel, onCompletion)
}

/**
 * Glide's submit().get() blocks the calling thread while each image loads. Only the success
 * callback is switched to Dispatchers.Main.
 */
suspend fun createPdfFileFromFileArray(
    activity: Activity,
    uri: Uri,
    pdfName: String,
    ownerPassword: String?,
    viewModel: DocsViewModel,
    onCompletion: ((DocModel?) -> Unit)?
) {
    // Holds only the images that were decoded and saved. Its size also numbers the scratch file
    // names.
    val arrImg = ArrayList<File>()
    val contentResolver = activity.contentResolver
    var pdfOut: FileOutputStream? = null
    try {

        // This scratch folder is deleted only on the success path, after the PDF is written.
        val picDir = File(activity.filesDir, "Docs Reader/.pics")
        if (!picDir.exists()) {
            picDir.mkdirs()
        }
        val inputStream = contentResolver?.openInputStream(uri)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var currentline: String?
        val arrPaths = mutableListOf<String?>()
        // Each line of the input is taken as one path. Blank lines are kept and simply fail in the
        // loop below.
        while (reader.readLine().also { currentline = it } != null) {
            arrPaths.add(currentline)
        }
        reader.close()

        for (path in arrPaths){
            // A path that fails to load is logged and skipped, so the PDF can have fewer pages
            // than the input has lines.
            try {
                AppLog.logInfo(path.toString())
                val bitmap = Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .submit()
                    .get()
                // For example, the third image saved gets the name "<millis>_2.jpg". The index
                // keeps names distinct when the clock value repeats.
                val fileName = picDir.toString() + File.separator + (System.currentTimeMillis()).toString() + "_" + arrImg.size + ".jpg"
                val outputFile = File(fileName)
                saveBitmap(bitmap,outputFile.path)
                arrImg.add(outputFile)
            }catch (e: Exception){
                AppLog.e(e)
            }
        }

        val externalStorageDir = Environment.getExternalStorageDirectory()
        val myDir = File(externalStorageDir, "Docs Reader")

        if (!myDir.exists()) {
            myDir.mkdirs()
        }

        // The flag is set back to true on success and in both catch blocks.
        AppConstant.BG_SERVICE_FOREGROUND_DISABLE = false

        var finalPdfFile = File(myDir.toString() + File.separator + pdfName + ".pdf")

        // If "Report.pdf" exists, the code tries "Report (1).pdf", then "Report (2).pdf" and so
        // on, and takes the first name that is free.
        if (finalPdfFile.exists()) {
            var counter = 1

            while (File(myDir, "$pdfName ($counter).pdf").exists()) {
                counter++
            }
            val fileName = "$pdfName ($counter).pdf"
            finalPdfFile = File(myDir, fileName)
        }

        val document = Document()

        // The stream is also kept in pdfOut so the finally block can close it when writing fails
        // midway.
        val writer = PdfWriter.getInstance(
            document,
            FileOutputStream(finalPdfFile.absolutePath).also { pdfOut = it }
        )

        // apply the password protection
        writer.setEncryption(
            ownerPassword?.toByteArray(),
            ownerPassword?.toByteArray(),
            0,
            1
        )

        val pageSize: Rectangle = document.pageSize

        document.open()

        for(currFile in arrImg) {
            if (currFile.isFile){
                document.newPage()
                val image: Image = Image.getInstance(currFile.path)
                val imgSize = document.pageSize
                val width: Float = imgSize.right - imgSize.left
                val height: Float = imgSize.top - imgSize.bottom

                image.alignment = Image.ALIGN_CENTER
                image.scalePercent(100f)
                var scaleWidth = image.scaledWidth
                // For a 595 by 842 page and a 1190 by 842 image at 100 percent, scaleWidth is 50
                // and scaleHeight is 100. The smaller value, 50, is chosen, so the image becomes
                // 595 by 421.
                scaleWidth = (100f * width / scaleWidth)
                var scaleHeight = image.scaledHeight
                scaleHeight = (100f * height / scaleHeight)
                // take the smaller scale so the image fits the page
                val scale = if (scaleWidth < scaleHeight) scaleWidth else scaleHeight

                image.scalePercent(scale)
                image.setRotation(0f)
                // Continuing that example, dx = (595 - 595) / 2 = 0 and dy = (842 - 421) / 2 =
                // 210.5, which centres the image vertically.
                val dx =
                    ((pageSize.right - pageSize.left) - image.scaledWidth) / 2
                val dy =
                    ((pageSize.top - pageSize.bottom) - image.scaledHeight) / 2
                image.setAbsolutePosition(dx, dy)
                document.add(image)
            }
        }


        // Closing finishes the file, so the length and lastModified read below describe the
        // written PDF.
        document.close()

        val docModel = DocModel(
            path = finalPdfFile.path,
            title = finalPdfFile.name,
            size = finalPdfFile.length().toString().formatFileSize(),
            sizeSorting = finalPdfFile.length(),
            extension = "pdf",
            date = finalPdfFile.lastModified().toString().formatDate(
                ConfigurationCompat.getLocales(activity.resources.configuration).get(0)!!
            ).toString(),
            dateSorting = finalPdfFile.lastModified()
        )

        SingleMediaScanner(activity, finalPdfFile.path)

        // The record is stored only after the file is complete and the scan has been started.
        viewModel.insertSingleRecord(docModel)

        if (picDir.exists()){
            picDir.deleteRecursively()
        }

        // notify the caller on the main thread
        withContext(Dispatchers.Main) {
            // Runs on the main thread. The flag is restored there, after the callback.
            onCompletion?.invoke(docModel)
            AppConstant.BG_SERVICE_FOREGROUND_DISABLE = true
        }
    }catch (e: Exception) {
        // Any Exception from any step ends up here. The callback then receives null on the UI
        // thread.
        AppConstant.BG_SERVICE_FOREGROUND_DISABLE = true
        AppLog.e(e)
        activity.runOnUiThread {
            activity.showToastMess(
                message = "${e.message}",
                context = activity
            )

            onCompletion?.invoke(null)
        }
    } catch (e: Error) {
        // Errors, which are not Exceptions, are handled the same way as the Exception case.
        AppConstant.BG_SERVICE_FOREGROUND_DISABLE = true
        AppLog.e(e)
        activity.runOnUiThread {
            activity.showToastMess(
                message = "${e.message}",
                context = activity
            )

            onCompletion?.invoke(null)
        }
    } finally {
        // Closed on every path; after document.close() it is already closed.
        pdfOut?.close()
    }

}
