/*
 * Launches WelcomeActivity under Robolectric with native graphics and runs the main looper. It
 * then captures whatever is on top: the latest dialog's window if that dialog is still showing,
 * otherwise the activity's own decor view. The chosen view tree is printed as text and then
 * measured, laid out and drawn into a PNG.
 */
package com.lantetia.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantetia.signature.tt.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test): Robolectric creates the Application from the manifest,
 * launches the launcher activity, runs the main looper, prints the texts of the top window and
 * saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Runs posted work so that a dialog queued by the welcome screen is already showing when
        // the top view is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        View top = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        printTexts(top);
        // A view that was never laid out reports 0, so the capture falls back to 1080 by 1920
        // pixels.
        int w = top.getWidth() > 0 ? top.getWidth() : 1080;
        int h = top.getHeight() > 0 ? top.getHeight() : 1920;
        // The width is exact and the height is AT_MOST, so the bitmap is only as tall as the
        // content, up to h.
        top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        // createBitmap rejects a zero height, which a view with no content would measure to, hence
        // the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(top.getMeasuredWidth(), Math.max(1, top.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // The grey fill shows through wherever the view draws nothing.
        bitmap.eraseColor(0xFF808080);
        top.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped along with its whole subtree, so only text a user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
