/*
 * Binds NameTabModel entries into cells that show each name. Each cell is widened through
 * ViewHelper with factor 0.333, about a third. A Del callback, which takes a position, can be
 * stored with setDel.
 */
package com.lantetia.signature.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.ViewHelper;

public class NameAdapter extends BaseQuickAdapter<NameTabModel, BaseViewHolder> {

  private Del del;

  public NameAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, NameTabModel item) {
    FrameLayout frameLayout = helper.getView(R.id.ll_content);
    ViewHelper.setWidth(mContext, frameLayout, 0.333f);
    TextView textView = helper.getView(R.id.tv_text);
    textView.setText(item.getName());
  }

  public void setDel(Del del) {
    this.del = del;
  }

  public interface Del {
    void del(int position);
  }
}
