// Stand-in for androidx.camera.core.CameraX (CameraX 1.0.0-alpha, not served): there is no camera
// device here, so binding use cases only records them and no preview output or frame ever arrives.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraX {
    private static final List<UseCase> boundUseCases = new ArrayList<>();

    private CameraX() {
    }

    public enum LensFacing {
        FRONT,
        BACK
    }

    public static synchronized void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        boundUseCases.addAll(Arrays.asList(useCases));
    }

    public static synchronized void unbindAll() {
        boundUseCases.clear();
    }

    /** The camera id of the lens: "1" front, "0" back. */
    public static String getCameraWithLensFacing(LensFacing lensFacing) {
        return lensFacing == LensFacing.FRONT ? "1" : "0";
    }
}
