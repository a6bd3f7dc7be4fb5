/*
 * Lists the saved entries of one category, picked by the section number that newInstance stores in
 * the arguments. After the view is inflated, initView runs getData. getData picks one of three
 * shared row lists in MyApplication and copies each row whose COLLECT is "1" into contentList. It
 * also shows the empty label when nothing is saved. Those rows then feed a CollectContentAdapter.
 * getData touches the binding, so it only works while the view exists.
 */
package com.lantetia.signature.v2.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.FragmentTabbedBinding
import com.lantetia.signature.entity.NameDetailModel
import com.lantetia.signature.tt.MyApplication

/**
 * A placeholder fragment containing a simple view.
 */
class CollectPlaceholderFragment : Fragment() {
    private var _binding: FragmentTabbedBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * These are the category's raw rows, assigned by getData; the adapter gets this same
     * reference, so getData must run before the adapter is built.
     */
    private lateinit var allList: List<Map<String, String>>
    /**
     * This one list is reused on every rebuild and is cleared at the start of getData.
     */
    private val contentList = mutableListOf<NameDetailModel>()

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
        // getInt returns 0 for a missing key, so the !! only fails when the fragment was created
        // without arguments.
        val index = arguments?.getInt(ARG_SECTION_NUMBER)!!
        getData(index)
        // The adapter calls this back with a status. Only the value 1 rebuilds the list from the
        // shared maps, so changed COLLECT values show up; any other value is ignored.
        val taskListener: (Int?) -> Unit = {
            if (it == 1) {
                initView()
            }
        }
        val contentAdapter = CollectContentAdapter(R.layout.layout_conten_item, index, allList, taskListener)
        contentAdapter.setNewData(contentList)
        binding.rvContent.adapter = contentAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun getData(index: Int) {
        // For example, section 1 reads signListMaps. Any section other than 0 to 2 gets an empty
        // list, so the empty label is shown.
        allList = when (index) {
            0 -> MyApplication.talkListMaps
            1 -> MyApplication.signListMaps
            2 -> MyApplication.nameListMaps
             else -> mutableListOf()
        }
        contentList.clear()
        for (i in allList.indices) {
            // Only the exact string "1" counts; a missing COLLECT key gives null and the row is
            // skipped.
            if (allList[i]["COLLECT"] == "1") {
                contentList.add(NameDetailModel().apply {
                    // The row needs a numeric ID; a missing or non-numeric value throws here.
                    id = allList[i]["ID"]!!.toDouble()
                    name = allList[i]["NAME"]
                    collect = allList[i]["COLLECT"]
                })
            }
        }
        binding.tvEmpty.setVisibility(if (contentList.isEmpty()) View.VISIBLE else View.INVISIBLE)
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): CollectPlaceholderFragment {
            // The section number goes in the arguments bundle rather than a field, so it survives
            // when the system recreates the fragment.
            return CollectPlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
