// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served): inflates or
// takes a layout and binds it through the mappers. The mappers come from the app-level
// androidx.databinding.DataBinderMapperImpl (hand-kept generated code; no mappers when it is absent)
// and, recursively, their collectDependencies().
// The generated tags of binding roots are hidden strings that run as "", so the tag alone does not
// name the layout: bind(View) finds the layout among the mappers' layouts by the view tree's ids.
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataBindingUtil {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static MergedDataBinderMapper sMapper;
    /**
     * No setter exists here, so the default component stays null; in the library,
     * setDefaultComponent can replace it, and every overload that takes no component then passes
     * that one on.
     */
    private static DataBindingComponent sDefaultComponent = null;
    private static final Map<Integer, LayoutShape> sLayoutShapes = new HashMap<>();

    private DataBindingUtil() {
    }

    private static synchronized MergedDataBinderMapper mapper() {
        if (sMapper == null) {
            MergedDataBinderMapper mapper = new MergedDataBinderMapper();
            mapper.addMapper("androidx.databinding.DataBinderMapperImpl");
            sMapper = mapper;
        }
        return sMapper;
    }

    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
            int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(sDefaultComponent, contentView, 0, layoutId);
    }

    @Nullable
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        return bind(root, sDefaultComponent);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (tagObj != null && !(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        // The library throws for a null or non-String tag and takes the layout only from
        // getLayoutId(tag); this stub lets a null tag through and first matches the view tree
        // against the mappers' layouts, using the tag only as the fallback.
        int layoutId = findLayoutId(root, (String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) bind(bindingComponent, root, layoutId);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        // the data-binding compiler tags every binding root; that tag is hidden and runs as ""
        boolean tagged = root.getTag() == null;
        if (tagged) {
            // The library passes the root to the mapper untouched; here an untagged root gets the
            // empty tag for the lookup and loses it again if no mapper binds.
            root.setTag("");
        }
        T binding = (T) mapper().getDataBinder(bindingComponent, root, layoutId);
        if (binding == null && tagged) {
            root.setTag(null);
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
            int layoutId) {
        List<View> tagged = new ArrayList<>();
        for (View root : roots) {
            if (root.getTag() == null) {
                root.setTag("");
                tagged.add(root);
            }
        }
        T binding = (T) mapper().getDataBinder(bindingComponent, roots, layoutId);
        if (binding == null) {
            for (View root : tagged) {
                root.setTag(null);
            }
        }
        return binding;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(
            DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            final View childView = parent.getChildAt(endChildren - 1);
            return bind(component, childView, layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    /**
     * The layout of a view inflated without data binding: of the mappers' layouts, the one whose
     * root element fits the view and whose ids the view tree holds (most ids first, then the
     * closest view count); the tag's layout when none fits.
     */
    private static int findLayoutId(View root, String tag) {
        MergedDataBinderMapper mapper = mapper();
        Resources res = root.getResources();
        Set<Integer> viewIds = new HashSet<>();
        int viewCount = collectIds(root, viewIds);
        int best = 0;
        int bestIds = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int layoutId : candidateLayouts(mapper, res)) {
            LayoutShape shape = shapeOf(res, layoutId);
            if (shape == null || !shape.fitsRoot(root) || !viewIds.containsAll(shape.ids)) {
                continue;
            }
            int distance = Math.abs(shape.elementCount - viewCount);
            // For example, say a 7-view tree holds layouts A (ids x and y, 5 elements) and B (id
            // x, 8 elements): A wins on its two ids. If B held both x and y as well, B would win,
            // since its distance of 1 beats A's distance of 2.
            if (shape.ids.size() > bestIds
                    || (shape.ids.size() == bestIds && distance < bestDistance)) {
                best = layoutId;
                bestIds = shape.ids.size();
                bestDistance = distance;
            }
        }
        return best != 0 ? best : mapper.getLayoutId(tag);
    }

    private static int collectIds(View view, Set<Integer> ids) {
        if (view.getId() != View.NO_ID) {
            ids.add(view.getId());
        }
        int count = 1;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += collectIds(group.getChildAt(i), ids);
            }
        }
        return count;
    }

    /** Layout ids that the mappers look up (their static SparseIntArray tables keyed by layout). */
    private static Set<Integer> candidateLayouts(MergedDataBinderMapper mapper, Resources res) {
        Set<Integer> layouts = new LinkedHashSet<>();
        for (DataBinderMapper each : mapper.mappers()) {
            if (each instanceof MergedDataBinderMapper) {
                layouts.addAll(candidateLayouts((MergedDataBinderMapper) each, res));
            }
            for (Field field : each.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())
                        || field.getType() != SparseIntArray.class) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    SparseIntArray table = (SparseIntArray) field.get(null);
                    for (int i = 0; table != null && i < table.size(); i++) {
                        int key = table.keyAt(i);
                        if (isLayout(res, key)) {
                            layouts.add(key);
                        }
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // not a lookup table
                }
            }
        }
        return layouts;
    }

    private static boolean isLayout(Resources res, int id) {
        try {
            return "layout".equals(res.getResourceTypeName(id));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    private static synchronized LayoutShape shapeOf(Resources res, int layoutId) {
        if (sLayoutShapes.containsKey(layoutId)) {
            return sLayoutShapes.get(layoutId);
        }
        LayoutShape shape = null;
        try (XmlResourceParser parser = res.getLayout(layoutId)) {
            shape = new LayoutShape();
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (shape.rootName == null) {
                    shape.rootName = parser.getName();
                }
                shape.elementCount++;
                int id = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                if (id != 0) {
                    shape.ids.add(id);
                }
            }
        } catch (Exception e) {
            shape = null;
        }
        sLayoutShapes.put(layoutId, shape);
        return shape;
    }

    private static final class LayoutShape {
        String rootName;
        int elementCount;
        final Set<Integer> ids = new HashSet<>();

        boolean fitsRoot(View root) {
            if (rootName == null || "merge".equals(rootName) || "include".equals(rootName)
                    || "view".equals(rootName)) {
                return true;
            }
            for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
                if (rootName.equals(c.getName()) || rootName.equals(c.getSimpleName())) {
                    return true;
                }
            }
            return false;
        }
    }
}
