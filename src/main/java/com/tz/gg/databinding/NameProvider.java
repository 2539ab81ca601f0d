/*
 * Supplies the name from NewsSourceInfo.getName as a String, read on each get and rejected with a
 * NullPointerException when null.
 */
package com.tz.gg.databinding;

public final class NameProvider implements javax.inject.Provider<String> {

	private final NewsSourceInfo module;


	public NameProvider(NewsSourceInfo module0) {
		module = module0;
	}
	public static NameProvider create(NewsSourceInfo module0) {
		return new NameProvider(module0);
	}
	public static String provideName(NewsSourceInfo module0) {
		String name = module0.getName();
		dagger.internal.Preconditions.checkNotNull(name, e.b.a.a.a.b.a(new byte[]{}, 165));
		return name;
	}
	@Override public String get() {
		return provideName(module);
	}
}
