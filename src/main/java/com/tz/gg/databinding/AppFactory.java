/*
 * Supplies the AppHost held by a PageInfo, read through getHost on each get call and never cached
 * here.
 */
package com.tz.gg.databinding;

import com.dn.vi.app.base.app.AppHost;

public final class AppFactory implements javax.inject.Provider<AppHost> {

	private final PageInfo module;


	public AppFactory(PageInfo module0) {
		module = module0;
	}
	public static AppFactory create(PageInfo module0) {
		return new AppFactory(module0);
	}
	public static AppHost provideApp(PageInfo module0) {
		AppHost app = module0.getHost();
		// A null host fails here with a NullPointerException instead of being returned.
		dagger.internal.Preconditions.checkNotNull(app, e.b.a.a.a.a.a(new byte[]{}, 232));
		return app;
	}
	@Override public AppHost get() {
		return provideApp(module);
	}
}
