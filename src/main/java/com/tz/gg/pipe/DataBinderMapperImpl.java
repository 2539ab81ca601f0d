/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag,
 * and constructs the matching binding; ids it does not know give null. collectDependencies adds
 * the base-adapters mapper, and two nested tables serve the tag and BR-id lookups.
 */
package com.tz.gg.pipe;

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
   * Local numbers start at 1 because SparseIntArray.get yields 0 for an absent key, which
   * getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_EMBEDWEB = 1;

  private static final int LAYOUT_WEBFRAGMENT = 2;

  private static final int LAYOUT_WEBTOOLBARFRAGMENT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tz.gg.pipe.R.layout.embed_web, LAYOUT_EMBEDWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tz.gg.pipe.R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tz.gg.pipe.R.layout.web_tool_bar_fragment, LAYOUT_WEBTOOLBARFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, web_fragment's id gives 2 and builds WebFragmentBindingImpl, while any other
    // layout id gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMBEDWEB: {
          // In each of the three cases, any tag but the expected one throws instead of falling
          // through to null.
          if ("".equals(tag)) {
            return new com.tz.gg.pipe.o.EmbedWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for embed_web is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENT: {
          if ("".equals(tag)) {
            return new com.tz.gg.pipe.databinding.WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBTOOLBARFRAGMENT: {
          if ("".equals(tag)) {
            return new com.tz.gg.pipe.databinding.WebToolBarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_tool_bar_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant only validates. No views or an empty array give null, a known layout
    // whose first view has no tag throws, and every other case also returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table is empty, so any non-null tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is named ("_all"); SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
