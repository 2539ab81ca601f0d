/*
 * Builds an ActionCallback by fetching an AnalyticsCallback from the wrapped provider, passing it
 * to RequestResultAdapter.adapt, then returning that same object cast to ActionCallback.
 */
package com.tz.gg.databinding;

public final class CallbackFactory implements javax.inject.Provider<AdCallbacks.ActionCallback> {

	private final RequestResultAdapter injector;

	private final javax.inject.Provider<AnalyticsCallback> provider;

	public CallbackFactory(RequestResultAdapter injector0, javax.inject.Provider<AnalyticsCallback> provider0) {
		injector = injector0;
		provider = provider0;
	}

	public static CallbackFactory create(RequestResultAdapter injector0, javax.inject.Provider<AnalyticsCallback> provider0) {
		return new CallbackFactory(injector0, provider0);
	}

	public static AdCallbacks.ActionCallback inject(RequestResultAdapter instance, AnalyticsCallback callback) {
		// adapt receives the value before the null check runs, so a null callback reaches adapt
		// first.
		instance.adapt(callback);
		dagger.internal.Preconditions.checkNotNull(callback, e.b.a.a.a.a.a(new byte[]{}, 252));
		// The cast throws ClassCastException if the supplied callback does not also implement
		// ActionCallback.
		return (AdCallbacks.ActionCallback) callback;
	}

	@Override public AdCallbacks.ActionCallback get() {
		return inject(injector, provider.get());
	}
}
