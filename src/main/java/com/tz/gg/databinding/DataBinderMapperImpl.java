/*
 * Resolves data binding objects for the twenty-three layouts listed here, under the androidx
 * DataBinderMapper contract. A layout resource id is first turned into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The index picks a switch branch, and that branch checks the root
 * view's tag before building the matching LayoutBinding class. Two lazily loaded nested tables
 * serve the reverse lookups: tag string to layout id, and numeric binding id to name string.
 * collectDependencies returns the mappers of other modules so the binding runtime can also search
 * those. All tables are filled in static initializers and only read after that.
 */
package com.tz.gg.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.databinding.layout.LayoutBinding1;
import com.tz.gg.databinding.layout.LayoutBinding10;
import com.tz.gg.databinding.layout.LayoutBinding11;
import com.tz.gg.databinding.layout.LayoutBinding12;
import com.tz.gg.databinding.layout.LayoutBinding13;
import com.tz.gg.databinding.layout.LayoutBinding14;
import com.tz.gg.zz.nfs.databinding.LayoutBinding15;
import com.tz.gg.databinding.layout.LayoutBinding16;
import com.tz.gg.databinding.layout.LayoutBinding17;
import com.tz.gg.databinding.layout.LayoutBinding18;
import com.tz.gg.databinding.layout.LayoutBinding19;
import com.tz.gg.databinding.layout.LayoutBinding2;
import com.tz.gg.databinding.layout.LayoutBinding20;
import com.tz.gg.databinding.layout.LayoutBinding21;
import com.tz.gg.databinding.layout.LayoutBinding22;
import com.tz.gg.databinding.layout.LayoutBinding23;
import com.tz.gg.databinding.layout.LayoutBinding3;
import com.tz.gg.databinding.layout.LayoutBinding4;
import com.tz.gg.databinding.layout.LayoutBinding5;
import com.tz.gg.databinding.layout.LayoutBinding6;
import com.tz.gg.databinding.layout.LayoutBinding7;
import com.tz.gg.databinding.layout.LayoutBinding8;
import com.tz.gg.databinding.layout.LayoutBinding9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 23 with no gaps, and each switch case in getDataBinder uses one of
   * them. None of them is 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not our layout". A new layout needs a fresh positive constant, an
   * entry in the static block below, a switch case, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_BINDING_1 = 1;

  private static final int LAYOUT_BINDING_2 = 2;

  private static final int LAYOUT_BINDING_3 = 3;

  private static final int LAYOUT_BINDING_4 = 4;

  private static final int LAYOUT_BINDING_5 = 5;

  private static final int LAYOUT_BINDING_6 = 6;

  private static final int LAYOUT_BINDING_7 = 7;

  private static final int LAYOUT_BINDING_8 = 8;

  private static final int LAYOUT_BINDING_9 = 9;

  private static final int LAYOUT_BINDING_10 = 10;

  private static final int LAYOUT_BINDING_11 = 11;

  private static final int LAYOUT_BINDING_12 = 12;

  private static final int LAYOUT_BINDING_13 = 13;

  private static final int LAYOUT_BINDING_14 = 14;

  private static final int LAYOUT_BINDING_15 = 15;

  private static final int LAYOUT_BINDING_16 = 16;

  private static final int LAYOUT_BINDING_17 = 17;

  private static final int LAYOUT_BINDING_18 = 18;

  private static final int LAYOUT_BINDING_19 = 19;

  private static final int LAYOUT_BINDING_20 = 20;

  private static final int LAYOUT_BINDING_21 = 21;

  private static final int LAYOUT_BINDING_22 = 22;

  private static final int LAYOUT_BINDING_23 = 23;

  // Maps layout resource ids to the local binding indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once when the class is initialized, which happens before any getDataBinder call can
    // read it. Each layout resource id maps to exactly one index, so a lookup never has to choose
    // between two cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_1, LAYOUT_BINDING_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_2, LAYOUT_BINDING_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_3, LAYOUT_BINDING_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_4, LAYOUT_BINDING_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_5, LAYOUT_BINDING_5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_6, LAYOUT_BINDING_6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_7, LAYOUT_BINDING_7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_8, LAYOUT_BINDING_8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_9, LAYOUT_BINDING_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_10, LAYOUT_BINDING_10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_11, LAYOUT_BINDING_11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_12, LAYOUT_BINDING_12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_13, LAYOUT_BINDING_13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_14, LAYOUT_BINDING_14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_15, LAYOUT_BINDING_15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_16, LAYOUT_BINDING_16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_17, LAYOUT_BINDING_17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_18, LAYOUT_BINDING_18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_19, LAYOUT_BINDING_19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_20, LAYOUT_BINDING_20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_21, LAYOUT_BINDING_21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_22, LAYOUT_BINDING_22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_23, LAYOUT_BINDING_23);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId equal to
   * R.layout.layout_binding_3, the lookup yields 3, the switch enters case LAYOUT_BINDING_3, and a
   * LayoutBinding3 is returned if the tag matches. A layout id missing from the table yields null,
   * not an exception, which lets callers move on to other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, so layouts from other modules fall through to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only once the layout is known to belong here, so views from other modules
    // are never required to carry a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any binding class, so this
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(app.strings.StringDecoderB.decryptString(new byte[]{}, 168));
      }
      // Each case compares the tag with one fixed string through String.equals, with the string on
      // the left. A tag that is not a String, or a different string, therefore takes the throw
      // path. It never leads to another case.
      switch(localizedLayoutId) {
        case  LAYOUT_BINDING_1: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 49).equals(tag)) {
            return new LayoutBinding1(component, view);
          }
          // The message is the decoded text followed by the actual tag's toString, so the thrown
          // exception shows which tag was found.
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 254) + tag);
        }
        case  LAYOUT_BINDING_2: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 234).equals(tag)) {
            return new LayoutBinding2(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 83) + tag);
        }
        case  LAYOUT_BINDING_3: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 205).equals(tag)) {
            return new LayoutBinding3(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 126) + tag);
        }
        case  LAYOUT_BINDING_4: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 37).equals(tag)) {
            return new LayoutBinding4(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 70) + tag);
        }
        case  LAYOUT_BINDING_5: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 75).equals(tag)) {
            return new LayoutBinding5(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 72) + tag);
        }
        case  LAYOUT_BINDING_6: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 176).equals(tag)) {
            return new LayoutBinding6(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 97) + tag);
        }
        case  LAYOUT_BINDING_7: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 29).equals(tag)) {
            return new LayoutBinding7(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 51) + tag);
        }
        case  LAYOUT_BINDING_8: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 104).equals(tag)) {
            return new LayoutBinding8(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 17) + tag);
        }
        case  LAYOUT_BINDING_9: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 172).equals(tag)) {
            return new LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 151) + tag);
        }
        case  LAYOUT_BINDING_10: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 111).equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 32) + tag);
        }
        case  LAYOUT_BINDING_11: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 68).equals(tag)) {
            return new LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 15) + tag);
        }
        case  LAYOUT_BINDING_12: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 69).equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 154) + tag);
        }
        case  LAYOUT_BINDING_13: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 192).equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 60) + tag);
        }
        case  LAYOUT_BINDING_14: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 71).equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 71) + tag);
        }
        case  LAYOUT_BINDING_15: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 152).equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 50) + tag);
        }
        case  LAYOUT_BINDING_16: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 93).equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 84) + tag);
        }
        case  LAYOUT_BINDING_17: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 148).equals(tag)) {
            return new LayoutBinding17(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 17) + tag);
        }
        case  LAYOUT_BINDING_18: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 72).equals(tag)) {
            return new LayoutBinding18(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 6) + tag);
        }
        case  LAYOUT_BINDING_19: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 254).equals(tag)) {
            return new LayoutBinding19(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 148) + tag);
        }
        case  LAYOUT_BINDING_20: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 46).equals(tag)) {
            return new LayoutBinding20(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 21) + tag);
        }
        case  LAYOUT_BINDING_21: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 165).equals(tag)) {
            return new LayoutBinding21(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 232) + tag);
        }
        case  LAYOUT_BINDING_22: {
          if(app.strings.StringDecoderA.decryptString(new byte[]{}, 98).equals(tag)) {
            return new LayoutBinding22(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderA.decryptString(new byte[]{}, 173) + tag);
        }
        case  LAYOUT_BINDING_23: {
          if(app.strings.StringDecoderB.decryptString(new byte[]{}, 108).equals(tag)) {
            return new LayoutBinding23(component, view);
          }
          throw new IllegalArgumentException(app.strings.StringDecoderB.decryptString(new byte[]{}, 162) + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every index stored in the table has its own case, and
    // each case either returns or throws.
    return null;
  }

  /**
   * Overload for layouts whose content is spread over several root views. A null or empty array
   * gives null before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index table is used as in the single-view overload, so a layout id unknown here is
    // treated alike in both overloads.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Its tag must be non-null for a known layout, or the call
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.strings.StringDecoderA.decryptString(new byte[]{}, 152));
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, using 0 for "unknown", the same sentinel
   * that the index table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Caught before the lookup, so a null tag returns 0 rather than being passed as a HashMap key.
    if(tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that class and runs its static
    // block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because unboxing a missing entry would throw
    // NullPointerException. With it, an unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a numeric binding id. Ids 0 through 6 are filled in. Any other id gives
   * null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The twelve mappers listed, one of them the androidx base adapters mapper, are returned so the
   * data binding runtime can also ask them about layouts and ids that this mapper does not know. A
   * new instance of each is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the twelve add calls below, so the list does not grow while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it only on its first use in convertBrIdToString, so its
   * strings are decoded only at that point. The capacity of 7 matches the keys 0 through 6.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, app.strings.StringDecoderB.decryptString(new byte[]{}, 115));
      sKeys.put(1, app.strings.StringDecoderB.decryptString(new byte[]{}, 172));
      sKeys.put(2, app.strings.StringDecoderB.decryptString(new byte[]{}, 132));
      sKeys.put(3, app.strings.StringDecoderB.decryptString(new byte[]{}, 198));
      sKeys.put(4, app.strings.StringDecoderB.decryptString(new byte[]{}, 124));
      sKeys.put(5, app.strings.StringDecoderB.decryptString(new byte[]{}, 193));
      sKeys.put(6, app.strings.StringDecoderA.decryptString(new byte[]{}, 179));
    }
  }

  /**
   * Holder class for the tag-to-layout table, initialized on the first getLayoutId call with a
   * non-null tag. It has twenty-three entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
   * The values are raw layout resource ids, not local indices. If two decoded keys were equal, the
   * later put would overwrite the earlier one.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 139), R.layout.layout_binding_1);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 57), R.layout.layout_binding_2);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 231), R.layout.layout_binding_3);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 80), R.layout.layout_binding_4);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 104), R.layout.layout_binding_5);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 223), R.layout.layout_binding_6);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 157), R.layout.layout_binding_7);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 228), R.layout.layout_binding_8);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 41), R.layout.layout_binding_9);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 96), R.layout.layout_binding_10);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 135), R.layout.layout_binding_11);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 125), R.layout.layout_binding_12);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 19), R.layout.layout_binding_13);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 89), R.layout.layout_binding_14);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 67), R.layout.layout_binding_15);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 233), R.layout.layout_binding_16);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 63), R.layout.layout_binding_17);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 48), R.layout.layout_binding_18);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 50), R.layout.layout_binding_19);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 164), R.layout.layout_binding_20);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 39), R.layout.layout_binding_21);
      sKeys.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 95), R.layout.layout_binding_22);
      sKeys.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 46), R.layout.layout_binding_23);
    }
  }
}
