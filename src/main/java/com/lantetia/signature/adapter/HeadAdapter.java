/*
 * Binds a list of Integer drawable resource IDs to grid cells. Each cell is resized through
 * ViewHelper and shows its item's image. A Del callback, which takes a position, can be stored
 * with setDel.
 */
package com.lantetia.signature.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.util.ViewHelper;

public class HeadAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

  private Del del;

  public HeadAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, Integer item) {
    FrameLayout frameLayout = helper.getView(R.id.ll_content);
    // The same factor, 0.29, is passed for width and height.
    ViewHelper.setWidth(mContext, frameLayout, 0.29f);
    ViewHelper.setHeight(mContext, frameLayout, 0.29f);
    ImageView imageView = helper.getView(R.id.iv_head);
    imageView.setImageResource(item);
  }

  public void setDel(Del del) {
    this.del = del;
  }

  public interface Del {
    void del(int position);
  }
}
