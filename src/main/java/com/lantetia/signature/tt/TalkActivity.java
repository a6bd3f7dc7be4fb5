/*
 * Lists the talk categories in a two-column grid. getData reads the raw talk JSON on a worker
 * thread, parses it into string maps, saves it to preferences under keyTalkStr and posts the list
 * to mHandler. On the main thread, the handler keeps the rows whose ID is a multiple of 10000 as
 * tabs. Tapping a tab opens TalkDetailActivity with the tapped position.
 */
package com.lantetia.signature.tt;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.adapter.TalkAdapter;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.GsonUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.view.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalkActivity extends BaseActivity implements View.OnClickListener {


    private RecyclerView rlv_content;
    private TalkAdapter talkAdapter;
    private List<Map<String, String>> allList;
    private List<NameTabModel> tabList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);
        ((TextView) find(R.id.tv_title)).setText("说说");
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rlv_content.setLayoutManager(manager);
        talkAdapter = new TalkAdapter(R.layout.item_talk_layout);
        rlv_content.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked grid position is passed as the "index" extra.
                startActivity(new Intent().putExtra("index", position).setClass(context, TalkDetailActivity.class));
            }
        });
        getData();
    }

    /**
     * The Handler is created with no Looper argument while the activity is being built, so it runs
     * handleMessage on the main thread, where the adapter and views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                allList = (List<Map<String, String>>) msg.obj;
                if (allList != null) {
                    tabList = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        //取整
                        if (Double.valueOf(allList.get(i).get("ID")) % 10000 == 0) {
                            Log.e("handleMessage: ",allList.get(i).get("NAME"));
                            NameTabModel model = new NameTabModel();
                            // Only the row at position 0 in allList is marked selected, and only
                            // if that row is itself a header.
                            if (i == 0) {
                                model.setSelect(1);
                            } else {
                                model.setSelect(0);
                            }
                            model.setId(Double.valueOf(allList.get(i).get("ID")));
                            model.setName(allList.get(i).get("NAME"));
                            tabList.add(model);
                        }
                    }
                    LoadingDialog.dismissDialog();
                    // Clearing first means a repeated load replaces the grid's contents instead of
                    // adding to them.
                    talkAdapter.getData().clear();
                    talkAdapter.addData(tabList);
                    Log.e("handleMessage: ",tabList.size() +"...");
                } else {
                    LoadingDialog.dismissDialog();
                }
            }
        }
    };

    private void getData() {
        LoadingDialog.getInstance(context).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = getResources().openRawResource(R.raw.talk);
                    // The buffer is sized from available() and filled by a single read, and the
                    // bytes are decoded with the platform's default charset.
                    int fileLength = inputStream.available();
                    byte[] jsonData = new byte[fileLength];
                    inputStream.read(jsonData);
                    String json = new String(jsonData);
                    inputStream.close();
                    List<Map<String, String>> list = GsonUtils.fromJsonList(json, new TypeToken<List<Map<String, String>>>() {
                    }.getType());
                    // The parsed list is saved under keyTalkStr, when nothing is saved there yet,
                    // before the tabs are built.
                    if (TextUtils.isEmpty(PreferencesUtils.getString(context, PreferencesUtils.keyTalkStr))) {
                        PreferencesUtils.putString(context, PreferencesUtils.keyTalkStr, new Gson().toJson(list));
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = list;
                    mHandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped, so a load that finishes after the activity is destroyed
        // does not touch its views.
        mHandler.removeCallbacksAndMessages(null);
    }
}
