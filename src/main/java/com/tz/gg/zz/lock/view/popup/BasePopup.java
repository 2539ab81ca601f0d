package com.tz.gg.zz.lock.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.Transition;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.PopupWindowCompat;

import app.strings.b;

/**
 * popup original class
 * <p>
 * 弹出窗口原始类
 */

public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    protected abstract void initView();

    protected abstract void fillContent(View contentView, T popup);

    private PopupWindow popupWindow;
    private Context context;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle;
    private boolean dimBackground;
    private float dimAlpha = 0.7f;
    @ColorInt
    private int dimColor = Color.BLACK;
    private boolean focusableInTouchMode = true;
    private PopupWindow.OnDismissListener dismissListener;
    private Transition enterTransition;
    private Transition exitTransition;
    private int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
    private View anchorView;
    private @LayoutRes
    int layoutId;
    private PositionListener positionListener;
    private int xOffset, yOffset;
    private int xGravity = 2, yGravity = 1;
    private @NonNull
    ViewGroup dimContainer;
    private boolean layoutDone;
    private boolean repositionOnLayout = false;
    private boolean showPending = false;


    /**
     * Apply the dim graph of the popup window
     * <p>
     * 应用弹出窗口的光暗图
     */
    private void applyDim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (dimBackground) {
                if (dimContainer != null) {
                    applyDimGroup(dimContainer);
                } else {
                    if (getContentView() == null || getContentView().getContext() == null) {
                        return;
                    }
                    Context context = getContentView().getContext();
                    if (context instanceof Activity) {
                        applyDimActivity((Activity) context);
                    }
                }
            }
        }
    }

    /**
     * Disengage
     * <p>
     * 取消出现
     */
    private void dismissPopup() {
        clearDim();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        onDismissed();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    protected void prepare() {
        initView();
    }

    protected void notifyContentReady(View contentView) {
        refresh();
        fillContent(contentView, (T) this);
    }

    protected void onDismissed() {
    }

    /**
     * Create view and set properties
     * <p>
     * 创建视图和设置属性
     */
    private void configurePopup() {
        if (contentView == null) {
            if (layoutId == 0 || context == null) {
                throw new IllegalArgumentException(b.a(new byte[]{}, 68) + layoutId + b.a(new byte[]{}, 255) + context);
            }
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow.setContentView(contentView);
        if (width > 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setWidth(width);
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (height > 0 || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            popupWindow.setHeight(height);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        measureContent();
        observeLayout();
        popupWindow.setInputMethodMode(inputMethodMode);
        popupWindow.setSoftInputMode(softInputMode);
    }

    /**
     * Configure focus and the handling of back key and outside touches
     * <p>
     * 设置焦点以及返回键和外部点击的处理
     */
    private void configureFocus() {
        if (!focusableInTouchMode) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            //监听物理返回键
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Consume touches that go down outside the popup bounds
            // 拦截落在弹出窗口范围外的按下事件
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((x < 0) || (x >= width) || (y < 0) || (y >= height))) {
                        return true;
                    }
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE;
                }
            });
        } else {
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Measure the view size
     * <p>
     * 测量视图的大小
     */
    private void measureContent() {
        View contentView = getContentView();
        //Only measure when width or height is not yet known
        //宽或高未知时才进行测量
        if (width <= 0 || height <= 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (width <= 0) {
                width = contentView.getMeasuredWidth();
            }
            if (height <= 0) {
                height = contentView.getMeasuredHeight();
            }
        }
    }


    /**
     * observer the view  ,They will be invoked when the size changes
     * <p>
     * 观察上面的视图，当大小改变时它们将会调用。
     */
    private void observeLayout() {
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // 移除掉上面的观察者
                getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BasePopup.this.width = getContentView().getWidth();
                BasePopup.this.height = getContentView().getHeight();
                layoutDone = true;
                repositionOnLayout = false;
                if (positionListener != null) {
                    positionListener.onPositionChanged(BasePopup.this,
                            width,
                            height,
                            anchorView == null ? 0 : anchorView.getWidth(),
                            anchorView == null ? 0 : anchorView.getHeight());

                }
                if (isShowing() && showPending) {
                    updatePosition(width, height, anchorView, xGravity, yGravity, xOffset, yOffset);
                }
            }
        });
    }


    private void updatePosition(int width, int height, @NonNull View v, int yGravity, int yGravity1, int xOffset, int yOffset) {
        if (null == popupWindow) {
            return;
        }
        int x = calcX(v, yGravity1, width, xOffset);
        int y = calcY(v, yGravity, height, yOffset);
        popupWindow.update(v, x, y, width, height);
    }


    /**
     * dim the background(Background dimming)
     * <p>
     * 把背景(背景变暗)
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void applyDimActivity(Activity activity) {
        //Gets the dim container(获取黑暗容器)
        ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        //dim color
        Drawable drawable = new ColorDrawable(dimColor);
        drawable.setBounds(0, 0, parentView.getWidth(), parentView.getHeight());
        drawable.setAlpha((int) (255 * dimAlpha));
        ViewGroupOverlay overlay = parentView.getOverlay();
        overlay.add(drawable);
    }

    /**
     * dim the background(Background dimming)
     * <p>
     * 把背景(背景变暗)
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void applyDimGroup(ViewGroup container) {
        //dim color
        //变暗的颜色
        Drawable drawable = new ColorDrawable(dimColor);
        drawable.setBounds(0, 0, container.getWidth(), container.getHeight());
        drawable.setAlpha((int) (255 * dimAlpha));
        ViewGroupOverlay overlay = container.getOverlay();
        overlay.add(drawable);
    }


    /**
     * Calculate the X coordinate of popup from the horizontal gravity and the anchor view size
     * <p>
     * 通过水平方向的gravity跟Anchor view Size计算Popup的X坐标
     */
    private int calcX(View anchor, int xGravity, int measuredW, int xOffset) {

        switch (xGravity) {
            case 0:
                // center of popup aligned with center of anchor
                // 弹出窗口中心与锚点中心对齐
                xOffset += anchor.getWidth() / 2 - measuredW / 2;
                break;
            case 1:
                // popup shown to the left of anchor
                // 弹出窗口显示在锚点左侧
                xOffset -= measuredW;
                break;
            case 2:
                // popup shown to the right of anchor
                // 弹出窗口显示在锚点右侧
                xOffset += anchor.getWidth();
                break;
            case 4:
                // right edge of popup aligned with right edge of anchor
                // 弹出窗口右边缘与锚点右边缘对齐
                xOffset -= measuredW - anchor.getWidth();
                break;
        }
        return xOffset;
    }

    /**
     * Calculate the Y coordinate of popup from the vertical gravity and the anchor view size
     * <p>
     * 通过垂直方向的gravity跟Anchor view Size计算Popup的Y坐标
     */
    private int calcY(View anchor, int yGravity, int measuredH, int yOffset) {


        switch (yGravity) {
            case 0:
                // center of popup aligned with center of anchor
                // 弹出窗口中心与锚点中心对齐
                yOffset -= (anchor.getHeight() / 2 + measuredH / 2);
                break;
            case 1:
                // bottom edge of popup aligned with top edge of anchor
                // 弹出窗口的底边与锚点的上边对齐
                yOffset -= (anchor.getHeight() + measuredH);
                break;
            case 3:
                // top edge of popup aligned with top edge of anchor
                // 弹出窗口的上边与锚点的上边对齐
                yOffset -= anchor.getHeight();
                break;
            case 4:
                // bottom edge of popup aligned with bottom edge of anchor
                // 弹出窗口的底边与锚点的底边对齐
                yOffset -= measuredH;
                break;
        }
        return yOffset;
    }

    private void setShowPending(boolean showPending) {
        if (this.showPending != showPending) {
            this.showPending = showPending;
        }
        if (popupWindow == null) {
            create();
        }
    }

    /**
     * Remove the background dimming
     * <p>
     * 清除背景变暗
     */
    private void clearDim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && dimBackground) {
            if (dimContainer != null) {
                clearDimGroup(dimContainer);
            } else if (getContentView() != null) {
                Activity activity = (Activity) getContentView().getContext();
                if (activity != null) {
                    clearDimActivity(activity);
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void clearDimActivity(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView().getRootView()).getOverlay().clear();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void clearDimGroup(ViewGroup container) {
        container.getOverlay().clear();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Specifies a layout ID. The inflater will automatically fill in this layout
     * <p>
     * 指定一个布局ID。inflater将自动填充此布局。
     *
     * @param layoutId layout ID id
     */
    public T setContentView(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.contentView = null;
        this.layoutId = layoutId;
        refresh();
        return ((T) this);
    }


    /**
     * Specifies the context. We need contexts to inflate views and window management
     * <p>
     * 指定上下文。我们需要上下文来获取视图和窗口管理
     *
     * @param context context
     */
    public T setContext(Context context) {
        this.context = context;
        refresh();
        return (T) this;
    }

    /**
     * Used to set the FocusableInTouchMode popup
     * <p>
     * 设置FocusableInTouchMode弹出
     *
     * @param focusableInTouchMode 设置为true,点击EditText时获取焦点 设置为false,点击任何地方消失
     */
    public T setFocusableInTouchMode2(boolean focusableInTouchMode) {
        this.focusableInTouchMode = focusableInTouchMode;
        refresh();
        return (T) this;
    }

    /**
     * Hook for subclasses, returns this popup
     * <p>
     * 供子类使用的回调，返回当前弹出窗口
     */
    protected T refresh() {
        return (T) this;
    }

    /**
     * Set whether the popup window is focusable
     * <p>
     * 设置弹出窗口是否可获取焦点
     *
     * @param focusable
     */
    public T setFocusable2(boolean focusable) {
        this.focusable = focusable;
        refresh();
        return (T) this;
    }

    /**
     * Set a listener for the pop-up window to dismiss
     * <p>
     * 为弹出窗口设置关闭监听器
     *
     * @param dismissListener
     */
    public T setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        refresh();
        return ((T) this);
    }


    /**
     * Shows the pop-up window
     * <p>
     * 打开Popup Window
     */
    public void showAsDropDown(@NonNull View anchor, int xOffset, int yOffset) {
        showAt(anchor, xOffset, yOffset, 0, 0);
    }


    /**
     * Show pop-up windows, display mode can be set
     * <p>
     * 显示弹出窗口，可以设置显示模式
     */
    public void showAt(@NonNull View v, int xGravity, int yGravity, int xOffset, int yOffset) {
        setShowPending(true);
        anchorView = v;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.xGravity = xGravity;
        this.yGravity = yGravity;

        applyDim();
        int x = calcX(v, yGravity, width, this.xOffset);
        int y = calcY(v, xGravity, height, this.yOffset);
        if (repositionOnLayout) {
            observeLayout();
        }
        PopupWindowCompat.showAsDropDown(popupWindow, v, x, y, Gravity.NO_GRAVITY);
    }

    @Override
    public void onDismiss() {
        dismissPopup();
    }

    /**
     * Create PopupWindow
     * <p>
     * 创建PopupWindow
     */
    public T create() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        prepare();
        configurePopup();
        notifyContentReady(contentView);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        configureFocus();
        popupWindow.setOnDismissListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (enterTransition != null) {
                popupWindow.setEnterTransition(enterTransition);
            }
            if (exitTransition != null) {
                popupWindow.setExitTransition(exitTransition);
            }
        }
        refresh();
        return (T) this;
    }


    /**
     * 关闭弹出窗
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public View getContentView() {
        return popupWindow == null ? null : popupWindow.getContentView();
    }


    public interface PositionListener {
        void onPositionChanged(BasePopup easyPopup, int width, int height, int achorWidth, int achorHeight);
    }


}
