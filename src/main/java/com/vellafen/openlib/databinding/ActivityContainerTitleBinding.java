/*
 * Wraps an already-inflated root for the title-bar container screen. The constructor looks up the
 * toolbar and the container by id and keeps them as final fields, and the static bind method is
 * the only public way to create one. No variables are declared, so setVariable reports every id as
 * unknown, and executeBindings, invalidateAll and hasPendingBindings do nothing. The binding only
 * holds view references.
 */
package com.vellafen.openlib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

/** Binding of layout activity_container_title (ContainerTitleActivity): the title bar's toolbar over the fragment container. */
public class ActivityContainerTitleBinding extends ViewDataBinding {
    /** The included title bar. */
    public static class TitleBar {
        @NonNull
        public final Toolbar toolbar;

        TitleBar(@NonNull Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final FrameLayout container;

    ActivityContainerTitleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // findViewById searches the whole root subtree, so the toolbar inside an included title
        // bar is found directly. A root without these ids gives null fields despite the
        // annotations.
        this.titleBar = new TitleBar(root.findViewById(R.id.toolbar));
        this.container = root.findViewById(R.id.container);
        // setRootTag tags the root so data binding can later find this binding from the view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityContainerTitleBinding bind(@Nullable DataBindingComponent component, @NonNull View root) {
        return new ActivityContainerTitleBinding(component, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
