/*
 * Resolves the news module's fifteen data-binding layouts to their binding classes. getDataBinder
 * turns a layout resource id into a local number from 1 to 15 and constructs the matching Impl
 * class for the given view. getLayoutId and convertBrIdToString answer the reverse lookups.
 * collectDependencies chains in the base adapters mapper, so one mapper chain covers both sets of
 * layouts.
 */
package com.vellafen.apiimpl.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each news layout id maps to a local number from 1 to 15; SparseIntArray.get returns 0 for ids
   * not put here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.news_error, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.fragment_news_multi, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.news_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.article_item, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.image_grid, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.news_card, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.news_compact, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.simple_article, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.news, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.compact_news, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.full_news, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.video_news, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.nd_activity, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.news_fragment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.apiimpl.news.R.layout.activity_hot_input, 15);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to another module, so the method skips to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag throws before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any non-null tag is accepted, since the switch goes by layout alone. For example, layout
      // id news_card maps to 6 and builds NewsCardBindingImpl.
      switch(localizedLayoutId) {
        case 1:
          return new com.vellafen.apiimpl.news.databinding.NewsErrorBindingImpl(component, view);
        case 2:
          return new com.vellafen.apiimpl.news.databinding.FragmentNewsMultiBindingImpl(component, view);
        case 3:
          return new com.vellafen.apiimpl.news.databinding.NewsListBindingImpl(component, view);
        case 4:
          return new com.vellafen.apiimpl.news.databinding.ArticleItemBindingImpl(component, view);
        case 5:
          return new com.vellafen.apiimpl.news.databinding.ImageGridBindingImpl(component, view);
        case 6:
          return new com.vellafen.apiimpl.news.databinding.NewsCardBindingImpl(component, view);
        case 7:
          return new com.vellafen.apiimpl.news.databinding.NewsCompactBindingImpl(component, view);
        case 8:
          return new com.vellafen.apiimpl.news.databinding.SimpleArticleBindingImpl(component, view);
        case 9:
          return new com.vellafen.apiimpl.news.databinding.NewsBindingImpl(component, view);
        case 10:
          return new com.vellafen.apiimpl.news.databinding.CompactNewsBindingImpl(component, view);
        case 11:
          return new com.vellafen.apiimpl.news.databinding.FullNewsBindingImpl(component, view);
        case 12:
          return new com.vellafen.apiimpl.news.databinding.VideoNewsBindingImpl(component, view);
        case 13:
          return new com.vellafen.apiimpl.news.databinding.NdActivityBindingImpl(component, view);
        case 14:
          return new com.vellafen.apiimpl.news.databinding.NewsFragmentBindingImpl(component, view);
        case 15:
          return new com.vellafen.apiimpl.news.databinding.ActivityHotInputBindingImpl(component, view);
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root inflation: null or empty input yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no layout here yields a binding from several
      // roots, so the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value used for no layout.
    if (tag == null) {
      return 0;
    }
    // sKeys holds no entries, so every non-null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Chained so layouts from the base adapters library resolve through the same lookup.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only the entry for id 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty with capacity 0 and never filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
