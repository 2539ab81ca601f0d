/*
 * Serves as the guide module's data-binding mapper, built the same way as the app module's but
 * smaller. Its layout map and emptyIds are empty, so getLayoutId returns 0 for every tag and both
 * getDataBinder overloads return null. BrIdMap holds a single name under key 0, and
 * collectDependencies lists four mappers.
 */
package com.mc.cpyr.guide;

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

  private static class LayoutIdMap {

    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  private static class BrIdMap {

    /**
     * With only key 0 filled, convertBrIdToString returns null for every other localId.
     */
    static final SparseArray<String> names = new SparseArray<>(1);

    static {
      names.put(0, StringDecoderB.decryptString(new byte[]{}, 219));
    }
  }

  private static final SparseIntArray emptyIds = new SparseIntArray(0);

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls. A new list of new mapper instances is built on every
    // call.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(4);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdMap.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {

    // emptyIds is empty, so get returns 0 and the tag check is never reached.
    if (emptyIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 154));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the empty map gives null, which the next line turns into 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read below.
    if (views == null || views.length == 0) {
      return null;
    }
    if (emptyIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 65));
      }
    }
    return null;
  }
}
