/*
 * Provides one pager page per entry in TAB_TITLES and uses each entry's name as its tab title.
 * index 2 makes SignPlaceholderFragment pages, and any other value makes NamePlaceholderFragment
 * pages.
 */
package com.lantetia.signature.v2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lantetia.signature.entity.NameTabModel
import com.lantetia.signature.v2.page.ui.main.NamePlaceholderFragment
import com.lantetia.signature.v2.page.ui.main.SignPlaceholderFragment

open class SectionsPagerAdapter(private val index: Int, private val TAB_TITLES: List<NameTabModel>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.

        return if (index == 2)
            // position is the zero-based tab index and is passed straight to the page fragment.
            SignPlaceholderFragment.newInstance(position)
        else
            NamePlaceholderFragment.newInstance(position)
    }


    override fun getPageTitle(position: Int): CharSequence? {

        return TAB_TITLES[position].name
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }


}
