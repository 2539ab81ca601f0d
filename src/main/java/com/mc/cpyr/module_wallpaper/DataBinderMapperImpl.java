/*
 * Maps this module's six layout ids, taken from WallpaperIds, to their binding classes for
 * androidx data binding. A static SparseIntArray turns each layout id into a local constant from 1
 * to 6. The single-view getDataBinder switches on that constant, compares the root view's tag with
 * an expected string and builds the matching binding, or throws. getLayoutId and
 * convertBrIdToString answer reverse lookups from two nested tables that are built on first use,
 * and collectDependencies returns the mappers of other modules for the framework to search as
 * well.
 */
package com.mc.cpyr.module_wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import com.mc.cpyr.module_wallpaper.databinding.FifthLayoutBinding;
import com.mc.cpyr.module_wallpaper.databinding.FirstLayoutBinding;
import com.mc.cpyr.module_wallpaper.databinding.FourthLayoutBinding;
import com.mc.cpyr.module_wallpaper.databinding.SecondLayoutBinding;
import com.mc.cpyr.module_wallpaper.databinding.SixthLayoutBinding;
import com.mc.cpyr.module_wallpaper.databinding.ThirdLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for "not one of this module's layouts".
   */
  private static final int LAYOUT_FIRST = 1;

  private static final int LAYOUT_SECOND = 2;

  private static final int LAYOUT_THIRD = 3;

  private static final int LAYOUT_FOURTH = 4;

  private static final int LAYOUT_FIFTH = 5;

  private static final int LAYOUT_SIXTH = 6;

  /**
   * Capacity 6 matches the six entries put in by the static block below, which runs once at class
   * initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(WallpaperIds.firstLayout, LAYOUT_FIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WallpaperIds.secondLayout, LAYOUT_SECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WallpaperIds.thirdLayout, LAYOUT_THIRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WallpaperIds.fourthLayout, LAYOUT_FOURTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WallpaperIds.fifthLayout, LAYOUT_FIFTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WallpaperIds.sixthLayout, LAYOUT_SIXTH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // A layout id that is not in the table gives 0, skips the whole block and ends in the null
    // return, so the caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding is chosen by tag as well as by id; a known layout whose root view has no tag
      // raises a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 218));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FIRST: {
          // equals is called on the expected string, so a tag that is not a String simply fails
          // the comparison and reaches the throw, which appends the tag to the message.
          if(StringDecoderA.decryptString(new byte[]{}, 67).equals(tag)) {
            return new FirstLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[]{}, 188) + tag);
        }
        case  LAYOUT_SECOND: {
          if(StringDecoderB.decryptText(new byte[]{}, 25).equals(tag)) {
            return new SecondLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[]{}, 218) + tag);
        }
        case  LAYOUT_THIRD: {
          if(StringDecoderA.decryptString(new byte[]{}, 95).equals(tag)) {
            return new ThirdLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[]{}, 132) + tag);
        }
        case  LAYOUT_FOURTH: {
          if(StringDecoderA.decryptString(new byte[]{}, 219).equals(tag)) {
            return new FourthLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[]{}, 150) + tag);
        }
        case  LAYOUT_FIFTH: {
          if(StringDecoderA.decryptString(new byte[]{}, 196).equals(tag)) {
            return new FifthLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 83) + tag);
        }
        case  LAYOUT_SIXTH: {
          if(StringDecoderB.decryptText(new byte[]{}, 54).equals(tag)) {
            return new SixthLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptText(new byte[]{}, 34) + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because cases 1 to 6 each either return or throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known id whose first view has a tag, the
      // method still falls through to null, since no case builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 94));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is built on the
    // first call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the keys 0 to 6 stored below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 18 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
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

  /**
   * Seven names keyed by the ids 0 to 6, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, StringDecoderB.decryptText(new byte[]{}, 65));
          sKeys.put(1, StringDecoderA.decryptString(new byte[]{}, 117));
          sKeys.put(2, StringDecoderA.decryptString(new byte[]{}, 247));
          sKeys.put(3, StringDecoderA.decryptString(new byte[]{}, 29));
          sKeys.put(4, StringDecoderA.decryptString(new byte[]{}, 229));
          sKeys.put(5, StringDecoderB.decryptText(new byte[]{}, 25));
          sKeys.put(6, StringDecoderA.decryptString(new byte[]{}, 202));
    }
  }

  /**
   * Maps tag strings to WallpaperIds layout ids, which is the reverse of the direction
   * INTERNAL_LAYOUT_ID_LOOKUP uses, and is read only by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoderA.decryptString(new byte[]{}, 159), com.mc.cpyr.module_wallpaper.WallpaperIds.firstLayout);
          sKeys.put(StringDecoderA.decryptString(new byte[]{}, 64), com.mc.cpyr.module_wallpaper.WallpaperIds.secondLayout);
          sKeys.put(StringDecoderB.decryptText(new byte[]{}, 80), com.mc.cpyr.module_wallpaper.WallpaperIds.thirdLayout);
          sKeys.put(StringDecoderA.decryptString(new byte[]{}, 150), com.mc.cpyr.module_wallpaper.WallpaperIds.fourthLayout);
          sKeys.put(StringDecoderB.decryptText(new byte[]{}, 62), com.mc.cpyr.module_wallpaper.WallpaperIds.fifthLayout);
          sKeys.put(StringDecoderA.decryptString(new byte[]{}, 85), com.mc.cpyr.module_wallpaper.WallpaperIds.sixthLayout);
    }
  }
}
