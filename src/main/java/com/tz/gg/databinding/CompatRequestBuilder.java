/*
 * Same wiring as AdRequestBuilder but from a NewsSourceInfo: there is no title provider, and
 * NameProvider and AppProvider replace the page-info factories. onAttach passes the key, the
 * callback and the AppHost to AdListFragment.Factory, and passes the same callback to
 * setCallbacks.
 */
package com.tz.gg.databinding;

import com.dn.vi.app.base.app.AppHost;

/** The feed page's component over a {@link NewsSourceInfo} and a {@link RequestResultAdapter} (in the form Dagger writes). */
public final class CompatRequestBuilder extends AbstractKvStoreCompat {

	private javax.inject.Provider<String> provideNameProvider;

	private javax.inject.Provider<NewsListSource> provideKeyProvider;

	private javax.inject.Provider<AdCallbacks.ActionCallback> provideCallbackProvider;

	private javax.inject.Provider<AppHost> provideAppProvider;

	private CompatRequestBuilder(NewsSourceInfo newsSourceInfoParam, RequestResultAdapter requestResultAdapterParam) {
		this.provideNameProvider = NameProvider.create(newsSourceInfoParam);
		// Here the name provider feeds both the list key and the callback's token, so the key
		// comes from the source's name rather than a title.
		this.provideKeyProvider = KeyFactory.create(provideNameProvider);
		this.provideCallbackProvider = CallbackFactory.create(requestResultAdapterParam, TokenFactory.create(provideNameProvider));
		this.provideAppProvider = AppProvider.create(newsSourceInfoParam);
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
		private NewsSourceInfo newsSourceInfo;

		private RequestResultAdapter requestResultAdapter;

		private Builder() {
		}

		public Builder newsSourceInfo(NewsSourceInfo newsSourceInfo) {
			this.newsSourceInfo = dagger.internal.Preconditions.checkNotNull(newsSourceInfo);
			return this;
		}

		public Builder requestResultAdapter(RequestResultAdapter requestResultAdapter) {
			this.requestResultAdapter = dagger.internal.Preconditions.checkNotNull(requestResultAdapter);
			return this;
		}

		public AbstractKvStoreCompat build() {
			// newsSourceInfo is required, and build throws IllegalStateException without it. The
			// adapter is optional and defaults to a fresh RequestResultAdapter, so each build
			// without one gets its own instance.
			dagger.internal.Preconditions.checkBuilderRequirement(newsSourceInfo, NewsSourceInfo.class);
			if (requestResultAdapter == null) {
				this.requestResultAdapter = new RequestResultAdapter();
			}
			return new CompatRequestBuilder(newsSourceInfo, requestResultAdapter);
		}
	}
}
