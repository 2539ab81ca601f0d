// Stand-in for androidx.camera.core.ImageAnalysis (CameraX 1.0.0-alpha, not served): with no camera
// device it never analyzes an image.
package androidx.camera.core;

public class ImageAnalysis extends UseCase {
    private final ImageAnalysisConfig config;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    public enum ImageReaderMode {
        ACQUIRE_LATEST_IMAGE,
        ACQUIRE_NEXT_IMAGE
    }
}
