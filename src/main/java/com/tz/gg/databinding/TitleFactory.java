/*
 * Supplies PageInfo.getTitle as a String on each get; a null title raises NullPointerException in
 * provideTitle instead of being returned.
 */
package com.tz.gg.databinding;

public final class TitleFactory implements javax.inject.Provider<String> {

	private final PageInfo module;


	public TitleFactory(PageInfo module0) {
		module = module0;
	}
	public static TitleFactory create(PageInfo module0) {
		return new TitleFactory(module0);
	}
	public static String provideTitle(PageInfo module0) {
		String title = module0.getTitle();
		dagger.internal.Preconditions.checkNotNull(title, e.b.a.a.a.a.a(new byte[]{}, 24));
		return title;
	}
	@Override public String get() {
		return provideTitle(module);
	}
}
