/*
 * Binds a loading layout whose LinearLayout root holds six id-mapped views: a static table gives
 * each id a slot, mapBindings fills a seven-entry array and the private constructor passes slots 1
 * to 6 to the base class. There are no variables, so the only state is a dirty flag set at
 * construction and cleared by the bind pass.
 */
package com.mc.cpyr.lib_camera.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mc.cpyr.lib_camera.ResIds;

public class LoadingViewBindingImpl extends LoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public LoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    
    static {
        includedLayouts = null;
        // Filled in the static block, which runs when the class loads and so before any
        // constructor hands it to mapBindings; slot 0 is left for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResIds.logo, 1);
        viewIdMap.put(ResIds.loader, 2);
        viewIdMap.put(ResIds.statusTitle, 3);
        viewIdMap.put(ResIds.statusMessage, 4);
        viewIdMap.put(ResIds.retryButton, 5);
        viewIdMap.put(ResIds.cancelButton, 6);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) { this.dirtyFlags = 0L; }
    }
    
    @Override
    public boolean hasPendingBindings() { synchronized (this) { if (this.dirtyFlags != 0L) { return true; } else { return false; } } }
    
    @Override
    public void invalidateAll() { synchronized (this) { this.dirtyFlags = 1L; } this.requestRebind(); }
    
    private LoadingViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: slot 3
        // (statusTitle) goes first and slot 1 (logo) fourth, so changing a slot in the table needs
        // the matching index changed here, and each cast fails if the layout's view has a
        // different type.
        super(component, root, 0, (TextView)bindings[3], (TextView)bindings[4], (Button)bindings[5], (ImageView)bindings[1], (SpinKitView)bindings[2], (Button)bindings[6]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int code, Object object, int fieldIndex) {
        return false;
    }
    
    @Override
    public boolean setVariable(int varId, @Nullable Object object) { return true; }
}
