package com.tz.gg.databinding;

public final class NameFactory implements j.a.a<String> {

	private final PageInfo module;


	public NameFactory(PageInfo module0) {
		module = module0;
	}
	public static NameFactory create(PageInfo module0) {
		return new NameFactory(module0);
	}
	public static String provideName(PageInfo module0) {
		String name = module0.getRoute();
		f.a.b.c(name, e.b.a.a.a.b.a(new byte[]{}, 145));
		return name;
	}
	@Override public String get() {
		return provideName(module);
	}
}
