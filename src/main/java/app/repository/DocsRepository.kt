/*
 * Wraps the document DAOs and preferences behind extension-filtered queries, forwarding the
 * extension strings unchanged to the matching DAO call. List methods read once, while LiveData
 * methods keep delivering updates to observers. updateDocs merges a fresh scan with the stored
 * rows before writing it. The companion gives Java callers fixed five-extension entry points that
 * take a trailing int, and the casts on DAO results are unchecked, as the suppression allows.
 */
package app.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.docs.dao.DocsItemDao
import app.docs.dao.DocsItemQuery
import app.docs.dao.DocsSelectionDao
import app.docs.dao.PageNumberDao
import enums.SortField
import enums.SortOrder2
import model.DocModel

/**
 * The documents store: the DAOs of the Room database and the app's preferences.
 * docsDao holds every document, docsRepo the recent ones, recentRepo the bookmarked ones.
 * Extension lists take up to six extensions; a missing one stays null and matches nothing.
 */
@Suppress("UNCHECKED_CAST")
class DocsRepository(
    @JvmField val docsDao: DocsItemDao,
    @JvmField val docsRepo: DocsSelectionDao,
    @JvmField val recentRepo: DocsItemQuery,
    @JvmField val pageNumberRepo: PageNumberDao,
    @JvmField val prefs: SharedPreferences,
    @JvmField val prefsEditor: SharedPreferences.Editor,
) {
    // the names the screens use for the same DAOs
    @JvmField val dao = docsDao
    @JvmField val docDao = docsDao
    @JvmField val docStore = docsDao
    @JvmField val source = docsDao
    @JvmField val pageNumberDao = pageNumberRepo
    @JvmField val pathStore = pageNumberRepo

    /** Stores a scan: rows already stored keep their bookmark, recent and selection state. */
    fun updateDocs(list: List<DocModel>, cancelable: (() -> Unit)?) {
        // Every stored row is loaded and keyed by path. If two stored rows share a path,
        // associateBy keeps the last one.
        val stored = (docsDao.allDocs as List<DocModel>).associateBy { it.path }
        list.forEach { doc ->
            stored[doc.path]?.let {
                doc.isFavourite = it.isFavourite
                doc.dateFavouriteSorting = it.dateFavouriteSorting
                doc.isRecent = it.isRecent
                doc.dateRecentSorting = it.dateRecentSorting
                doc.isSelected = it.isSelected
            }
        }
        // The write happens after the merge, so the copied flags are what gets stored.
        docsDao.updateDocs(list)
        // The callback runs after the write returns and is skipped when null. An exception thrown
        // by the write also skips it.
        cancelable?.invoke()
    }

    /**
     * DESC and ASC go to different DAO queries. The sort field is passed as its ordinal, so the
     * first SortField constant sends 0.
     */
    fun queryDocsByExtensions(
        field: SortField, order: SortOrder2, e1: String? = null, e2: String? = null, e3: String? = null,
        e4: String? = null, e5: String? = null, e6: String? = null,
    ): LiveData<List<DocModel>> = when (order) {
        SortOrder2.DESC -> docsDao.getDocsPageByExtensionLiveData(field.ordinal, e1, e2, e3, e4, e5, e6)
        SortOrder2.ASC -> docsDao.getDocsPageLiveData(field.ordinal, e1, e2, e3, e4, e5, e6)
    } as LiveData<List<DocModel>>

    /**
     * Passing true calls updateFavouriteSelection and passing false calls updateRecentSelection.
     * Both receive the same extensions, and the chosen DAO call's result is returned.
     */
    fun setSelectedByExtensions(
        selected: Boolean, e1: String? = null, e2: String? = null, e3: String? = null,
        e4: String? = null, e5: String? = null, e6: String? = null,
    ) = if (selected) docsDao.updateFavouriteSelection(e1, e2, e3, e4, e5, e6)
    else docsDao.updateRecentSelection(e1, e2, e3, e4, e5, e6)

    /** The recent page's name for [setSelectedByExtensions]. */
    fun setSelectedByExtension(
        selected: Boolean, e1: String? = null, e2: String? = null, e3: String? = null,
        e4: String? = null, e5: String? = null, e6: String? = null,
    ) = setSelectedByExtensions(selected, e1, e2, e3, e4, e5, e6)

    /**
     * Calls docsDao.getRecentByExtensions and returns its result as a plain list, read once.
     */
    fun getAllDocsByExtensions(
        e1: String? = null, e2: String? = null, e3: String? = null, e4: String? = null, e5: String? = null, e6: String? = null,
    ) = docsDao.getRecentByExtensions(e1, e2, e3, e4, e5, e6) as List<DocModel>

    /**
     * Reads recentRepo.findByExtensions once, while getFavouriteLiveByExtensions below gives the
     * observed form of the same filter.
     */
    fun getFavouriteDocsByExtensions(
        e1: String? = null, e2: String? = null, e3: String? = null, e4: String? = null, e5: String? = null, e6: String? = null,
    ) = recentRepo.findByExtensions(e1, e2, e3, e4, e5, e6) as List<DocModel>

    fun getFavouriteLiveByExtensions(
        e1: String? = null, e2: String? = null, e3: String? = null, e4: String? = null, e5: String? = null, e6: String? = null,
    ) = recentRepo.observeByExtensions(e1, e2, e3, e4, e5, e6) as LiveData<List<DocModel>>

    /**
     * Uses docsRepo's selected-by-extension query, returned as a list here and as LiveData in the
     * next method.
     */
    fun getRecentDocsByExtensions(
        e1: String? = null, e2: String? = null, e3: String? = null, e4: String? = null, e5: String? = null, e6: String? = null,
    ) = docsRepo.getSelectedByExtensions(e1, e2, e3, e4, e5, e6) as List<DocModel>

    fun getRecentLiveByExtensions(
        e1: String? = null, e2: String? = null, e3: String? = null, e4: String? = null, e5: String? = null, e6: String? = null,
    ) = docsRepo.getSelectedByExtensionsLiveData(e1, e2, e3, e4, e5, e6) as LiveData<List<DocModel>>

    /** Java callers with five extensions; the trailing int of the old default-argument bridges is ignored. */
    companion object {
        // The trailing mask is accepted but never read, so only five extensions reach the instance
        // method and e6 stays null.
        @JvmStatic
        fun setExtensionSelected(r: DocsRepository, selected: Boolean, e1: String?, e2: String?, e3: String?, e4: String?, e5: String?, mask: Int) =
            r.setSelectedByExtensions(selected, e1, e2, e3, e4, e5)

        // Goes to the recentRepo query through getFavouriteDocsByExtensions, with e6 left null;
        // the Live variant below does the same for LiveData.
        @JvmStatic
        fun listExtensionDocs(r: DocsRepository, e1: String?, e2: String?, e3: String?, e4: String?, e5: String?, mask: Int) =
            r.getFavouriteDocsByExtensions(e1, e2, e3, e4, e5)

        @JvmStatic
        fun listExtensionDocsLive(r: DocsRepository, e1: String?, e2: String?, e3: String?, e4: String?, e5: String?, mask: Int) =
            r.getFavouriteLiveByExtensions(e1, e2, e3, e4, e5)

        @JvmStatic
        fun listAllExtensionDocs(r: DocsRepository, e1: String?, e2: String?, e3: String?, e4: String?, e5: String?, mask: Int) =
            r.getAllDocsByExtensions(e1, e2, e3, e4, e5)

        // Goes to the docsRepo selected query as a one-time list; the Live variant below returns
        // its LiveData form.
        @JvmStatic
        fun listRecentExtensionDocs(r: DocsRepository, e1: String?, e2: String?, e3: String?, e4: String?, e5: String?, mask: Int) =
            r.getRecentDocsByExtensions(e1, e2, e3, e4, e5)

        @JvmStatic
        fun listRecentExtensionDocsLive(r: DocsRepository, e1: String?, e2: String?, e3: String?, e4: String?, e5: String?, mask: Int) =
            r.getRecentLiveByExtensions(e1, e2, e3, e4, e5)
    }
}
