/*
 * Shared Activity and Context helpers, plus lookup tables, for the document list screens.
 * handleDocAction sends a clicked document to a viewer, a system chooser, the options sheet or the
 * selection set, and launches DocsViewModel work on the IO dispatcher; showAdtToast reports
 * missing or empty files along the way. updateSortViews, updateThemeViews and applySortToViewModel
 * turn a chosen SortOrder or ThemeMode into radio-style view state or view model fields.
 * launchGallery writes the shared GallerySpec singleton before it starts the picker, so the
 * configuration must come first. The get* functions map a file extension or a filter index to
 * drawable and colour resources.
 */
@file:JvmName("DocHelper")

package app.docs.support

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import arr.documentreadertwo.ui.files.FilesActivity
import arr.documentreadertwo.ui.main.MainActivity
import arr.documentreadertwo.ui.popups.BottomSheetDocsItemActivity
import arr.documentreadertwo.ui.viewer.doc.DocViewerActivity
import arr.documentreadertwo.ui.viewer.html.HtmlViewerActivity
import arr.documentreadertwo.ui.viewer.pdf.PdfViewerActivity

import com.zhihu.matisse.ui.MyGalleryActivity

import model.DocModel
import callbacks.ActivityCallbacks
import enums.DocClickAction
import enums.SortField
import enums.SortOrder
import enums.SortOrder2
import enums.ThemeMode
import app.viewmodel.DeleteDocCoroutine
import app.viewmodel.DocsViewModel
import app.viewmodel.InsertFavouriteCoroutine
import app.viewmodel.InsertRecentCoroutine
import app.bookmarks.SearchFlagResetter
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import navigation.ActivityNavigator
import logging.AppLog
import kotlin.Pair as IntentExtra
import androidx.appcompat.content.res.AppCompatResources
import config.AdtToastConfig
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import gallery.GallerySpec
import gallery.GlideEngine
import mime.ImageMimeType

import java.io.File
import java.lang.ref.WeakReference
import java.util.EnumSet
import java.util.Locale

import word.office.documentreader.docxreader.officeviewer.R

