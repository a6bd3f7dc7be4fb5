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
        // id holds the ID being looked up, so the exception below names the first view found
        // missing. The lookup order decides which ID is reported.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, R.id.back);
        if (back != null)
        {
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(view, R.id.et);
            if (et != null)
            {
                id = R.id.ok;
                TextView ok = ViewBindings.findChildViewById(view, R.id.ok);
                if (ok != null)
                {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityAddMineBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that bind receives the layout root itself.
     * When attachToParent is true, addView attaches it, so parent must then be non-null.
     */
    public static ActivityAddMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_add_mine, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
