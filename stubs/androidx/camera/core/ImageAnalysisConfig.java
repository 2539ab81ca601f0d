// Stand-in for androidx.camera.core.ImageAnalysisConfig (CameraX 1.0.0-alpha, not served): the
// analysis' lens, resolution and reader mode.
package androidx.camera.core;

import android.util.Size;

/**
 * This stub has no getters: its three settings are package-private fields, readable only from
 * androidx.camera.core, whereas CameraX's class exposes them through getter methods.
 */
public final class ImageAnalysisConfig {
    final CameraX.LensFacing lensFacing;
    final Size targetResolution;
    final ImageAnalysis.ImageReaderMode imageReaderMode;

    ImageAnalysisConfig(CameraX.LensFacing lensFacing, Size targetResolution,
            ImageAnalysis.ImageReaderMode imageReaderMode) {
        this.lensFacing = lensFacing;
        this.targetResolution = targetResolution;
        this.imageReaderMode = imageReaderMode;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private Size targetResolution;
        private ImageAnalysis.ImageReaderMode imageReaderMode =
                ImageAnalysis.ImageReaderMode.ACQUIRE_NEXT_IMAGE;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Builder setImageReaderMode(ImageAnalysis.ImageReaderMode mode) {
            this.imageReaderMode = mode;
            return this;
        }

        public ImageAnalysisConfig build() {
            return new ImageAnalysisConfig(lensFacing, targetResolution, imageReaderMode);
        }
    }
}
