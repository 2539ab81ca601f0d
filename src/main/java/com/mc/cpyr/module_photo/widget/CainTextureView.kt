/*
 * A plain TextureView subclass that can be built from code or inflated from XML; the shorter
 * constructors pass null attributes and a zero style attribute down to the full one.
 */
package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import androidx.annotation.AttrRes

class CainTextureView : TextureView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
