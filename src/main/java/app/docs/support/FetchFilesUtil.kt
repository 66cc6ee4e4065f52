/*
 * Builds the list of office documents on the device and hands it to a view model's repository.
 * getAllFiles runs on an IO coroutine and queries MediaStore for non-empty files whose MIME type
 * is in the known list. When some files have no MIME type, it also runs one query per known
 * extension. Each row becomes a DocModel through cursorToFileItem, and paths missing from disk are
 * dropped. If nothing remains, listFilesFromStorage walks the storage roots instead, and only
 * after the repository is updated are the ActivityCallbacks flags set.
 */
package app.docs.support

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.docs.constants.extensions
import app.docs.constants.mimeTypes
import model.DocModel
import logging.AppLog
import app.viewmodel.DocsViewModel
import app.viewmodel.RepositoryViewModel
import callbacks.ActivityCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import support.formatDate
import support.formatSize as formatFileSize

/**
 * Returns at once, since all the work runs in a new IO scope that is not tied to the activity's
 * lifecycle. cancelable runs on failure; otherwise it is either passed to updateDocs or run by the
 * fallback scan.
 */
fun Activity.getAllFiles(
    mViewModel: ViewModel,
    cancelable: (() -> Unit)? = null,
    updateUi: ((Boolean) -> Unit)? = null,
) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            if (mViewModel is DocsViewModel) {
                // Only DocsViewModel reports its busy state to updateUi; for any other view
                // model the callback is never invoked.
                updateUi?.invoke(mViewModel.repository.source.isBusy())
            }
            AppLog.d("files scanning started")
            // The first configured locale decides the month names in the formatted dates.
            var locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
            val contentResolver = contentResolver

            // Both branches query the external volume; the named constant exists only from Q, so
            // older versions pass the volume name directly.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Files.getContentUri("external")
            }

            val projection: Array<String> =
                arrayOf(
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                )

            var filesList = ArrayList<DocModel>()

            val calendar = Calendar.getInstance()
            // Gives an abbreviated stand-alone month, a two-digit day and a four-digit year.
            val simpleDateFormat = SimpleDateFormat("LLL dd, yyyy", locale)

            // Makes one placeholder per MIME type, so three types give "?, ?, ?". The same
            // mimeTypes array is then passed as the arguments, so the counts always match.
            val mimeTypesString =
                mimeTypes.joinToString { "?" }

            val selectionMatchMime = "${MediaStore.Files.FileColumns.MIME_TYPE} IN ($mimeTypesString)"
            // SIZE>0 keeps empty files out of the results.
            val mimeMatchQuery = "${MediaStore.Files.FileColumns.SIZE}>0 AND $selectionMatchMime"

            contentResolver.query(
                uri,
                projection,
                mimeMatchQuery,
                mimeTypes,
                "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC",
            )?.let { cursor ->
                while (cursor.moveToNext()) {
                    try {
                        // A row with a null path, size or date throws in cursorToFileItem and is
                        // skipped, not added.
                        cursorToFileItem(cursor, calendar, simpleDateFormat).let {
                            filesList.add(it)
                        }
                    } catch (e: Exception) {
                        // rows that cannot be read are skipped
                    }
                }
                cursor.close()
            }

            val querySelection = "${MediaStore.Files.FileColumns.SIZE}>0 AND ${MediaStore.Files.FileColumns.MIME_TYPE} IS NULL"
            // This query only tests whether any null-MIME file exists; its rows are not read into
            // the list.
            val nullMimeCursor = contentResolver.query(
                uri,
                projection,
                querySelection,
                null,
                null,
            )
            var hasFilesWithoutMime = false
            while (nullMimeCursor?.moveToNext() == true) {
                hasFilesWithoutMime = true
            }
            nullMimeCursor?.close()
            if (hasFilesWithoutMime) {
                // files without a MIME type are matched by their extension instead
                val extensionSelection = "${MediaStore.Files.FileColumns.SIZE}>0 AND ${MediaStore.Files.FileColumns.MIME_TYPE} IS NULL AND ${MediaStore.Files.FileColumns.DATA} LIKE ?"
                // Each extension e is matched with LIKE "%.e", which SQLite compares
                // case-insensitively for ASCII. These results are appended after the MIME matches,
                // so the whole list is not sorted by date.
                for (e in extensions) {
                    contentResolver.query(
                        uri,
                        projection,
                        extensionSelection,
                        arrayOf("%.$e"),
                        "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC",
                    )?.let { cursor ->
                        while (cursor.moveToNext()) {
                            try {
                                cursorToFileItem(cursor, calendar, simpleDateFormat).let { file ->
                                    filesList.add(file)
                                }
                            } catch (e: Exception) {
                                // rows that cannot be read are skipped
                            }
                        }
                        cursor.close()
                    }
                }
            }

            // files that no longer exist on disk are collected in batches of 50 and removed
            val nonExistingFiles = ArrayList<DocModel>()
            // With 120 files the batches are [0,50), [50,100) and [100,120). runBlocking waits for
            // every check in a batch before the next one starts.
            for (i in 0 until filesList.size step 50) {
                val rangeEnd = minOf(i + 50, filesList.size)
                val docPartList = filesList.subList(i, rangeEnd)
                run {
                    runBlocking {
                        docPartList.map {
                            GlobalScope.async {
                                if (!File(it.path).exists()) {
                                    // The async checks run on several threads at once, so
                                    // additions to the shared list are synchronized.
                                    synchronized(nonExistingFiles) {
                                        nonExistingFiles.add(it)
                                    }
                                }
                            }
                        }.forEach { it.await() }
                    }
                }
            }

            // Removes every entry equal, by equals, to one found missing.
            filesList = ArrayList(filesList - nonExistingFiles.toSet())

            AppLog.d("files scanning completed ${filesList.size} nonExistingFiles: ${nonExistingFiles.size} nullMimeType :0")
            // A view model that is neither of the two types gets no update. In the fallback,
            // listFilesFromStorage has already run cancelable, so null is passed instead.
            if (mViewModel is DocsViewModel) {
                if (filesList.isNotEmpty()) {
                    mViewModel.repository.updateDocs(
                        filesList,
                        cancelable,
                    )
                } else {
                    mViewModel.repository.updateDocs(listFilesFromStorage(cancelable), null)
                }
            }

            if (mViewModel is RepositoryViewModel) {
                if (filesList.isNotEmpty()) {
                    mViewModel.repository.updateDocs(
                        filesList,
                        cancelable,
                    )
                } else {
                    mViewModel.repository.updateDocs(listFilesFromStorage(cancelable), null)
                }
            }
            // the store is filled: from now on the file observer keeps it up to date
            ActivityCallbacks.supported = extensions.toList()
            // ready is set only after updateDocs returns; if an exception occurs first, it stays
            // unset.
            ActivityCallbacks.ready = true
        } catch (e: Exception) {
            cancelable?.invoke()
            AppLog.e(e)
        }
    }
}

