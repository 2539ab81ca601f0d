/*
 * Builds an ActionCallback from a NewsEventHandler: the handler comes from the wrapped provider,
 * is passed to NewsActionMapper.asCallback, then the same handler is returned cast to
 * ActionCallback.
 */
package com.tz.gg.databinding;

public final class InjectorFactory implements javax.inject.Provider<AdCallbacks.ActionCallback> {

	private final NewsActionMapper injector;

	private final javax.inject.Provider<NewsEventHandler> provider;

	public InjectorFactory(NewsActionMapper injector0, javax.inject.Provider<NewsEventHandler> provider0) {
		injector = injector0;
		provider = provider0;
	}

	public static InjectorFactory create(NewsActionMapper injector0, javax.inject.Provider<NewsEventHandler> provider0) {
		return new InjectorFactory(injector0, provider0);
	}

	public static AdCallbacks.ActionCallback inject(NewsActionMapper instance, NewsEventHandler presenter) {
		// asCallback runs before the null check, so it can be given a null handler.
		instance.asCallback(presenter);
		dagger.internal.Preconditions.checkNotNull(presenter, e.b.a.a.a.a.a(new byte[]{}, 8));
		// Throws ClassCastException unless the handler also implements ActionCallback.
		return (AdCallbacks.ActionCallback) presenter;
	}

	@Override public AdCallbacks.ActionCallback get() {
		return inject(injector, provider.get());
	}
}
