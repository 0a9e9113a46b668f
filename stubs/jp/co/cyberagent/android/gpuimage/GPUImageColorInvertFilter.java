/* Stand-in for the GPUImage renderer (no OpenGL here): a colour invert filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
