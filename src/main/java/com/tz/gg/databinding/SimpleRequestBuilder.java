/*
 * Acts as a Dagger-style component. The Builder requires a NewsSourceInfo and supplies a default
 * NewsActionMapper. The constructor turns these into four providers, and onAttach reads from them
 * to give an AdListFragment its view-model factory and its callbacks. The key provider is built on
 * top of the name provider, so both depend on the same NewsSourceInfo.
 */
package com.tz.gg.databinding;

import com.dn.vi.app.base.app.AppHost;

/** The lock-screen feed page's component over a {@link NewsSourceInfo} and a {@link NewsActionMapper} (in the form Dagger writes). */
public final class SimpleRequestBuilder extends BaseNewsSource {

	private javax.inject.Provider<String> provideNameProvider;

	private javax.inject.Provider<NewsListSource> provideKeyProvider;

	private javax.inject.Provider<AdCallbacks.ActionCallback> provideCallbackProvider;

	private javax.inject.Provider<AppHost> provideAppProvider;

	private SimpleRequestBuilder(NewsSourceInfo newsSourceInfoParam, NewsActionMapper newsActionMapperParam) {
		this.provideNameProvider = NameProvider.create(newsSourceInfoParam);
		this.provideKeyProvider = KeyFactory.create(provideNameProvider);
		this.provideCallbackProvider = InjectorFactory.create(newsActionMapperParam, ModuleFactory.getInstance());
		this.provideAppProvider = AppProvider.create(newsSourceInfoParam);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override public void onAttach(AdListFragment fragment) {
		// One callback object is fetched and passed both to the factory and to setCallbacks, so
		// the view model and the fragment share it even if the provider returns a new instance on
		// each get().
		AdCallbacks.ActionCallback callbacks = provideCallbackProvider.get();
		fragment.setViewModelFactory(new AdListFragment.Factory(provideKeyProvider.get(), callbacks, provideAppProvider.get()));
		fragment.setCallbacks(callbacks);
	}

	public static final class Builder {
		private NewsSourceInfo newsSourceInfo;

		private NewsActionMapper newsActionMapper;

		private Builder() {
		}

		public Builder newsSourceInfo(NewsSourceInfo newsSourceInfo) {
			this.newsSourceInfo = dagger.internal.Preconditions.checkNotNull(newsSourceInfo);
			return this;
		}

		public Builder newsActionMapper(NewsActionMapper newsActionMapper) {
			this.newsActionMapper = dagger.internal.Preconditions.checkNotNull(newsActionMapper);
			return this;
		}

		public BaseNewsSource build() {
			// Throws when newsSourceInfo was never set, whereas a missing mapper just falls back
			// to a new NewsActionMapper below.
			dagger.internal.Preconditions.checkBuilderRequirement(newsSourceInfo, NewsSourceInfo.class);
			if (newsActionMapper == null) {
				this.newsActionMapper = new NewsActionMapper();
			}
			return new SimpleRequestBuilder(newsSourceInfo, newsActionMapper);
		}
	}
}
