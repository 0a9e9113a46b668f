/*
 * Turns one source bitmap into a row of effect previews by running it through a fixed list of
 * GPUImage filters and giving each result a white frame. createGalleryImageList hands
 * effectFilters() to GPUImage, and each rendered bitmap comes back through the response callback.
 * The callback passes it to Get_borders, recycles the rendered original and appends the framed
 * copy to the caller's list. Get_borders reuses the class's static drawing fields on every call,
 * and the bitmap it returns also stays in result until the next call.
 */
package com.briledor.collagephoto.clg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Builds bordered thumbnails of one bitmap rendered through a fixed list of GPUImage filters. The
 * drawing fields are static and shared by every call to Get_borders.
 */
public class EffectsThumbnail {
    /**
     * Paint, canvas, rects and result are reassigned by each Get_borders call, so their values
     * only describe the most recent thumbnail.
     */
    private static Paint paint;
    static Canvas canvas;
    /**
     * Corner radius for the rounded rectangle drawn under each thumbnail; nothing in this class
     * assigns it.
     */
    static float roundPx;
    static Bitmap result = null;
    private int color;
    private static RectF rectF;
    private static Rect rect;

    /**
     * Appends one thumbnail per entry of effectFilters() to galleryThumbNailImages, in list order.
     * Each full-size rendered bitmap is recycled once its bordered copy exists.
     */
    public static void createGalleryImageList(
            Bitmap thumbnailimage, GPUImageFilter mFilter,
            final ArrayList<Bitmap> galleryThumbNailImages) {
        GPUImage.getBitmapForMultipleFilters(thumbnailimage,
                effectFilters(), new GPUImage.ResponseListener<Bitmap>() {
                    @Override
                    public void response(Bitmap item) {

                        // The bordered copy is made before recycling, because Get_borders reads
                        // item's pixels.
                        Bitmap bmp1 = Get_borders(item);
                        if (item != null) {

                            if (!item.isRecycled()) {
                                item.recycle();
                                System.gc();
                            }
                        }

                        // The framed copy is appended, not the recycled original, so the list only
                        // holds bitmaps that remain usable.
                        galleryThumbNailImages.add(bmp1);

                    }
                });

    }

    /**
     * A new instance of every effect filter, in thumbnail order. GPUImageFilterTools.Applyeffects
     * takes effect n from place n-1.
     */
    static List<GPUImageFilter> effectFilters() {
        // gpufilterlist is the list returned to callers, while filters only supplies the three
        // stages of the group entry below.
        List<GPUImageFilter> gpufilterlist = new LinkedList();
        List<GPUImageFilter> filters = new LinkedList();
        filters.add(new GPUImageContrastFilter());
        filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
        filters.add(new GPUImageGrayscaleFilter());
        // Centre point for the vignette entry; with x and y both 0.5 the vignette sits in the
        // middle of the image.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;

        // Twenty-three entries follow; the place of each sets its thumbnail position and its
        // effect number.
        gpufilterlist.add(new GPUImageContrastFilter(1.0f));
        gpufilterlist.add(new GPUImageColorInvertFilter());
        gpufilterlist.add(new GPUImagePixelationFilter());
        gpufilterlist.add(new GPUImageHueFilter(50.0f));
        gpufilterlist.add(new GPUImageGammaFilter(1.0f));
        gpufilterlist.add(new GPUImageBrightnessFilter(0.2f));
        gpufilterlist.add(new GPUImageGrayscaleFilter());
        gpufilterlist.add(new GPUImageSharpenFilter(1.0f));
        gpufilterlist.add(new GPUImageSobelEdgeDetection());
        gpufilterlist.add(new GPUImage3x3ConvolutionFilter());
        gpufilterlist.add(new GPUImageEmbossFilter());
        gpufilterlist.add(new GPUImagePosterizeFilter());
        // Chains contrast, directional Sobel edge detection and grayscale in that order as a
        // single entry. This is place 12, so GPUImageFilterTools.Applyeffects gives it effect
        // number 13.
        gpufilterlist.add(new GPUImageFilterGroup(filters));
        gpufilterlist.add(new GPUImageSaturationFilter(0.5f));
        gpufilterlist.add(new GPUImageExposureFilter(0.0f));
        gpufilterlist.add(new GPUImageHighlightShadowFilter(.5f, 1f));
        gpufilterlist.add(new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
        gpufilterlist.add(new GPUImageOpacityFilter(1.0f));
        gpufilterlist.add(new GPUImageRGBFilter(1.5f, 1.0f, 1.0f));
        gpufilterlist.add(new GPUImageWhiteBalanceFilter(5000.0f, 0.0f));
        gpufilterlist.add(new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f));
        gpufilterlist.add(new GPUImageToneCurveFilter());
        gpufilterlist.add(new GPUImageSepiaFilter());
        return gpufilterlist;
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input. It is white for a 5-pixel band on
     * every side, and the inner area is copied from the input pixel for pixel.
     */
    protected static Bitmap Get_borders(Bitmap bitmap) {
        result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(result);

        paint = new Paint();
        // For a 100×80 input this is (5, 5, 95, 75): a 90×70 area, leaving a 5-pixel margin all
        // round.
        rect = new Rect(5, 5, bitmap.getWidth() - 5, bitmap.getHeight() - 5);

        rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The opaque white fill is what remains visible as the border, because nothing is drawn
        // outside rect afterwards.
        canvas.drawARGB(255, 255, 255, 255);
        // The rounded rectangle is filled with the paint's default colour beneath the image, so it
        // shows only where the copied pixels are transparent.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // Source and destination rects are the same, so the inner area is copied without scaling
        // or offset.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return result;

    }

}
