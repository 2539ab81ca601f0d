/*
 * Wires a lock-screen feed page from a PageInfo and a NewsActionMapper. The title and the AppHost
 * come from the page info, the list key from the title, and the action callback from
 * InjectorFactory over the mapper and ModuleFactory.getInstance(). onAttach gives an
 * AdListFragment a view model factory built from these, and gives the fragment the same callback
 * object.
 */
package com.tz.gg.databinding;

import com.dn.vi.app.base.app.AppHost;

/** The lock-screen feed page's component over a {@link PageInfo} and a {@link NewsActionMapper} (in the form Dagger writes). */
public final class ExtRequestBuilder extends AbstractKvStoreExt {

	private javax.inject.Provider<String> provideTitleProvider;

	private javax.inject.Provider<NewsListSource> provideKeyProvider;

	private javax.inject.Provider<AdCallbacks.ActionCallback> provideCallbackProvider;

	private javax.inject.Provider<AppHost> provideAppProvider;

	private ExtRequestBuilder(PageInfo pageInfoParam, NewsActionMapper newsActionMapperParam) {
		this.provideTitleProvider = TitleFactory.create(pageInfoParam);
		this.provideKeyProvider = KeyFactory.create(provideTitleProvider);
		// Unlike the other two builders, this callback takes no name or token; it depends only on
		// the mapper and ModuleFactory.
		this.provideCallbackProvider = InjectorFactory.create(newsActionMapperParam, ModuleFactory.getInstance());
		this.provideAppProvider = AppFactory.create(pageInfoParam);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override public void onAttach(AdListFragment fragment) {
		AdCallbacks.ActionCallback callbacks = provideCallbackProvider.get();
		fragment.setViewModelFactory(new AdListFragment.Factory(provideKeyProvider.get(), callbacks, provideAppProvider.get()));
		fragment.setCallbacks(callbacks);
	}

	public static final class Builder {
		private PageInfo pageInfo;

		private NewsActionMapper newsActionMapper;

		private Builder() {
		}

		public Builder pageInfo(PageInfo pageInfo) {
			this.pageInfo = dagger.internal.Preconditions.checkNotNull(pageInfo);
			return this;
		}

		public Builder newsActionMapper(NewsActionMapper newsActionMapper) {
			this.newsActionMapper = dagger.internal.Preconditions.checkNotNull(newsActionMapper);
			return this;
		}

		public AbstractKvStoreExt build() {
			// pageInfo must be set or build throws IllegalStateException; a missing mapper
			// defaults to a new NewsActionMapper.
			dagger.internal.Preconditions.checkBuilderRequirement(pageInfo, PageInfo.class);
			if (newsActionMapper == null) {
				this.newsActionMapper = new NewsActionMapper();
			}
			return new ExtRequestBuilder(pageInfo, newsActionMapper);
		}
	}
}
