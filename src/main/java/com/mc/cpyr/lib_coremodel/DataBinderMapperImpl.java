/*
 * A data-binding mapper that declares no bindings of its own. bindingFlags and the layout table
 * are empty, so both getDataBinder overloads return null and getLayoutId returns 0. The actual
 * lookups are left to the mappers listed by collectDependencies. Only convertBrIdToString has
 * data, mapping ids 0 to 6 to names kept in a holder class that is first loaded on use.
 */
package com.mc.cpyr.lib_coremodel;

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
   * This is empty, so get returns its default 0 for every layoutId and the tag checks below never
   * throw.
   */
  private static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = bindingFlags.get(layoutId);
    // Only a mapped layout yields a positive value. For one, a root view without a tag is rejected
    // with an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 181));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, so no index error can occur.
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = bindingFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 21));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front. With the map empty, every other tag also falls through to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6.
    String tmpVal = BrIdHolder.brIds.get(localId);
    return tmpVal;
  }

  /**
   * Being a nested class, this table is not filled until convertBrIdToString first touches brIds.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<String>(7);

    static {
      brIds.put(0, StringDecoderA.decryptString(new byte[]{}, 209));
      brIds.put(1, StringDecoderA.decryptString(new byte[]{}, 20));
      brIds.put(2, StringDecoderB.decode(new byte[]{}, 218));
      brIds.put(3, StringDecoderA.decryptString(new byte[]{}, 223));
      brIds.put(4, StringDecoderB.decode(new byte[]{}, 238));
      brIds.put(5, StringDecoderB.decode(new byte[]{}, 168));
      brIds.put(6, StringDecoderB.decode(new byte[]{}, 240));
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
