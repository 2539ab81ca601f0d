/*
 * Abstract binding for the web_fragment layout. It exposes the reload button and the web view as
 * non-null fields and keeps the WebViewModel variable for getViewModel. It inflates the layout
 * through ViewDataBinding.inflateInternal, where DataBinderMapperImpl picks the concrete class for
 * this layout.
 */
package com.tz.gg.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;
import com.tz.gg.pipe.web.WebViewModel;

@SuppressWarnings("unchecked")
public abstract class WebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button reloadButton;

  @NonNull
  public final WebView webView;

  /**
   * Set by the concrete setViewModel; it stays null until a view model is given.
   */
  protected WebViewModel mViewModel;

  protected WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button reloadButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reloadButton = reloadButton;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper builds a WebFragmentBindingImpl for this layout.
    return (WebFragmentBinding)ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, root, attachToRoot, component);
  }
}
