/*
 * Resolves this module's two layouts to their binding classes. The static block maps the two
 * layout ids from ScratchersLayoutIds to the codes 1 and 2. getDataBinder(View) looks up the code,
 * requires a tag on the root view, compares the tag with the expected string for that code, and
 * builds ScratchersFirstBinding or ScratchersSecondBinding. getLayoutId maps two tag strings back
 * to the same layout ids. The array overload checks the first view's tag and then returns null for
 * every id.
 */
package com.mc.cpyr.module_scratchers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import com.mc.cpyr.module_scratchers.databinding.ScratchersFirstBinding;
import com.mc.cpyr.module_scratchers.databinding.ScratchersSecondBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are the codes the switch in getDataBinder uses; an id that
     * was never put reads as 0, meaning the layout does not belong to this module.
     */
    private static final SparseIntArray layoutIdsByBrId = new SparseIntArray(2);

    static {
        // Codes start at 1 because 0 is what SparseIntArray.get returns for an absent key.
        layoutIdsByBrId.put(ScratchersLayoutIds.firstLayoutId, 1);
        layoutIdsByBrId.put(ScratchersLayoutIds.secondLayoutId, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list with one mapper for each of the sixteen modules this one
        // depends on.
        ArrayList<DataBinderMapper> result = new ArrayList(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, 2131558540 (firstLayoutId) gives code 1, and any other unmapped id gives 0
        // and ends at return null.
        int localizedLayoutId = layoutIdsByBrId.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 210));
            } else {
                // The code decides which tag string must match, and a matching id with any other
                // tag throws IllegalArgumentException with the actual tag appended.
                switch(localizedLayoutId) {
                case 1:
                    if (StringDecoderB.decryptString(new byte[]{}, 64).equals(tag)) {
                        return new ScratchersFirstBinding(component, view);
                    } else {
                        throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 52) + tag);
                    }
                case 2:
                    if (StringDecoderB.decryptString(new byte[]{}, 201).equals(tag)) {
                        return new ScratchersSecondBinding(component, view);
                    } else {
                        throw new IllegalArgumentException(StringDecoderA.decryptString(new byte[]{}, 233) + tag);
                    }
                // The map only holds codes 1 and 2, so this branch is not reached from a mapped
                // id, and control falls through to return null.
                default:
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // Only the two tags put in ScratchersLayoutIdMap resolve, to firstLayoutId or
            // secondLayoutId, and every other tag gives 0.
            Integer tmpVal = ScratchersLayoutIdMap.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // Keys outside 0 to 6 return null.
        String tmpVal = ScratchersBrIdStrings.brIdStrings.get(localizedLayoutId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Even when the first view has a tag, no binding is built here, so a null array, an empty
        // array, an unmapped id and a tagged view all end at return null.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIdsByBrId.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 107));
                }
            }
        }
        return null;
    }

    private static class ScratchersBrIdStrings {
        /**
         * The capacity of 7 matches the seven puts in the static block, keyed 0 to 6.
         */
        static final SparseArray<String> brIdStrings = new SparseArray(7);

        static {
            brIdStrings.put(0, StringDecoderA.decryptString(new byte[]{}, 38));
            brIdStrings.put(1, StringDecoderB.decryptString(new byte[]{}, 54));
            brIdStrings.put(2, StringDecoderB.decryptString(new byte[]{}, 253));
            brIdStrings.put(3, StringDecoderB.decryptString(new byte[]{}, 23));
            brIdStrings.put(4, StringDecoderA.decryptString(new byte[]{}, 208));
            brIdStrings.put(5, StringDecoderA.decryptString(new byte[]{}, 49));
            brIdStrings.put(6, StringDecoderA.decryptString(new byte[]{}, 53));
        }
    }

    private static class ScratchersLayoutIdMap {
        static final HashMap<String, Integer> layoutIds;

        static {
            // This runs the opposite way to layoutIdsByBrId, from tag string to layout id, and it
            // is filled when the nested class first initializes.
            layoutIds = new HashMap(2);
            layoutIds.put(StringDecoderA.decryptString(new byte[]{}, 213), ScratchersLayoutIds.firstLayoutId);
            layoutIds.put(StringDecoderA.decryptString(new byte[]{}, 0), ScratchersLayoutIds.secondLayoutId);
        }
    }
}
