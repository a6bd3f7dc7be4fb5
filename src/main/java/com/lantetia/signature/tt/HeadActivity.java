/*
 * Lets the user browse avatar images by category. A horizontal strip of seven category tabs drives
 * a second list filled from HeadImgRes, alongside a large preview image. Tapping a tab swaps the
 * image list and resets the preview to that category's first image; tapping an image in the list
 * previews it. Tapping the preview opens HeadDetailActivity with "type" and "resID" extras. Both
 * listeners read the shared type field, so the resID passed is always paired with the most
 * recently selected tab's type.
 */
package com.lantetia.signature.tt;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.adapter.HeadAdapter;
import com.lantetia.signature.adapter.HeadTabAdapter;
import com.lantetia.signature.entity.TalkTABModel;
import com.lantetia.signature.util.HeadImgRes;

public class HeadActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rlv_content, rlv_content2;
    private HeadTabAdapter headTabAdapter;
    private HeadAdapter headAdapter;
    private ImageView image;
    /**
     * Category code of the selected tab, read from the third TalkTABModel argument. It starts at 0
     * to match the first tab, which is created selected.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);
        rlv_content2 = (RecyclerView) find(R.id.rlv_content2);
        image = (ImageView) find(R.id.content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_content.setLayoutManager(linearLayoutManager);
        headTabAdapter = new HeadTabAdapter(R.layout.item_talk_tab);
        rlv_content.setAdapter(headTabAdapter);
        // Each tab's third argument equals its position, so getRes(position) in the tab listener
        // and getRes(type) name the same category.
        headTabAdapter.addData(new TalkTABModel(1, "动物", 0));
        headTabAdapter.addData(new TalkTABModel(0, "搞笑", 1));
        headTabAdapter.addData(new TalkTABModel(0, "可爱", 2));
        headTabAdapter.addData(new TalkTABModel(0, "男生", 3));
        headTabAdapter.addData(new TalkTABModel(0, "女生", 4));
        headTabAdapter.addData(new TalkTABModel(0, "情侣", 5));
        headTabAdapter.addData(new TalkTABModel(0, "小孩", 6));
        headTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < headTabAdapter.getData().size(); i++) {
                    if (headTabAdapter.getData().get(i).getSelect() == 1) {
                        headTabAdapter.getData().get(i).setSelect(0);
                        headTabAdapter.notifyItemChanged(i);
                    }
                    headTabAdapter.getData().get(i).setSelect(0);
                }
                headTabAdapter.getData().get(position).setSelect(1);
                headTabAdapter.notifyItemChanged(position);
                // Replaces the image list contents with the tapped category's images.
                headAdapter.getData().clear();
                headAdapter.addData(HeadImgRes.getRes(position));
                type = headTabAdapter.getData().get(position).getType();
                // Resets the preview to image 0 of the new category and replaces its click
                // listener, so the detail screen opens at resID 0 until another image is tapped.
                image.setImageResource(HeadImgRes.getRes(type, 0));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent().putExtra("type", type).putExtra("resID", 0).setClass(context, HeadDetailActivity.class));
                    }
                });
            }
        });
        // Initial preview before any tap: the first image of category 0.
        image.setImageResource(HeadImgRes.getRes(type, 0));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent().putExtra("type", type).putExtra("resID", 0).setClass(context, HeadDetailActivity.class));
            }
        });
        // Created after the tab listener is registered; that listener only runs on a tap, by which
        // time headAdapter exists.
        headAdapter = new HeadAdapter(R.layout.item_head_layout);
        rlv_content2.setAdapter(headAdapter);
        headAdapter.addData(HeadImgRes.getRes(type));
        // Shows the tapped image in the preview and rebinds the preview click so it passes this
        // position as resID together with the current type.
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                image.setImageResource(HeadImgRes.getRes(type, position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent().putExtra("type", type).putExtra("resID", position).setClass(context, HeadDetailActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
