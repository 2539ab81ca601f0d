// Stand-in for androidx.camera.core.CameraX (CameraX 1.0.0-alpha, not served): there is no camera
// device here; binding records the use cases and gives each bound Preview its output, a texture
// that delivers one blank frame.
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
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                ((Preview) useCase).open();
            }
        }
    }

    public static synchronized void unbindAll() {
        boundUseCases.clear();
    }

    /** The camera id of the lens: "1" front, "0" back. */
    public static String getCameraWithLensFacing(LensFacing lensFacing) {
        return lensFacing == LensFacing.FRONT ? "1" : "0";
    }
}
