/*
 * Shows NameDetailModel rows, each with a copy button and a collect toggle, both backed by shared
 * state in MyApplication. A row tap invokes the callback with 0. Toggling collect flips COLLECT in
 * the matching MyApplication.nameListMaps entry, persists the full list as JSON under
 * PreferencesUtils.keyNameStr, then invokes the callback with 1. Copying is unlimited while
 * MyApplication.good is true. Otherwise it draws on the shared copyCount, and once that count is
 * used up an ADEVENT is posted.
 */
package com.lantetia.signature.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class NameContentAdapter extends BaseQuickAdapter<NameDetailModel, BaseViewHolder> {

    private final Activity activity;
    /**
     * Called with 0 for a row tap and 1 once a collect change is stored.
     */
    private final Function1<Integer, Unit> callback;

    public NameContentAdapter(Activity activity,int layoutResId, Function1<Integer, Unit> callback) {
        super(layoutResId);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NameDetailModel item) {

        TextView textView = helper.getView(R.id.content);
        textView.setText(item.getName());
        helper.itemView.setOnClickListener(v -> {
            callback.invoke(0);
        });
        TextView tvCollect = helper.getView(R.id.tv_collect);
        TextView tvCopy = helper.getView(R.id.tv_copy);
        tvCopy.setOnClickListener(v -> {
            if (MyApplication.good) {
                ClipboardManager cmb = (ClipboardManager)helper.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", item.getName());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show(helper.itemView.getContext(), "复制成功！");
            } else {
                // copyCount is shared with the other content adapters, so their copies count
                // toward the same limit of three. Starting from 0, taps one to three copy and
                // raise the count to 3, and the fourth posts ADEVENT. The new count is saved under
                // the key from DateUtils.getCurrentTime().
                if (MyApplication.copyCount < 3) {
                    MyApplication.copyCount++;
                    PreferencesUtils.putInt(helper.itemView.getContext(),DateUtils.getCurrentTime(), MyApplication.copyCount);
                    ClipboardManager cmb = (ClipboardManager)helper.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", item.getName());
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.show(helper.itemView.getContext(), "复制成功！");
                } else {
                    EventBus.getDefault().post(new ADEVENT());
                }
            }
        });
        // Only the exact string "1" shows the collected label and icon, and getCollect() must not
        // return null.
        if (item.getCollect().equals("1")) {
            tvCollect.setText("取消收藏");
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
        }
        tvCollect.setOnClickListener(v -> {
            int i = 0;
            // Finds the first map whose "ID", parsed as a double, equals item.getId(), so "7"
            // matches an id of 7. requireNonNull throws if "ID" is missing, and parseDouble throws
            // on text that is not a number.
            for (; i < MyApplication.nameListMaps.size(); i++) {
                //筛选
                if (Double.parseDouble(Objects.requireNonNull(MyApplication.nameListMaps.get(i).get("ID"))) == item.getId()) {
                    break;
                }
            }
            // Without a match the tap does nothing: no map edit, no save, no callback.
            if (i >= MyApplication.nameListMaps.size()) {
                return;
            }
            // The numeric comparison treats "0" and "0.0" alike. Zero flips to "1" and any other
            // value flips to "0", and the label follows at once.
            if (Double.parseDouble(Objects.requireNonNull(MyApplication.nameListMaps.get(i).get("COLLECT"))) == 0) {
                MyApplication.nameListMaps.get(i).put("COLLECT", "1");
                tvCollect.setText("取消收藏");
                tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc_pre, 0, 0, 0);
            } else {
                MyApplication.nameListMaps.get(i).put("COLLECT", "0");
                tvCollect.setText("收藏");
                tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
            }
            // Serializes all of nameListMaps, so the stored JSON reflects every entry after the
            // change.
            PreferencesUtils.putString(helper.itemView.getContext(), PreferencesUtils.keyNameStr, new Gson().toJson(MyApplication.nameListMaps));
            callback.invoke(1);
        });
    }
}
