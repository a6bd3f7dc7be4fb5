/*
 * Shows items from HeadImgRes for the single type passed in the fragment's arguments, and opens
 * HeadDetailActivity when one is tapped. Instances must come from newInstance so the arguments
 * exist. onCreateView sets the binding before onViewCreated calls initView, and onDestroyView
 * clears it again.
 */
package com.lantetia.signature.v2.page.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.FragmentHeadPortraitBinding
import com.lantetia.signature.adapter.HeadAdapter
import com.lantetia.signature.tt.HeadDetailActivity
import com.lantetia.signature.util.HeadImgRes

/**
 * A placeholder fragment containing a simple view.
 */
class HeadPlaceholderFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; reading binding outside that span throws
     * through the !! getter.
     */
    private var _binding: FragmentHeadPortraitBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHeadPortraitBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // arguments!! throws if the fragment was built without newInstance; inside run, this is
        // the type Int.
        arguments!!.getInt(ARG_SECTION_TYPE)
            .run {
                val headAdapter = HeadAdapter(R.layout.item_head_layout)
                // The type goes straight to HeadImgRes.getRes to choose which items are shown.
                headAdapter.addData(HeadImgRes.getRes(this))
                // The detail screen receives the same type under "type" and the tapped position
                // under "resID", so positions must line up with the order getRes returns.
                headAdapter.setOnItemClickListener { adapter, view, position ->
                    this@HeadPlaceholderFragment.startActivity(
                        Intent().putExtra("type", this)
                            .putExtra("resID", position)
                            .setClass(
                                requireContext(),
                                HeadDetailActivity::class.java
                            )
                    )
                }
                binding.rvContent.adapter = headAdapter
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        private const val ARG_SECTION_TYPE = "section_TYPE"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         *
         */
        @JvmStatic
        fun newInstance(number: Int, type: Int): HeadPlaceholderFragment {
            // Values travel in the arguments Bundle because that Bundle is restored when the
            // fragment is re-created.
            return HeadPlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, number)
                    putInt(ARG_SECTION_TYPE, type)
                }
            }
        }
    }
}
