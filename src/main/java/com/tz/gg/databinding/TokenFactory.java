package com.tz.gg.databinding;

public final class TokenFactory implements j.a.a<AnalyticsCallback> {

	private final j.a.a<String> provider;


	public TokenFactory(j.a.a<String> provider0) {
		provider = provider0;
	}
	public static TokenFactory create(j.a.a<String> provider0) {
		return new TokenFactory(provider0);
	}
	public static AnalyticsCallback provide(String id) {
		return new AnalyticsCallback(id);
	}
	@Override public AnalyticsCallback get() {
		return provide(provider.get());
	}
}
