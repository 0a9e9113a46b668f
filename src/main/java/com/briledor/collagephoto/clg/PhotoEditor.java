/*
 * Loads the image named by the launching Intent's Uri into the static current_bmp. The image is
 * down-sampled, scaled so its longer side fits MaxResolution (at most 550 px), rotated by its EXIF
 * orientation, and shown through GPUImage. Buttons open ImageEffects, FramesScreen and
 * OverlayEffects with request codes 1, 4 and 5. On return, onActivityResult pushes the old
 * current_bmp onto editorBitmapArray, copies the child's static result bitmap into current_bmp and
 * recycles the child's bitmap. A failed load shows a toast and finishes.
 */
package com.briledor.collagephoto.clg;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.briledor.collagephoto.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class PhotoEditor extends Activity implements View.OnClickListener {

	Button crop;
	LinearLayout effects;
	LinearLayout overlay;
	LinearLayout frames_btn;


	private GPUImage mGPUImage;
	ImageView done;
	ImageView cancel;

	/* Screen dimensions */
	int height, width, imagewidth, imageheight;
	/**
	 * Rotation in degrees applied by getResizedBitmap.
	 */
	int rotation = 0;

	/**
	 * Cap in pixels for the longer side of the loaded image.
	 */
	float MaxResolution;

	private Rect rect;
	private RectF rectF;
	/**
	 * Earlier values of current_bmp, added each time an edit screen returns; freeEditorImages
	 * recycles them.
	 */
	public static ArrayList<Bitmap> editorBitmapArray = new ArrayList<Bitmap>();
	/**
	 * Current edited image, shared with the edit activities, which read it when they start.
	 */
	public static Bitmap current_bmp=null;
	public static Bitmap resizeimage;
	public static float Orientation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
		final AdSize SIZE =AdSize.BANNER_320_50;



		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor);

		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		adView = new AdView(PhotoEditor.this, PLACEMENT_ID, SIZE);
		adViewContainer.addView(adView);


		adView.loadAd();
		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();


		// Starts from the screen width, capped at 550; a 1080 px display gives 550 and a 480 px
		// display gives 480. handleIntent may later replace this value from extras.
		MaxResolution = width;
		if (MaxResolution > 550) {
			MaxResolution = 550;
		}
		effects = (LinearLayout) findViewById(R.id.effects_btn);
		overlay = (LinearLayout) findViewById(R.id.overlay_btn);

		done = (ImageView) findViewById(R.id.done_btn);

		cancel = (ImageView) findViewById(R.id.cancel);
		cancel.setOnClickListener(this);



		frames_btn = (LinearLayout) findViewById(R.id.Frames);


		// Cleared first so a failed load cannot leave a bitmap from an earlier editor in place.
		current_bmp=null;
		try{
			current_bmp = getImageBitmap();
			if(current_bmp==null){
				Toast.makeText(getApplicationContext(),"Image format not supported",Toast.LENGTH_LONG).show();
				this.finish();
			}
			else {
				// GPUImage and the button listeners are set up only after a successful load, so
				// the edit screens cannot open without an image.
				mGPUImage = new GPUImage(this);
				mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
				mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
				handleImage(current_bmp);
				effects.setOnClickListener(this);
				overlay.setOnClickListener(this);
				frames_btn.setOnClickListener(this);
				done.setOnClickListener(new FinishClickListener());

			}
		}
		catch (OutOfMemoryError e) {
			Toast.makeText(getApplicationContext(), "Insufficient memory, please free some memory space", Toast.LENGTH_LONG).show();
			current_bmp=null;
			finish();
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_LONG).show();
			current_bmp=null;
			finish();
		}
	}
	private AdView adView;
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.cancel)
			finish();
		if (v.getId() == R.id.done_btn)
			finish();
		// These request codes match the branches in onActivityResult.
		if(v.getId()==R.id.effects_btn){
			startActivityForResult(new Intent(this, ImageEffects.class), 1);

		}
		if(v.getId()==R.id.overlay_btn){
			startActivityForResult(new Intent(this, OverlayEffects.class), 5);

		}
		if(v.getId()==R.id.Frames){
			startActivityForResult(new Intent(this, FramesScreen.class), 4);

		}


	}
	/**
	 * Steps run in order: handleIntent finds the Uri and sets MaxResolution, getPath maps it to a
	 * file, orientation is read, getAspectRatio fills imagewidth and imageheight, and the file is
	 * decoded to that size. A missing Uri or path gives null.
	 */
	private Bitmap getImageBitmap() {
		Bitmap bmp = null;
		String selectedImagePath;

		Uri selectedImageUri;
		selectedImageUri = handleIntent(getIntent());

		if(selectedImageUri!=null)
			selectedImagePath = getPath(selectedImageUri);
		else
			return bmp;
		if(selectedImagePath!=null){
			float orientation = getImageOrientation(selectedImagePath);

			getAspectRatio(selectedImagePath);
			bmp = getResizedOriginalBitmap(selectedImagePath, orientation,imagewidth,imageheight);
		}
		return bmp;
	}
	protected Uri handleIntent(Intent data) {

		Uri selectedImageUri = null;
		/* Data contains the Uri for the image captured/selected */
		if (data != null && data.getData() != null) {
			selectedImageUri = data.getData();
		}
		Bundle extras = data.getExtras();
		if (extras != null) {

			// Extras may override the cap with a float "MaxResolution", defaulting to the screen
			// width. A value of 0 falls back to the width, and anything above 550 is clamped, so
			// 800 becomes 550.
			MaxResolution = extras.getFloat("MaxResolution", width);
		}
		if (MaxResolution == 0) {
			MaxResolution = width;
		}
		if (MaxResolution > 550) {
			MaxResolution = 550;
		}


		return selectedImageUri;
	}
	class FinishClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			finish();

		}

	}
	class EffectsClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			startActivityForResult(new Intent(PhotoEditor.this, ImageEffects.class), 1);
		}
	}
	class OverlayClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			startActivityForResult(new Intent(PhotoEditor.this, OverlayEffects.class), 5);
		}
	}
	class FramesClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			startActivityForResult(new Intent(PhotoEditor.this, FramesScreen.class), 4);
		}
	}
	public static void setbitmap(Bitmap bmp)
	{
		// Stores a copy with the same config and mutability, so the caller keeps ownership of its
		// own bitmap.
		current_bmp=bmp.copy(
				bmp.getConfig(),
				bmp.isMutable());

	}
	/* Calculates the Image Height and Width in a scale */
	private void getAspectRatio(String selectedImagePath) {
		// get actual image dimensions


		float scaled_width, scaled_height,aspectratio;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the header dimensions; no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImagePath, options);

		// get the aspect ratio of the image.
		aspectratio =  (float)options.outWidth / (float)options.outHeight;


		// Fits the longer side to MaxResolution. With a cap of 550, a 4000x3000 image has a ratio
		// of 1.333 and gives 550x412, while 3000x4000 has a ratio of 0.75 and gives 412x550. A
		// square image takes the else branch.
		if (aspectratio > 1 ) {
			scaled_width = MaxResolution;
			scaled_height = scaled_width / aspectratio ;
		}
		else {
			scaled_height = MaxResolution;
			scaled_width = scaled_height * aspectratio ;
		}
		imagewidth = (int) scaled_width;
		imageheight = (int) scaled_height;
	}
	/* Reduces the actual Image Bitmap size */
	private Bitmap getResizedOriginalBitmap(String selectedImagePath,
			float Orientation, int width, int height) {
		Bitmap bm = null;
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream boundsStream = new FileInputStream(selectedImagePath);
			BitmapFactory.decodeStream(boundsStream, null, options);
			boundsStream.close();
			int sourceWidth = options.outWidth;
			int sourceHeight = options.outHeight;

			int targetWidth = width;
			int targetHeight = height;

			// Calculate the correct inSampleSize/scale value. This helps
			// reduce
			// memory use. It should be a power of 2
			int scale = 1;
			// Halves while half the width still exceeds the target, keeping inSampleSize a power
			// of two. For 4000x3000 with a target width of 550, this gives 2000, then 1000, then
			// stops, so scale is 4 and the source is 1000x750. That makes scalex 0.55 and scaley
			// about 0.549.
			while (sourceWidth / 2 > targetWidth) {
				sourceWidth /= 2;
				sourceHeight /= 2;
				scale *= 2;
			}
			float scalex, scaley;

			scalex = ((float) targetWidth) / sourceWidth;

			scaley = ((float) targetHeight) / sourceHeight;

			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = scale;
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// A fresh stream is opened because the bounds pass consumed the first one.
			FileInputStream imageStream = new FileInputStream(selectedImagePath);
			Bitmap resizedBM = BitmapFactory.decodeStream(imageStream, null, options);
			imageStream.close();

			Matrix matrix = new Matrix();
			matrix.postScale(scalex, scaley);
			// Scaling happens before rotation, so a 90° EXIF turn swaps the final width and
			// height; createBitmap with filtering then applies both.
			matrix.postRotate(Orientation);

			bm = Bitmap.createBitmap(resizedBM, 0, 0, resizedBM.getWidth(),
					resizedBM.getHeight(), matrix, true);
		} catch (IOException e) {
		}
		return bm;

	}
	private float getImageOrientation(String selectedImagePath) {

		float Orientation =0 ;

		ExifInterface exif;
		try {

			exif = new ExifInterface(selectedImagePath);
			int orientation = exif
					.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);

			// Maps the EXIF rotate values to clockwise degrees. All other values, including the
			// mirrored ones, and any read error give 0.
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
				Orientation = 90;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
				Orientation = 180;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
				Orientation = 270;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Orientation;
	}
	protected Bitmap cropimage(Bitmap bmp) {

		// Draws the whole source scaled into a 100x100 bitmap. The clip runs from (3,3) to the
		// source's width and height in canvas coordinates, so the top and left 3 px stay
		// transparent. A source smaller than 100 px also clips the right and bottom.
		Bitmap bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bm);
		final Path p = new Path();
		rect = new Rect(3, 3, bmp.getWidth(), bmp.getHeight());
		rectF = new RectF(rect);
		p.addRect(rectF, Path.Direction.CW);
		canvas.clipPath(p);
		canvas.drawBitmap(bmp, new Rect(0,0,bmp.getWidth(),bmp.getHeight()),new Rect(0,
				0, 100, 100),null);
		return bm;
	}
	private String getPath(Uri selectedImageUri) {
		// Asks MediaStore for the file path column of the Uri and reads the first row;
		// managedQuery ties the cursor to this activity's lifecycle.
		Cursor cursor = managedQuery(selectedImageUri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {

		// Only the request code is checked, not resultCode, so a cancelled child still replaces
		// current_bmp with its seeded copy.
		if(requestCode==1)
		{
			editorBitmapArray.add(current_bmp);
			// The copy must come before recycle, because a recycled bitmap can no longer be
			// copied.
			current_bmp = ImageEffects.effects_addedimage.copy(
					Bitmap.Config.ARGB_8888, ImageEffects.effects_addedimage.isMutable());
			if (ImageEffects.effects_addedimage != null
					&& !ImageEffects.effects_addedimage.isRecycled()) {
				ImageEffects.effects_addedimage.recycle();
				ImageEffects.effects_addedimage = null;

				System.gc();
			}
			// Shows the new current image.
			mGPUImage.setImage(current_bmp);
		}

		if (requestCode ==4) {

			editorBitmapArray.add(current_bmp);
			current_bmp = FramesScreen.Frame_effected.copy(
					Bitmap.Config.ARGB_8888, FramesScreen.Frame_effected.isMutable());
			if (FramesScreen.Frame_effected != null && !FramesScreen.Frame_effected.isRecycled()) {
				FramesScreen.Frame_effected.recycle();
				FramesScreen.Frame_effected = null;
				System.gc();
			}
			mGPUImage.setImage(current_bmp);
		}

		if( requestCode==5)
		{
			editorBitmapArray.add(current_bmp);
			current_bmp = OverlayEffects.over_effected.copy(
					Bitmap.Config.ARGB_8888, OverlayEffects.over_effected.isMutable());
			if (OverlayEffects.over_effected != null
					&& !OverlayEffects.over_effected.isRecycled()) {
				OverlayEffects.over_effected.recycle();
				OverlayEffects.over_effected = null;
				System.gc();
			}
			mGPUImage.setImage(current_bmp);
		}
	}
	/**
	 * Recycles the current image and every history entry, skipping null or already recycled ones.
	 */
	public static void freeEditorImages() {
		if (current_bmp != null && !current_bmp.isRecycled()) {
			current_bmp.recycle();
			current_bmp = null;
			System.gc();
		}
		int x = editorBitmapArray.size();
		Bitmap temp;
		for (int i = 0; i < x; i++) {
			temp = editorBitmapArray.get(i);
			if (temp != null && !temp.isRecycled()) {
				temp.recycle();
				System.gc();
			}
		}
	}
	private Bitmap getResizedBitmap(Bitmap resizedBitmap1, int newWidth,
			int newHeight) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// Round-trips the bitmap through PNG bytes so it can be decoded again with inSampleSize,
		// using the same halving rule as getResizedOriginalBitmap plus the rotation field.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		resizedBitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);

		byte[] byteArray = stream.toByteArray();
		BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray),

				null, options);

		int sourceWidth = resizedBitmap1.getWidth();
		int sourceHeight = resizedBitmap1.getHeight();
		int targetWidth = newWidth;
		int targetHeight = newHeight;
		// Calculate the correct inSampleSize/scale value. This helps
		// reduce
		// memory use. It should be a power of 2
		int scale = 1;
		while (sourceWidth / 2 > targetWidth) {
			sourceWidth /= 2;
			sourceHeight /= 2;
			scale *= 2;
		}
		float scalex, scaley;
		scalex = ((float) targetWidth) / sourceWidth;
		scaley = ((float) targetHeight) / sourceHeight;
		options.inJustDecodeBounds = false;
		options.inDither = false;
		options.inSampleSize = scale;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap resizedBM = BitmapFactory.decodeStream(
				new ByteArrayInputStream(byteArray), null, options);
		Matrix matrix = new Matrix();
		matrix.postScale(scalex, scaley);
		matrix.postRotate(rotation);
		resizedBitmap1 = Bitmap.createBitmap(resizedBM, 0, 0,
				resizedBM.getWidth(), resizedBM.getHeight(), matrix, true);
		return resizedBitmap1;
	}
	private void getAspectRatio(Bitmap photoBitmap) {
		// get actual image dimensions

		float w, h,ratio;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
		photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
		BitmapFactory.decodeStream(
				new ByteArrayInputStream(stream2.toByteArray()), null,
				options);
		options.inJustDecodeBounds = true;

		// For 800x600 the ratio is 1.333; since 800 exceeds it, w becomes MaxResolution and h
		// becomes w / ratio, giving 550x412 with a cap of 550.
		w = photoBitmap.getWidth();

		ratio = w/photoBitmap.getHeight();
		if (w > ratio) {
			w = MaxResolution;
			h = w / ratio;
		}
		else {
			h = MaxResolution;
			w = h * ratio;
		}
		imagewidth = (int) w;
		imageheight = (int) h;
	}
	private void handleImage(final Bitmap image) {
		mGPUImage.setImage(image);
	}
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
		// mGPUImage is null when the load failed, because it is created only on success.
		if (mGPUImage != null) {
			mGPUImage.deleteImage();
		}
	}
}
