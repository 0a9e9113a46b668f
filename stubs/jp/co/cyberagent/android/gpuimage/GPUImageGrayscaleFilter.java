/* Stand-in for the GPUImage renderer (no OpenGL here): a grayscale filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
