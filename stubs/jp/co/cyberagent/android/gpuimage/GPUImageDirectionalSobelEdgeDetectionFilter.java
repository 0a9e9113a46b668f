/* Stand-in for the GPUImage renderer (no OpenGL here): a directional Sobel edge filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDirectionalSobelEdgeDetectionFilter extends GPUImageFilter {
}
