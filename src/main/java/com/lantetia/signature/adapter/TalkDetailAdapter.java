/*
 * Binds NameTabModel entries as tabs in cells widened through ViewHelper with factor 0.2. Each tab
 * shows the entry's name and is marked selected when its select value is 1. A Del callback can be
 * stored with setDel.
 */
package com.lantetia.signature.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.ViewHelper;

public class TalkDetailAdapter extends BaseQuickAdapter<NameTabModel, BaseViewHolder> {

  private Del del;

  public TalkDetailAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, NameTabModel item) {
    FrameLayout frameLayout = helper.getView(R.id.ll_content);
    ViewHelper.setWidth(mContext, frameLayout, 0.2f);
    LinearLayout linearLayout = helper.getView(R.id.ll_tab);
    TextView textView = helper.getView(R.id.tv_title);
    // Any value other than 1 clears the selected state, so a recycled cell never keeps the
    // previous item's selection.
    if (item.getSelect() == 1) {
      linearLayout.setSelected(true);
    } else {
      linearLayout.setSelected(false);
    }
    textView.setText(item.getName());
  }

  public void setDel(Del del) {
    this.del = del;
  }

  public interface Del {
    void del(int position);
  }
}
