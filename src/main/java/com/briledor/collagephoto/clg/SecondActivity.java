/*
 * Builds a photo collage screen from one of 42 templates. onCreate reads the template number from
 * MainActivity.value, inflates the matching layout into the square R.id.screen container, and
 * binds its slot views and its save, share and colour buttons to onClick. Tapping a slot stores
 * the slot's position in currentbtn and opens an image picker. The picked image goes to
 * PhotoEditor, and when that returns, onActivityResult copies PhotoEditor.current_bmp into a
 * SandboxView in that slot and counts newly filled slots. Save, share and colour only proceed once
 * count equals piccount; save and share render R.id.screen to a JPEG through SaveImage, and share
 * then hands that file to Photoshare.
 */
package com.briledor.collagephoto.clg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.briledor.collagephoto.R;
import com.briledor.collagephoto.clg.utils.Constantvalue;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * The activity is the click listener for every slot and button and the interstitial's ad listener,
 * so onClick and onAdLoaded receive all of those events directly.
 */
public class SecondActivity extends Activity implements OnClickListener,
		InterstitialAdListener {

	RelativeLayout ll;
	LinearLayout save, color_btn, share;
	/**
	 * Static path read by getAspectRatio and getResizedOriginalBitmap. No method in this class
	 * assigns it, so it must be set before either of those is called.
	 */
	public static String selectedImagePath;

	/**
	 * Display size in pixels, read once in onCreate. width sets both the side of the square
	 * collage and maxResolution; height is stored but does not size anything here.
	 */
	int width, height;
	View v1 = null;
	View view;
	/**
	 * Number of filled slots. It starts at 0 for each activity instance and only rises, in
	 * onActivityResult, so removing an image from a slot is not tracked.
	 */
	int count = 0;
	/**
	 * Slot count of the chosen template, set by the switch in onCreate. If MainActivity.value
	 * matches no case it stays 0, so count == piccount holds from the start and save, share and
	 * colour go ahead with an empty container.
	 */
	int piccount = 0;
	int rotation = 0;
	/**
	 * Holds every bitmap copied in onActivityResult, including ones whose slot was later refilled,
	 * so onDestroy can recycle all of them.
	 */
	ArrayList<Bitmap> bitmapArray = new ArrayList<Bitmap>();

	/**
	 * Slot containers of the current template. Only the first piccount of them are bound in
	 * onCreate; the rest stay null (template 9 binds only one).
	 */
	LinearLayout one, two, three, four, five, six, seven, eight, nine;
	/**
	 * 1-based position of the slot tapped last, set in onClick just before the picker opens.
	 * onActivityResult reads it to choose the slot, so whichever slot was tapped most recently
	 * receives the image.
	 */
	int currentbtn;
	/**
	 * SDK_INT cached in onCreate and compared in Image_gallery.
	 */
	int currentApiVersion;
	/**
	 * Request code for the picker. PhotoEditor is started with the literal 2 and Photoshare with
	 * PHOTO_SHARE_ACTIVITY (125), so onActivityResult can tell these apart.
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	/**
	 * Root layout of this screen. ShareImage and save look up R.id.screen inside it to take the
	 * drawing cache.
	 */
	RelativeLayout main;

	/**
	 * Longest side in pixels passed to PhotoEditor and used by getAspectRatio. onCreate sets it to
	 * width - 20, capped at 550: a 480-pixel-wide display gives 460, and a 1080-pixel-wide display
	 * gives 1060, which is capped to 550.
	 */
	float maxResolution = 0;
	/**
	 * Rotation in degrees that getResizedOriginalBitmap applies. No method here assigns it, so it
	 * keeps its default of 0.
	 */
	float Orientation;
	/**
	 * Target bitmap size computed by getAspectRatio and read by getResizedOriginalBitmap.
	 */
	int imagewidth, imageheight;
	/**
	 * Copy of MainActivity.value taken once in onCreate; it picks the template for this activity's
	 * whole life.
	 */
	int mainvalues;
	Button sharebtn, startNew;
	ImageView back;
	TextView rateUs;

	/**
	 * Most recent copy made in onActivityResult. onDestroy recycles the list only when this is
	 * non-null, and every add to bitmapArray comes right after this is assigned.
	 */
	Bitmap newBitmap;
	RelativeLayout second;
	private AdView adView;

	/**
	 * saveFileName holds the last random name used by save. shareImageFileName holds the full path
	 * of the last SaveImage call, for either save or share.
	 */
	String saveFileName, shareImageFileName;
	private Constantvalue mConstantValue;
	/**
	 * Replaced by a new InterstitialAd on every loadInterstitialAd call, which happens at creation
	 * and on each save that passes the fill check.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Load an interstitial ad.
	 */
	private void loadInterstitialAd() {
		// Instantiate the interstitial ad and load it; it is shown once loaded
		interstitialAd = new InterstitialAd(this,
				"YOUR_INTERSTITIAL_PLACEMENT_ID");
		// The listener has to be set before loadAd so that the load result reaches onAdLoaded and
		// onError on this activity.
		interstitialAd.setAdListener(this);
		// loadAd returns at once. The result arrives later through onAdLoaded, which shows the ad,
		// or through onError, which ignores it.
		interstitialAd.loadAd();
	}

	/**
	 * File of the last SaveImage call. It is also the path handed to the media scanner.
	 */
	File savedFile;

	/**
	 * Sets up the ads, makes the collage container a square as wide as the screen, then inflates
	 * the template and binds its slots. The square sizing must come before the switch, because
	 * each template is added with ll's width and height at that moment.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		mConstantValue = new Constantvalue(SecondActivity.this);
		currentApiVersion = android.os.Build.VERSION.SDK_INT;
	
		// The banner is created in code and added to a container from the layout. onDestroy
		// destroys it first.
		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID",
				AdSize.BANNER_320_50);
		adViewContainer.addView(adView);
		adView.loadAd();

		// One interstitial is requested as soon as the screen opens; onAdLoaded shows it as soon
		// as it arrives.
		loadInterstitialAd();

		// getWidth and getHeight of the default display give its size in pixels, which then drives
		// the margin, the square side and maxResolution.
		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();
		maxResolution = width - 20;
		if (maxResolution > 550)
			maxResolution = 550;
		main = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		second = (RelativeLayout) findViewById(R.id.screen);

		// ll and second both refer to R.id.screen. ll hosts the layout and takes the chosen
		// colour, and second is cleared in clearCollageCache().
		ll = (RelativeLayout) findViewById(R.id.screen);

		// A view's layout params have its parent's type, so this cast only holds while the screen
		// view sits directly in a RelativeLayout.
		RelativeLayout.LayoutParams head_params = (RelativeLayout.LayoutParams) ll
				.getLayoutParams();

		// getmargintop maps the screen width to a top margin: a 720-pixel-wide display gets 150,
		// and a 1080-pixel-wide one gets 200.
		head_params.topMargin = getmargintop(width);
		// Only height and topMargin change here. The width comes from the layout file, and on a
		// 720-pixel-wide display the height becomes 720.
		head_params.height = width;
		ll.setLayoutParams(head_params);

		// MainActivity.value is a static set outside this class; it is read only here.
		mainvalues = MainActivity.value;
		// Each case inflates one template, sets piccount to the template's slot count, and binds
		// its slot ids in order to one, two, three and so on. onClick must give each id the same
		// position number that it gets here.
		switch (mainvalues) {
		case 1:
			// Template 1 has four slots, so one through four are bound and five through nine stay
			// null.
			piccount = 4;
			LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflating with a null root drops the template root's own layout params. That is why
			// addView passes params sized from ll explicitly.
			View v = li.inflate(R.layout.pic1, null);
			// The template is attached before the findViewById calls, because the activity's
			// findViewById only searches views already in its window. Looking up the ids first
			// would return null.
			ll.addView(v, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic1_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic1_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic1_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic1_four);
			four.setOnClickListener(this);
			break;

		case 2:
			// Case numbers and layout names do not line up: case 2 inflates pic4 and case 4
			// inflates pic2, so the pic4_* ids belong to case 2.
			piccount = 7;
			LayoutInflater li2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v2 = li2.inflate(R.layout.pic4, null);
			ll.addView(v2, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic4_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic4_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic4_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic4_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic4_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.pic4_six);
			six.setOnClickListener(this);
			seven = (LinearLayout) findViewById(R.id.pic4_seven);
			seven.setOnClickListener(this);
			break;

		case 3:
			piccount = 5;
			LayoutInflater li3 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v3 = li3.inflate(R.layout.pic3, null);
			ll.addView(v3, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic3_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic3_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic3_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic3_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic3_five);
			five.setOnClickListener(this);
			break;

		case 4:
			// Template 4 has nine slots and is the only case that binds all nine slot fields.
			piccount = 9;
			LayoutInflater li4 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v4 = li4.inflate(R.layout.pic2, null);
			ll.addView(v4, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.pic_six);
			six.setOnClickListener(this);
			seven = (LinearLayout) findViewById(R.id.pic_seven);
			seven.setOnClickListener(this);
			eight = (LinearLayout) findViewById(R.id.pic_eight);
			eight.setOnClickListener(this);
			nine = (LinearLayout) findViewById(R.id.pic_nine);
			nine.setOnClickListener(this);
			break;

		case 5:
			piccount = 6;
			LayoutInflater li5 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v5 = li5.inflate(R.layout.pic5, null);
			ll.addView(v5, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic5_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic5_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic5_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic5_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic5_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.pic5_six);
			six.setOnClickListener(this);
			break;

		case 6:
			piccount = 6;
			LayoutInflater li6 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v6 = li6.inflate(R.layout.pic6, null);
			ll.addView(v6, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic6_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic6_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic6_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic6_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic6_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.pic6_six);
			six.setOnClickListener(this);
			break;

		case 7:
			piccount = 6;
			LayoutInflater li7 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v7 = li7.inflate(R.layout.pic7, null);
			ll.addView(v7, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic7_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic7_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic7_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic7_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic7_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.pic7_six);
			six.setOnClickListener(this);
			break;

		case 8:
			piccount = 5;
			LayoutInflater li8 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v8 = li8.inflate(R.layout.pic8, null);
			ll.addView(v8, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

			one = (LinearLayout) findViewById(R.id.pic8_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.pic8_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.pic8_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.pic8_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.pic8_five);
			five.setOnClickListener(this);
			break;

		case 9:
			// Template 9 has one slot, so only one is bound and every other slot field stays null.
			piccount = 1;
			LayoutInflater li9 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v9 = li9.inflate(R.layout.one, null);
			ll.addView(v9, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.imageone);
			one.setOnClickListener(this);
			break;

		case 10:
			piccount = 2;
			LayoutInflater li10 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v10 = li10.inflate(R.layout.two, null);
			ll.addView(v10, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.two_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.two_two);
			two.setOnClickListener(this);
			break;

		case 11:
			piccount = 2;
			LayoutInflater li11 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v11 = li11.inflate(R.layout.three, null);
			ll.addView(v11, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.three_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.three_two);
			two.setOnClickListener(this);
			break;

		case 12:
			piccount = 3;
			LayoutInflater li12 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v12 = li12.inflate(R.layout.five, null);
			ll.addView(v12, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.five_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.five_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.five_three);
			three.setOnClickListener(this);

			break;

		case 13:
			piccount = 3;
			LayoutInflater li13 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v13 = li13.inflate(R.layout.six, null);
			ll.addView(v13, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.six_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.six_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.six_three);
			three.setOnClickListener(this);
			break;

		case 14:
			piccount = 3;
			LayoutInflater li14 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v14 = li14.inflate(R.layout.seven, null);
			ll.addView(v14, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.seven_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.seven_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.seven_three);
			three.setOnClickListener(this);
			break;

		case 15:
			piccount = 3;
			LayoutInflater li15 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v15 = li15.inflate(R.layout.eight, null);
			ll.addView(v15, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.eight_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.eight_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.eight_three);
			three.setOnClickListener(this);
			break;

		case 16:
			piccount = 4;
			LayoutInflater li16 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v16 = li16.inflate(R.layout.nine, null);
			ll.addView(v16, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.nine_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.nine_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.nine_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.nine_four);
			four.setOnClickListener(this);
			break;

		case 17:
			piccount = 4;
			LayoutInflater li17 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v17 = li17.inflate(R.layout.ten, null);
			ll.addView(v17, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.ten_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.ten_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.ten_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.ten_four);
			four.setOnClickListener(this);
			break;

		case 18:
			piccount = 4;
			LayoutInflater li18 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v18 = li18.inflate(R.layout.eleven, null);
			ll.addView(v18, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.eleven_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.eleven_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.eleven_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.eleven_four);
			four.setOnClickListener(this);
			break;

		case 19:
			piccount = 4;
			LayoutInflater li19 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v19 = li19.inflate(R.layout.twelve, null);
			ll.addView(v19, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twelve_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twelve_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twelve_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twelve_four);
			four.setOnClickListener(this);
			break;

		case 20:
			piccount = 4;
			LayoutInflater li20 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v20 = li20.inflate(R.layout.thirteen, null);
			ll.addView(v20, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.thirteen_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.thirteen_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.thirteen_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.thirteen_four);
			four.setOnClickListener(this);
			break;

		case 21:
			piccount = 4;
			LayoutInflater li21 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v21 = li21.inflate(R.layout.fourteen, null);
			ll.addView(v21, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.fourteen_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.fourteen_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.fourteen_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.fourteen_four);
			four.setOnClickListener(this);
			break;

		case 22:
			piccount = 4;
			LayoutInflater li22 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v22 = li22.inflate(R.layout.fifteen, null);
			ll.addView(v22, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.fifteen_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.fifteen_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.fifteen_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.fifteen_four);
			four.setOnClickListener(this);

			break;

		case 23:
			piccount = 4;
			LayoutInflater li23 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v23 = li23.inflate(R.layout.sixteen, null);
			ll.addView(v23, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.sixteen_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.sixteen_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.sixteen_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.sixteen_four);
			four.setOnClickListener(this);
			break;

		case 24:
			piccount = 4;
			LayoutInflater li24 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v24 = li24.inflate(R.layout.seventeen, null);
			ll.addView(v24, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.seventeen_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.seventeen_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.seventeen_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.seventeen_four);
			four.setOnClickListener(this);

			break;

		case 25:
			piccount = 4;
			LayoutInflater li25 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v25 = li25.inflate(R.layout.nineteen, null);
			ll.addView(v25, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.nineteen_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.nineteen_two);
			two.setOnClickListener(this);
			// The id is used as spelled, and onClick tests the same id, so both places must change
			// together if it is renamed.
			three = (LinearLayout) findViewById(R.id.nineteen_threee);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.nineteen_four);
			four.setOnClickListener(this);
			break;

		case 26:
			piccount = 4;
			LayoutInflater li26 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v26 = li26.inflate(R.layout.twenty, null);
			ll.addView(v26, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twenty_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twenty_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twenty_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twenty_four);
			four.setOnClickListener(this);

			break;

		case 27:
			piccount = 3;
			LayoutInflater li27 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v27 = li27.inflate(R.layout.twenty_one_lay, null);
			ll.addView(v27, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentyone_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentyone_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentyone_three);
			three.setOnClickListener(this);
			break;

		case 28:
			piccount = 3;
			LayoutInflater li28 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v28 = li28.inflate(R.layout.twenty_two_lay, null);
			ll.addView(v28, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentytwo_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentytwo_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentytwo_three);
			three.setOnClickListener(this);
			break;

		case 29:
			piccount = 5;
			LayoutInflater li29 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v29 = li29.inflate(R.layout.twenty_three_lay, null);
			ll.addView(v29, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentythree_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentythree_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentythree_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentythree_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentythree_five);
			five.setOnClickListener(this);
			break;

		case 30:
			piccount = 5;
			LayoutInflater li30 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v30 = li30.inflate(R.layout.twentyfour, null);
			ll.addView(v30, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentyfour_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentyfour_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentyfour_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentyfour_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentyfour_five);
			five.setOnClickListener(this);
			break;

		case 31:
			piccount = 6;
			LayoutInflater li31 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v31 = li31.inflate(R.layout.twentyfive, null);
			ll.addView(v31, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentyfive_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentyfive_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentyfive_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentyfive_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentyfive_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.twentyfive_six);
			six.setOnClickListener(this);
			break;

		case 32:
			piccount = 6;
			LayoutInflater li32 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v32 = li32.inflate(R.layout.twentysix, null);
			ll.addView(v32, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentysix_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentysix_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentysix_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentysix_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentysix_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.twentysix_six);
			six.setOnClickListener(this);
			break;

		case 33:
			piccount = 6;
			LayoutInflater li33 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// The layout resource and its ids are spelled differently; both are taken exactly as
			// written.
			View v33 = li33.inflate(R.layout.twnetyseven, null);
			ll.addView(v33, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentyseven_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentyseven_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentyseven_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentyseven_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentyseven_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.twentyseven_six);
			six.setOnClickListener(this);
			break;

		case 34:
			piccount = 6;
			LayoutInflater li34 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v34 = li34.inflate(R.layout.twentyeight, null);
			ll.addView(v34, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentyeight_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentyeight_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentyeight_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentyeight_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentyeight_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.twentyeight_six);
			six.setOnClickListener(this);
			break;

		case 35:
			piccount = 6;
			LayoutInflater li35 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v35 = li35.inflate(R.layout.twentynine, null);
			ll.addView(v35, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.twentynine_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.twentynine_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.twentynine_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.twentynine_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.twentynine_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.twentynine_six);
			six.setOnClickListener(this);
			break;

		case 36:
			piccount = 6;
			LayoutInflater li36 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// From case 36 to case 42, the layout number is the case number minus six: 36 uses
			// layout30 and 42 uses layout36.
			View v36 = li36.inflate(R.layout.layout30, null);
			ll.addView(v36, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout30_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout30_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout30_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.layout30_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.layout30_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.layout30_six);
			six.setOnClickListener(this);
			break;

		case 37:
			piccount = 3;
			LayoutInflater li37 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v37 = li37.inflate(R.layout.layout31, null);
			ll.addView(v37, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout31_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout31_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout31_three);
			three.setOnClickListener(this);
			break;

		case 38:
			piccount = 5;
			LayoutInflater li38 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v38 = li38.inflate(R.layout.layout32, null);
			ll.addView(v38, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout32_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout32_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout32_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.layout32_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.layout32_five);
			five.setOnClickListener(this);
			break;

		case 39:
			piccount = 6;
			LayoutInflater li39 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v39 = li39.inflate(R.layout.layout33, null);
			ll.addView(v39, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout33_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout33_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout33_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.layout33_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.layout33_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.layout33_six);
			six.setOnClickListener(this);
			break;

		case 40:
			piccount = 6;
			LayoutInflater li40 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v40 = li40.inflate(R.layout.layout34, null);
			ll.addView(v40, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout34_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout34_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout34_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.layout34_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.layout34_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.layout34_six);
			six.setOnClickListener(this);
			break;

		case 41:
			piccount = 6;
			LayoutInflater li41 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v41 = li41.inflate(R.layout.layout35, null);
			ll.addView(v41, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout35_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout35_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout35_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.layout35_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.layout35_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.layout35_six);
			six.setOnClickListener(this);
			break;

		case 42:
			piccount = 6;
			LayoutInflater li42 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v42 = li42.inflate(R.layout.layout36, null);
			ll.addView(v42, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one = (LinearLayout) findViewById(R.id.layout36_one);
			one.setOnClickListener(this);
			two = (LinearLayout) findViewById(R.id.layout36_two);
			two.setOnClickListener(this);
			three = (LinearLayout) findViewById(R.id.layout36_three);
			three.setOnClickListener(this);
			four = (LinearLayout) findViewById(R.id.layout36_four);
			four.setOnClickListener(this);
			five = (LinearLayout) findViewById(R.id.layout36_five);
			five.setOnClickListener(this);
			six = (LinearLayout) findViewById(R.id.layout36_six);
			six.setOnClickListener(this);
			break;
		}

		// These three buttons are bound after the switch for every template, including when no
		// case matched.
		save = (LinearLayout) findViewById(R.id.save_btn);
		save.setOnClickListener(this);

		share = (LinearLayout) findViewById(R.id.share_btn);
		share.setOnClickListener(this);

		color_btn = (LinearLayout) findViewById(R.id.color_btn);
		color_btn.setOnClickListener(this);

	}

	/**
	 * Opens a colour dialog starting at blue. When the user confirms, the chosen colour becomes
	 * the background of each direct child of ll. onClick only calls this once all slots are
	 * filled.
	 */
	public void colorpicker() {

		int initialColor = Color.BLUE;

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(SecondActivity.this,
				initialColor, new OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {

						// Only direct children of ll are recoloured. That includes the inflated
						// template root but not the slot containers inside it, so the white
						// backgrounds that onActivityResult gives the slots stay as they are.
						for (int i = 0; i < ll.getChildCount(); i++) {
							View child = ll.getChildAt(i);
							child.setBackgroundColor(color);
						}

					}

					// Cancelling leaves every background as it was.
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {

					}
				});

		// show returns at once; the colour is applied later, inside onOk, and only after the user
		// confirms.
		dialog.show();
	}

	/**
	 * Returns a top margin chosen by width bands: up to 240 gives 10, 241 to 320 gives 40, 321 to
	 * 480 gives 100, 481 to 720 gives 150, and above 720 gives 200. A width of 800 returns 200,
	 * and a width of 0 or less returns 10.
	 */
	private int getmargintop(int j) {
		int value = 10;
		if (j > 240) {
			if (j > 240 && j <= 320) {
				value = 40;
			} else if (j > 320 && j <= 480) {
				value = 100;
			} else if (j > 480 && j <= 720) {
				value = 150;
			} else if (j > 720) {
				value = 200;
			}
		}
		return value;
	}

	/**
	 * Renders R.id.screen, as it currently looks with its slots and any chosen colour, into a
	 * bitmap and passes it on under the app name "PhotoFrame". onClick only calls this once all
	 * slots are filled, or from the dialog after a save.
	 */
	protected void ShareImage() {

		if (v1 != null) {
			v1.destroyDrawingCache();
		}
		View v1 = main.findViewById(R.id.screen);
		v1.setDrawingCacheEnabled(true);
		// With the drawing cache enabled, getDrawingCache draws the view into a bitmap. SaveImage
		// later destroys that cache through clearCollageCache, so each share redraws the screen.
		shareimage_sharekit("PhotoFrame", v1.getDrawingCache());
	}

	/* save the image and open the share screen with it */
	private void shareimage_sharekit(String appname, Bitmap bmp) {
		Uri uri = null;
		// SaveImage returns its path even when writing failed, so the file's existence is what
		// decides whether uri gets set.
		File sharefile = new File(SaveImage(UUID.randomUUID().toString(), 100,
				bmp));
		if (sharefile.exists()) {
			uri = Uri.fromFile(sharefile);
		}
		Intent intent = new Intent(SecondActivity.this, Photoshare.class);
		intent.setData(uri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_PLACEMENT_ID");
		intent.putExtra("appname", appname);
		// The result comes back with code 125. onActivityResult has no branch for that code, so
		// returning from Photoshare only reaches super.
		startActivityForResult(intent, PHOTO_SHARE_ACTIVITY);
	}

	/**
	 * Request code for Photoshare; it does not clash with the codes 1, 2 and 30 that
	 * onActivityResult handles.
	 */
	int PHOTO_SHARE_ACTIVITY = 125;

	/**
	 * Saves what R.id.screen currently draws under a random UUID file name at JPEG quality 100,
	 * and returns whether the file was written.
	 */
	protected boolean save() {
		View v1 = main.findViewById(R.id.screen);
		v1.setDrawingCacheEnabled(true);
		Bitmap screenshot = v1.getDrawingCache();

		// A new random name on every call means each save makes a new file instead of overwriting
		// the last one.
		saveFileName = UUID.randomUUID().toString();

		// SaveImage returns its path even when the write failed, so the file's existence tells
		// whether the image was saved.
		boolean saved = new File(SaveImage(saveFileName, 100, screenshot)).exists();
		// Whichever toast appears, the caller still decides what comes next from the returned
		// value.
		Toast.makeText(getApplicationContext(), saved ? "Image Saved Successfully..."
				: "Image could not be saved", Toast.LENGTH_LONG).show();
		return saved;
	}

	/**
	 * Writes Image as a JPEG at the given quality (0 to 100, as Bitmap.compress takes it) to
	 * PhotoFrame/nameFile.jpg on external storage. It then asks the media scanner to index the
	 * file and frees the collage drawing cache. Write errors are swallowed and the path is
	 * returned either way, so callers check the file's existence.
	 */
	public String SaveImage(String nameFile, int Quality, Bitmap Image) {
		String savePath = Environment.getExternalStorageDirectory().toString()
				+ "/PhotoFrame/";
		File dir = new File(savePath);
		// mkdirs returns false when the folder already exists. The result is ignored, and an
		// existing folder works the same as a new one.
		dir.mkdirs();
		try {
			// shareImageFileName and savedFile are fields, so each call overwrites the previous path.
			shareImageFileName = savePath + nameFile + ".jpg";

			savedFile = new File(savePath, nameFile + ".jpg");
			// FileOutputStream creates the file, or truncates it if it exists. A
			// FileNotFoundException here skips the write, the scan and the cache clearing.
			FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
			BufferedOutputStream bos = new BufferedOutputStream(
					fileOutputStream);
			try {
				// A null Image throws NullPointerException here, which is caught. bos is still
				// closed, and the file stays with whatever was written so far.
				Image.compress(Bitmap.CompressFormat.JPEG, Quality, bos);
				bos.flush();
			} catch (NullPointerException nullPointerException) {
			}
			// Closing the buffered stream also flushes and closes the FileOutputStream under it.
			bos.close();

			// The scan adds the JPEG to the media store so that gallery apps can list it. The
			// completion callback does nothing.
			MediaScannerConnection.scanFile(SecondActivity.this,
					new String[] { savedFile.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {

						@Override
						public void onScanCompleted(String path, Uri uri) {

						}
					});
			// Runs only when the write got this far without an IOException. It drops the screen's
			// drawing cache, so the next save or share redraws it.
			clearCollageCache();

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return shareImageFileName;
	}

	/**
	 * Only calls super; no state is refreshed when the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Sends every click by view id. The tests are separate ifs, but each view has one id, so at
	 * most one branch does anything per click. The save, share and colour branches only proceed
	 * when count equals piccount. Each slot branch records the slot's 1-based position and opens
	 * the picker.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save_btn) {
			if (piccount == count) {
				// A new interstitial is requested on each save that passes the fill check, and
				// onAdLoaded shows it as soon as it loads, on top of the dialog below.
				loadInterstitialAd();
				// On failure save has already shown its toast, so the dialog is skipped.
				if (!save())
					return;
				// A new dialog is built for each save. Its views go into fields that are
				// overwritten each time.
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.save_and_share);
				sharebtn = (Button) dialog.findViewById(R.id.shareBtn);
				startNew = (Button) dialog.findViewById(R.id.startNew);
				rateUs = (TextView) dialog.findViewById(R.id.rateStoreBtn);
				back = (ImageView) dialog.findViewById(R.id.backButton);
				sharebtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Share from the dialog writes a second JPEG with a fresh random name, so
						// saving and then sharing leaves two files.
						ShareImage();
					}
				});
				startNew.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Finishes this activity, so onDestroy recycles the collage bitmaps and
						// the user returns to the screen that started it.
						finish();
					}
				});
				
				rateUs.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// The target address comes from the store_link string resource and is
						// opened with ACTION_VIEW.
						intent.setData(Uri.parse(getResources().getString(R.string.store_link)));
						startActivity(intent);
					}
				});

				back.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Back only closes the dialog; the collage stays as it is, and it can be
						// saved again.
						dialog.dismiss();
					}
				});
				dialog.show();
			} else {
				Toast.makeText(getApplicationContext(),
						" Please Fill All Images", Toast.LENGTH_LONG).show();
			}
		}

		if (v.getId() == R.id.share_btn) {
			// Share needs every slot filled, the same rule as save, but it opens Photoshare
			// directly without the dialog or an interstitial request.
			if (piccount == count)
				ShareImage();
			else
				Toast.makeText(getApplicationContext(),
						"Please Fill All Images", Toast.LENGTH_LONG).show();
		}

		if (v.getId() == R.id.color_btn) {
			// The colour picker is also held back until every slot has an image.
			if (piccount == count)
				colorpicker();
			else
				Toast.makeText(getApplicationContext(),
						"Please fill all Images", Toast.LENGTH_LONG).show();
		}
		// Each slot id maps to its position in its template (pic1_one to 1). The number must match
		// the field onCreate bound to that id, because onActivityResult puts the image in the
		// field numbered by currentbtn.
		if (v.getId() == R.id.pic1_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic1_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic1_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic1_four) {
			currentbtn = 4;
			Image_gallery();
		}

		// pic4_* ids belong to case 2, which inflates the pic4 layout and has seven slots.
		if (v.getId() == R.id.pic4_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic4_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic4_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic4_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic4_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.pic4_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.pic4_seven) {
			currentbtn = 7;
			Image_gallery();
		}

		// pic3_* ids belong to case 3, which has five slots.
		if (v.getId() == R.id.pic3_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic3_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic3_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic3_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic3_five) {
			currentbtn = 5;
			Image_gallery();
		}

		// pic_* ids belong to case 4, the nine-slot template, so currentbtn can reach 9 only here.
		if (v.getId() == R.id.pic_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_seven) {
			currentbtn = 7;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_eight) {
			currentbtn = 8;
			Image_gallery();
		}
		if (v.getId() == R.id.pic_nine) {
			currentbtn = 9;
			Image_gallery();
		}

		// pic5_* ids belong to case 5, with six slots.
		if (v.getId() == R.id.pic5_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic5_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic5_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic5_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic5_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.pic5_six) {
			currentbtn = 6;
			Image_gallery();
		}

		if (v.getId() == R.id.pic6_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic6_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic6_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic6_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic6_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.pic6_six) {
			currentbtn = 6;
			Image_gallery();
		}

		if (v.getId() == R.id.pic7_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic7_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic7_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic7_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic7_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.pic7_six) {
			currentbtn = 6;
			Image_gallery();
		}

		if (v.getId() == R.id.pic8_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.pic8_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.pic8_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.pic8_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.pic8_five) {
			currentbtn = 5;
			Image_gallery();
		}

		// imageone is the only slot of case 9.
		if (v.getId() == R.id.imageone) {
			currentbtn = 1;
			Image_gallery();
		}

		if (v.getId() == R.id.two_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.two_two) {
			currentbtn = 2;
			Image_gallery();
		}

		if (v.getId() == R.id.three_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.three_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.five_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.five_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.five_three) {
			currentbtn = 3;
			Image_gallery();
		}

		if (v.getId() == R.id.six_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.six_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.six_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.seven_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.seven_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.seven_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.eight_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.eight_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.eight_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.nine_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.nine_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.nine_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.nine_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.ten_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.ten_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.ten_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.ten_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.eleven_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.eleven_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.eleven_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.eleven_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twelve_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twelve_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twelve_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twelve_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.thirteen_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.thirteen_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.thirteen_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.thirteen_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.fourteen_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.fourteen_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.fourteen_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.fourteen_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.fifteen_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.fifteen_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.fifteen_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.fifteen_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.sixteen_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.sixteen_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.sixteen_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.sixteen_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.seventeen_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.seventeen_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.seventeen_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.seventeen_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.nineteen_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.nineteen_two) {
			currentbtn = 2;
			Image_gallery();
		}
		// Uses the same spelling as the lookup in onCreate; the two must match.
		if (v.getId() == R.id.nineteen_threee) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.nineteen_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twenty_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twenty_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twenty_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twenty_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyone_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyone_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyone_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentytwo_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentytwo_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentytwo_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentythree_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentythree_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentythree_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentythree_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentythree_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfour_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfour_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfour_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfour_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfour_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfive_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfive_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfive_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfive_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfive_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyfive_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.twentysix_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentysix_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentysix_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentysix_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentysix_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentysix_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyseven_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyseven_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyseven_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyseven_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyseven_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyseven_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyeight_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyeight_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyeight_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyeight_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyeight_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentyeight_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.twentynine_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.twentynine_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.twentynine_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.twentynine_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.twentynine_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.twentynine_six) {
			currentbtn = 6;
			Image_gallery();
		}
		// layout30_* ids belong to case 36, following the offset of six between case number and
		// layout number.
		if (v.getId() == R.id.layout30_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout30_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout30_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout30_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.layout30_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.layout30_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.layout31_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout31_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout31_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout32_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout32_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout32_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout32_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.layout32_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.layout33_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout33_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout33_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout33_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.layout33_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.layout33_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.layout34_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout34_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout34_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout34_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.layout34_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.layout34_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.layout35_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout35_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout35_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout35_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.layout35_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.layout35_six) {
			currentbtn = 6;
			Image_gallery();
		}
		if (v.getId() == R.id.layout36_one) {
			currentbtn = 1;
			Image_gallery();
		}
		if (v.getId() == R.id.layout36_two) {
			currentbtn = 2;
			Image_gallery();
		}
		if (v.getId() == R.id.layout36_three) {
			currentbtn = 3;
			Image_gallery();
		}
		if (v.getId() == R.id.layout36_four) {
			currentbtn = 4;
			Image_gallery();
		}
		if (v.getId() == R.id.layout36_five) {
			currentbtn = 5;
			Image_gallery();
		}
		if (v.getId() == R.id.layout36_six) {
			currentbtn = 6;
			Image_gallery();
		}

	}

	/**
	 * Called after each write in SaveImage and for request code 30. clearDisappearingChildren
	 * drops children still animating out, and destroyDrawingCache frees the bitmap that save or
	 * share created; System.gc is only a request.
	 */
	private void clearCollageCache() {
		second.clearDisappearingChildren();
		second.destroyDrawingCache();
		System.gc();
	}

	/**
	 * Opens the system picker for images. The result comes back to onActivityResult with code 1
	 * while currentbtn still names the tapped slot.
	 */
	protected void Image_gallery() {
		Intent intent = new Intent(
				Intent.ACTION_PICK,
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		if (currentApiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// From API 11 on, EXTRA_LOCAL_ONLY asks the picker to offer only items already on the
			// device.
			intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		}
		startActivityForResult(intent, RESULT_LOAD_IMAGE);
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// A cancelled pick does nothing; count and the slots stay unchanged.
		if (resultCode == RESULT_OK && reqCode == RESULT_LOAD_IMAGE) {
			Uri imageuri = data.getData();
			if (imageuri == null)
				return;
			Intent i = new Intent(this, PhotoEditor.class);
			i.setData(imageuri);
			// The cap is sent as a float extra: 550 on a 1080-pixel-wide display.
			i.putExtra("MaxResolution", maxResolution);
			startActivityForResult(i, 2);

		}

		// resultCode is not checked for code 2. A non-null PhotoEditor.current_bmp is the only
		// sign that an edited image is ready.
		if (reqCode == 2) {

			if (PhotoEditor.current_bmp == null)
				return;

			// The copy is taken before PhotoEditor.freeEditorImages runs, so newBitmap keeps its
			// own ARGB_8888 pixels whatever that call does to the editor's bitmap.
			newBitmap = PhotoEditor.current_bmp.copy(
					Bitmap.Config.ARGB_8888,
					PhotoEditor.current_bmp.isMutable());

			PhotoEditor.freeEditorImages();
			

			// Every copy is kept, even one that later replaces another, so onDestroy can recycle
			// the old ones too.
			bitmapArray.add(newBitmap);

			// A new SandboxView is made for each image, so refilling a slot puts a fresh view in
			// place of the removed one.
			SandboxView final_image = new SandboxView(getApplicationContext(),
					newBitmap);
			// count rises when an image fills an empty slot. Save, share and the colour picker only
			// go ahead when it equals piccount. A slot that was already filled drops its old image
			// for the new one, and count stays.
			LinearLayout[] slots = { one, two, three, four, five, six, seven, eight, nine };
			// For a four-slot template with slots 1 and 2 filled, count is 2. Refilling slot 2
			// removes its old view and count stays 2; filling slot 3 makes it 3.
			if (currentbtn >= 1 && currentbtn <= 9 && slots[currentbtn - 1].getChildCount() > 0)
				slots[currentbtn - 1].removeAllViews();
			else
				count++;

			// Each branch removes the slot's background drawable, paints it white, and adds the
			// image view. The println lines only log the slot number to standard output.
			if (currentbtn == 1) {
				System.out.println("first");
				one.setBackgroundDrawable(null);
				one.setBackgroundColor(Color.parseColor("#ffffff"));
				one.addView(final_image);

			} else if (currentbtn == 2) {
				System.out.println("second");

				two.setBackgroundDrawable(null);
				two.setBackgroundColor(Color.parseColor("#ffffff"));
				two.addView(final_image);

			} else if (currentbtn == 3) {
				System.out.println("three");

				three.setBackgroundDrawable(null);
				three.setBackgroundColor(Color.parseColor("#ffffff"));

				three.addView(final_image);

			} else if (currentbtn == 4) {
				System.out.println("four");

				four.setBackgroundDrawable(null);
				four.setBackgroundColor(Color.parseColor("#ffffff"));

				four.addView(final_image);

			} else if (currentbtn == 5) {
				System.out.println("five");

				five.setBackgroundDrawable(null);
				five.setBackgroundColor(Color.parseColor("#ffffff"));

				five.addView(final_image);

			} else if (currentbtn == 6) {
				System.out.println("six");

				six.setBackgroundDrawable(null);
				six.setBackgroundColor(Color.parseColor("#ffffff"));

				six.addView(final_image);

			} else if (currentbtn == 7) {
				System.out.println("seven");

				seven.setBackgroundDrawable(null);
				seven.setBackgroundColor(Color.parseColor("#ffffff"));

				seven.addView(final_image);

			} else if (currentbtn == 8) {
				System.out.println("eight");

				eight.setBackgroundDrawable(null);
				eight.setBackgroundColor(Color.parseColor("#ffffff"));

				eight.addView(final_image);

			} else if (currentbtn == 9) {
				System.out.println("nine");

				nine.setBackgroundDrawable(null);
				nine.setBackgroundColor(Color.parseColor("#ffffff"));

				nine.addView(final_image);

			}
		}
		// Request code 30 only frees the collage drawing cache.
		if (reqCode == 30) {
			clearCollageCache();
		}
	}

	/**
	 * Decodes selectedImagePath to about imagewidth by imageheight and rotates it by Orientation.
	 * selectedImagePath, imagewidth, imageheight (from getAspectRatio) and Orientation must all be
	 * set first. A missing file returns null.
	 */
	private Bitmap getResizedOriginalBitmap() {
		try {
			Bitmap orgBitmap;
			BitmapFactory.Options o = new BitmapFactory.Options();
			// This first pass reads only the image's dimensions into o, without decoding pixels.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(selectedImagePath),
					null, o);

			Bitmap sampledSrcBitmap = null;

			int srcWidth = o.outWidth;
			int srcHeight = o.outHeight;
			int dstWidth = imagewidth;
			int dstHeight = imageheight;
			int inSampleSize = 1;

			// double the sample size while the source is more than twice the target width
			while (srcWidth / 2 > dstWidth) {
				// A 4000-pixel-wide source with a 550 target halves to 2000 (sample 2), then to
				// 1000 (sample 4), then stops, since 500 is not above 550.
				srcWidth /= 2;
				srcHeight /= 2;
				inSampleSize *= 2;
			}

			// Continuing that example, the scale is 550 / 1000 = 0.55. It turns the sampled width
			// into the target, and the height is scaled to imageheight the same way.
			float desiredScaleX = (float) dstWidth / srcWidth;
			float desiredScaleY = (float) dstHeight / srcHeight;

			// load the sampled image
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = inSampleSize;
			// inScaled false stops density scaling, so the decoded size depends only on
			// inSampleSize.
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// A second stream is opened because the first was used up by the bounds pass.
			sampledSrcBitmap = BitmapFactory.decodeStream(new FileInputStream(
					selectedImagePath), null, options);

			// scale and rotate it
			Matrix matrix = new Matrix();
			matrix.postScale(desiredScaleX, desiredScaleY);
			// The scale is applied before the rotation. With 90 or 270 degrees, the result's width
			// and height swap.
			matrix.postRotate(Orientation);
			// The filter flag smooths the scaled pixels. The result is a new bitmap built from
			// sampledSrcBitmap.
			orgBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
					sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(),
					matrix, true);

			return orgBitmap;
		} catch (FileNotFoundException e) {
			// Either FileInputStream failing to open the file ends here with null.
			return null;
		}
	}

	/**
	 * Fits the image at selectedImagePath inside maxResolution while keeping its aspect ratio, and
	 * stores the result in imagewidth and imageheight. With a cap of 550, a 4000 by 3000 image
	 * gives 550 by 412 and a 3000 by 4000 image gives 412 by 550. A square image takes the else
	 * branch and gives 550 by 550.
	 */
	private void getAspectRatio() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// On a decode error BitmapFactory sets outWidth and outHeight to -1. The ratio is then 1,
		// which gives a square of maxResolution.
		BitmapFactory.decodeFile(selectedImagePath, options);
		float aspectRatio;
		aspectRatio = (float) options.outWidth / (float) options.outHeight;
		float newWidth = 1;
		float newHeight = 1;
		if (aspectRatio > 1) {
			newWidth = maxResolution;
			newHeight = newWidth / aspectRatio;
		} else {
			newHeight = maxResolution;
			newWidth = newHeight * aspectRatio;
		}
		imagewidth = (int) newWidth;
		imageheight = (int) newHeight;

	}

	/**
	 * Turns the EXIF orientation tag of the file at path into degrees: rotate 90, 180 and 270 give
	 * those values. A missing tag (read as 1), any mirrored value, or an IOException gives 0.
	 */
	private float getImageOrientation(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, 1);

			if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
				return 90;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
				return 180;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
				return 270;
			else
				return 0;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * Looks up the file path column for a content URI and returns the first row's value.
	 * managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
	 */
	private String getPath(Uri value) {

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(value, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);

	}

	/**
	 * Walks the view tree depth first. It detaches each background drawable's callback, unbinds
	 * all children, and only then removes them from their group.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			// The child count is read again on each pass, but nothing is removed until the loop
			// ends, so every child is visited.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Tears down the banner, recycles every collage bitmap, and detaches drawables from the whole
	 * view tree.
	 */
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
		if (v1 != null) {
			v1.destroyDrawingCache();
		}
		// Each bitmap in the list was added right after newBitmap was set, so a non-empty list
		// implies newBitmap is non-null and every bitmap not already recycled gets recycled.
		int size = bitmapArray.size();
		for (int i = 0; i < size; i++) {
			Bitmap bmp = bitmapArray.get(i);
			if (newBitmap != null) {
				if (!bmp.isRecycled()) {
					bmp.recycle();
					System.gc();
				}
			}
		}
		try {
			// The view tree can still be reached after super.onDestroy. Any exception from
			// unbinding is swallowed, so destruction always completes.
			unbindDrawables(findViewById(R.id.RelativeLayout1));
			System.gc();
		} catch (Exception e) {
		}

	}

	/**
	 * Shown interstitials need no handling here.
	 */
	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	/**
	 * Dismissal needs no handling; the screen goes on as it was.
	 */
	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	/**
	 * Load failures are ignored, so no interstitial appears and nothing retries until the next
	 * save.
	 */
	@Override
	public void onError(Ad ad, AdError adError) {
		// Ad error callback
	}

	/**
	 * Only the interstitial registers this activity as its listener, so this runs for the
	 * interstitial alone. It shows the ad the moment it loads, even over the save dialog.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		interstitialAd.show();
	}

	/**
	 * Clicks on the interstitial need no handling.
	 */
	@Override
	public void onAdClicked(Ad ad) {

	}

	/**
	 * Impression logging needs no handling.
	 */
	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
