/*
 * Shows seven fixed avatar categories as swipeable tabs. HeadSectionsPagerAdapter builds each page
 * from the TalkTABModel list, and the pages use the child fragment manager. Each resume stores 4
 * in MyApplication.eventIndex and posts MessageEvent(4) on the default EventBus. The view binding
 * is dropped in onDestroyView, which leaves this fragment, and not its hosted pages, holding no
 * view.
 */
package com.lantetia.signature.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lantetia.gexingtouxiang.databinding.FragmentNotificationsBinding
import com.lantetia.signature.entity.TalkTABModel
import com.lantetia.signature.tt.MyApplication
import com.lantetia.signature.v2.HeadSectionsPagerAdapter
import com.lantetia.signature.v2.MessageEvent
import org.greenrobot.eventbus.EventBus

class HeadPortraitFragment : Fragment() {

    private var _binding: FragmentNotificationsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: ViewGroup = binding.root
        // The order of this list is the tab order. Each entry's third value matches its position,
        // 0 to 6, so change both together when inserting or reordering.
        val tabs = mutableListOf<TalkTABModel>()
        tabs.add(TalkTABModel(1, "动物", 0))
        tabs.add(TalkTABModel(0, "搞笑", 1))
        tabs.add(TalkTABModel(0, "可爱", 2))
        tabs.add(TalkTABModel(0, "男生", 3))
        tabs.add(TalkTABModel(0, "女生", 4))
        tabs.add(TalkTABModel(0, "情侣", 5))
        tabs.add(TalkTABModel(0, "小孩", 6))
        // childFragmentManager ties the page fragments to this fragment, so they are kept and
        // removed along with it.
        val sectionsPagerAdapter = HeadSectionsPagerAdapter(tabs, childFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabLayout: TabLayout = binding.tabs
        tabLayout.setupWithViewPager(viewPager)
        return root
    }

    override fun onResume() {
        super.onResume()
        // The index 4 differs from DashboardFragment's 2, so whatever reads eventIndex or the
        // event can tell these screens apart.
        MyApplication.eventIndex = 4
        EventBus.getDefault().post(MessageEvent(4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
