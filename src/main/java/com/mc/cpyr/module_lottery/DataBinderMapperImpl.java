/*
 * Maps the lottery module's layout ids and tags to its generated binding classes, and chains to
 * the mappers of the modules it depends on. getDataBinder handles layoutLotteryView directly. For
 * other ids it looks up a table that gives 1, 2 or 3 for the item, detail and result layouts,
 * checks the view's tag against the string expected for that layout, and constructs the matching
 * binding. getLayoutId resolves tag strings through a map built on first use. convertBrIdToString
 * names ids 0 to 6 from a second holder.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_lottery.databinding.LotteryBinding;
import com.mc.cpyr.module_lottery.databinding.LotteryDetailBinding;
import com.mc.cpyr.module_lottery.databinding.LotteryItemBinding;
import com.mc.cpyr.module_lottery.databinding.LotteryResultBinding;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a binding type: 1 for item, 2 for detail, 3 for result. Any other id reads
   * as 0.
   */
  private static final SparseIntArray brIdToLayoutId;
  
  public DataBinderMapperImpl() {}
  
  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // Capacity 16 matches the mappers added below. Among them is lib_opensource's mapper, along
    // with those of lib_common and lib_coremodel.
    ArrayList<DataBinderMapper> list = new ArrayList<>(16);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    list.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    list.add(new com.dn.vi.ext.DataBinderMapperImpl());
    list.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    list.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    list.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
    // Returns null for any id with no entry, that is, any id outside 0 to 6.
    return LotteryBrIdHolder.brIdNames.get(brId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // This layout is tested before the table and built without any tag check, so a missing or
    // different tag does not stop it.
    if (layoutId == LayoutIds.layoutLotteryView) {
      return new LotteryBinding(component, view);
    }
    // For example, lotteryDetail gives 2 and leads to the LotteryDetailBinding branch. An id not
    // in the table gives 0 and falls through to return null.
    int bindingType = brIdToLayoutId.get(layoutId);
    String decryptString;
    if (bindingType > 0)
    {
      Object tag = view.getTag();
      // A registered layout whose root view has no tag throws here instead of returning null.
      if (tag == null) {
        throw new RuntimeException(StringDecoderB.decryptString(new byte[0], 96));
      }
      if (bindingType == 1)
      {
        decryptString = StringDecoderB.decryptString(new byte[0], 211);
        // equals is called on the expected string, so the tag may be any object. A tag that does
        // not match is appended to the exception message.
        if (decryptString.equals(tag))
        {
          return new LotteryItemBinding(component, view);
        }
        decryptString = StringDecoderA.decryptString(new byte[] {}, 62);
        throw new IllegalArgumentException(decryptString + tag);
      }
      if (bindingType == 2)
      {
        decryptString = StringDecoderA.decryptString(new byte[] {}, 20);
        if (decryptString.equals(tag))
        {
          return new LotteryDetailBinding(component, view);
        }
        decryptString = StringDecoderB.decryptString(new byte[0], 93);
        throw new IllegalArgumentException(decryptString + tag);
      }
      if (bindingType == 3)
      {
        decryptString = StringDecoderB.decryptString(new byte[0], 60);
        if (decryptString.equals(tag))
        {
          return new LotteryResultBinding(component, view);
        }
        decryptString = StringDecoderA.decryptString(new byte[] {}, 22);
        throw new IllegalArgumentException(decryptString + tag);
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag)
  {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LotteryLayoutIdHolder.layoutIdMap.get(tag);
    if (layoutId != null) {
      return layoutId.intValue();
    }
    return 0;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // With no views, nothing is checked and null is returned. With views, an unregistered layout
    // gives null, and a registered one whose first view lacks a tag throws. A tagged first view
    // also leads to null, since no branch here builds a binding.
    if ((views != null) && (views.length != 0))
    {
      if (brIdToLayoutId.get(layoutId) <= 0) {
        return null;
      }
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoderB.decryptString(new byte[] {}, 200));
      }
    }
    return null;
  }
  
  static
  {
    // Capacity 3 for the three layouts. The values stored are the binding types that getDataBinder
    // tests, so adding a layout needs both a new entry here and a new branch there.
    SparseIntArray layoutLookup = new SparseIntArray(3);
    brIdToLayoutId = layoutLookup;
    layoutLookup.put(LayoutIds.lotteryItem, 1);
    brIdToLayoutId.put(LayoutIds.lotteryDetail, 2);
    brIdToLayoutId.put(LayoutIds.lotteryResult, 3);
  }
  
  private static class LotteryLayoutIdHolder {
    /**
     * A holder class, so the map is filled only when getLayoutId first uses it. Each of the three
     * tag strings maps to one layout id.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(3);
    
    static
    {
      String decryptString = StringDecoderB.decryptString(new byte[] {}, 158);
      layoutIdMap.put(decryptString, LayoutIds.lotteryItem);
      decryptString = StringDecoderA.decryptString(new byte[] {}, 102);
      layoutIdMap.put(decryptString, LayoutIds.lotteryDetail);
      decryptString = StringDecoderB.decryptString(new byte[0], 133);
      layoutIdMap.put(decryptString, LayoutIds.lotteryResult);
    }
    
    private LotteryLayoutIdHolder() {}
  }
  
  private static class LotteryBrIdHolder {
    static final SparseArray<String> brIdNames;
    
    static
    {
      // Capacity 7 for ids 0 through 6, which are filled in order below.
      SparseArray<String> names = new SparseArray<>(7);
      brIdNames = names;
      names.put(0, StringDecoderB.decryptString(new byte[0], 89));
      brIdNames.put(1, StringDecoderB.decryptString(new byte[0], 93));
      brIdNames.put(2, StringDecoderB.decryptString(new byte[0], 94));
      brIdNames.put(3, StringDecoderB.decryptString(new byte[0], 213));
      brIdNames.put(4, StringDecoderA.decryptString(new byte[] {}, 26));
      brIdNames.put(5, StringDecoderA.decryptString(new byte[] {}, 219));
      brIdNames.put(6, StringDecoderA.decryptString(new byte[] {}, 162));
    }
    
    private LotteryBrIdHolder() {}
  }
}
