/*
 * Registers the five routes of the "photo" group: one fragment and four activities, each keyed by
 * its full path and tagged with the group "photo".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_photo.CameraPreviewActivity;
import com.mc.cpyr.module_photo.GalleryActivity;
import com.mc.cpyr.module_photo.ResultPictureActivity;
import com.mc.cpyr.module_photo.dialog.ScanActivity;
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment;

import java.util.Map;

/** Routes of group "photo" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$photo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A FRAGMENT route makes ARouter's navigation return a new instance of the class instead of
    // starting anything; ContainerActivity in this document relies on that by casting the
    // navigation result to Fragment and returning early when the cast fails.
    atlas.put("/photo/camera", RouteMeta.build(RouteType.FRAGMENT, CameraPreviewFragment.class, "/photo/camera", "photo", null, -1, -2147483648));
    atlas.put("/photo/gallery", RouteMeta.build(RouteType.ACTIVITY, GalleryActivity.class, "/photo/gallery", "photo", null, -1, -2147483648));
    atlas.put("/photo/picture", RouteMeta.build(RouteType.ACTIVITY, ResultPictureActivity.class, "/photo/picture", "photo", null, -1, -2147483648));
    atlas.put("/photo/preview", RouteMeta.build(RouteType.ACTIVITY, CameraPreviewActivity.class, "/photo/preview", "photo", null, -1, -2147483648));
    atlas.put("/photo/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/photo/scan", "photo", null, -1, -2147483648));
  }
}
