// Stand-in for androidx.databinding.ObservableField (databinding-runtime, not served):
// holds one value and tells its callbacks when set() changes it.
package androidx.databinding;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableField<T> implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            for (OnPropertyChangedCallback callback : mCallbacks) {
                callback.onPropertyChanged(this, 0);
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // The library's callback registry adds a callback only once; this list keeps duplicates,
        // so a callback added twice hears each change twice.
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }
}
