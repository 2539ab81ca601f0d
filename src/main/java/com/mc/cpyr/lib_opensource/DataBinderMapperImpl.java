/*
 * Provides this module's data binding lookups and chains to the mappers of the modules it depends
 * on. Both tables it reads are created empty. So both getDataBinder overloads return null for
 * every layout id, and getLayoutId returns 0 for every tag. Only convertBrIdToString yields names,
 * for ids 0 to 5, from a holder class that is loaded on first use.
 */
package com.mc.cpyr.lib_opensource;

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
   * Keyed by layout id, where a value above 0 marks a layout to bind. It is created empty, so get
   * returns SparseIntArray's default 0 for any key.
   */
  private static final SparseIntArray brIdFlags;
  
  public DataBinderMapperImpl() {}
  
  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // Capacity 13 matches the thirteen mappers added below. The returned list lets the data
    // binding framework also consult each of these other modules' mappers.
    ArrayList<DataBinderMapper> list = new ArrayList<>(13);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    list.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    list.add(new com.dn.vi.ext.DataBinderMapperImpl());
    list.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    list.add(new com.vellafen.admodule.DataBinderMapperImpl());
    list.add(new com.vellafen.api.DataBinderMapperImpl());
    list.add(new com.vellafen.openlib.DataBinderMapperImpl());
    list.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    list.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    list.add(new com.tz.gg.kits.DataBinderMapperImpl());
    list.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return list;
  }
  
  @Override
  public String convertBrIdToString(int brId)
  {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 gives null.
    return OpenSourceBrIdHolder.brIdNames.get(brId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // The layout table is empty, so this lookup gives 0 and the method returns null here for every
    // layout id.
    if (brIdFlags.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecoderB.decryptString(new byte[] {}, 243));
  }
  
  @Override
  public int getLayoutId(String tag)
  {
    // Null and unknown tags both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = OpenSourceLayoutIdHolder.layoutIdMap.get(tag);
    if (layoutId != null) {
      return layoutId.intValue();
    }
    return 0;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // A null or empty array skips every check and returns null. Otherwise the same layout-table
    // test as the single-view overload runs, and then the first view's tag is checked.
    if ((views != null) && (views.length != 0))
    {
      if (brIdFlags.get(layoutId) <= 0) {
        return null;
      }
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoderB.decryptString(new byte[] {}, 69));
      }
    }
    return null;
  }
  
  static
  {
    // Initial capacity 0: no layout ids are registered for this module.
    SparseIntArray layoutLookup = new SparseIntArray(0);
    brIdFlags = layoutLookup;
  }
  
  /**
   * A nested holder, so the names are built only when convertBrIdToString first touches the class,
   * following the JVM's lazy class initialization.
   */
  private static class OpenSourceBrIdHolder {
    static final SparseArray<String> brIdNames;
    
    static
    {
      // Capacity 6 covers ids 0 through 5, which are filled in order below.
      SparseArray<String> names = new SparseArray<>(6);
      brIdNames = names;
      names.put(0, StringDecoderB.decryptString(new byte[0], 76));
      brIdNames.put(1, StringDecoderB.decryptString(new byte[0], 169));
      brIdNames.put(2, StringDecoderB.decryptString(new byte[0], 223));
      brIdNames.put(3, StringDecoderB.decryptString(new byte[0], 226));
      brIdNames.put(4, StringDecoderA.decryptString(new byte[] {}, 18));
      brIdNames.put(5, StringDecoderA.decryptString(new byte[] {}, 95));
    }
    
    private OpenSourceBrIdHolder() {}
  }
  
  /**
   * Created empty with no static block, so getLayoutId never finds a tag here.
   */
  private static class OpenSourceLayoutIdHolder {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    
    private OpenSourceLayoutIdHolder() {}
  }
}
