/*
 * Wraps each string from the wrapped provider in a new AnalyticsCallback; nothing is cached and no
 * null check is made on the id.
 */
package com.tz.gg.databinding;

public final class TokenFactory implements javax.inject.Provider<AnalyticsCallback> {

	private final javax.inject.Provider<String> provider;


	public TokenFactory(javax.inject.Provider<String> provider0) {
		provider = provider0;
	}
	public static TokenFactory create(javax.inject.Provider<String> provider0) {
		return new TokenFactory(provider0);
	}
	public static AnalyticsCallback provide(String id) {
		return new AnalyticsCallback(id);
	}
	@Override public AnalyticsCallback get() {
		return provide(provider.get());
	}
}
