package app.docslist

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * The pager adapter with its defaults, as the Kotlin screens call it: content is a ContentType
 * ordinal + 1 (1 = FILES); isShowBar picks the three home pages instead of the seven type tabs.
 */
fun ContentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    content: Int = 1,
    isShowBar: Boolean = false
) = ContentPagerAdapter(fragmentManager, lifecycle, content, isShowBar, 0)