// Opens, favourites, shows options for or selects a document depending on the clicked action.
fun FragmentActivity.handleDocAction(pDocsModel: DocModel, pClicked: DocClickAction, pViewModel: DocsViewModel, selectionMode: Boolean?) {

    // The path is read once; it is the key for selection toggling and for the File checks in the
    // ITEM branch.
    val path = pDocsModel.path

    when(pClicked) {
        DocClickAction.ITEM -> {
            // In selection mode a tap only adds or removes the path from the selection and never
            // opens the file; null is treated like false.
            if (selectionMode == true) {
                pViewModel.toggleDocSelectionByPath(path)
                return
            }

            val file = File(path)
            // isFile is false both for a missing path and for a directory, so both count as
            // missing: the user is told, and DeleteDocCoroutine is launched for this model on the
            // IO dispatcher in viewModelScope.
            if (!file.isFile) {
                this.showAdtToast(ToastType.FILE_NOT_EXIST)
                pViewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteDocCoroutine(pViewModel, pDocsModel, null) as suspend CoroutineScope.() -> Unit)
                return
            }

            // A zero-length file is reported and left alone; this return also skips the
            // recent-list insertion at the end of the branch.
            if (file.length() == 0.toLong()) {
                this.showAdtToast(ToastType.FILE_IS_EMPTY)
                return
            }

            // The match is exact and case-sensitive, so an extension stored as "PDF" would fall
            // through to the else branch and open in DocViewerActivity.
            when (pDocsModel.extension) {
                "pdf" -> {
                    ActivityNavigator.start(this,PdfViewerActivity::class.java,IntentExtra("docModel",pDocsModel))
                }
                "htm",
                "html" -> {
                    ActivityNavigator.start(this,HtmlViewerActivity::class.java,IntentExtra("docModel",pDocsModel))
                }
                "zip",
                "rar" -> {
                    // Archives are not shown in the app. Each one is passed to whatever external
                    // app the user picks from a chooser.
                    var archiveFile = File(pDocsModel.path)
                    try {
                        if (archiveFile.exists()) {
                            // The authority must match a FileProvider declared in the manifest.
                            // getUriForFile throws IllegalArgumentException for a file outside the
                            // provider's configured paths, and the catch below logs that.
                            var uri = FileProvider.getUriForFile(this, "$packageName.provider", archiveFile)
                            // This value can be null when the extension has no registered MIME
                            // type. The intent then carries the URI with a null type.
                            var extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                archiveFile.extension)
                            var intent = Intent().apply {
                                // setFlags replaces all flags, so it has to run before addFlags.
                                // In the other order the NEW_TASK flag would be wiped out. The
                                // read grant lets the chosen app open the content URI.
                                setAction(Intent.ACTION_VIEW)
                                setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                setDataAndType(uri, extension)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // The chooser is started only when the file exists. Any exception or
                            // error is logged and swallowed, so nothing is shown to the user on
                            // failure.
                            startActivity((Intent.createChooser(intent, getString(R.string.open_with))))
                        }
                    } catch (e: java.lang.Exception) {
                        AppLog.logger.log(e)
                    } catch (e: java.lang.Error) {
                        AppLog.logger.log(e)
                    }
                }
                else -> {
                    // Every extension not matched above, including Office and text formats, is
                    // handed to DocViewerActivity with the model as the "docModel" extra.
                    ActivityNavigator.start(this, DocViewerActivity::class.java,IntentExtra("docModel",pDocsModel))
                }
            }

            // This runs after every branch of the extension match, including an archive whose
            // chooser failed. So any document that passed the existence and size checks is
            // recorded as recent.
            pViewModel.viewModelScope.launch(Dispatchers.IO, block = InsertRecentCoroutine(pViewModel, pDocsModel, null) as suspend CoroutineScope.() -> Unit)
        }
        DocClickAction.BOOKMARK -> {
            // Favouriting is just a background InsertFavouriteCoroutine launch. No file checks are
            // made and no toast is shown here.
            pViewModel.viewModelScope.launch(Dispatchers.IO, block = InsertFavouriteCoroutine(pViewModel, pDocsModel, null) as suspend CoroutineScope.() -> Unit)
        }
        DocClickAction.MENU -> {
            // This is a debounce: the first MENU click clears clickEnabled and opens the options
            // sheet. Later MENU clicks do nothing while the flag stays false. A SearchFlagResetter
            // is posted on the main looper to run after 500 ms.
            if (ActivityCallbacks.clickEnabled) {
                ActivityCallbacks.clickEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(SearchFlagResetter(1), 500)
                ActivityNavigator.start(this, BottomSheetDocsItemActivity::class.java, IntentExtra("docModel",pDocsModel))
            }
        }
        DocClickAction.LONG -> {
            // A long press toggles the path if selection mode is already on. Otherwise it enters
            // selection only in FilesActivity or MainActivity, setting showEmpty to true before
            // the first toggle; in any other activity a long press does nothing.
            if (selectionMode == true) {
                pViewModel.toggleDocSelectionByPath(path)
            }
            else if (this is FilesActivity || this is MainActivity) {
                pViewModel.showEmpty.setValue(true)
                pViewModel.toggleDocSelectionByPath(path)
            }
        }
    }
}

/**
 * The seven labels line up with indices 0 to 6 of getFilterColorRes and getUnselectedTabColorRes
 * (all, pdf, doc, ppt, xls, txt, others), so reordering one of them means reordering the others.
 * The first and last labels are localized strings, upper-cased with Locale.ROOT so the result does
 * not depend on device locale rules.
 */
fun Activity.getFilterLabels(): Array<String> {
    return arrayOf(
        getString(R.string.all).uppercase(Locale.ROOT),
        "PDF",
        "DOC",
        "PPT",
        "XLS",
        "TXT",
        getString(R.string.others).uppercase(Locale.ROOT)
    )
}

/**
 * Only this app's own tasks are scanned. The result is true only when some task's top activity has
 * exactly c's class name, so an activity lower in a back stack gives false, and so does a task
 * with no top activity.
 */
fun Context.isActivityRunning(c: Class<out Activity>): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (task in activityManager.appTasks) {
        if (task.taskInfo.topActivity?.className == c.name) return true
    }
    return false
}

