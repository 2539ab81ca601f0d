/*
 * Serves as the app module's data-binding mapper. It answers layout-id, binding-name and binder
 * lookups, and it lists the mappers of the other modules through collectDependencies. Its own
 * tables hold almost nothing: LayoutIdMap has no entries, so getLayoutId yields 0 for every tag.
 * emptyIds is also empty, so both getDataBinder overloads return null. BrIdMap is filled once,
 * when the nested class is first touched, with eleven names under keys 0 to 10, and
 * convertBrIdToString only reads from it.
 */
package com.mc.cpyr.appinclude;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A nested holder class, so the map is only created when getLayoutId first reads it; the JVM
   * runs class initialization once, even under concurrent access.
   */
  private static class LayoutIdMap {

    /**
     * Capacity 0 and nothing is ever put in, so every tag misses and getLayoutId falls through to
     * 0.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }


  /**
   * Holder class whose static block runs once, on the first convertBrIdToString call, before the
   * lookup is served.
   */
  private static class BrIdMap {

    /**
     * Capacity 11 matches the keys 0 through 10 stored below.
     */
    static final SparseArray<String> names = new SparseArray<String>(11);

    static {
      // Each key takes its name from one of the two decoders, called with an int argument. Any key
      // left without an entry makes convertBrIdToString return null for it.
      names.put(0, StringDecoderB.decryptString(new byte[]{}, 58));
      names.put(1, StringDecoderA.decryptString(new byte[]{}, 247));
      names.put(2, StringDecoderB.decryptString(new byte[]{}, 23));
      names.put(3, StringDecoderA.decryptString(new byte[]{}, 145));
      names.put(4, StringDecoderA.decryptString(new byte[]{}, 187));
      names.put(5, StringDecoderA.decryptString(new byte[]{}, 109));
      names.put(6, StringDecoderA.decryptString(new byte[]{}, 185));
      names.put(7, StringDecoderA.decryptString(new byte[]{}, 150));
      names.put(8, StringDecoderB.decryptString(new byte[]{}, 184));
      names.put(9, StringDecoderA.decryptString(new byte[]{}, 193));
      names.put(10, StringDecoderB.decryptString(new byte[]{}, 180));
    }
  }


  /**
   * No ids are ever added, so get returns its default 0 for every layoutId and the tag checks in
   * getDataBinder are skipped.
   */
  private static final SparseIntArray emptyIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 34 equals the number of add calls below. Every call builds a new list with new
    // mapper instances, so the caller gets no shared state between calls.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(34);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.chad.library.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_magic_camera.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_photo.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_scratchers.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.module_wallpaper.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.molule_change_background.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.admodule.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.api.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.baselib.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.datalib.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.module.dazibao.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.module.mine.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.openlib.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.opensource.DataBinderMapperImpl());
    dependencies.add(new com.test.calendar.DataBinderMapperImpl());
    dependencies.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.kits.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.databinding.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any localId outside 0 to 10, for example -1 or 11.
    String localizedName = BrIdMap.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {

    // SparseIntArray.get gives 0 for a missing key, so "> 0" only holds for an id stored with a
    // positive value. The view's tag is only read for such ids.
    if (emptyIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 227));
      }
    }
    // Null means this mapper supplies no binding for the layout id, whatever the id is.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Unboxing is guarded: a missing key yields null, which is turned into 0 rather than throwing
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard comes first so that views[0] below is never read from a null or empty array; both
    // cases return null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same check as the single-view overload, but only the first view's tag is examined.
    if (emptyIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 224));
      }
    }
    return null;
  }
}
