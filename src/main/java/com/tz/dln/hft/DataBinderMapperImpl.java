/*
 * Data binding mapper for the app module's six layouts. getDataBinder turns a layout resource id
 * into a case number, checks the root view's tag and builds the matching binding class.
 * collectDependencies returns the mappers of 37 other modules, among them the h5play mapper.
 * getLayoutId and convertBrIdToString read two static tables built on first use from decoded text.
 */
package com.tz.dln.hft;

import android.util.SparseArray;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import com.tz.dln.hft.binding.ActivitySplashBindingImpl;
import com.tz.dln.hft.binding.DialogAdBindingImpl;
import com.tz.dln.hft.binding.FragmentQuitDialogBindingImpl;
import com.tz.dln.hft.binding.ItemTabDefaultBindingImpl;
import com.tz.dln.hft.binding.ItemTabMiddleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;

import net.xandroidqv.ogctssonar.ao.R;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(5);

  static {
    // Case numbers start at 1 because 0 is what SparseIntArray.get returns for a layout id that
    // was never put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quit_dialog, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_default, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_middle, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, 6);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 37 equals the number of mappers added below, and the list is returned in this
    // order.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(37);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.appinclude.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_magic_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_photo.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_scratchers.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_wallpaper.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.molule_change_background.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.apiimpl.news.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.module.dazibao.DataBinderMapperImpl());
    result.add(new com.vellafen.module.mine.DataBinderMapperImpl());
    result.add(new com.vellafen.openapi.nn.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.test.calendar.DataBinderMapperImpl());
    // The h5play mapper resolves H5PlayLayoutBinding for the h5 play layout.
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the decoded name for ids 0 to 10 and null for any other id, because SparseArray.get
    // returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: R.layout.item_tab_default gives 4 and reaches case 4, while a layout id from
    // another module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so the method throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 107));
      }
      switch(localizedLayoutId) {
        // Each tag-checked case compares the view's tag with its own decoded text. A match builds
        // that layout's binding; any other tag throws IllegalArgumentException with the tag
        // appended to the message.
        case  1: {
          if(StringDecoderA.decryptString(new byte[]{}, 32).equals(tag)) {
            return new com.tz.dln.hft.binding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decodeText(new byte[]{}, 80) + tag);
        }
        case  2: {
          if(StringDecoderA.decryptString(new byte[]{}, 160).equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decodeText(new byte[]{}, 211) + tag);
        }
        case  3: {
          if(StringDecoderA.decryptString(new byte[]{}, 130).equals(tag)) {
            return new FragmentQuitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decodeText(new byte[]{}, 27) + tag);
        }
        case  4: {
          if(StringDecoderA.decryptString(new byte[]{}, 191).equals(tag)) {
            return new ItemTabDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 216) + tag);
        }
        case  5: {
          if(StringDecoderA.decryptString(new byte[]{}, 250).equals(tag)) {
            return new ItemTabMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decodeText(new byte[]{}, 253) + tag);
        }
        case  6:
          return new DialogAdBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // The null check must come before unboxing, since a missing key returns a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // Multi-root form: null or empty input returns null at once. For a mapped layout the first
    // view must carry a tag, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 126));
      }
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag text to layout id, read by getLayoutId; because this nested class initializes on first
     * access, its decoding runs only then.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put(StringDecoderA.decryptString(new byte[]{}, 76), R.layout.activity_main);
      sKeys.put(StringDecoderA.decryptString(new byte[]{}, 13), R.layout.activity_splash);
      sKeys.put(StringDecoderB.decodeText(new byte[]{}, 235), R.layout.fragment_quit_dialog);
      sKeys.put(StringDecoderB.decodeText(new byte[]{}, 90), R.layout.item_tab_default);
      sKeys.put(StringDecoderA.decryptString(new byte[]{}, 190), R.layout.item_tab_middle);
    }
  }

  private static class InnerBrLookup {
    /**
     * Binding ids 0 to 10 mapped to their decoded names, read by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, StringDecoderA.decryptString(new byte[]{}, 193));
      sKeys.put(1, StringDecoderB.decodeText(new byte[]{}, 240));
      sKeys.put(2, StringDecoderB.decodeText(new byte[]{}, 54));
      sKeys.put(3, StringDecoderB.decodeText(new byte[]{}, 183));
      sKeys.put(4, StringDecoderB.decodeText(new byte[]{}, 178));
      sKeys.put(5, StringDecoderB.decodeText(new byte[]{}, 135));
      sKeys.put(6, StringDecoderB.decodeText(new byte[]{}, 170));
      sKeys.put(7, StringDecoderA.decryptString(new byte[]{}, 8));
      sKeys.put(8, StringDecoderB.decodeText(new byte[]{}, 206));
      sKeys.put(9, StringDecoderB.decodeText(new byte[]{}, 123));
      sKeys.put(10, StringDecoderA.decryptString(new byte[]{}, 177));
    }
  }
}
