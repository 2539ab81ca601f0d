// Stand-in for androidx.camera.core.UseCase (CameraX 1.0.0-alpha, not served): the base of Preview
// and ImageAnalysis.
package androidx.camera.core;

public abstract class UseCase {
}
