/*
 * Supplies the Android Context exposed by PageInfo.getContext, calling it anew on each get.
 */
package com.tz.gg.databinding;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider<Context> {

	private final PageInfo module;


	public ContextFactory(PageInfo module0) {
		module = module0;
	}
	public static ContextFactory create(PageInfo module0) {
		return new ContextFactory(module0);
	}
	public static Context provideContext(PageInfo module0) {
		Context context = module0.getContext();
		// A null context throws NullPointerException here rather than being handed to callers.
		dagger.internal.Preconditions.checkNotNull(context, e.b.a.a.a.a.a(new byte[]{}, 184));
		return context;
	}
	@Override public Context get() {
		return provideContext(module);
	}
}
