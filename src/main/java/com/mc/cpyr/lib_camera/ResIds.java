/*
 * Gathers the module's view ids under the field names its code uses. Each field copies the R.id
 * entry it names, so a lookup with either one finds the same view.
 */
package com.mc.cpyr.lib_camera;

public final class ResIds {
  /**
   * These short names match their ids word for word, except where the id has an underscore, as
   * status_title for statusTitle.
   */
  public static final int container = R.id.container;
  public static final int icon = R.id.icon;
  public static final int image = R.id.image;
  public static final int label = R.id.label;
  public static final int subtitle = R.id.subtitle;
  public static final int title = R.id.title;
  public static final int badge = R.id.badge;
  public static final int logo = R.id.logo;
  public static final int loader = R.id.loader;
  public static final int statusTitle = R.id.status_title;
  public static final int statusMessage = R.id.status_message;
  public static final int retryButton = R.id.retry_button;
  public static final int cancelButton = R.id.cancel_button;
  /**
   * The CARD_ fields hold the card ids. CARD_IMAGE_TITLE, CARD_IMAGE_SUBTITLE and the two
   * CARD_IMAGE_EXTRA fields hold cardTitle, cardSubtitle, cardExtra1 and cardExtra2.
   */
  public static final int CARD_VIEW = R.id.cardView;
  public static final int CARD_IMAGE_VIEW = R.id.cardImageView;
  public static final int CARD_IMAGE_TITLE = R.id.cardTitle;
  public static final int CARD_IMAGE_SUBTITLE = R.id.cardSubtitle;
  public static final int CARD_IMAGE_EXTRA_1 = R.id.cardExtra1;
  public static final int CARD_IMAGE_EXTRA_2 = R.id.cardExtra2;
  public static final int CARD_LOADING = R.id.cardLoading;
  public static final int wallpaperCard = R.id.wallpaperCard;
  public static final int wallpaperImage = R.id.wallpaperImage;
  public static final int wallpaperBadge = R.id.wallpaperBadge;
  public static final int wallpaperTitle = R.id.wallpaperTitle;
  public static final int wallpaperSubtitle = R.id.wallpaperSubtitle;
  public static final int wallpaperDescription = R.id.wallpaperDescription;
  public static final int wallpaperLoading = R.id.wallpaperLoading;
  public static final int photoImage = R.id.photoImage;
  public static final int photoBadge = R.id.photoBadge;
  public static final int urlText = R.id.urlText;
  public static final int titleText = R.id.titleText;
  public static final int summaryText = R.id.summaryText;
  /**
   * loadingView is also the id that AdLoadingBinding reads for its Lottie view.
   */
  public static final int loadingView = R.id.loadingView;
  public static final int itemClickView = R.id.itemClickView;
}