fun FragmentActivity.launchGallery(startForResult: ActivityResultLauncher<Intent>) {

    // the activity is only held weakly while the gallery is configured
    val reference = WeakReference(this)
    WeakReference<Any?>(null)
    // The picker is limited to these six image formats. mimeTypeExclusive below is set together
    // with this set.
    val mimeTypes = EnumSet.of(ImageMimeType.JPEG,ImageMimeType.PNG,ImageMimeType.WEBP,ImageMimeType.DNG,ImageMimeType.GIF,ImageMimeType.BMP)

    // The spec is a single shared instance, so every call overwrites whatever an earlier caller
    // set. It must be fully written before MyGalleryActivity starts, because the picker is
    // launched with no extras.
    val spec = GallerySpec.Holder.instance
    spec.themeId = R.style.Matisse_Zhihu
    // At most three images can be picked, and countable is set alongside it.
    spec.maxSelectable = 3
    spec.gridExpectedSize = 0
    spec.thumbnailScale = 0.5f
    spec.imageEngine = GlideEngine()
    spec.configured = true
    spec.mimeTypes = mimeTypes
    spec.mimeTypeExclusive = true
    spec.countable = true
    spec.maxOriginalSize = 50000
    // This replaces the 0 set above. The values that take effect are the last ones assigned: this
    // dimension, a 0.85 thumbnail scale and the second GlideEngine.
    spec.gridExpectedSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
    spec.thumbnailScale = 0.85f
    spec.imageEngine = GlideEngine()

    // The launcher starts the picker only if the weak reference still resolves; otherwise the
    // configured spec is left in place and nothing starts.
    val activity: Activity? = reference.get()
    if (activity != null) {
        startForResult.launch(Intent(activity, MyGalleryActivity::class.java))
    }
}

/**
 * Each branch marks one field view (date, name or size) and one direction view (asc or desc) as
 * selected: selectedColor plus a filled radio drawable on the right. The other three views get
 * unselectedColor and an unfilled radio. For example, NAME_DESC selects nameView and descView. All
 * five views are set in every branch, so leftovers from the previous order are always overwritten.
 */
fun Activity.updateSortViews(
    sortOrder: SortOrder,
    dateView: TextView,
    nameView: TextView,
    sizeView: TextView,
    ascView: TextView,
    descView: TextView,
    selectedColor: Int,
    unselectedColor: Int
) {
    when (sortOrder) {

        SortOrder.DATE_DESC -> {
            dateView.setTextColor(selectedColor)
            // The arguments are the left, top, right and bottom drawables. A 0 means no drawable,
            // so each view keeps its own icon on the left and the radio state on the right.
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            nameView.setTextColor(unselectedColor)
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_name,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            sizeView.setTextColor(unselectedColor)
            sizeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_size,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            descView.setTextColor(selectedColor)
            descView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_desc,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            ascView.setTextColor(unselectedColor)
            ascView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_asc,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )
        }
        SortOrder.DATE_ASC -> {
            dateView.setTextColor(selectedColor)
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            nameView.setTextColor(unselectedColor)
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_name,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            sizeView.setTextColor(unselectedColor)
            sizeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_size,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            descView.setTextColor(unselectedColor)
            descView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_desc,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            ascView.setTextColor(selectedColor)
            ascView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_asc,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )
        }
        SortOrder.NAME_ASC -> {
            dateView.setTextColor(unselectedColor)
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            nameView.setTextColor(selectedColor)
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_name,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            sizeView.setTextColor(unselectedColor)
            sizeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_size,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            descView.setTextColor(unselectedColor)
            descView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_desc,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            ascView.setTextColor(selectedColor)
            ascView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_asc,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )
        }
        SortOrder.NAME_DESC -> {
            dateView.setTextColor(unselectedColor)
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            nameView.setTextColor(selectedColor)
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_name,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            sizeView.setTextColor(unselectedColor)
            sizeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_size,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            descView.setTextColor(selectedColor)
            descView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_desc,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            ascView.setTextColor(unselectedColor)
            ascView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_asc,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )
        }
        SortOrder.SIZE_ASC -> {
            dateView.setTextColor(unselectedColor)
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            nameView.setTextColor(unselectedColor)
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_name,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            sizeView.setTextColor(selectedColor)
            sizeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_size,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            descView.setTextColor(unselectedColor)
            descView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_desc,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            ascView.setTextColor(selectedColor)
            ascView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_asc,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )
        }
        SortOrder.SIZE_DESC -> {
            dateView.setTextColor(unselectedColor)
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            nameView.setTextColor(unselectedColor)
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_name,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            sizeView.setTextColor(selectedColor)
            sizeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_size,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            descView.setTextColor(selectedColor)
            descView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_desc,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            ascView.setTextColor(unselectedColor)
            ascView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_asc,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )
        }
    }
}

