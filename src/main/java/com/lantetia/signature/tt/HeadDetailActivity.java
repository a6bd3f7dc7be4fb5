/*
 * Shows one bundled avatar image and saves it to the shared image collection on request. The two
 * int extras pick a drawable through HeadImgRes.getRes, and the same ID feeds both the image view
 * and save. save decodes the drawable, inserts a MediaStore image entry and writes the bitmap into
 * it as PNG.
 */
package com.lantetia.signature.tt;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lantetia.gexingtouxiang.databinding.ActivityHeadDetailBinding;
import com.lantetia.signature.ToastUtils;
import com.lantetia.signature.util.HeadImgRes;

import java.io.OutputStream;

/**
 * Shows the avatar named by the "type" and "resID" extras; the save button stores it in the
 * device's pictures.
 */
public class HeadDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHeadDetailBinding binding = ActivityHeadDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras default to 0, so missing extras show the first image of the first category.
        // Values outside HeadImgRes's table throw here.
        int resId = HeadImgRes.getRes(getIntent().getIntExtra("type", 0), getIntent().getIntExtra("resID", 0));
        binding.tvTitle.setText("头像");
        binding.ivHead.setImageResource(resId);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivSave.setOnClickListener(v -> ToastUtils.show(this, save(resId) ? "已保存到相册" : "保存失败"));
    }

    private boolean save(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives saves made at different moments different file names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "head_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Any exception from the insert, opening the stream or compressing ends in false; this
        // includes a null bitmap from a failed decode. The stream is closed by try-with-resources.
        try {
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
