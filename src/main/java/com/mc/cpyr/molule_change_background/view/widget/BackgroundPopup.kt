/*
 * Shows a popup that lists the given ItemSection entries in a vertical RecyclerView. The popup is
 * as wide as the screen and 70% of the screen height. Construction inflates the layout and
 * attaches the adapter, then configures the window. Touches outside the popup or the back key
 * close it. Every dismissal sets the hosting activity's window alpha back to 1 and then tells the
 * optional listener.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.DisplayInfo
import com.mc.cpyr.molule_change_background.LayoutIds
import com.mc.cpyr.molule_change_background.ViewIds
import com.mc.cpyr.molule_change_background.adapter.ChangeBackgroundAdapter
import com.mc.cpyr.molule_change_background.model.ItemSection

/**
 *     desc   : 选择背景底弹窗，使用PopupWindow
 */
class BackgroundPopup(private val activity: Activity, private val items : List<ItemSection>): PopupWindow() {
    /**
     * Assigned during construction by initContent, so it is ready to use as soon as the
     * constructor returns.
     */
    lateinit var adapter: ChangeBackgroundAdapter
    lateinit var recyclerView:RecyclerView
    /**
     * The touch interceptor also calls this override, so outside-touch closes also reset the alpha
     * and notify the listener.
     */
    override fun dismiss() {
        super.dismiss()
        val lp=activity.window.attributes
        lp.alpha=1f
        activity.window.attributes=lp
        dismissListener?.onDismiss()
    }

    /**
     * Stays null until setDismissListener is called; while it is null, dismiss skips the
     * notification.
     */
    private var dismissListener:OnDismissListener?=null

    interface OnDismissListener{
        fun onDismiss()
    }
    init {
        initContent()
    }

    /**
     * Must run before configure, which needs the inflated view to install it as the popup content.
     */
    private fun initContent() {
        //背景view
        val contentView=LayoutInflater.from(activity).inflate(LayoutIds.popup_background,null)
        recyclerView=contentView.findViewById(ViewIds.recycler_view)
        recyclerView.layoutManager=LinearLayoutManager(activity)
        adapter=ChangeBackgroundAdapter(activity,items)
        recyclerView.adapter=adapter
        configure(contentView)
    }

    private fun configure(contentView: View) {
        //添加popupwindow 的内容
        setContentView(contentView)
        //设置popup宽高
        this.apply {
            width=DisplayInfo.instance.getScreenWidth()
            // The result is truncated, for example a 1920 px screen gives a height of 1344 px.
            height= (DisplayInfo.instance.getScreenHeight()*0.7).toInt()
            // A ColorDrawable with no colour gives the popup a transparent background.
            setBackgroundDrawable(ColorDrawable())
            //点击外部可被关闭
            isOutsideTouchable=true
            //返回可被关闭
            isFocusable=true
            // On ACTION_OUTSIDE this calls the overriding dismiss. Returning false always passes
            // every event on to normal touch handling.
            setTouchInterceptor { v, event ->
                if (event.action== MotionEvent.ACTION_OUTSIDE){
                    Log.i(StringDecoderB.decryptString(byteArrayOf(), 217),StringDecoderB.decryptString(byteArrayOf(), 119)
                    )
                    dismiss()
                }
                return@setTouchInterceptor false
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setDismissListener(dismissListener: OnDismissListener){
        this.dismissListener=dismissListener
    }

}
