/* Stand-in for the GPUImage renderer (no OpenGL here): a red, green and blue scale filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
    public GPUImageRGBFilter(float red, float green, float blue) {
    }
}
