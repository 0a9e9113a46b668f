/*
 * Shows PhotoEditor.current_bmp through GPUImage on a GL surface and lets the user pick one of
 * twenty overlays from a horizontal Gallery. Each pick stores a drawable id in overlay1 and passes
 * an index from 1 to 20 to GPUImageFilterTools.overlayeffects, whose callback swaps in the
 * returned filter and redraws. Apply renders the filtered image into the static over_effected and
 * finishes; PhotoEditor reads that field when request code 5 returns. onCreate dereferences
 * PhotoEditor.current_bmp, so that bitmap must already be set before this activity starts.
 */
package com.briledor.collagephoto.clg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.briledor.collagephoto.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class OverlayEffects extends Activity implements View.OnClickListener {

	Gallery Overlay_effects;
	/**
	 * Drawable resource id of the last picked overlay; it is static, so it keeps its value across
	 * instances of this activity.
	 */
	public static int overlay1;
	ImageView cancel;
	ImageView Apply;

	private GPUImage mGPUImage;
	private GPUImageFilter mFilter;

	private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
	/**
	 * Result handed back to PhotoEditor, which copies it, then recycles it and sets it to null.
	 * onCreate seeds it with an unfiltered copy, so the cancel path still returns a bitmap.
	 */
	public static Bitmap over_effected;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
		final AdSize SIZE =AdSize.BANNER_320_50;


		super.onCreate(savedInstanceState);
		setContentView(R.layout.overlayeffects);

		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		adView = new AdView(OverlayEffects.this, PLACEMENT_ID, SIZE);
		adViewContainer.addView(adView);

		adView.loadAd();

		Apply=(ImageView)findViewById(R.id.Apply_btn);

		cancel = (ImageView) findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		Overlay_effects = (Gallery) findViewById(R.id.Overlay_Gal1);
		Overlay_effects.setAdapter(new EffectsAdater(this));
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Half the display width, negated; a 1080 px wide display gives -540, pulling the
		// gallery's left edge half a screen to the left.
		int leftMargin = -((metrics.widthPixels) / 2);
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) Overlay_effects.getLayoutParams();
		mlp.setMargins(leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);

		mGPUImage = new GPUImage(this);
		mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
		mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
		// The image is given to GPUImage before the copy below; both read current_bmp, which must
		// not be null here.
		handleImage(PhotoEditor.current_bmp);

		// ARGB_8888 copy that keeps the source's mutability, so later recycling of over_effected
		// does not touch current_bmp.
		over_effected = PhotoEditor.current_bmp.copy(
				Bitmap.Config.ARGB_8888,
				PhotoEditor.current_bmp.isMutable());
		Gallery_imagesonclick();
		Apply.setOnClickListener(this);
	}
	private AdView adView;
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel)
			finish();
		// Both checks run in turn; cancel finishes without rendering, leaving over_effected as the
		// onCreate copy.
		if(v.getId()==R.id.Apply_btn){
			Apply_To_Editor();

		}



	}
	protected void Apply_To_Editor() {


		getbitmapwith_currenteffect();

		finish();
	}

	protected void getbitmapwith_currenteffect() {

		// Renders the image set in onCreate through the filter currently set on mGPUImage and
		// returns the result as a new bitmap.
		over_effected = mGPUImage.getBitmapWithFilterApplied();





	}
	private void Gallery_imagesonclick() {
		Overlay_effects.setOnItemClickListener(new OverlayItemClickListener());
	}


	class OverlayItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Even positions pick b_overlayN and odd positions pick s_overlayN, where N is
			// position / 2 + 1, and the index passed on is position + 1. For example, position 5
			// gives s_overlay3 and index 6. Positions outside 0 to 19 change nothing.
			if (position == 0) {
				overlay1 = R.drawable.b_overlay1;
				current_overlay_effect(1);
			} else if (position == 1) {
				overlay1 = R.drawable.s_overlay1;
				current_overlay_effect(2);
			}else if (position == 2) {
				overlay1 = R.drawable.b_overlay2;
				current_overlay_effect(3);
			} else if (position == 3) {
				overlay1 = R.drawable.s_overlay2;
				current_overlay_effect(4);
			}else if (position == 4) {
				overlay1 = R.drawable.b_overlay3;
				current_overlay_effect(5);
			} else if (position == 5) {
				overlay1 = R.drawable.s_overlay3;
				current_overlay_effect(6);
			}else if (position == 6) {
				overlay1 = R.drawable.b_overlay4;
				current_overlay_effect(7);
			} else if (position == 7) {
				overlay1 = R.drawable.s_overlay4;
				current_overlay_effect(8);
			}else if (position == 8) {
				overlay1 = R.drawable.b_overlay5;
				current_overlay_effect(9);
			} else if (position == 9) {
				overlay1 = R.drawable.s_overlay5;
				current_overlay_effect(10);
			}else if (position == 10) {
				overlay1 = R.drawable.b_overlay6;
				current_overlay_effect(11);
			} else if (position == 11) {
				overlay1 = R.drawable.s_overlay6;
				current_overlay_effect(12);
			}else if (position == 12) {
				overlay1 = R.drawable.b_overlay7;
				current_overlay_effect(13);
			} else if (position == 13) {
				overlay1 = R.drawable.s_overlay7;
				current_overlay_effect(14);
			}else if (position == 14) {
				overlay1 = R.drawable.b_overlay8;
				current_overlay_effect(15);
			} else if (position == 15) {
				overlay1 = R.drawable.s_overlay8;
				current_overlay_effect(16);
			}else if (position == 16) {
				overlay1 = R.drawable.b_overlay9;
				current_overlay_effect(17);
			} else if (position == 17) {
				overlay1 = R.drawable.s_overlay9;
				current_overlay_effect(18);
			}else if (position == 18) {
				overlay1 = R.drawable.b_overlay10;
				current_overlay_effect(19);
			} else if (position == 19) {
				overlay1 = R.drawable.s_overlay10;
				current_overlay_effect(20);
			}

		}

	}
	/**
	 * The chosen filter arrives later through OverlayFilterChosenListener rather than as a return
	 * value.
	 */
	protected void current_overlay_effect( int overlay){
		GPUImageFilterTools.overlayeffects(
				overlay,this,new OverlayFilterChosenListener());
	}
	//Filter chosen listener
	class OverlayFilterChosenListener implements GPUImageFilterTools.OnGpuImageFilterChosenListener{
		@Override
		public void onGpuImageFilterChosenListener(GPUImageFilter filter) {
			// The filter is swapped before the render request, so the requested frame already uses
			// the new overlay.
			switchFilterTo(filter);
			mGPUImage.requestRender();

		}

	}

	protected void switchFilterTo(final GPUImageFilter filter) {
		// Replaces the filter whenever the new one is non-null. A null is accepted only while no
		// filter is set yet, so a null after an overlay is chosen keeps the previous overlay.
		if (mFilter == null || filter != null) {
			mFilter = filter;
			mGPUImage.setFilter(mFilter);
			// The adjuster is rebuilt for each new filter so it always wraps the filter in use.
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
		}
	}

	private void handleImage(final Bitmap image) {
		mGPUImage.setImage(image);
	}
}
