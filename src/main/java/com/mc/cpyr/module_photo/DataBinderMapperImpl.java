/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local code. The root view's tag is then checked against
 * the string expected for that layout, and the matching binding class is constructed. Layout ids
 * that are not registered yield null. collectDependencies lists mappers from the libraries this
 * module depends on, so the data binding framework can consult them as well. Two nested static
 * holders map binding variable ids to names and tag names to layout ids, and each is built only
 * when its map is first used.
 */
package com.mc.cpyr.module_photo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.strings.codec.core.decode.StringDecoder;
import app.strings.codec.core.decode.StringDecrypter;

import com.mc.cpyr.module_photo.databinding.PhotoCardBinding;
import com.mc.cpyr.module_photo.databinding.PhotoFaceBinding;
import com.mc.cpyr.module_photo.databinding.PhotoHeaderBinding;
import com.mc.cpyr.module_photo.databinding.PhotoItemBinding;
import com.mc.cpyr.module_photo.databinding.PhotoListBinding;
import com.mc.cpyr.module_photo.databinding.PhotoPreviewBinding;
import com.mc.cpyr.module_photo.databinding.PhotoLoadingBinding;
import com.mc.cpyr.module_photo.databinding.GalleryBinding;
import com.mc.cpyr.module_photo.databinding.ResultPictureBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the id is not one of this module's layouts.
   */
  private static final int LAYOUT_PHOTOITEM = 1;

  private static final int LAYOUT_PHOTOCARD = 2;

  private static final int LAYOUT_PHOTOFACE = 3;

  private static final int LAYOUT_PHOTOHEADER = 4;

  private static final int LAYOUT_PHOTOLIST = 5;

  private static final int LAYOUT_PHOTOPREVIEW = 6;

  private static final int LAYOUT_PHOTOLOADING = 7;

  private static final int LAYOUT_PHOTOGALLERY = 8;

  private static final int LAYOUT_PHOTOPICTURE = 9;

  /**
   * Its capacity of 9 matches the nine layouts registered below. Keys are layout ids from
   * BindingIds, and values are the local codes used as switch cases.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_item, LAYOUT_PHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_card, LAYOUT_PHOTOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_face, LAYOUT_PHOTOFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_header, LAYOUT_PHOTOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_list, LAYOUT_PHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_preview, LAYOUT_PHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_loading, LAYOUT_PHOTOLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_gallery, LAYOUT_PHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.photo_picture, LAYOUT_PHOTOPICTURE);
  }

  /**
   * Builds a new list on each call, with capacity 17 for the 17 mappers added. Each entry covers
   * another library's layouts and binding ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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

  /**
   * Returns null for a layout id outside this module. For a registered id, a view with no tag
   * throws a RuntimeException instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypter.decryptString(new byte[]{}, 6));
      }
      // Each case accepts exactly one tag value. Any other tag throws an IllegalArgumentException
      // that names the received tag, so a mismatched layout fails instead of being bound.
      switch(localizedLayoutId) {
        case  LAYOUT_PHOTOITEM: {
          if(StringDecoder.decryptString(new byte[]{}, 62).equals(tag)) {
            return new PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 171) + tag);
        }
        // For example, a layout id that maps to LAYOUT_PHOTOCARD gets a PhotoCardBinding only if
        // the view's tag equals the string expected for the card. Any other tag throws.
        case  LAYOUT_PHOTOCARD: {
          if(StringDecoder.decryptString(new byte[]{}, 226).equals(tag)) {
            return new PhotoCardBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecrypter.decryptString(new byte[]{}, 61) + tag);
        }
        case  LAYOUT_PHOTOFACE: {
          if(StringDecrypter.decryptString(new byte[]{}, 124).equals(tag)) {
            return new PhotoFaceBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecrypter.decryptString(new byte[]{}, 139) + tag);
        }
        case  LAYOUT_PHOTOHEADER: {
          if(StringDecoder.decryptString(new byte[]{}, 42).equals(tag)) {
            return new PhotoHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 170) + tag);
        }
        case  LAYOUT_PHOTOLIST: {
          if(StringDecoder.decryptString(new byte[]{}, 135).equals(tag)) {
            return new PhotoListBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecrypter.decryptString(new byte[]{}, 227) + tag);
        }
        case  LAYOUT_PHOTOPREVIEW: {
          if(StringDecrypter.decryptString(new byte[]{}, 30).equals(tag)) {
            return new PhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 199) + tag);
        }
        case  LAYOUT_PHOTOLOADING: {
          if(StringDecrypter.decryptString(new byte[]{}, 31).equals(tag)) {
            return new PhotoLoadingBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecrypter.decryptString(new byte[]{}, 63) + tag);
        }
        case  LAYOUT_PHOTOGALLERY: {
          if("".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          // The message names photo_gallery and appends the received tag, so the error shows what
          // the view actually carried.
          throw new IllegalArgumentException("The tag for photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOPICTURE: {
          if("".equals(tag)) {
            return new ResultPictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_picture is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every numbered
    // case either returns or throws.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup, so views[0] is read only when at least
   * one view exists. For a registered layout, that first view must carry a non-null tag or a
   * RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 71));
      }
    }
    return null;
  }

  /**
   * Looks the id up in BrIdNameMap. SparseArray.get returns null for any id other than the keys 0
   * through 7, so callers get null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameMap.LAYOUT_ID_TO_NAME.get(localId);
    return tmpVal;
  }

  /**
   * Kept in its own nested class, so the table is built only when convertBrIdToString first reads
   * it. The capacity of 8 matches its eight entries.
   */
  private static class BrIdNameMap {
    final static SparseArray<String> LAYOUT_ID_TO_NAME = new SparseArray<String>(8);
    static {
      LAYOUT_ID_TO_NAME.put(0, StringDecoder.decryptString(new byte[]{}, 231));
      LAYOUT_ID_TO_NAME.put(1, StringDecrypter.decryptString(new byte[]{}, 62));
      LAYOUT_ID_TO_NAME.put(2, StringDecrypter.decryptString(new byte[]{}, 130));
      LAYOUT_ID_TO_NAME.put(3, StringDecoder.decryptString(new byte[]{}, 71));
      LAYOUT_ID_TO_NAME.put(4, StringDecoder.decryptString(new byte[]{}, 210));
      LAYOUT_ID_TO_NAME.put(5, StringDecoder.decryptString(new byte[]{}, 225));
      LAYOUT_ID_TO_NAME.put(6, StringDecrypter.decryptString(new byte[]{}, 96));
      LAYOUT_ID_TO_NAME.put(7, StringDecrypter.decryptString(new byte[]{}, 71));
    }
  }

  /**
   * Built on first use by getLayoutId. Keys are tag names and values are layout ids from
   * BindingIds, with seven pairs in a map of capacity 7.
   */
  private static class LayoutIdMap {
    final static HashMap<String, Integer> NAME_TO_LAYOUT_ID = new HashMap<String, Integer>(7);
    static {
      NAME_TO_LAYOUT_ID.put(StringDecrypter.decryptString(new byte[]{}, 230), BindingIds.photo_item);
      NAME_TO_LAYOUT_ID.put(StringDecrypter.decryptString(new byte[]{}, 184), BindingIds.photo_card);
      NAME_TO_LAYOUT_ID.put(StringDecoder.decryptString(new byte[]{}, 43), BindingIds.photo_face);
      NAME_TO_LAYOUT_ID.put(StringDecoder.decryptString(new byte[]{}, 15), BindingIds.photo_header);
      NAME_TO_LAYOUT_ID.put(StringDecrypter.decryptString(new byte[]{}, 145), BindingIds.photo_list);
      NAME_TO_LAYOUT_ID.put(StringDecoder.decryptString(new byte[]{}, 249), BindingIds.photo_preview);
      NAME_TO_LAYOUT_ID.put(StringDecoder.decryptString(new byte[]{}, 246), BindingIds.photo_loading);
    }
  }

  /**
   * Returns 0 for a null or unregistered tag, the same "not found" value the other lookups use.
   * The Integer is unboxed only after it is checked for null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.NAME_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
