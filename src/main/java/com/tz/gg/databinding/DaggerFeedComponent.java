package com.tz.gg.databinding;

/** The feed page's own component, for a page that no launcher attached: over a {@link NewsSourceInfo} (in the form Dagger writes). */
public final class DaggerFeedComponent {

	private final AbstractKvStoreCompat component;

	private DaggerFeedComponent(NewsSourceInfo newsSourceInfoParam) {
		this.component = CompatRequestBuilder.builder().newsSourceInfo(newsSourceInfoParam).build();
	}

	public static Builder builder() {
		return new Builder();
	}

	public void inject(AdListFragment fragment) {
		component.onAttach(fragment);
	}

	public static final class Builder {
		private NewsSourceInfo newsSourceInfo;

		private Builder() {
		}

		public Builder newsSourceInfo(NewsSourceInfo newsSourceInfo) {
			this.newsSourceInfo = dagger.internal.Preconditions.checkNotNull(newsSourceInfo);
			return this;
		}

		public DaggerFeedComponent build() {
			dagger.internal.Preconditions.checkBuilderRequirement(newsSourceInfo, NewsSourceInfo.class);
			return new DaggerFeedComponent(newsSourceInfo);
		}
	}
}
