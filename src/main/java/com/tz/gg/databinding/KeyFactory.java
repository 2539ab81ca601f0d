/*
 * Turns the string from the wrapped provider into a new NewsListSource on each get; unlike the
 * module-backed factories it makes no null check, so a null id goes straight to the constructor.
 */
package com.tz.gg.databinding;

public final class KeyFactory implements javax.inject.Provider<NewsListSource> {

	private final javax.inject.Provider<String> provider;


	public KeyFactory(javax.inject.Provider<String> provider0) {
		provider = provider0;
	}
	public static KeyFactory create(javax.inject.Provider<String> provider0) {
		return new KeyFactory(provider0);
	}
	public static NewsListSource provideKey(String id) {
		return new NewsListSource(id);
	}
	@Override public NewsListSource get() {
		return provideKey(provider.get());
	}
}
