// Stand-in for the slide-menu layout library: first child is the left menu (hidden at start), second the content.
package com.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlideMenuLayout extends FrameLayout {

    public SlideMenuLayout(Context context) {
        super(context);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getChildCount() == 1) {
            child.setVisibility(INVISIBLE);
            child.setTranslationZ(1f);
            child.setClickable(true);
        }
    }

    /**
     * Only shows the first child, with no slide or drag, unlike the library, which slides the menu
     * in.
     */
    public void openLeftSlide() {
        setMenuVisibility(VISIBLE);
    }

    public void closeLeftSlide() {
        setMenuVisibility(INVISIBLE);
    }

    public boolean isLeftSlideOpen() {
        View menu = getChildAt(0);
        return menu != null && menu.getVisibility() == VISIBLE;
    }

    private void setMenuVisibility(int visibility) {
        View menu = getChildAt(0);
        if (menu != null) menu.setVisibility(visibility);
    }
}
