package com.tz.gg.databinding;

public final class KeyFactory implements j.a.a<NewsListSource> {

	private final j.a.a<String> provider;


	public KeyFactory(j.a.a<String> provider0) {
		provider = provider0;
	}
	public static KeyFactory create(j.a.a<String> provider0) {
		return new KeyFactory(provider0);
	}
	public static NewsListSource provideKey(String id) {
		return new NewsListSource(id);
	}
	@Override public NewsListSource get() {
		return provideKey(provider.get());
	}
}
