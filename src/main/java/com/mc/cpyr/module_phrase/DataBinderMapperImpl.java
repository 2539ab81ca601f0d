/*
 * Maps this module's one layout to its binding class and lists the mappers of other modules.
 * getDataBinder looks the layout id up in layoutIds and requires a tag on the root view. It builds
 * PhraseBindingImpl only when that tag equals an expected decoded string, and throws otherwise.
 * getLayoutId and convertBrIdToString read two lookup tables that are filled on first use, and
 * collectDependencies returns the mappers the data binding runtime also searches.
 */
package com.mc.cpyr.module_phrase;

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
    private static final int LAYOUT_ACTIVITYPHRASE = 1;

    /**
     * Turns a layout id into a local case number. SparseIntArray.get returns 0 for an absent key,
     * so 0 is never used as a case and unknown ids fall through to null.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(PhraseIdsTriple.phraseLayout, LAYOUT_ACTIVITYPHRASE);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag leaves no way to choose a binding, so an exception is raised instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 239));
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPHRASE: {
                    // Any tag other than the expected one raises IllegalArgumentException, with
                    // the tag appended to the message.
                    if (StringDecoderB.decryptString(new byte[]{}, 210).equals(tag)) {
                        return new com.mc.cpyr.module_phrase.databinding.PhraseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoderB.decryptString(new byte[]{}, 49) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // This overload never builds a binding. It returns null on every path that does not throw,
        // and throws only when the layout is known and the first view has no tag.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoderB.decryptString(new byte[]{}, 153));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both return 0, the same value layoutIds gives for an absent key.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id outside 0 to 6 returns null, since SparseArray.get gives null for an absent key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Exactly sixteen mappers are added, which matches the initial capacity. Each belongs to
        // another module and is searched for layouts this class does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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

    /**
     * A nested holder class is initialized only on first use, so these strings are decoded the
     * first time convertBrIdToString runs, not when the mapper loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, StringDecoderA.decryptString(new byte[]{}, 167));
            sKeys.put(1,StringDecoderA.decryptString(new byte[]{},206));
            sKeys.put(2, StringDecoderB.decryptString(new byte[]{}, 163));
            sKeys.put(3, StringDecoderB.decryptString(new byte[]{}, 64));
            sKeys.put(4, StringDecoderA.decryptString(new byte[]{}, 82));
            sKeys.put(5, StringDecoderB.decryptString(new byte[]{}, 177));
            sKeys.put(6,StringDecoderA.decryptString(new byte[]{}, 59));
        }
    }

    /**
     * Uses the same holder pattern. Its single entry maps a decoded tag to the layout id that
     * layoutIds also holds, so getLayoutId and getDataBinder agree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put(StringDecoderB.decryptString(new byte[]{}, 176), PhraseIdsTriple.phraseLayout);
        }
    }
}
