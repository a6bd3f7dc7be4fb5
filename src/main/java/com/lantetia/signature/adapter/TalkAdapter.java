/*
 * Binds NameTabModel tabs and, when a callback is given, keeps one tab highlighted and reports
 * each newly chosen position. tmpTextView and tmpLinearLayout hold the highlighted tab's views so
 * that the next tap can reset them. The very first bind, if it is at position 0, selects that tab
 * automatically.
 */
package com.lantetia.signature.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.entity.NameTabModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TalkAdapter extends BaseQuickAdapter<NameTabModel, BaseViewHolder> {

  public TalkAdapter(int layoutResId) {
    super(layoutResId);
  }

  private boolean isFirst = true;
  /**
   * Null with the one-argument constructor, while switch0 calls it without a check, so switch0
   * needs the two-argument constructor.
   */
  private Function1<Integer, Unit> callback;

  public TalkAdapter(int layoutResId, Function1<Integer, Unit> callback) {
    super(layoutResId);
    this.callback = callback;
  }

  /**
   * Passes the position on only when it is below getItemCount(). It leaves the highlight as it is.
   */
  public void switch0(int position) {
    if (position < getItemCount()) {
      callback.invoke(position);
    }
  }

  private FrameLayout tmpLinearLayout;
  private TextView tmpTextView;

  @Override protected void convert(BaseViewHolder helper, NameTabModel item) {
    TextView textView = helper.getView(R.id.tv_text);
    textView.setText(item.getName());
    FrameLayout linearLayout = helper.getView(R.id.ll_content);
    // Without a callback (the category grids) a tap goes on to the item click listener.
    if (callback != null) linearLayout.setOnClickListener(v -> {
      // A tap on the highlighted row finds the same text color and returns, so one selection is
      // never reported twice.
      if (tmpTextView != null && tmpTextView.getCurrentTextColor() == textView.getCurrentTextColor()) return;
      textView.setTextColor(Color.parseColor("#CD7FE3"));
      linearLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
      if (tmpTextView != null) {
        tmpTextView.setTextColor(Color.parseColor("#333333"));
      }
      if (tmpLinearLayout != null) {
        tmpLinearLayout.setBackgroundColor(Color.parseColor("#F8E5FD"));
      }
      tmpTextView = textView;
      tmpLinearLayout = linearLayout;
      this.callback.invoke(helper.getAdapterPosition());
    });
    // isFirst is cleared after the first convert call, whatever its position, so auto-selection
    // happens at most once and only when that first bind is position 0.
    if (isFirst && helper.getAdapterPosition() == 0) {
      if (this.callback != null) {
        this.callback.invoke(helper.getAdapterPosition());
      }
      textView.setTextColor(Color.parseColor("#CD7FE3"));
      linearLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
      tmpTextView = textView;
      tmpLinearLayout = linearLayout;
    }
    isFirst = false;
  }
}
