/*
 * Lets the user preview frame effects on PhotoEditor.current_bmp and return the result through the
 * static Frame_effected. The image is drawn into a GLSurfaceView by GPUImage, and a gallery of
 * frame buttons sits below it. A tap on gallery position p asks GPUImageFilterTools.Frameseffects
 * for frame effect p+1, switches the GPUImage filter and redraws. Apply renders the current filter
 * into a new bitmap stored in Frame_effected. Cancel leaves the unfiltered copy taken in onCreate,
 * and both buttons close the screen.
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

public class FramesScreen extends Activity implements View.OnClickListener {

	/**
	 * Static so the caller can read the outcome after this activity finishes: an unfiltered copy
	 * of the source until Apply replaces it with the filtered render.
	 */
	public static Bitmap Frame_effected;

	Gallery Frames_gallery;
	ImageView Apply, cancel;

	public int overlay1;

	private GPUImage mGPUImage;
	private GPUImageFilter mFilter;

	private GPUImageFilterTools.FilterAdjuster  mFilterAdjuster;

	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.frames);

			RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
			this.adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
			adViewContainer.addView(adView);
			adView.loadAd();

		Apply = (ImageView) findViewById(R.id.Apply_btn);
		cancel = (ImageView) findViewById(R.id.cancel);
		cancel.setOnClickListener(this);

		Frames_gallery = (Gallery) findViewById(R.id.Overlay_Gal1);
		Frames_gallery.setAdapter(new FramesAdater(this));

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Shift the gallery left by half the screen width
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) Frames_gallery
				.getLayoutParams();
		// On a screen 1080 pixels wide the left margin becomes -540; the other three margins keep
		// their current values.
		mlp.setMargins(-(metrics.widthPixels / 2), mlp.topMargin,
				mlp.rightMargin, mlp.bottomMargin);

		// The surface view and scale type are set before the image is handed over, so the first
		// render uses them.
		mGPUImage = new GPUImage(this);
		mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
		mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

		handleImage(PhotoEditor.current_bmp);

		// The copy keeps the source's mutability flag, so Frame_effected still holds a valid
		// result if the user cancels without applying.
		Frame_effected = PhotoEditor.current_bmp.copy(Bitmap.Config.ARGB_8888, PhotoEditor.current_bmp.isMutable());

		Gallery_imagesonclick();

		Apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Apply_To_Editor();
			}
		});
		}


	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		// Cancel only finishes, so Frame_effected keeps whatever it already holds.
		if (v.getId() == R.id.cancel) {
			finish();
		}
	}

	protected void Apply_To_Editor() {
		getbitmapwith_currenteffect();
		finish();
	}

	protected void getbitmapwith_currenteffect() {
		// Reads the image back through whichever filter was last set; with no frame chosen, this
		// depends on GPUImage's default filter.
		Frame_effected = mGPUImage.getBitmapWithFilterApplied();

	}

	private void Gallery_imagesonclick() {

		Frames_gallery.setOnItemClickListener((new AdapterView.OnItemClickListener() {

			// Each gallery position p from 0 to 24 selects drawable frame(p+1) and effect number
			// p+1. For example, position 4 gives frame5 and effect 5, and a position outside that
			// range does nothing.
			public void onItemClick(AdapterView<?> a, View v, int position,
									long id) {
				if (position == 0) {
					overlay1 = R.drawable.frame1;
					current_frame_effect(1);
				} else if (position == 1) {
					overlay1 = R.drawable.frame2;
					current_frame_effect(2);
				} else if (position == 2) {
					overlay1 = R.drawable.frame3;
					current_frame_effect(3);
				} else if (position == 3) {
					overlay1 = R.drawable.frame4;
					current_frame_effect(4);
				} else if (position == 4) {
					overlay1 = R.drawable.frame5;
					current_frame_effect(5);
				} else if (position == 5) {
					overlay1 = R.drawable.frame6;
					current_frame_effect(6);
				} else if (position == 6) {
					overlay1 = R.drawable.frame7;
					current_frame_effect(7);
				} else if (position == 7) {
					overlay1 = R.drawable.frame8;
					current_frame_effect(8);
				} else if (position == 8) {
					overlay1 = R.drawable.frame9;
					current_frame_effect(9);
				} else if (position == 9) {
					overlay1 = R.drawable.frame10;
					current_frame_effect(10);
				} else if (position == 10) {
					overlay1 = R.drawable.frame11;
					current_frame_effect(11);
				} else if (position == 11) {
					overlay1 = R.drawable.frame12;
					current_frame_effect(12);
				} else if (position == 12) {
					overlay1 = R.drawable.frame13;
					current_frame_effect(13);
				} else if (position == 13) {
					overlay1 = R.drawable.frame14;
					current_frame_effect(14);
				} else if (position == 14) {
					overlay1 = R.drawable.frame15;
					current_frame_effect(15);
				} else if (position == 15) {
					overlay1 = R.drawable.frame16;
					current_frame_effect(16);
				} else if (position == 16) {
					overlay1 = R.drawable.frame17;
					current_frame_effect(17);
				} else if (position == 17) {
					overlay1 = R.drawable.frame18;
					current_frame_effect(18);
				} else if (position == 18) {
					overlay1 = R.drawable.frame19;
					current_frame_effect(19);
				} else if (position == 19) {
					overlay1 = R.drawable.frame20;
					current_frame_effect(20);
				} else if (position == 20) {
					overlay1 = R.drawable.frame21;
					current_frame_effect(21);
				} else if (position == 21) {
					overlay1 = R.drawable.frame22;
					current_frame_effect(22);
				} else if (position == 22) {
					overlay1 = R.drawable.frame23;
					current_frame_effect(23);
				} else if (position == 23) {
					overlay1 = R.drawable.frame24;
					current_frame_effect(24);
				} else if (position == 24) {
					overlay1 = R.drawable.frame25;
					current_frame_effect(25);
				}
			}
		}));
	}

	protected void current_frame_effect(int position) {
		// Effect numbers here are 1-based, matching the click handler above. The listener installs
		// the filter it receives and then requests a fresh render so the surface view shows it.
		GPUImageFilterTools.Frameseffects(position, FramesScreen.this,
				new GPUImageFilterTools.OnGpuImageFilterChosenListener() {

					@Override
					public void onGpuImageFilterChosenListener(
							final GPUImageFilter filter) {

						switchFilterTo(filter);
						mGPUImage.requestRender();

					}
				});

	}

	protected void switchFilterTo(final GPUImageFilter filter) {
		// A null filter is ignored once a filter is in place, keeping the current effect. Each
		// accepted filter also gets a new adjuster tied to it.
		if (mFilter == null || filter != null) {
			mFilter = filter;
			mGPUImage.setFilter(mFilter);
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
		}
	}

	private void handleImage(Bitmap image) {
		mGPUImage.setImage(image);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner created in onCreate before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
