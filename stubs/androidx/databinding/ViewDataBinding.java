// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served):
// the base of the hand-kept generated binding classes: maps a layout's views into the binding's
// fields (mapBindings), keeps the binding on its root view, and runs executeBindings() on the main
// thread after requestRebind() or at once in executePendingBindings(); a LiveData that a binding registers
// (updateLiveDataRegistration) is observed for its lifecycle owner, and a change binds again.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> its binding (the library keeps it in the view tag R.id.dataBinding). */
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private Handler mUIThreadHandler;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    private final LiveDataListener[] mLocalFieldObservers;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // The library's runnable also defers binding until the root is attached to a window;
            // this one binds at once, attached or not.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        // The library also hands the new owner to the LiveData listeners already registered, so
        // those start observing; here a LiveData registered before any owner was set stays
        // unobserved until its registration is replaced.
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Lets go of the LiveData that the binding observes. */
    public void unbind() {
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.target.removeObserver(listener);
            }
        }
    }

    /**
     * Observes the LiveData of local field localFieldId (none: null) for the lifecycle owner: a change marks the
     * field (onFieldChange) and binds again.
     */
    protected void updateLiveDataRegistration(int localFieldId, @Nullable LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        // In the library, unbind clears each listener's target, so the same LiveData can be
        // registered again; this early return instead leaves a LiveData unobserved after unbind()
        // when the same one is passed again.
        if (listener != null && listener.target == observable) {
            return;
        }
        if (listener != null) {
            listener.target.removeObserver(listener);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable != null) {
            listener = new LiveDataListener(localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            if (mLifecycleOwner != null) {
                // When the owner is already started, LiveData may call onChanged while observe
                // runs; the library ignores changes that arrive during registration, whereas here
                // they reach onFieldChange and can request a rebind.
                observable.observe(mLifecycleOwner, listener);
            }
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // bound when the owner starts
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        if (mUIThreadHandler == null) {
            mUIThreadHandler = new Handler(Looper.getMainLooper());
        }
        // The library schedules the rebind on the next Choreographer frame; this stub posts it to
        // the main looper instead.
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDINGS) {
            return BINDINGS.get(view);
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the view tree of a layout and returns its bound views by index: the root is 0, a view
     * tagged "binding_N" is N, a view whose id is in viewsWithIds is that index. Views that already
     * carry a binding of their own (bound included layouts) are left alone.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                isBound = put(bindings, parseTagInt(tag, underscoreIndex + 1), view);
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            isBound = put(bindings, parseTagInt(tag, BINDING_TAG_PREFIX.length()), view);
        }
        if (!isBound && isRoot && bindings.length > 0 && bindings[0] == null) {
            // the root's generated tag is hidden (it runs as ""): the root is index 0
            bindings[0] = view;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                // The includes argument is passed down but never read: unlike in the library, no
                // included layout gets its own binding from this walk.
                mapBindings(bindingComponent, viewGroup.getChildAt(i), bindings, includes,
                        viewsWithIds, false);
            }
        }
    }

    private static boolean put(Object[] bindings, int index, View view) {
        if (index < 0 || index >= bindings.length) {
            return false;
        }
        if (bindings[index] == null) {
            bindings[index] = view;
        }
        return true;
    }

    private static boolean isNumeric(String tag, int start) {
        int length = tag.length();
        if (length == start) {
            return false;
        }
        for (int i = start; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** Which bound indexes hold included layouts (none of this app's bindings include one). */
    protected static class IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
        }
    }
}
