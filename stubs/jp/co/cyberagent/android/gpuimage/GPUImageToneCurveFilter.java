/* Stand-in for the GPUImage renderer (no OpenGL here): a tone curve filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToneCurveFilter extends GPUImageFilter {
}
