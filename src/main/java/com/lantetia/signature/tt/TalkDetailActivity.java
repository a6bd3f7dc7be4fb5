/*
 * Shows the stored "talk" entries one at a time, grouped into pages. Entries whose numeric ID is a
 * multiple of 10000 become tabs in a horizontal list, and the entries whose IDs fall just above a
 * tab's ID make up that tab's page. initView builds the views and calls getData, which parses the
 * JSON saved under PreferencesUtils.keyTalkStr into allList, builds the tab models and calls
 * getContentList to fill contentList for the selected tab. contentIndex points into contentList
 * and drives the previous and next buttons. Toggling the collect flag edits allList in place,
 * writes the whole list back to preferences and rebuilds the current page.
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

public class TalkDetailActivity extends BaseActivity implements View.OnClickListener {
    private List<NameTabModel> tabList;
    /**
     * Raw rows parsed from preferences, each read by the keys "ID", "NAME" and "COLLECT", with ID
     * parsed as a double wherever it is compared.
     */
    private List<Map<String,String>> allList;
    /**
     * Entries of the current tab's page, rebuilt by getContentList; contentIndex indexes into it.
     */
    private List<NameDetailModel> contentList;

    private TextView tv_collect, tv_content;
    private RecyclerView rlv_content;
    private CollectModel collectModel;
    private List<CollectModel.NameModel> collectNameList;
    /**
     * Adapter position of the selected tab, first read from the "index" intent extra, which
     * defaults to 0.
     */
    private int index = 0;
    private TalkDetailAdapter talkAdapter;
    /**
     * Set to the tab's ID plus 1, so tab 20000 gives 20001.
     */
    private double indexID = 0;//每一页首位ID
    private int contentIndex = 0;//每一页显示index

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_detail;
    }

    @Override
    protected void initView(){
        super.initView();
        index = getIntent().getIntExtra("index",0);
        tv_content = (TextView) find(R.id.tv_content);
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_last).setOnClickListener(this);
        find(R.id.tv_next).setOnClickListener(this);
        find(R.id.tv_copy).setOnClickListener(this);
        tv_collect = (TextView) find(R.id.tv_collect);tv_collect.setOnClickListener(this);
        find(R.id.tv_top).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);

        ((TextView)find(R.id.tv_title)).setText("说说");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_content.setLayoutManager(linearLayoutManager);//管理器
        // The adapter holds NameTabModel items, and a select flag of 1 marks the highlighted tab.
        talkAdapter = new TalkDetailAdapter(R.layout.item_talk_tab);
        rlv_content.setAdapter(talkAdapter);

        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Clears every tab's select flag but notifies only rows that were selected, so only
               // the old and the new highlighted rows are redrawn.
               for (int i=0;i<talkAdapter.getData().size();i++){
                   if (talkAdapter.getData().get(i).getSelect()==1){
                       talkAdapter.getData().get(i).setSelect(0);
                       talkAdapter.notifyItemChanged(i);
                   }
                   talkAdapter.getData().get(i).setSelect(0);
               }
                talkAdapter.getData().get(position).setSelect(1);
               talkAdapter.notifyItemChanged(position);
               index = position;
               // Type 1 makes the new page start from its first entry.
               getContentList(1,index,allList);
            }
        });

        collectModel = PreferencesUtils.getCollect(context);
        // When no collect model is stored, getNameList is called on null, throws, and the list
        // falls back to empty.
        try {
            collectNameList = collectModel.getNameList();
        }catch (NullPointerException e){
            collectNameList = new ArrayList<>();
            e.getStackTrace();
        }

        //初始化
        contentList = new ArrayList<>();
        //获取数据
        getData();

    }

    private void getData() {
        LoadingDialog.getInstance(context).show();
        // An absent key parses from the empty default, and the code treats a null result as "no
        // data".
        allList = GsonUtils.fromJsonList(PreferencesUtils.getString(context, PreferencesUtils.keyTalkStr, ""), new TypeToken<List<Map<String, String>>>() {}.getType());
        // On a null parse, only the loading dialog is dismissed and the tab list stays empty.
        if (allList!=null){
            tabList = new ArrayList<>();
            for (int i=0;i<allList.size();i++){
                // A row is a tab header when its ID divides by 10000: 30000 is a tab, 30005 is
                // not.
                if (Double.valueOf(allList.get(i).get("ID"))%10000==0){
                    //说说列表Tab
                    NameTabModel tabModel=new NameTabModel();
                    // This compares the row position in allList with the tab position, but
                    // getContentList reselects by tab position afterwards, so the flag set here
                    // does not decide the final highlight.
                    if (i==index){
                        tabModel.setSelect(1);
                    }else{
                        tabModel.setSelect(0);
                    }
                    tabModel.setId(Double.valueOf(allList.get(i).get("ID")));
                    tabModel.setName(allList.get(i).get("NAME"));
                    tabList.add(tabModel);
                }
            }
            // The tab models replace whatever the adapter held.
            talkAdapter.getData().clear();
            talkAdapter.addData(tabList);

            getContentList(1,index,allList);
            LoadingDialog.dismissDialog();
        }else{
            LoadingDialog.dismissDialog();
        }
    }
    
    //获取每一页数据
    private void getContentList(int type,int index,List<Map<String,String>> nameMaps){
        // Removes the highlight from the previously selected tab before marking the requested one.
        for (int j=0;j<talkAdapter.getData().size();j++){
            if (talkAdapter.getData().get(j).getSelect()==1){
                talkAdapter.getData().get(j).setSelect(0);
                talkAdapter.notifyItemChanged(j);
            }
        }
        // Page range example: tab ID 20000 gives indexID 20001, and rows with 20001 <= ID < 30000
        // join the page.
        indexID = talkAdapter.getData().get(index).getId()+1;
        talkAdapter.getData().get(index).setSelect(1);
        rlv_content.smoothScrollToPosition(index);
        talkAdapter.notifyItemChanged(index);
        contentList.clear();
        for (int j=0;j<nameMaps.size();j++){
            // The upper bound indexID + 9999 equals the tab ID + 10000, which is exclusive, so the
            // next tab's own header row is left out.
            if (Double.valueOf(nameMaps.get(j).get("ID"))>=indexID&&Double.valueOf(nameMaps.get(j).get("ID"))<indexID+9999){
                //每一页详情数据
                NameDetailModel nameDetailModel=new NameDetailModel();
                nameDetailModel.setId(Double.valueOf(nameMaps.get(j).get("ID")));
                nameDetailModel.setName(nameMaps.get(j).get("NAME"));
                nameDetailModel.setCollect(nameMaps.get(j).get("COLLECT"));
                contentList.add(nameDetailModel);
            }
        }
        // Type 1 (a tab was chosen) restarts at the first entry; type 0 (a rebuild after a collect
        // toggle) keeps the entry being viewed.
        if (type==1) {
            contentIndex = 0;
        }
        // COLLECT "1" shows the un-collect label with the filled icon; any other value shows the
        // collect label.
        if (contentList.get(contentIndex).getCollect().equals("1")){
            tv_collect.setText("取消收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
        }else{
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
            case R.id.tv_collect:
                LoadingDialog.getInstance(context).show();
                //设置是否收藏
                int position = -1;
                // Finds the allList row whose ID matches the displayed entry, comparing IDs as
                // doubles.
                for (int i=0;i<allList.size();i++) {
                    if (Double.valueOf(allList.get(i).get("ID")).doubleValue() == contentList.get(contentIndex).getId()) {
                        //筛选出对应数据位置
                        position=i;
                        break;
                    }
                }

                // COLLECT is parsed as a number, so 0 becomes "1" and any other value becomes "0".
                if (Double.valueOf(allList.get(position).get("COLLECT"))==0){//收藏
                    allList.get(position).put("COLLECT","1");
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                }else{//取消收藏
                    allList.get(position).put("COLLECT","0");
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                // The whole allList is serialized back under the same key, so the toggle persists
                // and getData reads it next time.
                PreferencesUtils.putString(context,PreferencesUtils.keyTalkStr,new Gson().toJson(allList));
                // Type 0 keeps contentIndex, and the page is rebuilt from the updated allList so
                // the entry's collect value matches what was just saved.
                getContentList(0,index,allList);//更新数据
                LoadingDialog.getInstance(context).dismiss();
                break;
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 复制当前内容
                cm.setText(tv_content.getText().toString());
                ToastUtils.show(context, "复制成功！");
                break;
            case R.id.tv_last:
                // At the first entry the index stays put and a toast is shown, but the text and
                // the collect label are still refreshed.
                if (contentIndex>0){
                    --contentIndex;
                }else{
                    ToastUtils.show(context, "已经是第一条...");
                }
                tv_content.setText(contentList.get(contentIndex).getName());

                if (contentList.get(contentIndex).getCollect().equals("1")){
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                }else{
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                break;
            case  R.id.tv_next:
                // At the last entry the index stays put and a toast is shown, while the display is
                // refreshed as usual.
                if (contentIndex<contentList.size()-1){
                    ++contentIndex;
                }else{
                    ToastUtils.show(context, "没有了...");
                }
                tv_content.setText(contentList.get(contentIndex).getName());

                if (contentList.get(contentIndex).getCollect().equals("1")){
                    tv_collect.setText("取消收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
                }else{
                    tv_collect.setText("收藏");
                    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
                }
                break;
            case  R.id.tv_top:
                // Saves the text of the displayed entry under keyTopStr.
                PreferencesUtils.putString(context,PreferencesUtils.keyTopStr,contentList.get(contentIndex).getName());
                ToastUtils.show(context, "已置顶显示");
                break;
        }
    }
}
