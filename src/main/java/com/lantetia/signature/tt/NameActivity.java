/*
 * Shows the categories of the name list as a three-column grid and opens NameDetailActivity for
 * the tapped one. getData reads the raw name JSON on a worker thread, parses it into string maps,
 * seeds the keyNameStr preference cache if it is empty, and posts the list to mHandler. The
 * handler, on the main thread, keeps only category entries and fills the adapter. The grid
 * position passed on as "index" is the position among category entries, which the detail screen
 * matches against its own tab strip built from the cached list.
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
import com.lantetia.signature.adapter.NameAdapter;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.GsonUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.view.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NameActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rlv_content;
    private NameAdapter nameAdapter;
    private List<Map<String, String>> allList;
    private List<NameTabModel> tabList;
    /**
     * Built with the no-argument constructor while the activity is constructed, so messages run on
     * the main thread where the adapter can be touched; only what == 1 carries the parsed list in
     * obj.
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
                        // IDs are parsed as doubles: "20000" gives 20000.0 and passes the test
                        // below, while "20001" gives a remainder of 1 and is skipped.
                        double ID = Double.valueOf(allList.get(i).get("ID"));
                        // IDs that are multiples of 10000 mark the category entries
                        if (ID % 10000 == 0) {
                            Log.e("handleMessage: ", allList.get(i).get("NAME"));
                            NameTabModel talkTabModel = new NameTabModel();
                            // Only allList position 0 is pre-selected, so a tab is highlighted
                            // only when the first entry is itself a category.
                            if (i == 0) {
                                talkTabModel.setSelect(1);
                            } else {
                                talkTabModel.setSelect(0);
                            }
                            talkTabModel.setId(Double.valueOf(allList.get(i).get("ID")));
                            talkTabModel.setName(allList.get(i).get("NAME"));
                            tabList.add(talkTabModel);
                        }
                    }
                    LoadingDialog.dismissDialog();
                    // Clearing first makes addData replace the tabs instead of appending to tabs
                    // from an earlier load.
                    nameAdapter.getData().clear();
                    nameAdapter.addData(tabList);
                    Log.e("handleMessage: ", tabList.size() + "...");
                } else {
                    LoadingDialog.dismissDialog();
                }
            }
        }

    };

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);
        ((TextView) find(R.id.tv_title)).setText("网名");
        GridLayoutManager tabManager = new GridLayoutManager(context, 3);
        rlv_content.setLayoutManager(tabManager);
        nameAdapter = new NameAdapter(R.layout.item_name_layout);
        rlv_content.setAdapter(nameAdapter);
        nameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tab's place among category entries, which NameDetailActivity
                // takes as its tab index.
                startActivity(new Intent().putExtra("index", position).setClass(context, NameDetailActivity.class));
            }
        });
        getData();
    }

    private void getData() {
        LoadingDialog.getInstance(context).show();
        // Reading and parsing run off the main thread, and the result goes back through mHandler
        // because views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = getResources().openRawResource(R.raw.name);
                    byte[] buffer = new byte[is.available()];
                    is.read(buffer);
                    String json = new String(buffer);
                    is.close();
                    List<Map<String, String>> list = GsonUtils.fromJsonList(json, new TypeToken<List<Map<String, String>>>() {
                    }.getType());
                    // NameDetailActivity reads the list from this cache, not from the raw file.
                    // The cache is written only when empty, so COLLECT values saved by the detail
                    // screen stay.
                    if (TextUtils.isEmpty(PreferencesUtils.getString(context, PreferencesUtils.keyNameStr))) {
                        PreferencesUtils.putString(context, PreferencesUtils.keyNameStr, new Gson().toJson(list));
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
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // The same layout is used by SignActivity.
        return R.layout.activity_talk;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending what == 1 message so the handler does not touch the adapter after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
