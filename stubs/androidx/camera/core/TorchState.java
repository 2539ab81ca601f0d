// Stand-in for androidx.camera.core.TorchState (CameraX, not served): the torch state constants.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
