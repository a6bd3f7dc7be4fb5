/*
 * Submission screen bound through ActivityContributeBinding. It sets the title and wires three
 * controls, two of which just finish the activity.
 */
package com.lantetia.signature.tt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantetia.gexingtouxiang.databinding.ActivityContributeBinding;
import com.lantetia.signature.v2.AddMineActivity;

/**
 * 投稿 page: tv_next opens the editor for an own 说说, tv_last and back close the page.
 */
public class ContributeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContributeBinding binding = ActivityContributeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("投稿");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvLast.setOnClickListener(v -> finish());
        // Opens AddMineActivity with the int extra index set to 1. This screen is not finished, so
        // it stays beneath the new one.
        binding.tvNext.setOnClickListener(v -> startActivity(new Intent(this, AddMineActivity.class).putExtra("index", 1)));
    }
}
