/*
 * Reuses the Recent page's machinery for bookmarks by overriding its hooks: the content code, the
 * observed list, the deletion key, tab loading, the menu and view tasks, and the two selection
 * actions, which both write through viewModel.repository.recentRepo.
 */
package app.bookmarks

import model.DocModel

/**
 * The Bookmarks page: the same seven type tabs and selection mode as the Recent page, fed by the
 * bookmarked documents (content BOOKMARKS).
 */
class BookmarksFragment : RecentFragment() {
    override val pageContent = 4
    override val listLive get() = viewModel.recentDocs
    override val deleteSourceKey = "fileFromBookmark"
    override fun loadTabDocs(position: Int): List<DocModel> = viewModel.loadDocsByType(position)
    override suspend fun selectMenuTask(position: Int) = BookmarksSelectMenuTask(this, position).run()
    override suspend fun viewTask() = BookmarksViewTask(this).run()

    override fun selectAllDocs(selected: Boolean) {
        val bookmarks = viewModel.repository.recentRepo
        // True goes to resetState and false to clearRecent, with no extension filter.
        if (selected) bookmarks.resetState() else bookmarks.clearRecent()
    }

    override fun selectByExtensions(selected: Boolean, vararg extensions: String) {
        // Pads the extensions with nulls to the six slots the repository calls take; more than six
        // makes copyInto throw IndexOutOfBoundsException.
        val e = arrayOfNulls<String>(6)
        extensions.copyInto(e)
        val bookmarks = viewModel.repository.recentRepo
        if (selected) bookmarks.setSelectedExtensions(e[0], e[1], e[2], e[3], e[4], e[5])
        else bookmarks.clearSelectedExtensions(e[0], e[1], e[2], e[3], e[4], e[5])
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
