/*
 * Maps data-binding layout ids to binding classes for this module and lists the mappers of the
 * modules it depends on. Both getDataBinder overloads look the id up in emptyBrIdMap. Nothing
 * fills that map, so SparseIntArray.get yields 0 and they return null, which tells the caller this
 * mapper has no binding for the id. getLayoutId reads PlayerLayoutIdMap, which is also empty, so
 * every tag gives 0. convertBrIdToString reads the seven entries PlayerBrIdStrings fills when that
 * nested class first initializes.
 */
package com.mc.cpyr.module_player;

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

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * It is created with capacity 0 and this class never writes to it, so every lookup falls back
     * to the SparseIntArray default of 0.
     */
    private static final SparseIntArray emptyBrIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 matches the seventeen mappers added below, and each call builds a new
        // list.
        ArrayList<DataBinderMapper> result = new ArrayList(17);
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
        // A missing key yields 0, so the tag check below runs only for ids mapped to a positive
        // value.
        int localizedLayoutId = emptyBrIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A root view without a tag cannot be matched to a layout variant, so the lookup
                // stops here with a RuntimeException.
                throw new RuntimeException(StringDecoderA.decryptString(new byte[]{}, 40));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // An unknown tag gives null from the HashMap, and this turns it into 0, the same
            // result as a null tag.
            Integer tmpVal = PlayerLayoutIdMap.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // Keys outside 0 to 6 return null from SparseArray.get, and that null is passed straight
        // back to the caller.
        String tmpVal = PlayerBrIdStrings.brIdStrings.get(localizedLayoutId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the lookup and returns null, and only the tag of the first
        // view is checked.
        if (views != null && views.length != 0) {
            int localizedLayoutId = emptyBrIdMap.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 37));
                }
            }
        }
        return null;
    }

    private static class PlayerBrIdStrings {
        /**
         * The JVM fills this the first time PlayerBrIdStrings is touched, so the strings are built
         * on the first convertBrIdToString call, with keys 0 to 6 and no gaps.
         */
        static final SparseArray<String> brIdStrings = new SparseArray(7);

        static {
            brIdStrings.put(0, StringDecoderA.decryptString(new byte[]{}, 43));
            brIdStrings.put(1, StringDecoderA.decryptString(new byte[]{}, 109));
            brIdStrings.put(2, StringDecoderA.decryptString(new byte[]{}, 7));
            brIdStrings.put(3, StringDecoderB.decryptString(new byte[]{}, 178));
            brIdStrings.put(4, StringDecoderA.decryptString(new byte[]{}, 213));
            brIdStrings.put(5, StringDecoderA.decryptString(new byte[]{}, 159));
            brIdStrings.put(6, StringDecoderB.decryptString(new byte[]{}, 219));
        }
    }

    private static class PlayerLayoutIdMap {
        static final HashMap<String, Integer> layoutIds;

        static {
            // With no entries, getLayoutId returns 0 for every non-null tag.
            layoutIds = new HashMap(0);
        }
    }
}
