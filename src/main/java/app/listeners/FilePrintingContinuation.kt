/*
 * Writes a copy of a PDF into the app's private files directory and reports it. run opens the
 * source path with PdfReader, passing content's bytes as the password, and PdfStamper writes the
 * copy. Any Exception or Error is logged and the partial output is deleted. The result then goes
 * to pdfCallback on the main thread, and the activity finishes in every case.
 */
package app.listeners

import arr.documentreadertwo.ui.popups.FilesProcessingActivity
import callbacks.ActivityCallbacks
import com.lowagie.text.ExceptionConverter
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import model.DocModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * As a suspend (CoroutineScope) -> Unit it can be handed to a coroutine builder; invoke ignores
 * the scope.
 */
class FilePrintingContinuation(
    private val activity: FilesProcessingActivity,
    private val pdfInfo: DocModel?,
    private val content: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dir = File(activity.filesDir, "Docs Reader/.pics")
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if it fails, opening the output stream fails
            // inside the try.
            dir.mkdirs()
        }

        // A null pdfInfo makes the name "null.pdf" by string templating. Likewise, null path and
        // content become "null".
        var pdfFile = File(
            dir,
            "${File(pdfInfo?.path.toString()).nameWithoutExtension}.pdf"
        )
        try {
            PdfReader(pdfInfo?.path.toString(), content.toString().toByteArray()).use {
                // Closing the stamper writes the output, then use closes the stream.
                FileOutputStream(pdfFile).use { out -> PdfStamper(it, out).close() }
                try {
                    it.close()
                } catch (e: IOException) {
                    throw ExceptionConverter(e)
                }
            }
        } catch (e: Exception) {
            AppLog.logError(e)
            pdfFile.delete()
        } catch (er: Error) {
            AppLog.logError(er)
            pdfFile.delete()
        }
        // The callback and finish() run on the main thread; a copy that failed is not handed on.
        withContext(Dispatchers.Main) {
            if (pdfFile.isFile) ActivityCallbacks.pdfCallback?.invoke(pdfFile.path)
            activity.finish()
        }
    }
}
