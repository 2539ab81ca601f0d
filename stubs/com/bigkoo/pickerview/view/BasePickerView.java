// Stand-in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView 4.1.9, not served):
// the picker's custom layout shown over the activity's content (show) and taken away (dismiss), and
// the columns the pickers set (setColumn).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    protected final Context context;
    protected final ViewGroup rootView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM);
            root.addView(custom, params);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        this.rootView = root;
    }

    // a column's range, the names it shows (null: the numbers) and the value it is turned to
    protected static void setColumn(NumberPicker column, int min, int max, int value, String[] names) {
        column.setDisplayedValues(null);
        column.setMinValue(min);
        column.setMaxValue(max);
        column.setDisplayedValues(names);
        column.setValue(value);
    }

    /**
     * The layout goes straight into the content view with no slide-in animation, as the library
     * plays, and a context that is not an Activity makes this do nothing.
     */
    public void show() {
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        ViewGroup content = ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        content.addView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * The layout is removed at once, so isShowing turns false right away; the library first plays
     * a slide-out animation and removes the view when it ends.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
