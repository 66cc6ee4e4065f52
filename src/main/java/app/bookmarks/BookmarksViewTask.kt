package app.bookmarks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarksViewTask(val fragment: BookmarksFragment) {
    suspend fun run() {
        if (fragment.selectionHelper != null) {
            val bookmarks = fragment.viewModel
                .loadDocsByType(fragment.binding.viewPager.currentItem)

            // True when no item on the current page has a zero flag
            val selected = if (bookmarks.isNotEmpty()) {
                bookmarks.all {
                    it.isSelected != 0
                }
            } else {
                // An empty page counts as all flagged, but the UI update below is skipped then
                // anyway.
                true
            }

            withContext(Dispatchers.Main) {
                if (bookmarks.isNotEmpty()) {
                    // Checked exactly when every item on the page is flagged.
                    fragment.selectionHelper?.setSelectAllChecked(selected)
                }
            }
        }
    }
}
