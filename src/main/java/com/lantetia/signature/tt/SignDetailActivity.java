/*
 * Shows one signature text at a time, picked from a horizontal row of category tabs. initView
 * wires the views, then getData reads the saved JSON list of string maps (keys ID, NAME, COLLECT)
 * and turns every row whose ID is a multiple of 10000 into a tab. getContentList marks a tab as
 * selected and fills contentList with that tab's rows, and the click handlers page through
 * contentList by contentIndex. The collect button flips a row's COLLECT flag in allList and writes
 * the whole list back to preferences, so allList, contentList and contentIndex must stay in step.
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

public class SignDetailActivity extends BaseActivity implements View.OnClickListener {


    private RecyclerView rlv_content;
    private TalkDetailAdapter talkAdapter;
    private List<Map<String, String>> allList;
    private TextView tv_content, tv_collect;
    /**
     * Adapter position of the selected tab, first taken from the "index" extra and later set by
     * tab clicks.
     */
    private int index = 0;
    private List<NameTabModel> tabList;
    /**
     * First ID of the selected tab's content range, which is the tab's own ID plus one.
     */
    private double indexID = 0;
    private List<NameDetailModel> contentList;
    /**
     * Position in contentList of the text on screen. getContentList resets it to 0 only when
     * called with type 1.
     */
    private int contentIndex = 0;
    //收藏
    private CollectModel collectModel;
    private List<CollectModel.NameModel> collectNameList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_detail;
    }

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
        ((TextView) find(R.id.tv_title)).setText("签名");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rlv_content.setLayoutManager(manager);
        talkAdapter = new TalkDetailAdapter(R.layout.item_talk_tab);
        rlv_content.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows that were selected are cleared and redrawn one by one, so rows that did not
                // change are not rebound; then the clicked row is marked.
                for (int j = 0; j < talkAdapter.getData().size(); j++) {
                    if (talkAdapter.getData().get(j).getSelect() == 1) {
                        talkAdapter.getData().get(j).setSelect(0);
                        talkAdapter.notifyItemChanged(j);
                    }
                    talkAdapter.getData().get(j).setSelect(0);
                }
                talkAdapter.getData().get(position).setSelect(1);
                talkAdapter.notifyItemChanged(position);
                index = position;
                getContentList(1, index, allList);
            }
        });
        // If getCollect returns no model, calling getNameList throws, and the catch falls back to
        // an empty list.
        collectModel = PreferencesUtils.getCollect(context);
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
        // The list is read from preferences under keySignStr. With no saved value, the empty
        // default is passed to fromJsonList, and only a null result skips the tab building.
        allList = GsonUtils.fromJsonList(PreferencesUtils.getString(context, PreferencesUtils.keySignStr, ""), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        if (allList != null) {
            tabList = new ArrayList<>();
            for (int i = 0; i < allList.size(); i++) {
                //取整
                if (Double.valueOf(allList.get(i).get("ID")) % 10000 == 0) {
                    NameTabModel model = new NameTabModel();
                    // This compares index with the row position i in allList, not with the tab's
                    // position in tabList.
                    if (i == index) {
                        model.setSelect(1);
                    } else {
                        model.setSelect(0);
                    }
                    model.setId(Double.valueOf(allList.get(i).get("ID")));
                    model.setName(allList.get(i).get("NAME"));
                    tabList.add(model);
                }
            }
            // The adapter data is cleared before tabList is added, so that reloading does not
            // duplicate tabs.
            talkAdapter.getData().clear();
            talkAdapter.addData(tabList);
            getContentList(1, index, allList);
            LoadingDialog.dismissDialog();
        } else {
            LoadingDialog.dismissDialog();
        }

    }

    /**
     * type 1 shows the first item of the tab; any other value keeps contentIndex, which the
     * collect button uses to stay on the current text.
     */
    private void getContentList(int type, int position, List<Map<String, String>> list) {
        //加载标签列表
        for (int j = 0; j < talkAdapter.getData().size(); j++) {
            if (talkAdapter.getData().get(j).getSelect() == 1) {
                talkAdapter.getData().get(j).setSelect(0);
                talkAdapter.notifyItemChanged(j);
            }
        }
        // Example: for a tab whose ID is 20000, indexID becomes 20001.
        indexID = talkAdapter.getData().get(position).getId() + 1;
        talkAdapter.getData().get(position).setSelect(1);
        rlv_content.smoothScrollToPosition(position);
        talkAdapter.notifyItemChanged(position);
        //加载内容列表
        contentList.clear();
        for (int j = 0; j < list.size(); j++) {
            //过滤
            if (Double.valueOf(list.get(j).get("ID")) >= indexID) {
                if (Double.valueOf(list.get(j).get("ID")) >= indexID && Double.valueOf(list.get(j).get("ID")) < (indexID + 9999)) {
                    NameDetailModel model = new NameDetailModel();
                    model.setId(Double.valueOf(list.get(j).get("ID")));
                    model.setName(list.get(j).get("NAME"));
                    model.setCollect(list.get(j).get("COLLECT"));
                    contentList.add(model);
                }
            }
        }
        if (type == 1) {
            contentIndex = 0;
        }
        // A COLLECT value of "1" shows the remove-from-favourites label and the filled icon; any
        // other value shows the plain collect label.
        if (contentList.get(contentIndex).getCollect().equals("1")) {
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
            // Finds the allList row whose parsed ID equals the ID of the text on screen, flips
            // that row's flag, saves the list and rebuilds contentList, so the screen shows the
            // new flag.
            case R.id.tv_collect:
                LoadingDialog.getInstance(context).show();
                int position = -1;
                for (int j = 0; j < allList.size(); j++) {
                    if (Double.valueOf(allList.get(j).get("ID")) == contentList.get(contentIndex).getId()) {
                        position = j;
                        break;
                    }
                }
                // COLLECT is parsed as a number. Exactly 0 becomes "1", and any other value
                // becomes "0".
                if (Double.valueOf(allList.get(position).get("COLLECT")) == 0) {
                    allList.get(position).put("COLLECT", "1");
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                } else {
                    allList.get(position).put("COLLECT", "0");
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                // The whole list is written back as JSON under keySignStr, so the flag is still
                // there the next time getData reads it.
                PreferencesUtils.putString(context, PreferencesUtils.keySignStr, new Gson().toJson(allList));
                // type 0 keeps contentIndex, so the same text stays on screen after the rebuild.
                getContentList(0, index, allList);
                LoadingDialog.getInstance(context).dismiss();
                break;
            case R.id.tv_last:
                // At the first item the index is not changed. A toast is shown, and the same text
                // and collect state are drawn again.
                if (contentIndex > 0) {
                    --contentIndex;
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
                // At the last item the index stays put and a toast is shown, mirroring the
                // previous-button branch.
                if (contentIndex < (contentList.size() - 1)) {
                    ++contentIndex;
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
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy takes the text as drawn in tv_content, which matches the current
                // contentList item.
                clipboardManager.setText(tv_content.getText().toString());
                ToastUtils.show(context, "复制成功！");
                break;
            case R.id.tv_top:
                // The current text is saved under keyTopStr, replacing any value already stored
                // there.
                PreferencesUtils.putString(context, PreferencesUtils.keyTopStr, contentList.get(contentIndex).getName());
                ToastUtils.show(context, "已置顶显示");
                break;
        }
    }
}
