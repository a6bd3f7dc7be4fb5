package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

/**
 * Typed handles to the views of the activity_add_mine layout. Every field is non-null once built,
 * because bind throws if any of the four views is absent.
 */
public final class ActivityAddMineBinding
    implements ViewBinding
{

    public final ImageView back;
    public final EditText et;
    public final TextView ok;
    private final LinearLayout rootView;
    public final TextView title;

    private ActivityAddMineBinding(LinearLayout rootView, ImageView back, EditText et, TextView ok, TextView title)
    {
        this.rootView = rootView;
        this.back = back;
        this.et = et;
        this.ok = ok;
        this.title = title;
    }

    public static ActivityAddMineBinding bind(View view)
    {
        // i holds the ID being looked up, so the exception below names the first view found
        // missing. The lookup order decides which ID is reported.
        int i = R.id.back;
        ImageView back = (ImageView)ViewBindings.findChildViewById(view, R.id.back);
        if (back != null)
        {
            i = R.id.et;
            EditText et = (EditText)ViewBindings.findChildViewById(view, R.id.et);
            if (et != null)
            {
                i = R.id.ok;
                TextView ok = (TextView)ViewBindings.findChildViewById(view, R.id.ok);
                if (ok != null)
                {
                    i = R.id.title;
                    TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null)
                    {
                        // The root is cast to LinearLayout, so a layout with another root type
                        // fails here with ClassCastException.
                        return new ActivityAddMineBinding((LinearLayout)view, back, et, ok, title);
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    public static ActivityAddMineBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that bind receives the layout root itself.
     * When flag is true, addView attaches it, so viewgroup must then be non-null.
     */
    public static ActivityAddMineBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        View view = layoutinflater.inflate(R.layout.activity_add_mine, viewgroup, false);
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
