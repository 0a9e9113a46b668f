/* Stand-in for the GPUImage renderer (no OpenGL here): a vignette filter. */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
    }
}
