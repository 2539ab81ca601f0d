package com.vellafen.baselib

import net.xandroidqv.ogctssonar.ao.R

/** The QueueTextView attributes the baselib code reads. */
object Styleable {
    /**
     * queueTextView is the attribute array to obtain styled attributes with. Each other getter is
     * an index into the TypedArray that call returns, read fresh from R on each access.
     */
    val queueTextView: IntArray get() = R.styleable.QueueTextView
    val firstText get() = R.styleable.QueueTextView_firstText
    val firstTextColor get() = R.styleable.QueueTextView_firstTextColor
    val firstTextSize get() = R.styleable.QueueTextView_firstTextSize
    val firstTextStyle get() = R.styleable.QueueTextView_firstTextStyle
    val secondText get() = R.styleable.QueueTextView_secondText
    val secondTextColor get() = R.styleable.QueueTextView_secondTextColor
    val secondTextSize get() = R.styleable.QueueTextView_secondTextSize
    val secondTextStyle get() = R.styleable.QueueTextView_secondTextStyle
    val thirdText get() = R.styleable.QueueTextView_thirdText
    val thirdTextColor get() = R.styleable.QueueTextView_thirdTextColor
    val thirdTextSize get() = R.styleable.QueueTextView_thirdTextSize
    val thirdTextStyle get() = R.styleable.QueueTextView_thirdTextStyle
}
