package app.docslist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bookmarks.BookmarksFragment
import app.bookmarks.HomeFragment
import app.bookmarks.RecentFragment
import app.files.FileBrowserFragment
import app.files.FileListFragment
import app.files.FilesFragment
import app.files.FilesFragment2
import app.files.FilesFragment3
import app.files.SecondaryFilesFragment
import types.ContentType

/**
 * All page fragments are built in the constructor. List order is page order, and the list size is
 * the item count. content is a ContentType ordinal + 1; isShowBar picks the three home tabs.
 */
class ContentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    content: Int = 1,
    isShowBar: Boolean = false
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments: List<Fragment>

    init {
        if (isShowBar) {
            fragments = listOf(HomeFragment(), RecentFragment(), BookmarksFragment())
        } else {
            val tabs = arrayOf(FilesFragment(), FilesFragment3(), FilesFragment2(), SecondaryFilesFragment(), FileBrowserFragment(), FileListFragment(), app.files.RecentFragment())

            //Initializing Tabs
            for (pFragment in tabs) {

                // Each file tab gets its own Bundle, all carrying the same "content" string.
                val args = Bundle()
                args.putString("content", ContentType.values()[content - 1].name)
                pFragment.arguments = args
            }
            fragments = listOf(*tabs)
        }
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * The list is fixed after construction, so the count is three home tabs or seven file tabs.
     */
    override fun getItemCount(): Int = fragments.size
}
