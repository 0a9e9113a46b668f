/* Stand-in for the GPUImage renderer (no OpenGL here): a monochrome tint filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    private float intensity;

    public GPUImageMonochromeFilter(float intensity, float[] color) {
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
