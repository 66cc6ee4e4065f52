/*
 * Supplies ViewPager2 with a list of tab fragments built once in the constructor. The list holds
 * either three home tabs or seven file tabs, and each file tab gets a "content" argument naming a
 * ContentType. createFragment and getItemCount only index into and measure that list, so the pager
 * always sees the same fragment instances.
 */
package app.docslist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.files.XlsFilesFragment;
import app.files.TxtFilesFragment;
import app.files.FilesFragment;
import app.files.DocFilesFragment;
import app.files.PdfFilesFragment;
import app.files.PptFilesFragment;
import app.files.OthersFilesFragment;

import app.bookmarks.BookmarksFragment;
import app.bookmarks.HomeFragment;

import kotlin.collections.CollectionsKt;

import types.ContentType;

import app.bookmarks.RecentFragment;

public final class ContentPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    // The file tabs of one screen kind, as the Kotlin screens build them (isHomeTabs defaults to false).
    public ContentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int content) {
        // Passing 8 sets only the isHomeTabs bit, so the content given here is kept as it is.
        this(fragmentManager, lifecycle, content, false, 8);
    }

    // defaultsMask flags the parameters that take their default value
    public ContentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int content, boolean isHomeTabs, int defaultsMask) {
        super(fragmentManager, lifecycle);
        // Bit 4 replaces content with 1, which selects ContentType.values()[0] below. Bit 8 forces
        // the file tabs even if true was passed.
        if ((defaultsMask & 4) != 0) {
            content = 1;
        }
        if ((defaultsMask & 8) != 0) {
            isHomeTabs = false;
        }

        if (isHomeTabs) {
            fragments = CollectionsKt.listOf(new Fragment[]{
                    new HomeFragment(), new RecentFragment(), new BookmarksFragment()});
        } else {
            Fragment[] tabs = new Fragment[]{new FilesFragment(), new PdfFilesFragment(), new DocFilesFragment(), new PptFilesFragment(), new XlsFilesFragment(), new TxtFilesFragment(), new OthersFilesFragment()};

            //Initializing Tabs
            for (Fragment pFragment : tabs) {

                Bundle args = new Bundle();
                // content is 1-based: content 3 yields values()[2], while 0 or a value above the
                // enum count throws ArrayIndexOutOfBoundsException. Each tab gets its own Bundle,
                // but all of them carry the same name.
                args.putString("content", ContentType.values()[content - 1].name());
                pFragment.setArguments(args);
            }
            fragments = CollectionsKt.listOf(tabs);
        }

    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than a new fragment. A position outside the list
        // makes List.get throw.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
