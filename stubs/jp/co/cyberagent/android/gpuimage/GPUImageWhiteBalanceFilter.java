/* Stand-in for the GPUImage renderer (no OpenGL here): a white balance filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
    }
}
