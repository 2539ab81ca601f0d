/*
 * Hands out one shared factory whose get builds a fresh NewsEventHandler every time; only the
 * factory itself is a singleton.
 */
package com.tz.gg.databinding;

public final class ModuleFactory implements javax.inject.Provider<NewsEventHandler> {

	public static ModuleFactory getInstance() {
		return Holder.INSTANCE;
	}
	public static NewsEventHandler provideEventHandler() {
		return new NewsEventHandler();
	}
	@Override public NewsEventHandler get() {
		return provideEventHandler();
	}

	/**
	 * INSTANCE is created when Holder is first used, on the first getInstance call.
	 */
	private static final class Holder {
		private static final ModuleFactory INSTANCE = new ModuleFactory();
	}
}
