/*
 * Lists name entries for one section. The section index picks an entry in MyApplication.nameList,
 * and refresh copies from MyApplication.nameListMaps every row whose ID falls in a window starting
 * one above that entry's id. The list is filled before the NameContentAdapter is created, and it
 * is refilled in place when the adapter calls back with 1.
 */
package com.lantetia.signature.v2.page.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.FragmentTabbedBinding
import com.lantetia.signature.adapter.NameContentAdapter
import com.lantetia.signature.entity.NameDetailModel
import com.lantetia.signature.tt.MyApplication

/**
 * A placeholder fragment containing a simple view.
 */
class NamePlaceholderFragment : Fragment() {

    private var _binding: FragmentTabbedBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTabbedBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Section index, 0 by default; it must be a valid index into nameList, or the lookup below
        // throws.
        val i = arguments!!.getInt(ARG_SECTION_NUMBER, 0)
        // With no sections loaded, the view is left without an adapter.
        if (MyApplication.nameList.isEmpty()) return
        // Window start: an id of 2.0 gives d = 3.0, and refresh then keeps rows with 3.0 <= ID <
        // 10002.0.
        val d = MyApplication.nameList[i].id + 1

        val namedatas: MutableList<NameDetailModel> = mutableListOf()
        namedatas.clear()
        refresh(d, namedatas)
        // A callback value of 1 refills the same list object the adapter was given; other values
        // are ignored.
        val adapter = NameContentAdapter(activity, R.layout.layout_name_item) {
            if (it == 1) {
                refresh(d, namedatas)
            }
        }
        adapter.setNewData(namedatas)
        binding.rvContent.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Clears the list and rebuilds it from nameListMaps in their order; a row without an "ID"
         * key, or with a non-numeric one, throws.
         */
        private fun refresh(d: Double, namedatas: MutableList<NameDetailModel>) {
            namedatas.clear()
            MyApplication.nameListMaps.forEach {
                if (it["ID"]!!.toDouble() >= d  && it["ID"]!!.toDouble() < 9999+d) {
                    val nameDetailModel = NameDetailModel()
                    nameDetailModel.id = it["ID"]!!.toDouble()
                    nameDetailModel.name = it["NAME"]
                    nameDetailModel.collect = it["COLLECT"]
                    namedatas.add(nameDetailModel)
                }
            }
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(number: Int): NamePlaceholderFragment {
            return NamePlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, number)
                }
            }
        }
    }
}
