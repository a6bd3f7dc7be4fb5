/*
 * Binds NameDetailModel items into list rows that show a name with copy and collect buttons.
 * Copying goes straight to the clipboard when MyApplication.good is set; otherwise each copy
 * counts against a limit of three held in MyApplication.copyCount. The collect button flips the
 * "COLLECT" value of the matching map in the shared data list and saves the whole list as JSON
 * under a preference key chosen by index. It then posts a MessageEvent and calls callback with 1.
 * A tap on the row calls callback with 0.
 */
package com.lantetia.signature.v2.collect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.entity.NameDetailModel;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.util.DateUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.ToastUtils;
import com.lantetia.signature.v2.ADEVENT;
import com.lantetia.signature.v2.MessageEvent;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class CollectContentAdapter extends BaseQuickAdapter<NameDetailModel, BaseViewHolder> {

    /**
     * Values 0, 1 and 2 select keyTalkStr, keySignStr and keyNameStr as the save key, together
     * with event codes 101, 102 and 103.
     */
    private final int index;
    private final Function1<Integer, Unit> callback;
    /**
     * The list is held by reference and not copied, so the toggles below change the caller's list
     * in place.
     */
    private final  List<Map<String, String>> data;

    public CollectContentAdapter(int layoutResId, int index, List<Map<String, String>> data, Function1<Integer, Unit> callback) {
        super(layoutResId);
        this.index = index;
        this.callback = callback;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, NameDetailModel model) {
        TextView tv_content = holder.getView(R.id.content);
        tv_content.setText(model.getName());

        holder.itemView.setOnClickListener(v -> {
             callback.invoke(0);
        });

        TextView tv_collect = holder.getView(R.id.tv_collect);
        TextView tv_copy = holder.getView(R.id.tv_copy);

        holder.getView(R.id.removeAd).setVisibility(View.GONE);


        tv_copy.setOnClickListener(v->{
                if (MyApplication.good){
                    ClipboardManager cm1 = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", model.getName());
                    cm1.setPrimaryClip(clipData);
                    ToastUtils.show(holder.itemView.getContext(), "复制成功！");
                    return;
                }

                // The limit is checked before the increment. Starting from 0, copies one to three
                // go through and raise the count to 3, and the fourth posts ADEVENT instead of
                // copying.
                if (MyApplication.copyCount >= 3){
                    EventBus.getDefault().post(new ADEVENT());
                    return;
                }


                MyApplication.copyCount++;
                // Stores the new count under the key returned by DateUtils.getCurrentTime().
                PreferencesUtils.putInt(holder.itemView.getContext(), DateUtils.getCurrentTime(), MyApplication.copyCount);


                ClipboardManager cm = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", model.getName());
                cm.setPrimaryClip(clipData);
                ToastUtils.show(holder.itemView.getContext(), "复制成功！");
        });
        // The first label comes from the model, while the click handler reads and flips the map in
        // data instead.
        if (model.getCollect().equals("1")) {
            tv_collect.setText("取消收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
        } else {
            tv_collect.setText("收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
        }
        tv_collect.setOnClickListener(v -> {

            int collectPos = -1;
            for (int i = 0; i < data.size(); i++) {
                // IDs are parsed as double, so "5" and "5.0" both match an id of 5. A map without
                // "ID" throws from requireNonNull.
                if (Double.parseDouble(Objects.requireNonNull(data.get(i).get("ID"))) == model.getId()) {
                    collectPos = i;
                    break;
                }
            }
            // When no map matches, nothing is changed, saved or posted.
            if (collectPos == -1) {
                return;
            }

            // Any value that parses to 0 counts as not collected and becomes "1"; every other
            // value becomes "0".
            if (Double.parseDouble(Objects.requireNonNull(data.get(collectPos).get("COLLECT"))) == 0) {
                data.get(collectPos).put("COLLECT", "1");
                tv_collect.setText("取消收藏");
                tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
            } else {
                data.get(collectPos).put("COLLECT", "0");
                tv_collect.setText("收藏");
                tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
            }

            String preferencesName = "";
            if (index == 0) {
                preferencesName = PreferencesUtils.keyTalkStr;
                EventBus.getDefault().post(new MessageEvent(101));
            } else if (index == 1) {
                preferencesName = PreferencesUtils.keySignStr;
                EventBus.getDefault().post(new MessageEvent(102));
            } else if (index == 2) {
                preferencesName = PreferencesUtils.keyNameStr;
                EventBus.getDefault().post(new MessageEvent(103));
            }
            // Saves the entire list, not only the toggled row, so the stored JSON matches data
            // after the flip.
            PreferencesUtils.putString(holder.itemView.getContext(), preferencesName, new Gson().toJson(data));
            callback.invoke(1);
        });
    }
}