/**
 * This works like updateSortViews but picks one of three. The chosen mode's view gets teal_200
 * text and a filled radio, and the other two get color_welcome_title and an unfilled radio.
 * Colours come from getColor on this activity, so they follow its current theme resources.
 */
fun Activity.updateThemeViews(
    themeMode: ThemeMode,
    systemView: TextView,
    sunView: TextView,
    moonView: TextView
) {
    when (themeMode) {

        ThemeMode.SYSTEM_DEFAULT -> {
            systemView.setTextColor(getColor(R.color.teal_200))
            systemView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_system_default,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            sunView.setTextColor(getColor(R.color.color_welcome_title))
            sunView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sun_themes,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            moonView.setTextColor(getColor(R.color.color_welcome_title))
            moonView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_moon_themes,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )
        }
        ThemeMode.LIGHT -> {
            systemView.setTextColor(getColor(R.color.color_welcome_title))
            systemView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_system_default,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            sunView.setTextColor(getColor(R.color.teal_200))
            sunView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sun_themes,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )

            moonView.setTextColor(getColor(R.color.color_welcome_title))
            moonView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_moon_themes,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )
        }
        ThemeMode.DARK -> {
            systemView.setTextColor(getColor(R.color.color_welcome_title))
            systemView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_system_default,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            sunView.setTextColor(getColor(R.color.color_welcome_title))
            sunView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sun_themes,
                0,
                R.drawable.ic_radio_btn_un_filled,
                0
            )

            moonView.setTextColor(getColor(R.color.teal_200))
            moonView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_moon_themes,
                0,
                R.drawable.ic_radio_btn_filled,
                0
            )
        }
    }
}

/** Callers that pass a number pass the ToastType's ordinal + 1. */
fun Context.showAdtToast(code: Int): Toast = showAdtToast(ToastType.values()[code - 1])

/**
 * The message and icon start from defaults. Cases that set no icon (TAKE_SOME_IMAGES and the three
 * file cases) keep ic_alert_toast. Styling is read from AdtToastConfig each time, so changes to
 * that config apply to the next toast.
 */
