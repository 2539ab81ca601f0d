/*
 * Shows a dialog sized to its content and centered in the window, holding a loading layout whose
 * message view appears only when a message is set. setMessage may be called before or after the
 * dialog is created: before, the text is only stored and onCreate applies it once it finds the
 * message view; after, the view updates at once.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.vellafen.baselib.Ids
import com.vellafen.baselib.Layouts
import com.vellafen.baselib.Themes

/**
 * 注意：Dialog对话框可以脱离Activity独立存在
 * 所以请保证页面跳转时你主动的调用了Dialog#dismiss方法来防止窗口泄漏
 * */
class LoadingDialog(context: Context, theme: Int) :
    Dialog(
        context,
        theme
    ) {

    /**
     * Kept so that a message set before onCreate can still be applied once the view exists.
     */
    private var message: String? = null
    private var messageView: TextView? = null

    constructor(context: Context) : this(
        context,
        Themes.loadingDialog
    )

    fun setMessage(message: String?) {
        this.message = message
        messageView?.run {
            val visible: Int
            // Null and empty strings both set the view to GONE so it takes no space, and the old
            // text is left in the view.
            if (!TextUtils.isEmpty(message)) {
                visible = View.VISIBLE
                this.text = message
            } else {
                visible = View.GONE
            }

            this.visibility = visible
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.let {
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }

        val rootView = View.inflate(context, Layouts.loading, null)
        messageView = rootView.findViewById(Ids.message)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        setContentView(rootView, layoutParams)
        setMessage(message)
    }
}
