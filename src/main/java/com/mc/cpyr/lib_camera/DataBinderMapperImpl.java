/*
 * Resolves Android data binding requests for this module's layouts. getDataBinder maps a layout
 * resource id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the string expected for that layout and constructs the matching binding
 * class. getLayoutId goes the other way, turning a tag string into a layout resource id, and
 * convertBrIdToString turns a binding variable id into its name. Both reverse tables live in
 * nested holder classes, so they are filled only on first use, and collectDependencies hands back
 * the mappers of other modules for the data binding runtime to consult as well.
 */
package com.mc.cpyr.lib_camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.text.strings.codec.PrimaryStringDecoder;
import app.support.text.strings.codec.SecondaryStringDecoder;

import com.mc.cpyr.lib_camera.layout.ActivityCameraBindingImpl;
import com.mc.cpyr.lib_camera.layout.CameraItemBindingImpl;
import com.mc.cpyr.lib_camera.layout.ShapeImageBindingImpl;
import com.mc.cpyr.lib_camera.layout.LoadingBindingImpl;
import com.mc.cpyr.lib_camera.layout.LayoutFrag1BindingImpl;
import com.mc.cpyr.lib_camera.layout.LayoutFrag2BindingImpl;
import com.mc.cpyr.lib_camera.layout.LayoutFrag3BindingImpl;
import com.mc.cpyr.lib_camera.layout.LayoutFrag4BindingImpl;
import com.mc.cpyr.lib_camera.layout.LayoutFrag5BindingImpl;
import com.mc.cpyr.lib_camera.layout.LayoutFragmentSelfCameraBindingImpl;
import com.mc.cpyr.lib_camera.layout.LoadingViewBindingImpl;
import com.mc.cpyr.lib_camera.layout.MultiImagesBindingImpl;
import com.mc.cpyr.lib_camera.layout.PlaySelectedFragmentBindingImpl;
import com.mc.cpyr.lib_camera.layout.SelectPhotoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this mapper", so no layout may be given index 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_CAMERAITEM = 2;

  private static final int LAYOUT_IMAGECAMERAITEM = 3;

  private static final int LAYOUT_LAYOUTFRAG1 = 4;

  private static final int LAYOUT_LAYOUTFRAG2 = 5;

  private static final int LAYOUT_LAYOUTFRAG3 = 6;

  private static final int LAYOUT_LAYOUTFRAG4 = 7;

  private static final int LAYOUT_LAYOUTFRAG5 = 8;

  private static final int LAYOUT_LAYOUTFRAGMENTSELFCAMERA = 9;

  private static final int LAYOUT_LOADING = 10;

  private static final int LAYOUT_MULTIIMAGES = 11;

  private static final int LAYOUT_PLAYSELECTEDFRAGMENT = 12;

  private static final int LAYOUT_SELECTPHOTOFRAGMENT = 13;

  /**
   * The indices run without gaps from 1 to 14. A new layout needs the next unused number, a put in
   * the static block below and a case in getDataBinder, or its id will fall through to the null
   * return.
   */
  private static final int LAYOUT_VIDEOPLAYER = 14;

  // Maps a resource layout id to this module's local layout index.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Runs once when the class is initialised; the order of puts doesn't matter because each
    // resource id is its own key. Example: R.layout.loading is stored with value 10, so a later
    // lookup of that id selects the LAYOUT_LOADING case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item, LAYOUT_CAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_camera_item, LAYOUT_IMAGECAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frag1, LAYOUT_LAYOUTFRAG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frag2, LAYOUT_LAYOUTFRAG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frag3, LAYOUT_LAYOUTFRAG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frag4, LAYOUT_LAYOUTFRAG4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frag5, LAYOUT_LAYOUTFRAG5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_self_camera, LAYOUT_LAYOUTFRAGMENTSELFCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_images, LAYOUT_MULTIIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_selected_fragment, LAYOUT_PLAYSELECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_photo_fragment, LAYOUT_SELECTPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, LAYOUT_VIDEOPLAYER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper instances on every call; the initial capacity of 16 equals
    // the number of mappers added below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what first runs that holder's static block. Ids 0 to 6
    // return their registered name; any other id returns null, the SparseArray result for a
    // missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // the widgets' layouts
    if (layoutId == LayoutIds.previewProgressBtn) {
      // These two ids are tested before the table lookup, so they bind with no tag check, whether
      // or not they appear in INTERNAL_LAYOUT_ID_LOOKUP.
      return new com.mc.cpyr.lib_camera.layout.PreviewProgressBtnBinding(component, view);
    }
    if (layoutId == LayoutIds.fingerGuideLayout) {
      return new com.mc.cpyr.lib_camera.layout.FingerGuideLayoutBinding(component, view);
    }
    // An id absent from the table gives 0, which skips the whole block and ends at the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root of a known layout throws a RuntimeException rather than returning null, so
      // it is reported as an error and not as an unknown id.
      if(tag == null) {
        throw new RuntimeException(PrimaryStringDecoder.decryptString(new byte[]{},112));
      }
      // The view's tag must match the expected layout tag before binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // Each case accepts the view only if its tag equals the decoded string for that layout.
          // equals is called on the decoded string, so the tag may be any object type. On a
          // mismatch the case throws IllegalArgumentException with the tag appended to the
          // message, and no binding is built.
          if(SecondaryStringDecoder.decryptString(new byte[]{},29).equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SecondaryStringDecoder.decryptString(new byte[]{},109) + tag);
        }
        case  LAYOUT_CAMERAITEM: {
          if(SecondaryStringDecoder.decryptString(new byte[]{},45).equals(tag)) {
            return new CameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},154) + tag);
        }
        case  LAYOUT_IMAGECAMERAITEM: {
          if(SecondaryStringDecoder.decryptString(new byte[]{},101).equals(tag)) {
            return new ShapeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},59) + tag);
        }
        case  LAYOUT_LAYOUTFRAG1: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},134).equals(tag)) {
            return new LayoutFrag1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},233) + tag);
        }
        case  LAYOUT_LAYOUTFRAG2: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},59).equals(tag)) {
            return new LayoutFrag2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(SecondaryStringDecoder.decryptString(new byte[]{},90) + tag);
        }
        case  LAYOUT_LAYOUTFRAG3: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},64).equals(tag)) {
            return new LayoutFrag3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},120) + tag);
        }
        case  LAYOUT_LAYOUTFRAG4: {
          if(SecondaryStringDecoder.decryptString(new byte[]{},23).equals(tag)) {
            return new LayoutFrag4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},179) + tag);
        }
        case  LAYOUT_LAYOUTFRAG5: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},159).equals(tag)) {
            return new LayoutFrag5BindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},207) + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTSELFCAMERA: {
          if(SecondaryStringDecoder.decryptString(new byte[]{},129).equals(tag)) {
            return new LayoutFragmentSelfCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},39) + tag);
        }
        case  LAYOUT_LOADING: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},45).equals(tag)) {
            return new LoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},8) + tag);
        }
        case  LAYOUT_MULTIIMAGES: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},187).equals(tag)) {
            return new MultiImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SecondaryStringDecoder.decryptString(new byte[]{},111) + tag);
        }
        case  LAYOUT_PLAYSELECTEDFRAGMENT: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},71).equals(tag)) {
            return new PlaySelectedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SecondaryStringDecoder.decryptString(new byte[]{},128) + tag);
        }
        case  LAYOUT_SELECTPHOTOFRAGMENT: {
          if(PrimaryStringDecoder.decryptString(new byte[]{},94).equals(tag)) {
            return new SelectPhotoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},42) + tag);
        }
        case  LAYOUT_VIDEOPLAYER: {
          if(SecondaryStringDecoder.decryptString(new byte[]{},14).equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},188) + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP and not matched above, because
    // every value from 1 to 14 in the table has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same "no layout" answer given for any unknown tag, without
    // touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, since unboxing a missing entry would throw
    // NullPointerException. Example: a tag that matches none of the fourteen keys gives null here
    // and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which on an empty array would
    // throw ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; if the layout is known and that view has no tag,
      // the method throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(SecondaryStringDecoder.decryptString(new byte[]{},61));
      }
    }
    return null;
  }

  /**
   * Holder class: its static block runs the first time sKeys is read, so the seven names are built
   * only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven puts, whose keys run without gaps from 0 to 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, PrimaryStringDecoder.decryptString(new byte[]{},113));
      sKeys.put(1, SecondaryStringDecoder.decryptString(new byte[]{},235));
      sKeys.put(2, PrimaryStringDecoder.decryptString(new byte[]{},220));
      sKeys.put(3, SecondaryStringDecoder.decryptString(new byte[]{},49));
      sKeys.put(4, PrimaryStringDecoder.decryptString(new byte[]{},112));
      sKeys.put(5, PrimaryStringDecoder.decryptString(new byte[]{},194));
      sKeys.put(6, SecondaryStringDecoder.decryptString(new byte[]{},26));
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, filled on first access in the same lazy
   * way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keeps one value per key, so if two puts below produce equal strings, the later put
     * replaces the earlier layout id and the map holds fewer than fourteen entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},14), R.layout.activity_camera);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},189), R.layout.camera_item);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},190), R.layout.image_camera_item);
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},60), R.layout.layout_frag1);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},28), R.layout.layout_frag2);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},158), R.layout.layout_frag3);
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},196), R.layout.layout_frag4);
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},209), R.layout.layout_frag5);
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},191), R.layout.layout_fragment_self_camera);
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},123), R.layout.loading);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},92), R.layout.multi_images);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},28), R.layout.play_selected_fragment);
      sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},96), R.layout.select_photo_fragment);
      sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},28), R.layout.video_player);
    }
  }
}