fun Context.showAdtToast(toastType: ToastType): Toast {

    var message = getString(R.string.dark_mode_on)

    @DrawableRes var icon = R.drawable.ic_alert_toast

    when (toastType) {
        ToastType.DARK_MODE_ON -> {
            message = getString(R.string.dark_mode_on)
            icon = R.drawable.ic_dark_mode_on_toast
        }
        ToastType.BRIGHT_MODE_ON -> {
            message = getString(R.string.bright_mode_on)
            icon = R.drawable.ic_dark_mode_off_toast
        }
        ToastType.HORIZONTAL_SCROLLING -> {
            message = getString(R.string.horizontal_scrolling)
            icon = R.drawable.ic_horizontal_scrolling_toast
        }
        ToastType.VERTICAL_SCROLLING -> {
            message = getString(R.string.vertical_scrolling)
            icon = R.drawable.ic_vertical_scrolling_toast
        }
        ToastType.BOOKMARKED_SUCCESS -> {
            message = getString(R.string.bookmarked)
            icon = R.drawable.ic_bookmarked_toast
        }
        ToastType.BOOKMARKED_FAILED -> {
            message = getString(R.string.bookmark_removed)
            icon = R.drawable.ic_bookmark_removed_toast
        }
        ToastType.TAKE_SOME_IMAGES -> {
            message = getString(R.string.take_some_images)
        }
        ToastType.FILE_NOT_EXIST -> {
            message = getString(R.string.file_not_exist)
        }
        ToastType.FILE_IS_EMPTY -> {
            message = getString(R.string.file_is_empty)
        }
        ToastType.FILE_IS_DELETED -> {
            message = getString(R.string.file_is_deleted)
        }
    }

    // This resolves to null if the icon resource cannot be loaded, and the icon view is then
    // hidden below.
    var drawable = AppCompatResources.getDrawable(this, icon)

    var textColor = AdtToastConfig.textColor
    var backgroundColor = AdtToastConfig.backgroundColor

    // a finishing activity is replaced by the application context
    var context = if (this is Activity && this.isFinishing) {
        this.applicationContext
    } else {
        this
    }

    // The text colour is blended over the background colour. An opaque text colour comes back
    // unchanged, while 50% transparent white over opaque black becomes an opaque mid grey. The
    // blended value is also what tints the icon.
    if (textColor != null && backgroundColor != null) {
        textColor = ColorUtils.compositeColors(textColor, backgroundColor)
    }

    val adtToast = Toast(context)
    // The throwaway LinearLayout only supplies layout params for the inflated root. Passing false
    // keeps the layout from being attached to it.
    val toastLayout = LayoutInflater.from(context).inflate(
        R.layout.adt_layout_toast,
        LinearLayout(context),
        false
    )
    val toastIcon = toastLayout.findViewById<ImageView>(R.id.adt_toast_icon)
    val toastTextView = toastLayout.findViewById<TextView>(R.id.adt_toast_text)

    // show / hide icon
    if (!AdtToastConfig.hideIcon && drawable != null) {

        // adjust icon size
        if (AdtToastConfig.iconSize != -1) {
            val params = toastIcon.layoutParams
            params.width = AdtToastConfig.iconSize
            params.height = AdtToastConfig.iconSize
            toastIcon.requestLayout()
        }

        // toast icon colouring
        if (AdtToastConfig.tintIcon && textColor != null) {
            // The icon is tinted only when tintIcon is on and a text colour exists. Otherwise any
            // old filter is cleared so the drawable shows its own colours.
            toastIcon.setColorFilter(textColor)
        } else {
            toastIcon.clearColorFilter()
        }

        toastIcon.setImageDrawable(drawable)
    } else {
        toastIcon.visibility = View.GONE
    }

    // set typeface
    if (AdtToastConfig.typeface != null) {
        toastTextView.typeface = AdtToastConfig.typeface
    }

    // set text size
    if (AdtToastConfig.textSize != -1) {
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AdtToastConfig.textSize.toFloat())
    }

    // toast text colouring
    if (textColor != null) {
        toastTextView.setTextColor(textColor)
    }

    toastTextView.text = message

    // A configured background drawable takes priority over the bundled adt_toast_background.
    // Either one is tinted only when a background colour is configured.
    val customBackground = AdtToastConfig.backgroundDrawable
    if (customBackground != null) {
        // custom toast background
        var background: Drawable = customBackground

        if (backgroundColor != null) {
            val mode = PorterDuff.Mode.MULTIPLY
            try {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same drawable resource.
                background = background.mutate()
            } catch (e: Exception) {
                // the drawable is tinted as it is when it cannot be mutated
            }
            // MULTIPLY scales the drawable's own colours by backgroundColor instead of replacing
            // them, which keeps its shape and shading.
            DrawableCompat.setTintMode(background, mode)
            DrawableCompat.setTint(background, backgroundColor)
            background.invalidateSelf()
        }
        toastLayout.background = background
    } else {

        // default toast background
        var background = if (backgroundColor != null) {
            var tinted = AppCompatResources.getDrawable(
                context,
                R.drawable.adt_toast_background,
            )
            val mode = PorterDuff.Mode.MULTIPLY
            if (tinted != null) {
                try {
                    tinted = tinted.mutate()
                } catch (e: Exception) {
                    // the drawable is tinted as it is when it cannot be mutated
                }
                DrawableCompat.setTintMode(tinted, mode)
                DrawableCompat.setTint(tinted, backgroundColor)
                tinted.invalidateSelf()
            }
            tinted
        } else {
            AppCompatResources.getDrawable(
                context,
                R.drawable.adt_toast_background,
            )
        }

        toastLayout.background = background
    }

    // LENGTH_SHORT is requested, but the delayed cancel below hides the toast after about one
    // second.
    adtToast.duration = Toast.LENGTH_SHORT
    adtToast.view = toastLayout
    adtToast.show()

    Handler(Looper.getMainLooper()).postDelayed({ adtToast.cancel() }, 1000)

    // The toast is returned so a caller can cancel it even earlier.
    return adtToast
}

/**
 * The combined SortOrder is split into a direction (SortOrder2) and a field (SortField) on the
 * view model. For example, SIZE_DESC gives DESC plus SIZE. Nothing else is triggered here, so any
 * re-sorting has to happen elsewhere.
 */
