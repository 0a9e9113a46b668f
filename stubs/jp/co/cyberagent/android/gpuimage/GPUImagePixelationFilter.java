/* Stand-in for the GPUImage renderer (no OpenGL here): a pixelation filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {
    private float pixel = 1.0f;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}
