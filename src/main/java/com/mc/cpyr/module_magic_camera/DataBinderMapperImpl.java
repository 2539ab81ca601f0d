/*
 * Maps layout identifiers to the generated binding classes of this module for data binding. A
 * static table turns each of twelve layout ids into a case number from 1 to 12. getDataBinder
 * switches on that number, checks the view's tag against an expected string and builds the
 * matching binding. Four more layout ids are matched directly, with no tag check. getLayoutId and
 * convertBrIdToString answer reverse lookups from two holder tables that are filled on first use,
 * and collectDependencies lists the mappers of other modules.
 */
package com.mc.cpyr.module_magic_camera;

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
   * Keyed by layout id, valued by a case number from 1 to 12. SparseIntArray.get returns 0 for an
   * absent key, so 0 means "not handled here" and no entry may use it. The initial capacity of 12
   * matches the number of entries.
   */
  private static final SparseIntArray brToLayoutIds = new SparseIntArray(12);

  static {
    // These case numbers must match the switch in getDataBinder; renumbering one side without the
    // other sends a layout to the wrong binding class.
    brToLayoutIds.put(LayoutIds.cameraItem, 1);
    brToLayoutIds.put(LayoutIds.controlPanel, 2);
    brToLayoutIds.put(LayoutIds.cardPanel, 3);
    brToLayoutIds.put(LayoutIds.detailPanel, 4);
    brToLayoutIds.put(LayoutIds.mainActivity, 5);
    brToLayoutIds.put(LayoutIds.toolbarLayout, 6);
    brToLayoutIds.put(LayoutIds.scrollPage, 7);
    brToLayoutIds.put(LayoutIds.effect, 8);
    brToLayoutIds.put(LayoutIds.toolbar2, 9);
    brToLayoutIds.put(LayoutIds.dialog, 10);
    brToLayoutIds.put(LayoutIds.sheet, 11);
    brToLayoutIds.put(LayoutIds.panel, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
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
    // These four ids are tested before the table and build their binding without reading the view
    // tag, so a view with a null tag still succeeds for them.
    if (layoutId == LayoutIds.mainTabs) return new com.mc.cpyr.module_magic_camera.databinding.MainTabsBinding(component, view);
    if (layoutId == LayoutIds.fragment2) return new com.mc.cpyr.module_magic_camera.databinding.MagicCameraFragment2Binding(component, view);
    if (layoutId == LayoutIds.faceDialog) return new com.mc.cpyr.module_magic_camera.databinding.FaceDialogBinding(component, view);
    if (layoutId == LayoutIds.dialogMagicResult) return new com.mc.cpyr.module_magic_camera.databinding.DialogMagicResultBinding(component, view);
    // An id missing from the table gives 0, which the check below treats as unhandled.
    int localizedLayoutId = brToLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a registered layout is reported as a RuntimeException rather than as null,
      // so it cannot be confused with an unknown layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 146));
      }
      // Each case accepts exactly one tag value. Any other non-null tag throws
      // IllegalArgumentException with the tag appended to the message, so a mismatch fails at once
      // instead of building a binding over the wrong view tree.
      switch(localizedLayoutId) {
        case  1: {
          if (StringDecoderB.decryptString(new byte[]{}, 193).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.CameraItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 167) + tag);
        }
        case  2: {
          if (StringDecoderB.decryptString(new byte[]{}, 87).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.ControlPanelBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 210) + tag);
        }
        case  3: {
          if (StringDecoderA.decryptString(new byte[]{}, 83).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.CardPanelBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 100) + tag);
        }
        case  4: {
          if (StringDecoderB.decryptString(new byte[]{}, 250).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.DetailPanelBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 36) + tag);
        }
        case  5: {
          if (StringDecoderA.decryptString(new byte[]{}, 44).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 236) + tag);
        }
        case  6: {
          if (StringDecoderB.decryptString(new byte[]{}, 164).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.ToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 96) + tag);
        }
        case  7: {
          if (StringDecoderB.decryptString(new byte[]{}, 135).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.ScrollPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 48) + tag);
        }
        case  8: {
          if (StringDecoderB.decryptString(new byte[]{}, 117).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.EffectBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 231) + tag);
        }
        case  9: {
          if (StringDecoderA.decryptString(new byte[]{}, 40).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 184) + tag);
        }
        case  10: {
          if (StringDecoderA.decryptString(new byte[]{}, 99).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.DialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 236) + tag);
        }
        case  11: {
          if (StringDecoderA.decryptString(new byte[]{}, 116).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.SheetBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 95) + tag);
        }
        case  12: {
          if (StringDecoderA.decryptString(new byte[]{}, 86).equals(tag)) {
            return new com.mc.cpyr.module_magic_camera.databinding.PanelBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 2) + tag);
        }
      }
    }
    // Reached only when the id is neither a direct match nor in the table; a case number outside 1
    // to 12 would also fall through to here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name returns 0, the same value used for unknown names, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers LayoutIdLookup's static initialiser, so the twelve name
    // strings are produced on the first call, not when this mapper loads. The null check guards
    // the unboxing to int.
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only keys 0 to 6 are filled; any other id, such as 7 or a negative value, returns null. The
    // first call triggers BrIdNames initialisation.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brToLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 11));
      }
    }
    return null;
  }

  /**
   * Holder class, so the name-to-id map is built only on first use. Its keys are the twelve
   * strings produced during initialisation, paired with the same layout ids as brToLayoutIds. If
   * two keys ever came out equal, the later put would replace the earlier id.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(12);

    static {
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 53), LayoutIds.cameraItem);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 107), LayoutIds.controlPanel);
      idsByName.put(StringDecoderA.decryptString(new byte[]{}, 136), LayoutIds.cardPanel);
      idsByName.put(StringDecoderA.decryptString(new byte[]{}, 8), LayoutIds.detailPanel);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 172), LayoutIds.mainActivity);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 135), LayoutIds.toolbarLayout);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 157), LayoutIds.scrollPage);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 212), LayoutIds.effect);
      idsByName.put(StringDecoderA.decryptString(new byte[]{}, 204), LayoutIds.toolbar2);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 228), LayoutIds.dialog);
      idsByName.put(StringDecoderA.decryptString(new byte[]{}, 164), LayoutIds.sheet);
      idsByName.put(StringDecoderB.decryptString(new byte[]{}, 78), LayoutIds.panel);
    }
  }

  /**
   * Holder for the seven binding variable names at indexes 0 to 6, filled once when the class is
   * first initialised and only read afterwards.
   */
  private static class BrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(7);

    static {
      names.put(0, StringDecoderA.decryptString(new byte[]{}, 91));
      names.put(1, StringDecoderA.decryptString(new byte[]{}, 147));
      names.put(2, StringDecoderA.decryptString(new byte[]{}, 140));
      names.put(3, StringDecoderA.decryptString(new byte[]{}, 17));
      names.put(4, StringDecoderA.decryptString(new byte[]{}, 121));
      names.put(5, StringDecoderA.decryptString(new byte[]{}, 144));
      names.put(6, StringDecoderA.decryptString(new byte[]{}, 131));
    }
  }
}
