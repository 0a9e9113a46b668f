/* Stand-in for the GPUImage renderer (no OpenGL here): a Sobel edge filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSobelEdgeDetection extends GPUImageFilter {
}
