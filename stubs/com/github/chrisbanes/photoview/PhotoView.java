// Stand-in for com.github.chrisbanes.photoview.PhotoView (JitPack, not served): an ImageView that
// keeps the zoom bounds it is given; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float minimumScale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }
}
