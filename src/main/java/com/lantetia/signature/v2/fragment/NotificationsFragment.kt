/*
 * Hosts a three-page ViewPager built from MyApplication.nameList, with a TabLayout bound to it.
 * update repeats the same setup so the pages pick up the current nameList, and onResume broadcasts
 * index 3 on the EventBus. The binding is valid only between onCreateView and onDestroyView, so
 * update must run inside that window.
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
import com.lantetia.signature.tt.MyApplication
import com.lantetia.signature.v2.MessageEvent
import com.lantetia.signature.v2.SectionsPagerAdapter

import org.greenrobot.eventbus.EventBus

class NotificationsFragment : Fragment() {
    private var _binding: FragmentNotificationsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val nameList = MyApplication.nameList
        val sectionsPagerAdapter =
            SectionsPagerAdapter(3, nameList, childFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page in step.
        tabs.setupWithViewPager(viewPager)
        return root
    }

    /**
     * Installing a new adapter instance, rather than notifying the old one, makes the ViewPager
     * recreate its pages from the current nameList.
     */
    fun update() {
        val nameList = MyApplication.nameList
        val sectionsPagerAdapter =
            SectionsPagerAdapter(3, nameList, childFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Index 3 marks this page as the visible one, in the same way the home page uses index 1.
        MyApplication.eventIndex = 3
        EventBus.getDefault().post(MessageEvent(3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
