/*
 * Resolves data-binding classes for four layouts of this module. A layout resource ID from
 * LayoutIds is first translated to an internal number from 1 to 4. The view's tag must then equal
 * the one expected string for that layout, which selects the generated binding class. Layouts that
 * are not found return null, and collectDependencies supplies other mappers that can handle them.
 */
package com.tz.gg.appproxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_3 = 3;

  private static final int LAYOUT_4 = 4;

  /**
   * SparseIntArray.get returns 0 for absent keys, so internal numbers start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_1, LAYOUT_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_2, LAYOUT_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_3, LAYOUT_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_4, LAYOUT_4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.LAYOUT_3 maps to 3, which selects the InfoListFragmentBindingImpl
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a binding, so it fails immediately rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 60));
      }
      // Each case accepts exactly one tag value; any other tag throws IllegalArgumentException
      // with that tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_1: {
          if(StringDecoderA.decryptString(new byte[]{}, 89).equals(tag)) {
            return new com.tz.gg.appproxy.q.ConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 133) + tag);
        }
        case  LAYOUT_2: {
          if(StringDecoderB.decryptString(new byte[]{}, 167).equals(tag)) {
            return new com.tz.gg.appproxy.q.ConsoleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 26) + tag);
        }
        case  LAYOUT_3: {
          if(StringDecoderA.decryptString(new byte[]{}, 44).equals(tag)) {
            return new com.tz.gg.appproxy.q.InfoListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 32) + tag);
        }
        case  LAYOUT_4: {
          if(StringDecoderB.decryptString(new byte[]{}, 19).equals(tag)) {
            return new com.tz.gg.appproxy.q.VersionConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 162) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when at least
    // one view exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every path here ends in null. For a known layout, however, an untagged first view still
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 172));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0, the same value that marks an unhandled layout.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for IDs outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Library mappers are listed so that layouts from those modules can be resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable IDs 0 to 3, loaded only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, StringDecoderB.decryptString(new byte[]{}, 92));
      sKeys.put(1, StringDecoderA.decryptString(new byte[]{}, 182));
      sKeys.put(2, StringDecoderA.decryptString(new byte[]{}, 219));
      sKeys.put(3, StringDecoderA.decryptString(new byte[]{}, 78));
    }
  }

  /**
   * Reverse lookup from tag string to layout resource ID; it also loads lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(StringDecoderB.decryptString(new byte[]{}, 221), com.tz.gg.appproxy.LayoutIds.LAYOUT_1);
      sKeys.put(StringDecoderA.decryptString(new byte[]{}, 58), com.tz.gg.appproxy.LayoutIds.LAYOUT_2);
      sKeys.put(StringDecoderB.decryptString(new byte[]{}, 79), com.tz.gg.appproxy.LayoutIds.LAYOUT_3);
      sKeys.put(StringDecoderB.decryptString(new byte[]{}, 175), com.tz.gg.appproxy.LayoutIds.LAYOUT_4);
    }
  }
}
