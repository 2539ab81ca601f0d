/*
 * Acts as the data-binding mapper for this module, turning layout ids, tags and BR ids into
 * generated bindings or names. getDataBinder first checks four widget layouts directly. It then
 * translates any other id through INTERNAL_LAYOUT_ID_LOOKUP to a case index from 1 to 27, and
 * builds that binding only when the root view's tag equals the expected string. getLayoutId and
 * convertBrIdToString answer reverse lookups from two holder tables that are filled on first use.
 * collectDependencies returns the mappers of fourteen other modules.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import com.mc.cpyr.lib_common.databinding.LayoutBinding0;
import com.mc.cpyr.lib_common.databinding.LayoutBinding1;
import com.mc.cpyr.lib_common.databinding.LayoutBinding10;
import com.mc.cpyr.lib_common.databinding.LayoutBinding11;
import com.mc.cpyr.lib_common.databinding.LayoutBinding12;
import com.mc.cpyr.lib_common.databinding.LayoutBinding13;
import com.mc.cpyr.lib_common.databinding.LayoutBinding14;
import com.mc.cpyr.lib_common.databinding.LayoutBinding15;
import com.mc.cpyr.lib_common.databinding.LayoutBinding16;
import com.mc.cpyr.lib_common.databinding.LayoutBinding17;
import com.mc.cpyr.lib_common.databinding.LayoutBinding18;
import com.mc.cpyr.lib_common.databinding.LayoutBinding19;
import com.mc.cpyr.lib_common.databinding.LayoutBinding2;
import com.mc.cpyr.lib_common.databinding.LayoutBinding20;
import com.mc.cpyr.lib_common.databinding.LayoutBinding21;
import com.mc.cpyr.lib_common.databinding.LayoutBinding22;
import com.mc.cpyr.lib_common.databinding.LayoutBinding23;
import com.mc.cpyr.lib_common.databinding.LayoutBinding24;
import com.mc.cpyr.lib_common.databinding.LayoutBinding25;
import com.mc.cpyr.lib_common.databinding.LayoutBinding26;
import com.mc.cpyr.lib_common.databinding.LayoutBinding3;
import com.mc.cpyr.lib_common.databinding.LayoutBinding4;
import com.mc.cpyr.lib_common.databinding.LayoutBinding5;
import com.mc.cpyr.lib_common.databinding.LayoutBinding6;
import com.mc.cpyr.lib_common.databinding.LayoutBinding7;
import com.mc.cpyr.lib_common.databinding.LayoutBinding8;
import com.mc.cpyr.lib_common.databinding.LayoutBinding9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; every lookup goes through static tables built once during class
 * initialization, so all instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps generated layout resource ids to the local switch indices below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  /**
   * Holder class for BR names: the JVM initializes it only when convertBrIdToString first reads
   * sKeys, so these seven strings are produced on first use rather than when the mapper class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense ids 0 to 6, and the capacity of 7 matches the entry count, so the static
     * block below never grows the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(7);

    static {
      // The key is what callers pass to convertBrIdToString; the value is whatever string the
      // decoder call returns for that fixed selector.
      sKeys.put(0, StringDecoderA.decryptString(new byte[] {}, 66));
      sKeys.put(1, StringDecoderB.decryptText(new byte[] {}, 95));
      sKeys.put(2, StringDecoderA.decryptString(new byte[] {}, 6));
      sKeys.put(3, StringDecoderA.decryptString(new byte[] {}, 130));
      sKeys.put(4, StringDecoderA.decryptString(new byte[] {}, 159));
      sKeys.put(5, StringDecoderA.decryptString(new byte[] {}, 17));
      sKeys.put(6, StringDecoderB.decryptText(new byte[] {}, 168));
    }
  }

  /**
   * Reverse table from a layout tag string to its resource id, read only by getLayoutId; like
   * InnerBrLookup it is a holder initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 27 entries below; if two keys compared equal, put would keep only the later
     * layout id for that key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(27);

    static {
      // Entries follow the same layout order as INTERNAL_LAYOUT_ID_LOOKUP, layout23 first and
      // layout1 last, so the two tables can be checked line by line against each other.
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 41), LayoutIds.layout23);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 40), LayoutIds.layout24);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 119), LayoutIds.layout25);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 77), LayoutIds.layout26);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 42), LayoutIds.layout6);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 89), LayoutIds.layout8);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 205), LayoutIds.layout9);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 168), LayoutIds.layout11);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 254), LayoutIds.layout13);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 222), LayoutIds.layout15);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 251), LayoutIds.layout17);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 39), LayoutIds.layout19);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 141), LayoutIds.layout22);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 68), LayoutIds.layout0);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 119), LayoutIds.layout2);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 231), LayoutIds.layout3);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 21), LayoutIds.layout4);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 13), LayoutIds.layout5);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 255), LayoutIds.layout7);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 101), LayoutIds.layout10);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 63), LayoutIds.layout12);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 50), LayoutIds.layout14);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 163), LayoutIds.layout16);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 184), LayoutIds.layout18);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 190), LayoutIds.layout20);
      sKeys.put(StringDecoderB.decryptText(new byte[] {}, 250), LayoutIds.layout21);
      sKeys.put(StringDecoderA.decryptString(new byte[] {}, 172), LayoutIds.layout1);
    }
  }

  static {
    // Indices must stay in step with the case labels in getDataBinder: layout23 maps to 1, and
    // case 1 builds LayoutBinding23. Indices start at 1 because SparseIntArray.get returns 0 for a
    // missing key, and getDataBinder treats 0 as an unknown layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout23, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout24, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout25, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout26, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout6, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout8, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout9, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout11, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout13, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout15, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout17, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout19, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout22, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout0, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout2, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout3, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout4, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout5, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout7, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout10, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout12, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout14, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout16, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout18, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout20, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout21, 26);
    // 27 is both the number of table layouts and the highest case label, so adding a layout means
    // a new index here, a new case and a new tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout1, 27);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is neither one of the four
   * direct checks nor a table entry. A table layout whose view has a missing or unexpected tag
   * throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // the widgets' layouts
    if (layoutId == LayoutIds.cash_progress) {
      // These four widget bindings are built without reading the view tag, unlike the table-driven
      // cases below, and the checks run before the table lookup.
      return new com.mc.cpyr.lib_common.databinding.CashProgressBinding(component, view);
    }
    if (layoutId == LayoutIds.gameHeaderView) {
      return new com.mc.cpyr.lib_common.databinding.GameHeaderViewBinding(component, view);
    }
    if (layoutId == LayoutIds.commonHeaderToolbar) {
      return new com.mc.cpyr.lib_common.databinding.CommonHeaderToolbarBindingImpl(component, view);
    }
    if (layoutId == LayoutIds.commonUserWalletView) {
      return new com.mc.cpyr.lib_common.databinding.CommonUserWalletViewBindingImpl(component, view);
    }
    // An id that was never put in the static block yields 0, so it skips the switch and ends at
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every table layout must carry a tag on its root view; that tag chooses whether the
      // expected binding class is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is a hard failure rather than a null return, because the id was recognised
        // but the view cannot be matched to it.
        throw new RuntimeException(StringDecoderB.decryptText(new byte[] {}, 111));
      }
      // Each case calls equals on the expected string, so a tag that is not a String fails the
      // comparison and does not throw a ClassCastException. On a mismatch the
      // IllegalArgumentException message ends with the actual tag's string form.
      switch(localizedLayoutId) {
        case 1: {
          // Trace: layoutId layout23 becomes index 1 and lands here. A tag equal to the expected
          // string gives LayoutBinding23, and any other non-null tag throws.
          if(StringDecoderB.decryptText(new byte[] {}, 34).equals(tag)) {
            return new LayoutBinding23(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 125) + tag);
        }
        case 2: {
          if(StringDecoderA.decryptString(new byte[] {}, 205).equals(tag)) {
            return new LayoutBinding24(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 166) + tag);
        }
        case 3: {
          if(StringDecoderA.decryptString(new byte[] {}, 236).equals(tag)) {
            return new LayoutBinding25(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 205) + tag);
        }
        case 4: {
          if(StringDecoderA.decryptString(new byte[] {}, 76).equals(tag)) {
            return new LayoutBinding26(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 178) + tag);
        }
        case 5: {
          if(StringDecoderA.decryptString(new byte[] {}, 121).equals(tag)) {
            return new LayoutBinding6(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 62) + tag);
        }
        case 6: {
          if(StringDecoderB.decryptText(new byte[] {}, 139).equals(tag)) {
            return new LayoutBinding8(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 244) + tag);
        }
        case 7: {
          if(StringDecoderB.decryptText(new byte[] {}, 35).equals(tag)) {
            return new LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 126) + tag);
        }
        case 8: {
          if(StringDecoderA.decryptString(new byte[] {}, 248).equals(tag)) {
            return new LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 104) + tag);
        }
        case 9: {
          if(StringDecoderB.decryptText(new byte[] {}, 93).equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 115) + tag);
        }
        case 10: {
          if(StringDecoderB.decryptText(new byte[] {}, 214).equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 93) + tag);
        }
        case 11: {
          if(StringDecoderB.decryptText(new byte[] {}, 25).equals(tag)) {
            return new LayoutBinding17(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 33) + tag);
        }
        case 12: {
          if(StringDecoderA.decryptString(new byte[] {}, 171).equals(tag)) {
            return new LayoutBinding19(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 196) + tag);
        }
        case 13: {
          if(StringDecoderA.decryptString(new byte[] {}, 101).equals(tag)) {
            return new LayoutBinding22(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 85) + tag);
        }
        case 14: {
          if(StringDecoderA.decryptString(new byte[] {}, 4).equals(tag)) {
            return new LayoutBinding0(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 133) + tag);
        }
        case 15: {
          if(StringDecoderA.decryptString(new byte[] {}, 34).equals(tag)) {
            return new LayoutBinding2(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 196) + tag);
        }
        case 16: {
          if(StringDecoderB.decryptText(new byte[] {}, 30).equals(tag)) {
            return new LayoutBinding3(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 69) + tag);
        }
        case 17: {
          if(StringDecoderA.decryptString(new byte[] {}, 99).equals(tag)) {
            return new LayoutBinding4(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 58) + tag);
        }
        case 18: {
          if(StringDecoderA.decryptString(new byte[] {}, 151).equals(tag)) {
            return new LayoutBinding5(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 233) + tag);
        }
        case 19: {
          if(StringDecoderB.decryptText(new byte[] {}, 20).equals(tag)) {
            return new LayoutBinding7(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 35) + tag);
        }
        case 20: {
          if(StringDecoderB.decryptText(new byte[] {}, 134).equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 168) + tag);
        }
        case 21: {
          if(StringDecoderB.decryptText(new byte[] {}, 202).equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 87) + tag);
        }
        case 22: {
          if(StringDecoderB.decryptText(new byte[] {}, 149).equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 29) + tag);
        }
        case 23: {
          if(StringDecoderB.decryptText(new byte[] {}, 203).equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[] {}, 26) + tag);
        }
        case 24: {
          if(StringDecoderB.decryptText(new byte[] {}, 119).equals(tag)) {
            return new LayoutBinding18(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 129) + tag);
        }
        case 25: {
          if(StringDecoderA.decryptString(new byte[] {}, 28).equals(tag)) {
            return new LayoutBinding20(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 131) + tag);
        }
        case 26: {
          if(StringDecoderA.decryptString(new byte[] {}, 198).equals(tag)) {
            return new LayoutBinding21(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 120) + tag);
        }
        // Index 27 belongs to layout1, so this last case builds LayoutBinding1.
        case 27: {
          if(StringDecoderB.decryptText(new byte[] {}, 197).equals(tag)) {
            return new LayoutBinding1(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[] {}, 194) + tag);
        }
      }
    }
    // Only ids outside both the direct checks and the table reach this line. Each index 1 to 27
    // has a case that either returns or throws, so a recognised id never falls through.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array, and for table ids it checks
   * only that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Without this guard, views[0] below would throw ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a recognised layout without a tag throws instead of
        // returning null.
        throw new RuntimeException(StringDecoderB.decryptText(new byte[] {}, 222));
      }
    }
    // Reached both for unknown ids and for table ids whose first view has a tag; no binding is
    // built on either path.
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id through InnerLayoutIdLookup. The first call
   * here triggers that holder's initialization.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // A null tag gives the same 0 as an unknown tag, so callers need only one not-found check.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR name for a local id. Any id outside 0 to 6 gets null, because SparseArray.get
   * yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of fourteen mappers from other modules on every call; capacity 14 equals the
   * number added, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // Mappers appear in the order they are appended, so a caller walking the list reaches the base
    // adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }
}
