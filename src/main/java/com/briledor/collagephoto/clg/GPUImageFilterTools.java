package com.briledor.collagephoto.clg;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 * Builds the filters of the effects, overlay and frames screens and hands each one to the
 * listener before returning.
 */
public class GPUImageFilterTools {

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /**
     * Effect n, 1 to 23, is the filter of thumbnail n-1 in EffectsThumbnail's list. Any other
     * number gives the plain filter.
     */
    public static void Applyeffects(int effect, Context context,
            OnGpuImageFilterChosenListener listener) {
        List<GPUImageFilter> filters = EffectsThumbnail.effectFilters();
        listener.onGpuImageFilterChosenListener(effect >= 1 && effect <= filters.size()
                ? filters.get(effect - 1) : new GPUImageFilter());
    }

    /**
     * Frame 1 to 25: lays the frame drawable that FramesScreen stored in overlay1 just before
     * this call over the photo. The context is that FramesScreen.
     */
    public static void Frameseffects(int frame, Context context,
            OnGpuImageFilterChosenListener listener) {
        listener.onGpuImageFilterChosenListener(
                blend(context, ((FramesScreen) context).overlay1));
    }

    /**
     * Overlay 1 to 20: lays the overlay drawable that OverlayEffects stored in overlay1 over the
     * photo.
     */
    public static void overlayeffects(int overlay, Context context,
            OnGpuImageFilterChosenListener listener) {
        listener.onGpuImageFilterChosenListener(blend(context, OverlayEffects.overlay1));
    }

    private static GPUImageFilter blend(Context context, int drawable) {
        GPUImageNormalBlendFilter filter = new GPUImageNormalBlendFilter();
        filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), drawable));
        return filter;
    }

    /**
     * Lets the seek bar (0 to 100) tune the one main value of the filter now shown, mapped into
     * that value's range. A filter with no such value ignores it.
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(range(percentage, 0.0f, 360.0f));
            } else if (filter instanceof GPUImageGammaFilter) {
                ((GPUImageGammaFilter) filter).setGamma(range(percentage, 0.0f, 3.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (filter instanceof GPUImagePixelationFilter) {
                ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1.0f, 100.0f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0.0f, 4.0f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(percentage, 1, 50));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10.0f, 10.0f));
            } else if (filter instanceof GPUImageMonochromeFilter) {
                ((GPUImageMonochromeFilter) filter).setIntensity(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageOpacityFilter) {
                ((GPUImageOpacityFilter) filter).setOpacity(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageSepiaFilter) {
                ((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
            }
        }

        private float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
