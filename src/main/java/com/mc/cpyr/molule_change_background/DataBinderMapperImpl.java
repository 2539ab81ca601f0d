/*
 * Builds this module's Android data binding objects: getDataBinder turns a layout resource id into
 * a case number through layoutIds, checks the root view's tag and constructs the matching
 * ViewDataBinding. getLayoutId and convertBrIdToString answer the reverse lookups from the nested
 * LayoutNameLookup and BrIdNames tables. collectDependencies returns one mapper instance from each
 * dependent library. All three tables are filled in static blocks and only read afterwards.
 */
package com.mc.cpyr.molule_change_background;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.molule_change_background.k.BannerBinding;
import com.mc.cpyr.molule_change_background.k.CardBinding;
import com.mc.cpyr.molule_change_background.k.DialogBinding;
import com.mc.cpyr.molule_change_background.k.FooterBinding;
import com.mc.cpyr.molule_change_background.k.FragmentBinding;
import com.mc.cpyr.molule_change_background.k.HeaderBinding;
import com.mc.cpyr.molule_change_background.k.ItemBinding;
import com.mc.cpyr.molule_change_background.k.ListItemBinding;
import com.mc.cpyr.molule_change_background.k.PageBinding;
import com.mc.cpyr.molule_change_background.k.SheetBinding;
import com.mc.cpyr.molule_change_background.k.ToolbarBinding;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers 1 to 18 used by getDataBinder's
   * switch; SparseIntArray.get returns 0 for an absent key, so 0 means this mapper does not handle
   * the layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // The first 11 entries take their ids from LayoutIds and the last seven from R.layout; only
    // the first 11 also have a name in LayoutNameLookup.
    layoutIds.put(LayoutIds.fragment, 1);
    layoutIds.put(LayoutIds.item, 2);
    layoutIds.put(LayoutIds.header, 3);
    layoutIds.put(LayoutIds.footer, 4);
    layoutIds.put(LayoutIds.dialog, 5);
    layoutIds.put(LayoutIds.toolbar, 6);
    layoutIds.put(LayoutIds.listItem, 7);
    layoutIds.put(LayoutIds.page, 8);
    layoutIds.put(LayoutIds.card, 9);
    layoutIds.put(LayoutIds.sheet, 10);
    layoutIds.put(LayoutIds.banner, 11);
    layoutIds.put(R.layout.activity_change_bg_edit, 12);
    layoutIds.put(R.layout.chbg_bg_dialog, 13);
    layoutIds.put(R.layout.chbg_fragment_bg_main, 14);
    layoutIds.put(R.layout.chbg_fragment_photo_grid, 15);
    layoutIds.put(R.layout.chbg_fragment_thumbnail, 16);
    layoutIds.put(R.layout.chbg_gallery_dialog, 17);
    layoutIds.put(R.layout.chbg_model_show, 18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below, and each call creates new
    // instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.chbg_model_show gives 18, so a tagged view gets a ModelShowBinding below;
    // an id not in layoutIds gives 0, and the method skips to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every mapped layout, including cases 12 to 18 that never compare the tag, needs a non-null
      // root tag, or a RuntimeException is thrown before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 255));
      }
      switch(localizedLayoutId) {
        // Cases 1 to 11 accept the view only if its tag equals the string decoded for that case;
        // any other tag ends in an IllegalArgumentException whose message ends with the tag.
        case  1: {
          // equals is called on the decoded string with the tag as argument, so a tag that is not
          // a String compares unequal instead of failing on a cast.
          if(StringDecoderB.decryptString(new byte[]{}, 68).equals(tag)) {
            return new FragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 253) + tag);
        }
        case  2: {
          if(StringDecoderB.decryptString(new byte[]{}, 206).equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 145) + tag);
        }
        case  3: {
          if(StringDecoderB.decryptString(new byte[]{}, 88).equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 169) + tag);
        }
        case  4: {
          if(StringDecoderA.decryptString(new byte[]{}, 187).equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 250) + tag);
        }
        case  5: {
          if(StringDecoderA.decryptString(new byte[]{}, 192).equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 214) + tag);
        }
        case  6: {
          if(StringDecoderB.decryptString(new byte[]{}, 3).equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 70) + tag);
        }
        case  7: {
          if(StringDecoderA.decryptString(new byte[]{}, 75).equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 255) + tag);
        }
        case  8: {
          if(StringDecoderB.decryptString(new byte[]{}, 243).equals(tag)) {
            return new PageBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 99) + tag);
        }
        case  9: {
          if(StringDecoderA.decryptString(new byte[]{}, 70).equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 187) + tag);
        }
        case  10: {
          if(StringDecoderB.decryptString(new byte[]{}, 110).equals(tag)) {
            return new SheetBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 158) + tag);
        }
        case  11: {
          if(StringDecoderA.decryptString(new byte[]{}, 48).equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 233) + tag);
        }
        // Cases 12 to 18 build their binding at once without checking the tag's value.
        case  12:
          return new com.mc.cpyr.molule_change_background.databinding.ActivityChangeBgEditBinding(component, view);
        case  13:
          return new com.mc.cpyr.molule_change_background.databinding.BgDialogBinding(component, view);
        case  14:
          return new com.mc.cpyr.molule_change_background.databinding.FragmentBgMainBinding(component, view);
        case  15:
          return new com.mc.cpyr.molule_change_background.databinding.FragmentPhotoGridBinding(component, view);
        case  16:
          return new com.mc.cpyr.molule_change_background.databinding.FragmentThumbnailBinding(component, view);
        case  17:
          return new com.mc.cpyr.molule_change_background.databinding.GalleryDialogBinding(component, view);
        case  18:
          return new com.mc.cpyr.molule_change_background.databinding.ModelShowBinding(component, view);
      }
    }
    // Reached only for layout ids missing from layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading LayoutNameLookup.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameLookup.ids.get(tag);
    // The null check keeps a name missing from the map from being unboxed and throwing; such a
    // name yields 0, the same value that means no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for any id other than the keys 0 to 6 put in BrIdNames.
    return BrIdNames.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This only tests the first view of a mapped layout for a missing tag; in every other case,
    // including a tagged first view, the method returns null and builds no binding from several
    // roots.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 241));
    }
    return null;
  }

  /**
   * The static block of this nested class runs only when ids is first read, which happens in
   * getLayoutId; it maps 11 decoded names to LayoutIds values and none to the R.layout entries.
   */
  private static class LayoutNameLookup {
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(11);
    static {
      ids.put(StringDecoderA.decryptString(new byte[]{}, 144), LayoutIds.fragment);
      ids.put(StringDecoderA.decryptString(new byte[]{}, 60), LayoutIds.item);
      ids.put(StringDecoderB.decryptString(new byte[]{}, 71), LayoutIds.header);
      ids.put(StringDecoderB.decryptString(new byte[]{}, 241), LayoutIds.footer);
      ids.put(StringDecoderA.decryptString(new byte[]{}, 131), LayoutIds.dialog);
      ids.put(StringDecoderB.decryptString(new byte[]{}, 57), LayoutIds.toolbar);
      ids.put(StringDecoderA.decryptString(new byte[]{}, 4), LayoutIds.listItem);
      ids.put(StringDecoderB.decryptString(new byte[]{}, 123), LayoutIds.page);
      ids.put(StringDecoderA.decryptString(new byte[]{}, 110), LayoutIds.card);
      ids.put(StringDecoderA.decryptString(new byte[]{}, 31), LayoutIds.sheet);
      ids.put(StringDecoderB.decryptString(new byte[]{}, 128), LayoutIds.banner);
    }
  }

  /**
   * Holds seven entries keyed 0 to 6, which convertBrIdToString reads.
   */
  private static class BrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(7);
    static {
      names.put(0, StringDecoderB.decryptString(new byte[]{}, 214));
      names.put(1, StringDecoderA.decryptString(new byte[]{}, 179));
      names.put(2, StringDecoderA.decryptString(new byte[]{}, 70));
      names.put(3, StringDecoderB.decryptString(new byte[]{}, 206));
      names.put(4, StringDecoderB.decryptString(new byte[]{}, 211));
      names.put(5, StringDecoderB.decryptString(new byte[]{}, 214));
      names.put(6, StringDecoderA.decryptString(new byte[]{}, 82));
    }
  }
}
