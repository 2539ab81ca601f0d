/*
 * Android data binding mapper for this module's single layout. getDataBinder turns the global
 * layout resource id into a local case number, checks the root view's tag and builds
 * H5PlayLayoutBinding. collectDependencies lists the mappers of the modules this one depends on.
 * Two nested holder classes keep the tag-to-layout and binding-id-to-name tables, filled with
 * decoded text on first use.
 */
package com.tz.dln.h5play;

import android.util.SparseArray;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.util.ArrayList;
import java.util.HashMap;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Global layout id to local case number; SparseIntArray.get returns 0 for an id never put here,
   * and getDataBinder reads 0 as not belonging to this module.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tz.dln.h5play.LayoutIds.layoutId, 1);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: LayoutIds.layoutId gives 1 and reaches case 1, while any other layout id gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag identifies the layout variant, so a view without a tag cannot be matched
      // and the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderB.decodeText(new byte[]{}, 135));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only a tag equal to the decoded text yields a binding; any other tag throws, with the
          // tag appended to the message.
          if(StringDecoderA.decryptString(new byte[]{}, 101).equals(tag)) {
            return new com.tz.dln.h5play.binding.H5PlayLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decodeText(new byte[]{}, 54) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers see a single not-found
    // value.
    if (tag == null) {
      return 0;
    }
    // Unboxing only happens after the null check, since a missing key gives a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Multi-root form: after the null or empty check, a mapped layout needs a tag on its first
    // view, and every path that does not throw ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 165));
      }
    }
    return null;
  }

  /**
   * Nested holder class: Java initializes it on its first use, so its strings are decoded only
   * when getLayoutId first runs with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(StringDecoderB.decodeText(new byte[]{}, 28), com.tz.dln.h5play.LayoutIds.layoutId);
    }
  }

  /**
   * Binding-variable id to name for convertBrIdToString; ids outside 0 to 3 give null from
   * SparseArray.get.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, StringDecoderB.decodeText(new byte[]{}, 41));
      sKeys.put(1, StringDecoderB.decodeText(new byte[]{}, 22));
      sKeys.put(2, StringDecoderA.decryptString(new byte[]{}, 72));
      sKeys.put(3, StringDecoderB.decodeText(new byte[]{}, 93));
    }
  }
}
