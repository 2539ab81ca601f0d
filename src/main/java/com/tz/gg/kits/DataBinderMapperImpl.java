/*
 * Maps layout resource ids and layout tags to this module's binding classes, and lists the other
 * modules' mappers that the data binding runtime should also consult. getDataBinder looks the
 * resource id up in layoutIdMap and requires the root view to carry a tag. It builds MainBinding
 * or ItemBinding only when that tag matches the string expected for the layout, and otherwise
 * throws. getLayoutId goes the other way, from a tag string to a layout id, and
 * convertBrIdToString turns a binding variable id into its name. Ids that are not known yield null
 * or 0 rather than an exception.
 */
package com.tz.gg.kits;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.codec.core.util.strings.PrimaryStringDecoder;
import text.codec.core.util.strings.SecondaryStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes 1 and 2 pick the binding class in getDataBinder; SparseIntArray.get returns 0
     * for an absent key, which the > 0 checks treat as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(LayoutIds.mainLayoutId, 1);
        layoutIdMap.put(LayoutIds.secondLayoutId, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven dependency mappers added below.
        ArrayList<DataBinderMapper> dm = new ArrayList<DataBinderMapper>(7);

        dm.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dm.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        dm.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        dm.add(new com.vellafen.admodule.DataBinderMapperImpl());
        dm.add(new com.vellafen.api.DataBinderMapperImpl());
        dm.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        dm.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return dm;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdNameLookup.brIdToName.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int resId) {
        int localizedLayoutId = layoutIdMap.get(resId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag tells which layout variant was inflated, so without one the view cannot be
            // checked and the call fails instead of returning null.
            if(tag == null) {
                throw new RuntimeException(SecondaryStringDecoder.decryptString(new byte[]{},152));
            }
            switch(localizedLayoutId) {
                case  1: {
                    if(SecondaryStringDecoder.decryptString(new byte[]{},136).equals(tag)) {
                        return new com.tz.gg.kits.databinding.MainBinding(bindingComponent, view);
                    }
                    // A known layout id whose root tag differs from the expected one throws, with
                    // the actual tag appended to the message.
                    throw new IllegalArgumentException(SecondaryStringDecoder.decryptString(new byte[]{},112) + tag);
                }
                case  2: {
                    if(PrimaryStringDecoder.decryptString(new byte[]{},6).equals(tag)) {
                        return new com.tz.gg.kits.databinding.ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(PrimaryStringDecoder.decryptString(new byte[]{},66) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag missing from the lookup maps to 0, the same result as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int resId) {
        // For multi-root layouts no binding is ever built; the method only checks the first view's
        // tag for a known id and otherwise returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(resId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(PrimaryStringDecoder.decryptString(new byte[]{},49));
            }
        }
        return null;
    }

    /**
     * A holder class, so the tag map is filled only when getLayoutId first touches it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put(SecondaryStringDecoder.decryptString(new byte[]{},10), LayoutIds.mainLayoutId);
            sKeys.put(PrimaryStringDecoder.decryptString(new byte[]{},104), LayoutIds.secondLayoutId);
        }
    }

    /**
     * Binding variable ids 0 to 3 mapped to their names, filled lazily on the first call of
     * convertBrIdToString.
     */
    private static class BrIdNameLookup {
        static final SparseArray<String> brIdToName = new SparseArray<String>(4);

        static {
            brIdToName.put(0, SecondaryStringDecoder.decryptString(new byte[]{},251));
            brIdToName.put(1, PrimaryStringDecoder.decryptString(new byte[]{},93));
            brIdToName.put(2, SecondaryStringDecoder.decryptString(new byte[]{},104));
            brIdToName.put(3, PrimaryStringDecoder.decryptString(new byte[]{},131));
        }
    }
}
