package com.tz.gg.zz.lock.view.popup;

import android.content.Context;
import android.view.View;

/**
 * A class that integrates fast operation
 * <p>
 * 整合快速操作的类
 */

public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create3() {
        return new EasyPopup();
    }

    //Content view ready callback
    //内容视图准备回调
    private   ViewReadyListener viewListener;

    public EasyPopup() {
        super();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void fillContent(View contentView, EasyPopup popup) {
        if (viewListener != null) {
            viewListener.onViewCreated(contentView, popup);
        }
    }


    /**
     * The interface for callback when the content view is ready
     * <p>
     * 内容视图准备完成时的回调接口
     */
    public interface ViewReadyListener {
        //The method will be invoked when the content view is ready,and you can do anything with the content view
        //当内容视图准备完成时就会调用此方法,你可以用任何方式处理内容视图
        void onViewCreated(View contentView, EasyPopup popup);
    }

    /**
     * Set the listener that is notified when the content view is ready
     * <p>
     * 设置内容视图准备完成时的通知监听
     *
     * @param listener callback listener
     * @return popup
     */
    public EasyPopup setViewListener(ViewReadyListener listener) {
        viewListener = listener;
        return this;
    }



    public EasyPopup(Context context) {
        setContext(context);
    }
}
