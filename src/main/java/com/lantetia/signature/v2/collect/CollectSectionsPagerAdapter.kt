package com.lantetia.signature.v2.collect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lantetia.signature.entity.NameTabModel

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class CollectSectionsPagerAdapter(private val index: Int, private val TAB_TITLES: List<NameTabModel>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * The position becomes the section number, so page order decides which list each page shows.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return CollectPlaceholderFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // TAB_TITLES must hold one entry per page, and getCount returns its size to keep the two
        // in step.
        return TAB_TITLES[position].name
    }

    override fun getCount(): Int {
        // Show total pages.
        return TAB_TITLES.size
    }
}
