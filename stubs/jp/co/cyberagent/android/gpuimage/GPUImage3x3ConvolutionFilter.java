/* Stand-in for the GPUImage renderer (no OpenGL here): a 3x3 convolution filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
}
