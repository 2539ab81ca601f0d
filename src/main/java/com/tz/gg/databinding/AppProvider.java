/*
 * Supplies an AppHost taken from NewsSourceInfo.getContext on every get call, so the module
 * decides whether the same host comes back each time.
 */
package com.tz.gg.databinding;

import com.dn.vi.app.base.app.AppHost;

public final class AppProvider implements javax.inject.Provider<AppHost> {

	private final NewsSourceInfo module;


	public AppProvider(NewsSourceInfo module0) {
		module = module0;
	}
	public static AppProvider create(NewsSourceInfo module0) {
		return new AppProvider(module0);
	}
	public static AppHost provideApp(NewsSourceInfo module0) {
		AppHost app = module0.getContext();
		// Rejects a null host with a NullPointerException before it is returned.
		dagger.internal.Preconditions.checkNotNull(app, e.b.a.a.a.b.a(new byte[]{}, 188));
		return app;
	}
	@Override public AppHost get() {
		return provideApp(module);
	}
}
