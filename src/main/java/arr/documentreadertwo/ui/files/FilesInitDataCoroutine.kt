package arr.documentreadertwo.ui.files

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Updates the select-all toggle from the selection state of the documents on the current page.
internal suspend fun FilesActivity.initDataCoroutine() {
    if (selectionMode != null) {
        val list = this@initDataCoroutine.viewModel.loadDocsByTypeAlt(binding.viewPager.currentItem)
        val allSelected = list.all { it.selectState != 0 }
        withContext(Dispatchers.Main) {
            // An empty page leaves the toggle unchanged, because all() returns true for an empty
            // list.
            if (list.isNotEmpty()) {
                selectionMode?.setSelectAllChecked(allSelected)
            }
        }
    }
}

private val model.DocModel.selectState get() = isSelected
