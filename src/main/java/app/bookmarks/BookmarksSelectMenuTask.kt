/*
 * Loads documents of the given type and sets the select menu item's visibility on the main
 * dispatcher.
 */
package app.bookmarks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarksSelectMenuTask(
    val fragment: BookmarksFragment,
    val type: Int
) {
    suspend fun run() {
        val docs = fragment.viewModel
            .loadDocsByType(type)

        withContext(Dispatchers.Main) {
            // A null menu item is skipped, and an empty list hides it.
            fragment.selectMenuItem?.isVisible = docs.isNotEmpty()
        }
    }
}
