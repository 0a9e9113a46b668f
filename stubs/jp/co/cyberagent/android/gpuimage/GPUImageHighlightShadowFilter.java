/* Stand-in for the GPUImage renderer (no OpenGL here): a highlight and shadow filter. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
    }
}