/**
 * Reads the path, size and modification time by column name. For example,
 * "/storage/emulated/0/Docs/a.pdf" gives the title "a.pdf" and the extension "pdf", and a name
 * without a dot gives an empty extension. The caller's calendar is overwritten on each call, so
 * one instance should serve only one thread.
 */
fun cursorToFileItem(
    cursor: Cursor,
    calendarInstance: Calendar,
    simpleDateFormatInstance: SimpleDateFormat,
): DocModel {
    val fileDataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
    val fileSizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val fileDateIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)

    val fileSize = cursor.getString(fileSizeIndex)
    val filePath = cursor.getString(fileDataIndex)
    val fileDate = cursor.getString(fileDateIndex)

    val fileNameIndex = filePath.lastIndexOf("/")
    val fileName = if (fileNameIndex == -1) {
        filePath
    } else {
        filePath.substring(fileNameIndex + 1)
    }
    // MediaStore stores the date in seconds, so 1000 s becomes 1000000 ms here and in dateSorting.
    calendarInstance.timeInMillis = fileDate.toLong() * 1000

    val fileExtension = fileName.substringAfterLast(".", "")

    return DocModel(
        filePath,
        fileName,
        fileExtension,
        formatFileSize(fileSize),
        fileSize.toLong(),
        simpleDateFormatInstance.format(calendarInstance.time).toString(),
        fileDate.toLong() * 1000,
    )
}

/**
 * Used when MediaStore yields nothing. It walks the storage roots recursively, keeps the files
 * that OfficeFileFilter accepts, and runs cancelable once the scan finishes, whether or not
 * anything was found.
 */
fun Activity.listFilesFromStorage(cancelable: (() -> Unit)?): ArrayList<DocModel> {
    val docModelList = ArrayList<DocModel>()
    val file4List = ArrayList<File>()

    var locale = ConfigurationCompat.getLocales(resources.configuration).get(0)

    val storagePaths = ContextCompat.getExternalFilesDirs(this, null)
    val pathList = ArrayList<String>()

    storagePaths.mapNotNull {
        // Cuts each app-specific directory at "/Android", so
        // "/storage/emulated/0/Android/data/x/files" becomes "/storage/emulated/0". A null entry
        // fails the check and is skipped.
        if (it?.path?.contains("/Android") == true) {
            pathList.add(it?.path?.split("/Android")?.get(0) ?: "")
        }
    }

    pathList.mapNotNull {
        file4List += File(it).walkTopDown().filter { file -> OfficeFileFilter.instance.invoke(file) == true }.toList()
    }

    file4List.forEach { tree ->
        if (tree.isFile && tree.length() > 1) {
            val fileItem = DocModel(
                path = tree.path,
                title = tree.name,
                extension = tree.extension,
                size = formatFileSize(tree.length().toString()),
                sizeSorting = tree.length(),
                date = formatDate(tree.lastModified().toString(), locale!!).toString(),
                dateSorting = tree.lastModified(),
            )
            docModelList.add(fileItem)
        }
    }
    cancelable?.invoke()
    AppLog.d("files scanning completed using filesTree ${docModelList.size}")
    return docModelList
}

/**
 * Starts the scan without an updateUi callback.
 */
fun loadFiles(activity: FragmentActivity, mViewModel: DocsViewModel, cancelable: (() -> Unit)?) {
    activity.getAllFiles(
        mViewModel = mViewModel,
        cancelable = cancelable,
    )
}
