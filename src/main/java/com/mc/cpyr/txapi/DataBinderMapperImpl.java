/*
 * Data binding mapper for a module with no binding layouts. Its own tables are empty, so binder
 * and layout lookups yield null or 0, and it defers to the base adapters mapper that it lists as a
 * dependency.
 */
package com.mc.cpyr.txapi;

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
     * Never filled, so get returns 0 for every id and both getDataBinder methods return null.
     */
    private static final SparseIntArray bindingFlags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The binding framework consults these dependencies for layouts this mapper does not know.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (bindingFlags.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 105));
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Null or unknown names give 0; with an empty map, that is every name.
        if (str == null || (num = LayoutIdHolder.layoutIdByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // Only id 0 has a name; other ids return null from the SparseArray.
        return BrIdNameHolder.names.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr == null || viewArr.length == 0 || bindingFlags.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 154));
    }

    /**
     * Holder classes defer building the tables until their first use.
     */
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);
    }

    private static class BrIdNameHolder {
        static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, StringDecoderA.decryptString(new byte[]{}, 244));
        }
    }
}
