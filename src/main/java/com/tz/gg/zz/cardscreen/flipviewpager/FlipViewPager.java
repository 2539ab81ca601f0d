/*
 * A ViewPager that pads itself by a margin so that neighbouring pages show at the sides, scales
 * and fades pages as they move, and advances to the next page on a timer. The constructor sets the
 * 15 dp padding, registers the view as its own page transformer, schedules AutoFlipTask every
 * autoPlayInterval milliseconds, and swaps in a FlipScroller by reflection so that each page
 * change lasts 500 ms. The task is removed in onDetachedFromWindow and is posted only from the
 * constructor and from itself, so a view that is reattached does not start flipping again.
 */
package com.tz.gg.zz.cardscreen.flipviewpager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.dn.vi.app.cm.log.Logger;

import app.strings.StringDecoderA;

import java.lang.reflect.Field;

public class FlipViewPager extends ViewPager implements ViewPager.PageTransformer {

    private float lastPosition = 0;

    private boolean animationEnabled = true;

    private boolean fadeEnabled = false;

    private float fadeFactor = 0.5f;

    private boolean autoPlayEnabled = true;

    private long autoPlayInterval = 6000;

    private int pageMargin;

    public FlipViewPager(Context context) {
        this(context, null);
    }

    public FlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Scaled pages can grow past their own bounds, so children must not be clipped.
        setClipChildren(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, this);
        // Keeps up to four pages on each side attached, so pages in the padded side area are
        // already laid out when they scroll into view.
        setOffscreenPageLimit(4);
        pageMargin = dpToPx(context.getResources(), 15);
        setPadding(pageMargin, pageMargin, pageMargin, pageMargin);
        addOnPageChangeListener(new PageChangeListener());

        // The field is assigned inside the call, so removeCallbacks can cancel the same Runnable
        // later; the first flip comes after 6000 ms.
        postDelayed(autoFlipTask = new AutoFlipTask(), autoPlayInterval);
        replaceScroller(context, this, 500);
    }

    // Swaps ViewPager's private scroller for one with a fixed scroll duration.
    private void replaceScroller(Context context, ViewPager viewPager, int duration) {
        // If the field lookup or the assignment fails, the default scroller and its durations stay
        // in place and the exception is only printed.
        try {
            Field mScroller = ViewPager.class.getDeclaredField(StringDecoderA.decryptString(new byte[]{}, 145));
            mScroller.setAccessible(true);
            FlipScroller scroller = new FlipScroller(context, new LinearInterpolator());
            scroller.setScrollDuration(duration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            // ignored.
            e.printStackTrace();
        }
    }


    /**
     * The cast truncates: 15 dp at a density of 2.625 gives 39.375, which becomes 39 px.
     */
    public int dpToPx(final Resources res, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }


    /**
     * Returns 0 while no adapter is set, which AutoFlipTask treats as nothing to flip.
     */
    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoFlipTask);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    /**
     * super.setPageMargin is not called, so ViewPager adds no gap between pages; the margin
     * instead becomes padding on all four sides and is used by transformPage for the inner padding
     * of each page.
     */
    @Override
    public void setPageMargin(int marginPixels) {
        this.pageMargin = marginPixels;
        setPadding(marginPixels, marginPixels, marginPixels, marginPixels);
    }

    @Override
    public void transformPage(View page, float position) {
        // Does nothing unless the margin is positive and animation is enabled; each page also gets
        // an inner padding of a third of the margin, for example 39 / 3 = 13 px.
        int margin = this.pageMargin;
        if (margin > 0 && animationEnabled) {
            page.setPadding(margin / 3, margin / 3, margin / 3, margin / 3);

            // Records the first position seen strictly between 0 and 1 as the position of the
            // resting page. Padding shifts this position away from 0. The value is set only while
            // lastPosition is 0 and is never reset.
            if (lastPosition == 0 && position > 0 && position < 1) {
                lastPosition = position;
            }
            float difference = position - lastPosition;
            float abs = Math.abs(difference);
            // A page one or more positions from the baseline keeps its last scale and only takes
            // the fade alpha.
            if (difference <= -1 || difference >= 1) {
                if (fadeEnabled) {
                    page.setAlpha(fadeFactor);
                }
                return;
            }
            if (difference == 0) {
                page.setScaleX(lastPosition + 1);
                page.setScaleY(lastPosition + 1);
                page.setAlpha(1f);
            } else {
                // With lastPosition 0.1, the resting page scales to 1.1, and a page at 0.6 (abs
                // 0.5) scales to 0.1 * 0.5 + 1 = 1.05. With fade on and a factor of 0.5, its alpha
                // is max(0.5, 0.5) = 0.5.
                page.setScaleX(lastPosition * (1f - abs) + 1);
                page.setScaleY(lastPosition * (1f - abs) + 1);
                if (fadeEnabled) {
                    page.setAlpha(Math.max(fadeFactor, 1f - abs));
                }
            }
        }

    }


    class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clipping to padding stays on until item 1 is first selected and is never turned back
            // on.
            if (position == 1) {
                setClipToPadding(false);
            }
        }
    }

    AutoFlipTask autoFlipTask;

    class AutoFlipTask implements Runnable {

        @Override
        public void run() {
            Logger.log(StringDecoderA.decryptString(new byte[]{}, 221));
            // When autoPlayEnabled is false the task does not repost itself, so automatic flipping
            // stops.
            if (autoPlayEnabled) {
                int childCount = getItemCount();
                // An empty adapter would make the modulo below divide by zero, so the task only
                // reschedules itself.
                if (childCount == 0) {
                    postDelayed(autoFlipTask, autoPlayInterval);
                    return;
                }
                // Wraps to the first page: with 3 items, item 2 goes to (2 + 1) % 3 = 0.
                int index = (getCurrentItem() + 1) % childCount;
                setCurrentItem(index);
                postDelayed(autoFlipTask, autoPlayInterval);
            }
        }
    }


    public class FlipScroller extends Scroller {

        /**
         * The 250 ms default applies only if setScrollDuration is never called; replaceScroller
         * sets it to 500.
         */
        private int scrollDuration = 250;            // default

        public void setScrollDuration(int scrollDuration) {
            this.scrollDuration = scrollDuration;
        }

        public FlipScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration passed in by the caller is ignored, so every scroll, including drags
            // and setCurrentItem, lasts scrollDuration.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }

}
