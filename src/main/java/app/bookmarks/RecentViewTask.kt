package app.bookmarks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentViewTask(val fragment: RecentFragment) {
    suspend fun run() {
        if (fragment.selectionHelper != null) {
            val recentDocs = fragment.viewModel
                .loadRecentDocsByType(fragment.binding.viewPager.currentItem)

            // True when no item on the current page has a zero flag
            val selected = if (recentDocs.isNotEmpty()) {
                recentDocs.all {
                    it.isSelected != 0
                }
            } else {
                // An empty page counts as all flagged, but the UI update below is skipped then
                // anyway.
                true
            }

            withContext(Dispatchers.Main) {
                if (recentDocs.isNotEmpty()) {
                    // Checked exactly when every item on the page is flagged.
                    fragment.selectionHelper?.setSelectAllChecked(selected)
                }
            }
        }
    }
}
