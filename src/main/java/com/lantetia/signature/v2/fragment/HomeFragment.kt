/*
 * Shows a slide-out left menu of talk categories and fills the content list with entries from
 * MyApplication.talkListMaps for whichever category is tapped. initView builds both adapters, and
 * each menu tap creates a fresh HomeContentAdapter whose callbacks lead back into toggle and the
 * local refresh. When MyApplication.good is false, the list is cut to 15 rows and a scroll
 * listener calls DialogUtil.show once the list rests at its end. The binding exists only between
 * onCreateView and onDestroyView, so initView, update and toggle must run inside that window.
 */
package com.lantetia.signature.v2.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.FragmentHomeBinding
import com.lantetia.signature.DialogUtil
import com.lantetia.signature.ToastUtils
import com.lantetia.signature.adapter.HomeContentAdapter
import com.lantetia.signature.adapter.TalkAdapter
import com.lantetia.signature.entity.NameDetailModel
import com.lantetia.signature.tt.MyApplication
import com.lantetia.signature.v2.IndexActivity
import com.lantetia.signature.v2.MessageEvent
import com.lantetia.signature.v2.MineActivity

import org.greenrobot.eventbus.EventBus

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null view of _binding that throws if it is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Read with the same position as MyApplication.talkList[it], so a tapped position past the
     * ninth entry throws IndexOutOfBoundsException.
     */
    var titles = mutableListOf("伤感", "心情", "搞笑", "个性", "经典", "爱情", "兄弟", "姐妹", "励志")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Rebuilds both adapters and scrolls the content back to its start only when
     * MyApplication.good is set; otherwise it does nothing.
     */
    fun update() {
        if (MyApplication.good) {
            initView()
            ToastUtils.show("已重新为您加载全部内容")
            binding.rvContent.scrollTo(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Stores index 1 globally and broadcasts it on the EventBus, so subscribers learn that
        // this page is visible again.
        MyApplication.eventIndex = 1
        EventBus.getDefault().post(MessageEvent(1))
    }

    fun initView() {
        val talkAdapter = TalkAdapter(R.layout.layout_menu_item) {
            (activity as? IndexActivity)?.setTitle(titles[it])
            // Lower bound of the ID window. With talkList[it].id = 10000, d = 10001.0, so rows
            // whose ID falls in [10001, 20000) are kept.
            val d = MyApplication.talkList[it].id + 1.0
            var contentList = mutableListOf<NameDetailModel>()
            // Also serves as the adapter's index 1 callback, so every call re-reads talkListMaps
            // and rebuilds contentList from scratch.
            fun refresh() {
                contentList.clear()
                MyApplication.talkListMaps.forEach { map ->
                    if (map["ID"]!!.toDouble() >= d && map["ID"]!!.toDouble() < 9999 + d) {
                        val model = NameDetailModel()
                        model.id = map["ID"]!!.toDouble()
                        model.name = map["NAME"]
                        model.collect = map["COLLECT"]
                        contentList.add(model)
                    }
                }
                // In limited mode only the first 15 entries are shown
                if (!MyApplication.good) {
                    // Reassigning the captured variable means later refresh calls clear and fill
                    // this trimmed list.
                    contentList = contentList.take(15).toMutableList()
                    (binding.rvContent.adapter as? HomeContentAdapter)?.let { adapter ->
                        adapter.setNewData(contentList)
                        binding.rvContent.scrollToPosition(15)
                    }
                }
            }
            contentList.clear()
            refresh()
            // Callback index 0 toggles the side menu and index 1 reloads the entries.
            val contentAdapter = HomeContentAdapter(
                activity as Activity,
                R.layout.layout_conten_item
            ) { index ->
                if (index == 0) {
                    toggle()
                } else if (index == 1) {
                    refresh()
                }
            }
            if (!MyApplication.good) {
                contentList = contentList.take(15).toMutableList()
            }
            contentAdapter.setNewData(contentList)
            if (!MyApplication.good) {
                // The listener checks good when each scroll settles, so it stops showing the
                // dialog once good becomes true.
                binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (MyApplication.good) {
                                return
                            }
                            // A direction of 0 falls into the downward branch of
                            // canScrollVertically, so the dialog appears when the list rests at
                            // its bottom.
                            if (!recyclerView.canScrollVertically(0)) {
                                DialogUtil.show(activity as Activity, 1)
                            }
                        }
                    }
                })
            }
            binding.rvContent.adapter = contentAdapter
            // Closing the menu after a selection brings the newly loaded content into view.
            binding.slideMenu.closeLeftSlide()
        }
        // talkList supplies the menu rows, and the tap position also indexes titles.
        talkAdapter.setNewData(MyApplication.talkList)
        binding.rvMenu.adapter = talkAdapter

        binding.layout.tvText.text = "我的"
        // The header label closes the menu first, then opens MineActivity with index 1.
        binding.layout.tvText.setOnClickListener {
            binding.slideMenu.closeLeftSlide()
            startActivity(
                Intent(context, MineActivity::class.java)
                    .putExtra("index", 1)
            )
        }
    }

    /**
     * Returns the left menu's open state, or null if reading it throws.
     */
    fun isMenuOpen(): Boolean? {
        return try {
            if (binding == null) {
                return null
            }
            if (binding.slideMenu == null) {
                return null
            }
            binding.slideMenu.isLeftSlideOpen()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Flips the left menu between open and closed, and swallows any exception, including one from
     * a cleared binding.
     */
    fun toggle() {
        try {
            if (binding == null) {
                return
            }
            if (binding.slideMenu == null) {
                return
            }
            if (binding.slideMenu.isLeftSlideOpen) {
                binding.slideMenu.closeLeftSlide()
            } else {
                binding.slideMenu.openLeftSlide()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released; any later binding access
        // throws.
        _binding = null
    }
}