fun applySortToViewModel(pSort: SortOrder, pViewModel: DocsViewModel) {
    when(pSort) {
        SortOrder.DATE_DESC -> {
            pViewModel.sortOrder = SortOrder2.DESC
            pViewModel.sortType = SortField.DATE
        }
        SortOrder.DATE_ASC -> {
            pViewModel.sortOrder = SortOrder2.ASC
            pViewModel.sortType = SortField.DATE
        }
        SortOrder.NAME_ASC -> {
            pViewModel.sortOrder = SortOrder2.ASC
            pViewModel.sortType = SortField.NAME
        }
        SortOrder.NAME_DESC -> {
            pViewModel.sortOrder = SortOrder2.DESC
            pViewModel.sortType = SortField.NAME
        }
        SortOrder.SIZE_ASC -> {
            pViewModel.sortOrder = SortOrder2.ASC
            pViewModel.sortType = SortField.SIZE
        }
        SortOrder.SIZE_DESC -> {
            pViewModel.sortOrder = SortOrder2.DESC
            pViewModel.sortType = SortField.SIZE
        }
    }
}

/**
 * Extensions are matched exactly and in lower case, without a dot. Anything unlisted, upper-case
 * forms included, gets the generic bg_all background.
 */
fun getExtBackground(extension: String): Int {
    return when (extension) {
        "doc", "dot", "docx", "dotm", "dotx" -> R.drawable.bg_doc
        "htm", "html" -> R.drawable.bg_html
        "pdf" -> R.drawable.bg_pdf
        "pot", "ppt", "potm", "potx", "pptm", "pptx" -> R.drawable.bg_ppt
        "rar" -> R.drawable.bg_rar
        "rtf" -> R.drawable.bg_rtf
        "txt" -> R.drawable.bg_txt
        "xls", "xlt", "xlsm", "xlsx", "xltm", "xltx" -> R.drawable.bg_excel
        "xml" -> R.drawable.bg_xml
        "zip" -> R.drawable.bg_zip
        else -> R.drawable.bg_all
    }
}

/**
 * Indices follow getFilterLabels. Index 0 takes its colour from the arr.docviewer resource class,
 * not the app's own. Any index outside 0 to 6 falls back to the doc colour.
 */
fun getFilterColorRes(index: Int): Int {
    return when (index) {
        0 -> arr.docviewer.R.color.color_status_bar
        1 -> R.color.color_pdf
        2 -> R.color.color_doc
        3 -> R.color.color_ppt
        4 -> R.color.color_xls
        5 -> R.color.color_txt
        6 -> R.color.color_others
        else -> R.color.color_doc
    }
}

/**
 * This uses the same extension groups as getExtBackground, but the fallback is the doc icon, not a
 * generic one.
 */
fun getFileIcon(extension: String): Int {
    return when (extension) {
        "doc", "dot", "docx", "dotm", "dotx" -> R.drawable.ic_doc
        "htm", "html" -> R.drawable.ic_html
        "pdf" -> R.drawable.ic_pdf
        "pot", "ppt", "potm", "potx", "pptm", "pptx" -> R.drawable.ic_ppt
        "rar" -> R.drawable.ic_rar
        "rtf" -> R.drawable.ic_rtf
        "txt" -> R.drawable.ic_txt
        "xls", "xlt", "xlsm", "xlsx", "xltm", "xltx" -> R.drawable.ic_excel
        "xml" -> R.drawable.ic_xml
        "zip" -> R.drawable.ic_zip
        else -> R.drawable.ic_doc
    }
}

/**
 * Only some groups have their own colour. pdf, rar, zip and every unknown extension get color_doc,
 * so a PDF shows its own icon and background with the doc colour.
 */
fun getFileColorRes(extension: String): Int {
    return when (extension) {
        "doc", "dot", "docx", "dotm", "dotx" -> R.color.color_doc
        "htm", "html" -> R.color.color_html
        "pot", "ppt", "potm", "potx", "pptm", "pptx" -> R.color.color_ppt
        "rtf" -> R.color.color_rtf
        "txt" -> R.color.color_txt
        "xls", "xlt", "xlsm", "xlsx", "xltm", "xltx" -> R.color.color_xls
        "xml" -> R.color.color_xml
        else -> R.color.color_doc
    }
}

/**
 * Indices follow getFilterLabels. An out-of-range index gets the "all" tab colour.
 */
fun getUnselectedTabColorRes(index: Int): Int {
    return when (index) {
        0 -> R.color.color_unselected_tab_all
        1 -> R.color.color_unselected_tab_pdf
        2 -> R.color.color_unselected_tab_doc
        3 -> R.color.color_unselected_tab_ppt
        4 -> R.color.color_unselected_tab_xls
        5 -> R.color.color_unselected_tab_txt
        6 -> R.color.color_unselected_tab_others
        else -> R.color.color_unselected_tab_all
    }
}
