/*
 * Shows the user's collected entries for one of three categories, chosen from a horizontal tab
 * strip. Each category is a JSON list of string maps stored in preferences. getData picks the
 * preference key for the selected tab and parses it into allList. getContentList then copies the
 * entries whose COLLECT value is "1" into contentList, which the previous and next buttons page
 * through using contentIndex. Toggling collect on the shown entry rewrites its COLLECT field in
 * allList, saves the whole list back under the same key, and rebuilds contentList. getData runs
 * from initView before any button handler reads these shared fields.
 */
package com.lantetia.signature.tt;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.adapter.TalkDetailAdapter;
import com.lantetia.signature.entity.NameDetailModel;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.GsonUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.ToastUtils;
import com.lantetia.signature.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_content;
    private TextView tv_null, tv_content, tv_collect;
    private RecyclerView rlv_content;
    /**
     * Position in contentList of the entry on screen. It resets to 0 when a category loads and
     * moves with previous, next and uncollect.
     */
    private int contentIndex = 0;
    private TalkDetailAdapter talkAdapter;
    /**
     * Selected tab, 0 to 2. It also chooses the preference key that is read and written: 0 is the
     * talk key, 1 the sign key, anything else the name key.
     */
    private int index = 0;
    /**
     * Full parsed list for the current category, uncollected entries included. Each map holds ID,
     * NAME and COLLECT as strings, and the whole list is saved back when an entry is toggled.
     */
    private List<Map<String, String>> allList;
    /**
     * Only the collected entries of allList, kept in their stored order.
     */
    private List<NameDetailModel> contentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content = (TextView) find(R.id.tv_content);
        ll_content = (LinearLayout) find(R.id.ll_content);
        tv_null = (TextView) find(R.id.tv_null);
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_last).setOnClickListener(this);
        find(R.id.tv_next).setOnClickListener(this);
        find(R.id.tv_copy).setOnClickListener(this);
        tv_collect = (TextView) find(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        find(R.id.tv_top).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);
        TextView tv_title = (TextView) find(R.id.tv_title);
        tv_title.setText("收藏");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_content.setLayoutManager(linearLayoutManager);
        talkAdapter = new TalkDetailAdapter(R.layout.item_talk_tab);
        rlv_content.setAdapter(talkAdapter);
        // Tab order fixes the mapping used in getData and in the save branch of onClick. The first
        // tab is created selected (1), matching the initial index 0.
        talkAdapter.addData(new NameTabModel(1, "说说"));
        talkAdapter.addData(new NameTabModel(0, "签名"));
        talkAdapter.addData(new NameTabModel(0, "网名"));
        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every tab's select flag but notifies only the row that was selected, so
                // only changed rows redraw. The tapped tab is marked afterwards.
                for (int i = 0; i < talkAdapter.getData().size(); i++) {
                    if (talkAdapter.getData().get(i).getSelect() == 1) {
                        talkAdapter.getData().get(i).setSelect(0);
                        talkAdapter.notifyItemChanged(i);
                    }
                    talkAdapter.getData().get(i).setSelect(0);
                }
                talkAdapter.getData().get(position).setSelect(1);
                talkAdapter.notifyItemChanged(position);
                // Kept in the field so a later toggle in onClick saves under the same key this
                // load read from.
                index = position;
                getData(index);
            }
        });
        contentList = new ArrayList<>();
        getData(index);
    }

    /**
     * Parses the selected category's JSON (default empty string) into allList. When the result is
     * null or empty, this method shows the empty view and dismisses the loading dialog itself,
     * because getContentList, which normally dismisses it, is not reached.
     */
    private void getData(int position) {
        LoadingDialog.getInstance(context).show();
        if (position == 0) {
            allList = GsonUtils.fromJsonList(PreferencesUtils.getString(context, PreferencesUtils.keyTalkStr, ""), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        } else if (position == 1) {
            allList = GsonUtils.fromJsonList(PreferencesUtils.getString(context, PreferencesUtils.keySignStr, ""), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        } else {
            allList = GsonUtils.fromJsonList(PreferencesUtils.getString(context, PreferencesUtils.keyNameStr, ""), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        }
        if (allList == null || allList.size() == 0) {
            ll_content.setVisibility(View.GONE);
            tv_null.setVisibility(View.VISIBLE);
            LoadingDialog.dismissDialog();
        } else {
            ll_content.setVisibility(View.VISIBLE);
            tv_null.setVisibility(View.GONE);
            // Type 1 makes getContentList reset contentIndex to the first collected entry of the
            // newly loaded category.
            getContentList(1, index, allList);
        }
    }

    /**
     * Re-highlights and scrolls to the tab at position, then rebuilds contentList from allList.
     * Type 1 resets contentIndex to 0; type 0 keeps the value onClick adjusted after a toggle. IDs
     * are parsed with Double.valueOf, so "12" is stored as 12.0.
     */
    private void getContentList(int type, int position, List<Map<String, String>> allList) {
        for (int i = 0; i < talkAdapter.getData().size(); i++) {
            if (talkAdapter.getData().get(i).getSelect() == 1) {
                talkAdapter.getData().get(i).setSelect(0);
                talkAdapter.notifyItemChanged(i);
            }
        }
        talkAdapter.getData().get(position).setSelect(1);
        rlv_content.smoothScrollToPosition(position);
        talkAdapter.notifyItemChanged(position);
        contentList.clear();
        for (int i = 0; i < allList.size(); i++) {
            // COLLECT is compared as the string "1"; an entry with "0" or any other text is left
            // out.
            if (allList.get(i).get("COLLECT").equals("1")) {
                NameDetailModel nameDetailModel = new NameDetailModel();
                nameDetailModel.setId(Double.valueOf(allList.get(i).get("ID")));
                nameDetailModel.setName(allList.get(i).get("NAME"));
                nameDetailModel.setCollect(allList.get(i).get("COLLECT"));
                contentList.add(nameDetailModel);
            }
        }
        // Example: three entries collected, viewing index 2, and it is uncollected. onClick lowers
        // contentIndex to 1 and passes type 0, so the view lands on the entry before the removed
        // one.
        if (type == 1) {
            contentIndex = 0;
        }
        if (contentList.size() != 0) {
            ll_content.setVisibility(View.VISIBLE);
            tv_null.setVisibility(View.GONE);
            if (contentList.get(contentIndex).getCollect().equals("1")) {
                tv_collect.setText("取消收藏");
                tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
            } else {
                tv_collect.setText("收藏");
                tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
            }
            tv_content.setText(contentList.get(contentIndex).getName());
        } else {
            ll_content.setVisibility(View.GONE);
            tv_null.setVisibility(View.VISIBLE);
        }
        // Reached on both the filled and the empty branch, so the dialog opened in getData always
        // closes here.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_last:
                // At the first entry the index stays 0 and a toast appears, but the same entry is
                // still redrawn below.
                if (contentIndex > 0) {
                    contentIndex--;
                } else {
                    ToastUtils.show(context, "已经是第一条...");
                }
                tv_content.setText(contentList.get(contentIndex).getName());
                if (contentList.get(contentIndex).getCollect().equals("1")) {
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                break;
            case R.id.tv_next:
                // The upper bound is size - 1. At the last entry the index stays put and only the
                // toast is added.
                if (contentIndex < contentList.size() - 1) {
                    contentIndex++;
                } else {
                    ToastUtils.show(context, "没有了...");
                }
                tv_content.setText(contentList.get(contentIndex).getName());
                if (contentList.get(contentIndex).getCollect().equals("1")) {
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                break;
            case R.id.tv_copy:
                // Uses the android.text ClipboardManager setText and copies whatever tv_content
                // currently shows.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_content.getText().toString());
                ToastUtils.show(context, "复制成功！");
                break;
            case R.id.tv_collect:
                LoadingDialog.getInstance(context).show();
                // Finds the current entry in allList by parsing each stored ID as a double and
                // comparing it with the model's id. The loop stops at the first match.
                int k = -1;
                for (int i = 0; i < allList.size(); i++) {
                    if (Double.valueOf(allList.get(i).get("ID")).doubleValue() == contentList.get(contentIndex).getId()) {
                        k = i;
                        break;
                    }
                }
                // COLLECT is read numerically here. "0" equals 0 and becomes collected; any other
                // numeric value, such as "1", becomes uncollected.
                if (Double.valueOf(allList.get(k).get("COLLECT")).doubleValue() == 0) {
                    allList.get(k).put("COLLECT", "1");
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    allList.get(k).put("COLLECT", "0");
                    tv_collect.setText("收藏");
                    // Steps back one so contentIndex stays inside the shorter list. Example: index
                    // 0 of a single collected entry stays 0, the list empties, and getContentList
                    // shows the empty view.
                    if (contentIndex != 0) {
                        contentIndex--;
                    } else {
                        contentIndex = 0;
                    }
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                // Saves the full allList, uncollected entries included, under the key of the
                // current tab, using the same mapping as getData.
                if (index == 0) {
                    PreferencesUtils.putString(context, PreferencesUtils.keyTalkStr, new Gson().toJson(allList));
                } else if (index == 1) {
                    PreferencesUtils.putString(context, PreferencesUtils.keySignStr, new Gson().toJson(allList));
                } else {
                    PreferencesUtils.putString(context, PreferencesUtils.keyNameStr, new Gson().toJson(allList));
                }
                // Type 0 preserves the contentIndex just adjusted instead of jumping back to the
                // first entry.
                getContentList(0, index, allList);
                LoadingDialog.getInstance(context).dismiss();
                break;
            case R.id.tv_top:
                // Stores the shown entry's text under keyTopStr. MainActivity.onResume reads that
                // key and displays the text on the home screen.
                PreferencesUtils.putString(context, PreferencesUtils.keyTopStr, contentList.get(contentIndex).getName());
                ToastUtils.show(context, "已置顶显示");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
