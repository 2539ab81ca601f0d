// Stand-in for com.github.forjrking.drawable.Shape (DrawableDsl, not served): the GradientDrawable shapes.
package com.github.forjrking.drawable;

import android.graphics.drawable.GradientDrawable;

public enum Shape {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL),
    LINE(GradientDrawable.LINE),
    RING(GradientDrawable.RING);

    final int value;

    Shape(int value) {
        this.value = value;
    }
}
