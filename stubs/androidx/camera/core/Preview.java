// Stand-in for androidx.camera.core.Preview (CameraX 1.0.0-alpha, not served): keeps its listener
// and torch state; once bound it hands the listener an output whose texture delivers one frame
// (blank: there is no camera device) on the main thread as soon as a frame listener is set.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

public class Preview extends UseCase {
    private final PreviewConfig config;
    private OnPreviewOutputUpdateListener listener;
    private boolean torchOn;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    public void enableTorch(boolean torch) {
        this.torchOn = torch;
    }

    void open() {
        if (listener == null) {
            return;
        }
        final SurfaceTexture texture = new FrameTexture();
        listener.onUpdated(new PreviewOutput() {
            @Override
            public SurfaceTexture getSurfaceTexture() {
                return texture;
            }
        });
    }

    private static final class FrameTexture extends SurfaceTexture {
        private boolean released;

        FrameTexture() {
            super(0);
        }

        @Override
        public void setOnFrameAvailableListener(OnFrameAvailableListener frameListener) {
            super.setOnFrameAvailableListener(frameListener);
            if (frameListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!released) {
                        frameListener.onFrameAvailable(this);
                    }
                });
            }
        }

        @Override
        public void release() {
            released = true;
            super.release();
        }
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public abstract static class PreviewOutput {
        public abstract SurfaceTexture getSurfaceTexture();
    }
}
