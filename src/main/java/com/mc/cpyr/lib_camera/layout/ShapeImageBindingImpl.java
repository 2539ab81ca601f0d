/*
 * Concrete binding for the shape image layout, rooted at a ConstraintLayout. mapBindings collects
 * the root into slot 0 and the six ids in viewIdMap into slots 1 to 6. The private constructor
 * casts those slots into ShapeImageBinding's fields. There are no variables or observables, so
 * executeBindings only clears dirtyFlags.
 */
package com.mc.cpyr.lib_camera.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mc.cpyr.lib_camera.ResIds;

public class ShapeImageBindingImpl extends ShapeImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * -1 sets all bits, so pending bindings are reported until executeBindings zeroes the flags.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShapeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers the root slot plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each value is a bindings slot that must line up with the casts in the private
        // constructor. For example, ResIds.image maps to 2, and bindings[2] becomes the image
        // field as a ShapeableImageView.
        viewIdMap.put(ResIds.container, 1);
        viewIdMap.put(ResIds.image, 2);
        viewIdMap.put(ResIds.label, 3);
        viewIdMap.put(ResIds.badge, 4);
        viewIdMap.put(ResIds.subtitle, 5);
        viewIdMap.put(ResIds.title, 6);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) { this.dirtyFlags = 0L; }
    }
    
    @Override
    public boolean hasPendingBindings() { synchronized (this) { if (this.dirtyFlags != 0L) { return true; } else { return false; } } }
    
    @Override
    public void invalidateAll() { synchronized (this) { this.dirtyFlags = 1L; } this.requestRebind(); }
    
    private ShapeImageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 (ResIds.badge) goes to the ImageView parameter, and slot 2 (ResIds.image) to the
        // ShapeableImageView.
        super(component, root, 0, (TextView)bindings[6], (TextView)bindings[5], (ImageView)bindings[4], (ShapeableImageView)bindings[2], (TextView)bindings[3], (FrameLayout)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int code, Object object, int fieldIndex) {
        // 0 observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }
    
    @Override
    public boolean setVariable(int varId, @Nullable Object object) { return true; }
}
