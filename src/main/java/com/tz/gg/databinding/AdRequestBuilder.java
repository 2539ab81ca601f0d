/*
 * Builds a chain of providers from a PageInfo and a RequestResultAdapter, and in onAttach hands
 * what they produce to an AdListFragment. The title and the name come from the page info, and the
 * list key is derived from the title. The action callback combines the adapter with a token
 * derived from the name, and the AppHost comes from the page info.
 */
package com.tz.gg.databinding;

import com.dn.vi.app.base.app.AppHost;

/** The feed page's component over a {@link PageInfo} and a {@link RequestResultAdapter} (in the form Dagger writes). */
public final class AdRequestBuilder extends AbstractKvStore {

	private javax.inject.Provider<String> provideTitleProvider;

	private javax.inject.Provider<String> provideNameProvider;

	private javax.inject.Provider<NewsListSource> provideKeyProvider;

	private javax.inject.Provider<AdCallbacks.ActionCallback> provideCallbackProvider;

	private javax.inject.Provider<AppHost> provideAppProvider;

	private AdRequestBuilder(PageInfo pageInfoParam, RequestResultAdapter requestResultAdapterParam) {
		this.provideTitleProvider = TitleFactory.create(pageInfoParam);
		this.provideNameProvider = NameFactory.create(pageInfoParam);
		this.provideKeyProvider = KeyFactory.create(provideTitleProvider);
		this.provideCallbackProvider = CallbackFactory.create(requestResultAdapterParam, TokenFactory.create(provideNameProvider));
		this.provideAppProvider = AppFactory.create(pageInfoParam);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override public void onAttach(AdListFragment fragment) {
		// The callback is fetched once, so the fragment's view model factory and the fragment
		// itself receive the object from the same get call.
		AdCallbacks.ActionCallback callbacks = provideCallbackProvider.get();
		fragment.setViewModelFactory(new AdListFragment.Factory(provideKeyProvider.get(), callbacks, provideAppProvider.get()));
		fragment.setCallbacks(callbacks);
	}

	public static final class Builder {
		private PageInfo pageInfo;

		private RequestResultAdapter requestResultAdapter;

		private Builder() {
		}

		public Builder pageInfo(PageInfo pageInfo) {
			this.pageInfo = dagger.internal.Preconditions.checkNotNull(pageInfo);
			return this;
		}

		public Builder requestResultAdapter(RequestResultAdapter requestResultAdapter) {
			this.requestResultAdapter = dagger.internal.Preconditions.checkNotNull(requestResultAdapter);
			return this;
		}

		public AbstractKvStore build() {
			// Building without pageInfo throws IllegalStateException, and passing null to either
			// setter throws NullPointerException; a missing adapter is replaced by a new one.
			dagger.internal.Preconditions.checkBuilderRequirement(pageInfo, PageInfo.class);
			if (requestResultAdapter == null) {
				this.requestResultAdapter = new RequestResultAdapter();
			}
			return new AdRequestBuilder(pageInfo, requestResultAdapter);
		}
	}
}
