/*
 * Shows one of three stored string lists in a RecyclerView, with copy, edit and delete actions on
 * each row. The list is chosen by the section number passed through newInstance. onViewCreated
 * reads that number into index, then onStart builds the adapter from CategoryManager1, 2 or 3. A
 * delete writes the adapter's remaining list back to that same manager. A copy goes through a
 * counter shared on MyApplication.
 */
package com.lantetia.signature.v2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.FragmentIndexBinding
import com.lantetia.signature.tt.MyApplication
import com.lantetia.signature.util.DateUtils
import com.lantetia.signature.util.PreferencesUtils
import com.lantetia.signature.ToastUtils
import com.lantetia.signature.v2.manager.CategoryManager1
import com.lantetia.signature.v2.manager.CategoryManager2
import com.lantetia.signature.v2.manager.CategoryManager3

import org.greenrobot.eventbus.EventBus

/**
 * A placeholder fragment containing a simple view.
 */
class IndexPlaceholderFragment : Fragment() {
    /**
     * Selects which category manager backs the list. Only 1, 2 and 3 load any data.
     */
    var index = 1

    /**
     * Must stay equal to the literal that newInstance writes, because the companion puts
     * "section_number" directly instead of using this field.
     */
    private val ARG_SECTION_NUMBER = "section_number"
    private var _binding: FragmentIndexBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIndexBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment has no arguments, so instances must come from newInstance.
        index = this.arguments?.getInt(ARG_SECTION_NUMBER)!!
    }

    override fun onStart() {
        super.onStart()
        // Building here rather than in onViewCreated means that coming back, for example from
        // AddMineActivity, reloads the list from the manager.
        initView()
    }

    private fun initView() {
        // If index is not 1, 2 or 3, this empty list stays and no rows show.
        var listData: List<String> = ArrayList<String>()
        when(index) {
            1-> listData = CategoryManager1.queryData()
            2-> listData = CategoryManager2.queryData()
            3 -> listData = CategoryManager3.queryData()
        }

        binding.rvContent.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_name_item,
            listData
        ) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                if (helper == null)
                    return
                helper.setText(R.id.content,item)
                helper.getView<TextView>(R.id.tv_collect).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.removeAd).setOnClickListener {
                    ToastUtils.show(context,"12121")
                }
                helper.itemView.setOnClickListener {
                    // Opens AddMineActivity with the current section and this row's text as
                    // extras.
                    startActivity(Intent(context,AddMineActivity::class.java).putExtra("index",index).putExtra("data",item))
                }
                helper.getView<TextView>(R.id.tv_copy).setOnClickListener {
                    // When MyApplication.good is true, copying is unlimited and the counter is not
                    // touched.
                    if (MyApplication.good){
                        val c = helper.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val mClipData = ClipData.newPlainText("Label", item.toString())
                        c.primaryClip = mClipData
                        ToastUtils.show(helper.itemView.context,"复制成功！")
                        return@setOnClickListener
                    }
                    // Otherwise at most three copies go through. Once copyCount reaches 3, an
                    // ADEVENT is posted on the default EventBus and nothing is copied.
                    if (MyApplication.copyCount>=3){
                        EventBus.getDefault().post(ADEVENT())
                        return@setOnClickListener
                    }
                    val count = MyApplication.copyCount+1
                    MyApplication.copyCount=count
                    // The raised count is saved under the key from DateUtils.getCurrentTime()
                    // before the clipboard is written. For example, a count of 2 becomes 3 and is
                    // stored, and the next tap then posts ADEVENT.
                    PreferencesUtils.putInt(helper.itemView.context, DateUtils.getCurrentTime(), count)


                    val c = helper.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("Label", item.toString())
                    c.primaryClip = mClipData
                    ToastUtils.show(helper.itemView.context,"复制成功！")
                }
                helper.getView<TextView>(R.id.tv_delete).setOnClickListener {
                    if (context==null)
                        return@setOnClickListener
                    AlertDialog.Builder(context!!)
                        .setPositiveButton("是") { di, _ ->
                            di.dismiss()
                            // data is the adapter's own list, so removing the item and passing
                            // that same list to setData keeps the screen and storage in step.
                            data.remove(item)
                            when(index){
                                1-> CategoryManager1.setData(data)
                                2-> CategoryManager2.setData(data)
                                3-> CategoryManager3.setData(data)
                            }
                            notifyDataSetChanged()
                            ToastUtils.show(context,"删除成功")
                        }
                        .setNegativeButton("否") { di, _ -> di.dismiss() }
                        .setTitle("提示")
                        .setMessage("是否删除")
                        .create()
                        .show()
                }
            }

        }
    }

    companion object {
        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): IndexPlaceholderFragment {

            // Keeping the section in arguments lets it survive fragment recreation; onViewCreated
            // reads it back.
            return IndexPlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt("section_number", sectionNumber)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. binding throws from here until the
        // next onCreateView.
        _binding = null
    }
}
