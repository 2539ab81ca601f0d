/*
 * Abstract binding of a content layout that exposes ten views as public final fields: ad and
 * preview containers, the preview image, a loading view, the face type text and its change button,
 * the face list, and submit, save and share buttons. A subclass finds the views and passes them up
 * through the constructor, which stores each one once.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView changeFaceButton;

  @NonNull
  public final RecyclerView faceRecyclerView;

  @NonNull
  public final TextView faceTypeText;

  @NonNull
  public final View loadingView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button submitButton;

  /**
   * The views arrive already found and in this argument order, which any subclass must follow;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView changeFaceButton, RecyclerView faceRecyclerView,
      TextView faceTypeText, View loadingView, FrameLayout previewContainer,
      ImageView previewImage, Button saveButton, Button shareButton, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.changeFaceButton = changeFaceButton;
    this.faceRecyclerView = faceRecyclerView;
    this.faceTypeText = faceTypeText;
    this.loadingView = loadingView;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.submitButton = submitButton;
  }
}
