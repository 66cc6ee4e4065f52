/*
 * Gathers intent launches and small view adjustments as top-level functions, which Java calls as
 * static methods of CommonUtilKt. Both share functions turn files into content URIs through
 * fileUri, whose FileProvider authority is the package name plus ".provider". The other functions
 * keep no state and act only on the activity or view they are given.
 */
@file:JvmName("CommonUtilKt")

package app.docs.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import model.DocModel
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File

// Small helpers the screens share: sharing, keyboard, menu tint, system bars, settings, store page, feedback mail.

private fun Context.fileUri(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

/** Shares one file through the chooser. */
fun shareFile(activity: Activity, file: File) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*")
        .putExtra(Intent.EXTRA_STREAM, activity.fileUri(file))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)))
}

/** Shares the given documents at once; nothing happens for none. */
fun shareItems(activity: Activity, docs: List<DocModel>?) {
    if (docs.isNullOrEmpty()) return
    // putParcelableArrayListExtra needs an ArrayList, hence the copy; getUriForFile throws
    // IllegalArgumentException for a path outside the provider's roots, which stops the whole
    // share.
    val uris = ArrayList(docs.map { activity.fileUri(File(it.path)) })
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType("*/*")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)))
}

/** Focuses the field and shows the soft keyboard for it. */
fun showKeyboard(activity: Activity, view: View) {
    // Focus comes first because the keyboard is shown for the focused view.
    view.requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * An item that is null or has no icon is left alone; the wrapped drawable is mutated so the tint
 * stays off other users of the same icon.
 */
fun tintMenuIcon(color: Int, item: MenuItem?) {
    val icon = item?.icon ?: return
    val wrapped = DrawableCompat.wrap(icon).mutate()
    DrawableCompat.setTint(wrapped, color)
    item.icon = wrapped
}

fun isDarkTheme(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** lightIcons: white status and navigation bar icons, for dark or coloured bars. */
fun setSystemBarsLightMode(activity: Activity, lightIcons: Boolean, view: View) {
    val controller = WindowInsetsControllerCompat(activity.window, view)
    // A light appearance means dark icons, so lightIcons true sets both flags to false.
    controller.isAppearanceLightStatusBars = !lightIcons
    controller.isAppearanceLightNavigationBars = !lightIcons
}

fun openAppSettings(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}

/** Opens the app's store page, in the store app when there is one. */
fun rateApp(activity: Activity) {
    try {
        // With no app for the market scheme, startActivity throws ActivityNotFoundException and
        // the store's web page opens instead.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        )
    }
}

/** Starts a feedback mail about the app. */
fun sendFeedback(activity: Activity) {
    // SENDTO with a bare mailto URI is handled only by mail apps, and no recipient is set; the
    // subject is the app name and the feedback string joined by a space.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback))
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)))
}
