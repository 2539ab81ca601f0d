package com.tz.gg.databinding;

public final class CallbackFactory implements j.a.a<AdCallbacks.ActionCallback> {

	private final RequestResultAdapter injector;

	private final j.a.a<AnalyticsCallback> provider;

	public CallbackFactory(RequestResultAdapter injector0, j.a.a<AnalyticsCallback> provider0) {
		injector = injector0;
		provider = provider0;
	}

	public static CallbackFactory create(RequestResultAdapter injector0, j.a.a<AnalyticsCallback> provider0) {
		return new CallbackFactory(injector0, provider0);
	}

	public static AdCallbacks.ActionCallback inject(RequestResultAdapter instance, AnalyticsCallback callback) {
		instance.adapt(callback);
		f.a.b.c(callback, e.b.a.a.a.a.a(new byte[]{}, 252));
		return (AdCallbacks.ActionCallback) callback;
	}

	@Override public AdCallbacks.ActionCallback get() {
		return inject(injector, provider.get());
	}
}
