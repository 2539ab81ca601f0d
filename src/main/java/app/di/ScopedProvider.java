/*
 * Wraps a Provider so that its get() runs the delegate at most once and returns the cached result
 * from then on. Unset state is marked by a private sentinel rather than null, so a null result is
 * cached too.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {

    private static final Object UNINITIALIZED = new Object();

    private volatile Provider provider;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    /**
     * A delegate that is already a ScopedProvider is returned as it is, which avoids caching
     * twice.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Checks.checkNotNull(delegate);
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * Passes only when nothing was cached yet or the cached value is the same object. For example,
     * if the delegate calls get() again while it runs and that inner call caches A, an outer
     * result B that is not A throws.
     */
    public static Object checkNotRecursive(Object previous, Object thisObj) {
        if (previous != UNINITIALIZED && previous != thisObj) {
            String type =
                    "Scoped provider was invoked recursively returning different results: "
                            + previous
                            + " & "
                            + thisObj
                            + ".";
            throw new IllegalStateException(type + " This is likely due to a circular dependency.");
        }
        return thisObj;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Reads instance again because the delegate may have filled it through a
                    // reentrant get().
                    checkNotRecursive(instance, result);
                    instance = result;
                    // The delegate is no longer needed once the instance is cached
                    provider = null;
                }
            }
        }
        return result;
    }
}
