/*
 * Shows one name at a time from the category picked in NameActivity, with a horizontal tab strip
 * to switch category. getData reads the list cached under keyNameStr, builds tabs from entries
 * whose ID is a multiple of 10000, and calls getContentList. That method selects the tab and
 * collects the category's names by ID range into contentList. contentIndex points at the shown
 * name, and the previous, next, copy, collect and pin buttons all act on it. A collect toggle
 * edits allList, writes the whole list back to the cache, and rebuilds contentList so the shown
 * state matches the stored state.
 */
package com.lantetia.signature.tt;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.adapter.TalkDetailAdapter;
import com.lantetia.signature.entity.CollectModel;
import com.lantetia.signature.entity.NameDetailModel;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.GsonUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.ToastUtils;
import com.lantetia.signature.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NameDetailActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rlv_content;
    private TalkDetailAdapter talkAdapter;
    private List<Map<String, String>> allList;
    private List<NameDetailModel> contentList;
    private List<NameTabModel> tabList;
    private TextView tv_content, tv_collect;
    /**
     * Position of the selected tab in the strip, first from the "index" extra and later from tab
     * clicks.
     */
    private int index = 0;
    /**
     * First ID of the current category's names, equal to the tab's ID plus one.
     */
    private double indexID = 0;
    /**
     * Position in contentList of the name shown in tv_content.
     */
    private int contentIndex = 0;
    private CollectModel collectModel;
    private List<CollectModel.NameModel> collectNameList;

    @Override
    protected void initView() {
        super.initView();
        index = getIntent().getIntExtra("index", 0);

        tv_content = (TextView) find(R.id.tv_content);
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_last).setOnClickListener(this);
        find(R.id.tv_next).setOnClickListener(this);
        find(R.id.tv_copy).setOnClickListener(this);
        tv_collect = (TextView) find(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        find(R.id.tv_top).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);
        ((TextView) find(R.id.tv_title)).setText("网名");
        LinearLayoutManager tabManager = new LinearLayoutManager(context);
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_content.setLayoutManager(tabManager);
        talkAdapter = new TalkDetailAdapter(R.layout.item_talk_tab);
        rlv_content.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared, but only rows that were selected are redrawn.
                for (int i = 0; i < talkAdapter.getData().size(); i++) {
                    if (talkAdapter.getData().get(i).getSelect() == 1) {
                        talkAdapter.getData().get(i).setSelect(0);
                        talkAdapter.notifyItemChanged(i);
                    }
                    talkAdapter.getData().get(i).setSelect(0);
                }
                talkAdapter.getData().get(position).setSelect(1);
                talkAdapter.notifyItemChanged(position);
                NameDetailActivity.this.index = position;
                // type 1 starts the new category at its first name.
                getContentList(1, NameDetailActivity.this.index, allList);
            }
        });

        collectModel = PreferencesUtils.getCollect(context);
        // If getCollect returns null, getNameList throws and the catch falls back to an empty
        // list.
        try {
            collectNameList = collectModel.getNameList();
        } catch (NullPointerException e) {
            collectNameList = new ArrayList<>();
            e.getStackTrace();
        }
        contentList = new ArrayList<>();
        getData();
    }

    private void getData() {
        LoadingDialog.getInstance(context).show();
        // The list comes from the cache NameActivity seeds, so COLLECT values saved here earlier
        // are included; "" is the default when nothing is cached.
        String nameStr = PreferencesUtils.getString(context, PreferencesUtils.keyNameStr, "");
        allList = GsonUtils.fromJsonList(nameStr, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        if (allList != null) {
            tabList = new ArrayList<>();
            for (int i = 0; i < allList.size(); i++) {
                double ID = Double.valueOf(allList.get(i).get("ID"));
                // IDs that are multiples of 10000 mark the category entries
                if (ID % 10000 == 0) {
                    NameTabModel talkTabModel = new NameTabModel();
                    if (i == index) {
                        talkTabModel.setSelect(1);
                    } else {
                        talkTabModel.setSelect(0);
                    }
                    talkTabModel.setId(Double.valueOf(allList.get(i).get("ID")));
                    talkTabModel.setName(allList.get(i).get("NAME"));
                    tabList.add(talkTabModel);
                }
            }
            talkAdapter.getData().clear();
            talkAdapter.addData(tabList);

            // Everything runs synchronously on the main thread, so the dialog shown above is
            // dismissed right after the content is built.
            getContentList(1, index, allList);
            LoadingDialog.dismissDialog();
        } else {
            LoadingDialog.dismissDialog();
        }
    }

    /**
     * type 1 starts at the category's first name; 0 keeps contentIndex, as used after a
     * collect toggle. index is a position in the tab strip.
     */
    private void getContentList(int type, int index, List<Map<String, String>> allList) {
        for (int i = 0; i < talkAdapter.getData().size(); i++) {
            if (talkAdapter.getData().get(i).getSelect() == 1) {
                talkAdapter.getData().get(i).setSelect(0);
                talkAdapter.notifyItemChanged(i);
            }
        }
        // Example: a tab with ID 20000 gives indexID 20001, so the loop below takes IDs from 20001
        // up to but not including 30000.
        indexID = talkAdapter.getData().get(index).getId() + 1;
        talkAdapter.getData().get(index).setSelect(1);
        rlv_content.smoothScrollToPosition(index);
        talkAdapter.notifyItemChanged(index);
        // contentList is the same list object throughout and is refilled in place on each call.
        contentList.clear();
        // entries of a category follow its ID within the next 9999 IDs
        for (int i = 0; i < allList.size(); i++) {
            if (Double.valueOf(allList.get(i).get("ID")) >= indexID && Double.valueOf(allList.get(i).get("ID")) < indexID + 9999) {
                NameDetailModel nameDetailModel = new NameDetailModel();
                nameDetailModel.setId(Double.valueOf(allList.get(i).get("ID")));
                nameDetailModel.setName(allList.get(i).get("NAME"));
                nameDetailModel.setCollect(allList.get(i).get("COLLECT"));
                contentList.add(nameDetailModel);
            }
        }
        // type 0 keeps contentIndex, so the same name stays shown after a collect toggle. This
        // relies on the rebuilt list still having that position.
        if (type == 1) {
            contentIndex = 0;
        }
        boolean collect = false;
        // Only the string "1" counts as collected; any other value shows the plain label and icon.
        if (contentList.get(contentIndex).getCollect().equals("1")) {
            collect = true;
        } else {
            collect = false;
        }
        if (collect) {
            tv_collect.setText("取消收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
        } else {
            tv_collect.setText("收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
        }
        tv_content.setText(contentList.get(contentIndex).getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_last:
                // At the first name the index stays the same and a toast is shown, but the name
                // and collect state are still redrawn.
                if (contentIndex > 0) {
                    contentIndex--;
                } else {
                    ToastUtils.show(context, "已经是第一条...");
                }
                tv_content.setText(contentList.get(contentIndex).getName());
                boolean collect = false;
                if (contentList.get(contentIndex).getCollect().equals("1")) {
                    collect = true;
                } else {
                    collect = false;
                }
                if (collect) {
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                break;
            case R.id.tv_next:
                // contentIndex is capped at contentList.size() - 1, and the last name is redrawn
                // with a toast.
                if (contentIndex < contentList.size() - 1) {
                    contentIndex++;
                } else {
                    ToastUtils.show(context, "没有了...");
                }
                tv_content.setText(contentList.get(contentIndex).getName());
                boolean collect1 = false;
                if (contentList.get(contentIndex).getCollect().equals("1")) {
                    collect1 = true;
                } else {
                    collect1 = false;
                }
                if (collect1) {
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                break;
            case R.id.tv_copy:
                // The text placed on the clipboard is whatever tv_content shows, which is the
                // current name.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_content.getText().toString());
                ToastUtils.show(context, "复制成功！");
                break;
            case R.id.tv_collect:
                LoadingDialog.getInstance(context).show();
                int clickIndex = -1;
                // Finds the allList row of the shown name by comparing its parsed ID with the
                // detail model's ID.
                for (int i = 0; i < allList.size(); i++) {
                    if (Double.valueOf(allList.get(i).get("ID")) == contentList.get(contentIndex).getId()) {
                        clickIndex = i;
                        break;
                    }
                }
                // COLLECT is parsed as a number: 0 becomes "1", and any other value becomes "0".
                if (Double.valueOf(allList.get(clickIndex).get("COLLECT")) == 0) {
                    allList.get(clickIndex).put("COLLECT", "1");
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    allList.get(clickIndex).put("COLLECT", "0");
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                // The whole list is written back under keyNameStr. NameActivity writes that key
                // only when it is empty, so the change persists across visits.
                PreferencesUtils.putString(context, PreferencesUtils.keyNameStr, new Gson().toJson(allList));
                // Rebuilding contentList from the updated allList refreshes the model's collect
                // value while keeping the current contentIndex.
                getContentList(0, index, allList);
                LoadingDialog.getInstance(context).dismiss();
                break;
            case R.id.tv_top:
                // Only the shown name's text is stored under keyTopStr, replacing any earlier
                // pinned text.
                PreferencesUtils.putString(context, PreferencesUtils.keyTopStr, contentList.get(contentIndex).getName());
                ToastUtils.show(context, "已置顶显示");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_detail;
    }
}
