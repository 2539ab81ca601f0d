// Stand-in for com.github.forjrking.drawable.DrawableBuilder (DrawableDsl, not served): builds a
// GradientDrawable of one shape, solid colour and corner radius.
package com.github.forjrking.drawable;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private Shape shape = Shape.RECTANGLE;
    private Integer solidColor;
    private float cornerRadius;

    public DrawableBuilder shape(Shape shape) {
        this.shape = shape;
        return this;
    }

    public DrawableBuilder solidColor(String color) {
        this.solidColor = Color.parseColor(color);
        return this;
    }

    public DrawableBuilder cornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape.value);
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
