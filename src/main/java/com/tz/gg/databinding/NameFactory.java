/*
 * Supplies the route string of a PageInfo as a String binding, rejecting null with a
 * NullPointerException.
 */
package com.tz.gg.databinding;

public final class NameFactory implements javax.inject.Provider<String> {

	private final PageInfo module;


	public NameFactory(PageInfo module0) {
		module = module0;
	}
	public static NameFactory create(PageInfo module0) {
		return new NameFactory(module0);
	}
	public static String provideName(PageInfo module0) {
		String name = module0.getRoute();
		dagger.internal.Preconditions.checkNotNull(name, e.b.a.a.a.b.a(new byte[]{}, 145));
		return name;
	}
	@Override public String get() {
		return provideName(module);
	}
}
