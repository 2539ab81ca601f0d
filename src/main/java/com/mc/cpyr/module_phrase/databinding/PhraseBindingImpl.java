/*
 * Binds the phrase screen's layout, which has no data variables. The public constructor resolves
 * the views into a 14-slot array and passes them to AbstractPhraseBinding. The dirty-flag methods
 * only track whether the first, empty binding pass is still pending.
 */
package com.mc.cpyr.module_phrase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.module_phrase.PhraseViewIds;

public class PhraseBindingImpl extends AbstractPhraseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each identified view a slot from 1 to 13 in the bindings array. Slot 0 is the
        // layout root, so mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(PhraseViewIds.headerToolbar, 1);
        sViewsWithIds.put(PhraseViewIds.scrollView, 2);
        sViewsWithIds.put(PhraseViewIds.phraseRecommend, 3);
        sViewsWithIds.put(PhraseViewIds.phraseBanner, 4);
        sViewsWithIds.put(PhraseViewIds.imageView, 5);
        sViewsWithIds.put(PhraseViewIds.subtitleText, 6);
        sViewsWithIds.put(PhraseViewIds.bottomText, 7);
        sViewsWithIds.put(PhraseViewIds.categoryRecycler, 8);
        sViewsWithIds.put(PhraseViewIds.phraseRecycler, 9);
        sViewsWithIds.put(PhraseViewIds.phrase, 10);
        sViewsWithIds.put(PhraseViewIds.frameContainer, 11);
        sViewsWithIds.put(PhraseViewIds.titleText, 12);
        sViewsWithIds.put(PhraseViewIds.subtitleText2, 13);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PhraseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PhraseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot numbers above. Slot 0, the root, becomes relativeContainer
        // and therefore rootLayout as well.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[11]
                , (RecyclerView) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[10]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (CommonHeaderToolbar) bindings[1]
                , (RecyclerView) bindings[8]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[7]
        );
        // Clears the root's tag, which the mapper read to choose this class, before setRootTag
        // attaches this binding to the root.
        this.relativeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock keeps flag updates from different threads consistent. Clearing the flags is the
        // whole pass, because there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
