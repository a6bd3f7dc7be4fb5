/*
 * Lists sign entries for one section, using the same ID window as the name tab but reading from
 * MyApplication.signListMaps. When MyApplication.good is false, the list is cut to its first 15
 * entries. In that case, stopping at the end of the list calls DialogUtil.show. refresh rebuilds
 * the data and, when good is false, also pushes the cut list into the adapter already attached.
 */
package com.lantetia.signature.v2.page.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.FragmentTabbedBinding
import com.lantetia.signature.DialogUtil
import com.lantetia.signature.adapter.SignContentAdapter
import com.lantetia.signature.entity.NameDetailModel
import com.lantetia.signature.tt.MyApplication

/**
 * A placeholder fragment containing a simple view.
 */
class SignPlaceholderFragment : Fragment() {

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
        val i = arguments!!.getInt(ARG_SECTION_NUMBER)
        // No sign sections means no adapter and no scroll listener.
        if (MyApplication.signList == null || MyApplication.signList.size == 0) {
            return
        }
        // An id of 0.0 gives d = 1.0, so rows with 1.0 <= ID < 10000.0 are kept.
        val d = MyApplication.signList[i].id + 1
        var signdatas: MutableList<NameDetailModel> = mutableListOf()
        signdatas.clear()
        // This runs before any adapter is attached, so refresh skips its own adapter update here
        // and the cut below does the limiting.
        signdatas = refresh(signdatas, d)
        // On callback 1, signdatas is rebuilt; when good is false, refresh also replaces the
        // adapter's data itself.
        val adapter = SignContentAdapter(activity, R.layout.layout_conten_item) {
            if (it == 1) {
                signdatas = refresh(signdatas, d)
            }
        }
        if (!MyApplication.good) {
            // take(15).toMutableList builds a new list. That capped list is what the adapter
            // receives and what later refresh calls clear and refill.
            signdatas = signdatas.take(15).toMutableList()
        }
        adapter.setNewData(signdatas)
        if (!MyApplication.good) {
            // Added only if good is false when the view is built; if good becomes true later, the
            // check inside catches it.
            binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (MyApplication.good) {
                            return;
                        }
                        // When scrolling stops and the list can no longer scroll in the checked
                        // direction, the dialog is shown with code 1.
                        if (!recyclerView.canScrollVertically(0)) {
                            //滑到底部时弹出对话框
                            DialogUtil.show(activity, 1)
                        }

                    }
                }
            })
        }
        binding.rvContent.adapter = adapter
    }



    private fun refresh(
        signdatas: MutableList<NameDetailModel>,
        d: Double
    ): MutableList<NameDetailModel> {
        // A local reference, so the capped list can replace it without changing the caller's
        // variable.
        var signdatas1 = signdatas
        signdatas1.clear()
        MyApplication.signListMaps.forEach {
            if (it["ID"]!!.toDouble() >= d  && it["ID"]!!.toDouble() < 9999+d) {
                val nameDetailModel = NameDetailModel()
                nameDetailModel.id = it["ID"]!!.toDouble()
                nameDetailModel.name = it["NAME"]
                nameDetailModel.collect = it["COLLECT"]
                signdatas1.add(nameDetailModel)
            }
        }
        if (!MyApplication.good) {
            signdatas1 = signdatas1.take(15).toMutableList()
            // Null on the first call from initView, because the adapter is set at the end of that
            // method.
            val adapter = binding.rvContent.adapter
            if (adapter is SignContentAdapter) {
                adapter.setNewData(signdatas1)
                binding.rvContent.scrollToPosition(15)
            }
        }
        return signdatas1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no reference to the destroyed views.
        _binding = null
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(number: Int): SignPlaceholderFragment {
            return SignPlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, number)
                }
            }
        }
    }
}
