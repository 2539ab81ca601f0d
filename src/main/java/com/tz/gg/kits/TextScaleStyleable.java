package com.tz.gg.kits;

/** The styleable attributes the text-scale views read (res/values/gcore_attrs.xml). */
public final class TextScaleStyleable {
    public final static int[] attrs = R.styleable.TextScaleView;

    public final static int baseTextSize = R.styleable.TextScaleView_baseTextSize;
}
