/*
 * Turns a layout resource id and its inflated root into one of seven bindings of this module.
 * getDataBinder first translates the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and constructs the matching
 * binding class. Layouts not in the table yield null, and so do the multi-root, tag-lookup and
 * BR-name entry points.
 */
package com.tz.gg.zz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.xandroidqv.ogctssonar.ao.R;

/** Mapper of the zz module's bindings (hand-kept in the data-binding compiler's form). */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout this mapper does not own.
   */
  private static final int LAYOUT_ZZDEFAULTAD = 1;

  private static final int LAYOUT_ZZCOMPACTAD = 2;

  private static final int LAYOUT_ZZADFRAGMENT = 3;

  private static final int LAYOUT_ZZLOCKEMPTY = 4;

  private static final int LAYOUT_ZZLOCKGUIDEPAGE = 5;

  private static final int LAYOUT_ZZLOCKGUIDE = 6;

  private static final int LAYOUT_ZZLOCKAD = 7;

  /**
   * Capacity 7 matches the seven entries put below. Adding a layout needs a new constant, a put
   * here and a case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_default_ad, LAYOUT_ZZDEFAULTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_compact_ad, LAYOUT_ZZCOMPACTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_ad_fragment, LAYOUT_ZZADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_lock_empty, LAYOUT_ZZLOCKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_lock_guide_page, LAYOUT_ZZLOCKGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_lock_guide, LAYOUT_ZZLOCKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zz_lock_ad, LAYOUT_ZZLOCKAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.zz_compact_ad gives 2, which reaches the CompactAdBinding case.
    // Any other layout id gives 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZZDEFAULTAD: {
          // Only a tag equal to the expected string is accepted. Any other value throws
          // IllegalArgumentException quoting the received tag, and the other six cases follow the
          // same pattern.
          if ("".equals(tag)) {
            return new com.tz.gg.zz.nfs.databinding.DefaultAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_default_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ZZCOMPACTAD: {
          if ("".equals(tag)) {
            return new com.tz.gg.zz.nfs.databinding.CompactAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_compact_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ZZADFRAGMENT: {
          if ("".equals(tag)) {
            return new com.tz.gg.zz.nfs.databinding.AdFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_ad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZZLOCKEMPTY: {
          if ("".equals(tag)) {
            return new com.tz.gg.zz.nfs.databinding.EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_lock_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ZZLOCKGUIDEPAGE: {
          if ("".equals(tag)) {
            // The zz_lock_guide_page layout is bound by LayoutLockGuideBinding, not GuideBinding.
            // GuideBinding belongs to zz_lock_guide below.
            return new com.tz.gg.zz.nfs.databinding.LayoutLockGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_lock_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ZZLOCKGUIDE: {
          if ("".equals(tag)) {
            return new com.tz.gg.zz.nfs.databinding.GuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_lock_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ZZLOCKAD: {
          if ("".equals(tag)) {
            return new com.tz.gg.zz.nfs.databinding.LockAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zz_lock_ad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts made of several root views are not handled: null is returned for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag maps to 0, so this mapper offers no lookup from a tag back to a layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No BR ids are named here: null is returned for every id.
    return null;
  }
}
