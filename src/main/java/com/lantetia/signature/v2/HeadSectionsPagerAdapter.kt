package com.lantetia.signature.v2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lantetia.signature.entity.TalkTABModel
import com.lantetia.signature.v2.page.ui.main.HeadPlaceholderFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
open class HeadSectionsPagerAdapter(
    private val TAB_TITLES: List<TalkTABModel>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    /**
     * Each page gets its position and its tab's type. The title and count come from the same list,
     * so indices stay aligned.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return HeadPlaceholderFragment.newInstance(position, TAB_TITLES[position].type)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TAB_TITLES[position].title
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
