/*
 * Shows signature content as tabbed pages built from MyApplication.signList by a
 * SectionsPagerAdapter. The pages use the child fragment manager, so they live within this
 * fragment. update() rebuilds the pager from the current list and shows a toast. Each resume
 * stores 2 in MyApplication.eventIndex and posts MessageEvent(2) on the default EventBus.
 */
package com.lantetia.signature.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lantetia.gexingtouxiang.databinding.FragmentDashboardBinding
import com.lantetia.signature.ToastUtils
import com.lantetia.signature.tt.MyApplication
import com.lantetia.signature.v2.MessageEvent
import com.lantetia.signature.v2.SectionsPagerAdapter
import org.greenrobot.eventbus.EventBus

class DashboardFragment : Fragment() {

    private var _binding: FragmentDashboardBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: ViewGroup = binding.root

        // This reads the list only once, when the view is created; later changes appear only after
        // update().
        val mSignList = MyApplication.signList
        val sectionsPagerAdapter = SectionsPagerAdapter(2, mSignList, childFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)
        return root
    }

    /**
     * This reads binding, so call it only between onCreateView and onDestroyView, or the !!
     * throws. It repeats the setup from onCreateView with a new adapter so the current signList is
     * used.
     */
    fun update() {
        val mSignList = MyApplication.signList
        val sectionsPagerAdapter = SectionsPagerAdapter(2, mSignList, childFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        // The tabs are bound again so their titles come from the new adapter.
        tabs.setupWithViewPager(viewPager)
        ToastUtils.show("已重新为您加载全部内容")
    }

    override fun onResume() {
        super.onResume()
        // Both steps run on every resume, including a return from another screen, not only on
        // first display.
        MyApplication.eventIndex = 2
        EventBus.getDefault().post(MessageEvent(2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
