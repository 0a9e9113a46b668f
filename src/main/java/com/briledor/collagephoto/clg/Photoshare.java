/*
 * Takes an image Uri from the launching Intent's data and lets the user share it through the
 * system chooser or directly to Facebook, Instagram or WhatsApp by package name, open the store
 * rating link, or mark the image as saved. Two fields tie the flow together: shareuri is the image
 * every action sends, and savedok records the save choice. On back, savedok picks RESULT_OK or
 * RESULT_CANCELED, and when it is false onDestroy removes the image from disk and the MediaStore.
 * Pressing back also starts an interstitial ad load, and the ad shows itself once loaded.
 */
package com.briledor.collagephoto.clg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.briledor.collagephoto.R;
import com.briledor.collagephoto.clg.utils.Constantvalue;

import java.io.File;
import java.io.IOException;

/**
 * Photoshare class is for sharing images on social network sites.
 * Mainly gives way for facebook,instagram,whatsapp and also an image save option
 *
 */
public class Photoshare extends Activity implements OnClickListener,InterstitialAdListener {

	ImageButton fbshare, instashare, save, share,whtsAppshare,rateus;

	/**
	 * Every share action sends this as EXTRA_STREAM, and onDestroy uses its path to remove the
	 * file.
	 */
	public Uri shareuri = null;
	/**
	 * Only SaveImage sets this to true; it keeps the image past onDestroy and makes back return
	 * RESULT_OK.
	 */
	public Boolean savedok = false;
	public String appname = null;
	protected static final String TAG = Photoshare.class.getSimpleName();
	Context context;
   private int currentapiVersion;
   private InterstitialAd interstitialAd ;
   
	private Constantvalue mConstantValue;
	String packageName=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoshare_activity);

		NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());


		// Cached SDK level that onDestroy uses to choose between its MediaStore delete and scan
		// paths.
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		packageName=getApplicationContext().getPackageName();
		share = (ImageButton) findViewById(R.id.sharebtn);
		save = (ImageButton) findViewById(R.id.savebtn);
		instashare = (ImageButton) findViewById(R.id.instagram_btn);
		fbshare = (ImageButton) findViewById(R.id.fb_btn);
		whtsAppshare = (ImageButton) findViewById(R.id.whatApp);
		rateus = (ImageButton) findViewById(R.id.rateus);
		appname = getString(R.string.app_name);
		context=this;
		shareuri = getIntent().getData();
		// With no Uri there is nothing to share, so the activity finishes; finish() does not
		// return, so the listeners below are still attached.
		if(shareuri==null)
		{
			Log.e("wrong Uri:","Please send the image uri.");
			finish();
		}
		share.setOnClickListener(this);
		instashare.setOnClickListener(this);
		save.setOnClickListener(this);
		fbshare.setOnClickListener(this);
		whtsAppshare.setOnClickListener(this);
		rateus.setOnClickListener(this);
	}

	/**
	 * This activity is the ad listener, so onAdLoaded shows the interstitial as soon as the load
	 * succeeds.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Button ids are distinct, so at most one branch runs per click.
		if(v.getId()==R.id.sharebtn)
		{
			ShareImage();
		}
		if(v.getId()==R.id.savebtn)
		{
			SaveImage();
		}
		if(v.getId()==R.id.fb_btn)
		{
			FbShare();
		}
		if(v.getId()==R.id.instagram_btn)
		{
			InstaShare();
		}
		if(v.getId()==R.id.whatApp)
		{
			WhatAppShare();
		}
		if(v.getId()==R.id.rateus){
			Intent rateus=new Intent(Intent.ACTION_VIEW);
			rateus.setData(Uri.parse(getResources().getString(R.string.store_link)));
			startActivity(rateus);
		}
	}
	/**
	 * Sends the image straight to WhatsApp with an ACTION_SEND limited to its package; if the
	 * package is not found, a toast is shown instead.
	 */
	private void WhatAppShare() {
		Boolean isWhtsappInst=verificaWhatsapp();
		if(isWhtsappInst)
		{
			Boolean isWhtsappExist=verificaWhatsapp();
			if(isWhtsappExist)
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*"); 
				intent.putExtra(Intent.EXTRA_STREAM, shareuri); 
				intent.setPackage("com.whatsapp");
				startActivity(intent);
			}
		}
		else{
			Toast.makeText(this, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Package lookup succeeds only when WhatsApp is installed; NameNotFoundException means it is
	 * absent.
	 */
	private boolean verificaWhatsapp() { 
		boolean isWhtsappExist =false;
		try{
			PackageManager pm=getPackageManager();
			pm.getApplicationInfo("com.whatsapp", 0);
			isWhtsappExist=true;
		}catch(NameNotFoundException e){ 

			isWhtsappExist= false; 
		} 
		return isWhtsappExist; 
	}

	/**
	 * Targets the Facebook app by package when installed, otherwise falls back to the generic
	 * chooser through shareimagebySDK.
	 */
	private void FbShare() {

		Boolean isFbInst=verificaFacebook();
		String pkgname=null;
		if(isFbInst)
		{
			pkgname="com.facebook.katana";
			Intent intent1 = new Intent(Intent.ACTION_SEND); 
			intent1.setType("image/*"); 
			intent1.putExtra(Intent.EXTRA_STREAM, shareuri); 
			intent1.setPackage(pkgname);
			startActivity(intent1);
		}else
		{
			shareimagebySDK();
		}

	}

	private boolean verificaFacebook() { 
		boolean isFbExist =false;
		try{

			PackageManager pm=getPackageManager();
			pm.getApplicationInfo("com.facebook.katana", 0);
			isFbExist=true;
		}catch(NameNotFoundException e){ 

			isFbExist= false; 
		} 
		return isFbExist; 
	}

	/*
	 * share the image through any app chosen by the user
	 */
	private void ShareImage() {
		if(shareuri!=null)
		{
			// The chooser opens only when the resolved file path still exists on disk; otherwise
			// the click does nothing.
			if((new File(getRealPathFromURI(shareuri))).exists())
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				if(appname!=null)
				{
					// The app name goes in as both SMS body and subject for apps that read either
					// extra.
					intent.putExtra("sms_body", appname);
					intent.putExtra(Intent.EXTRA_SUBJECT, appname); 
				}

				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, shareuri);
				startActivity(Intent.createChooser(intent, "Share image by..."));
			}
		}
	}


	/**
	 * Writes no data; it only sets savedok, which stops onDestroy from deleting the image and
	 * makes back return RESULT_OK. A second press, or a null Uri, shows the already-present toast.
	 */
	private void SaveImage() {
		if(shareuri==null || savedok)
		{
			Toast toast=	Toast.makeText(getApplicationContext(), "Image already present in SD card.", Toast.LENGTH_LONG);
			toast.show();
		}
		else{
			Toast toast=	Toast.makeText(getApplicationContext(), "Image Saved successfully.", Toast.LENGTH_LONG);
			toast.show();
			savedok=true;
		}
	}


	/*
	 * get the real path of the content Uri.
	 * @param: Uri contentURI
	 * String image path will be return
	 */
	private String getRealPathFromURI(Uri contentURI) {
		String returnstring="";
		// With no cursor the Uri's own path is used; otherwise the DATA column of the first row is
		// read and the cursor closed.
		Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
		if (cursor == null){ 
			returnstring=contentURI.getPath();
		}
		else{ 
			cursor.moveToFirst(); 
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA); 
			returnstring=cursor.getString(idx);
			cursor.close(); 
		}
		return returnstring;
	}

	private void InstaShare() {

		// Shares directly to Instagram when its package is installed, otherwise shows a toast.
		Boolean isInstaExist=verificaInstagram();

		if(isInstaExist){

			Intent intent = new Intent(Intent.ACTION_SEND); 
			intent.setType("image/*"); 
			intent.putExtra(Intent.EXTRA_STREAM, shareuri); 
			intent.setPackage("com.instagram.android");
			startActivity(intent);
		}
		else{
			Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
		}

	}

	private boolean verificaInstagram() { 
		boolean isInstaExist =false;
		try{
			PackageManager pm=getPackageManager();
			pm.getApplicationInfo("com.instagram.android", 0);
			isInstaExist=true;
		}catch(NameNotFoundException e){ 

			isInstaExist= false; 
		} 
		return isInstaExist; 
	}

	/**
	 * Facebook's share SDK is not part of this build, so the image goes out through the share
	 * chooser.
	 */
	private void shareimagebySDK() {
		ShareImage();
	}

	@Override
	public void onBackPressed() {

		Intent data = new Intent();

		// Callers learn through the result code whether the image was kept.
		if(savedok){
			setResult(RESULT_OK, data);
		}else {
			setResult(RESULT_CANCELED, data);
		}
		// The interstitial load starts after finishing; onAdLoaded then shows it.
		super.onBackPressed();
		finish();
		loadInterstitialAd();
		System.gc();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {


	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Shows the ad on every successful load, with no further check.
		interstitialAd.show();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
	@Override
	protected void onDestroy() {
		// Cleanup runs only for unsaved images and only when the file at the Uri's path exists.
		if(savedok==false)
		{
			try{

				if(shareuri!=null)
				{
					File imagefile=new File(shareuri.getPath());
					if(imagefile.exists())
					{
						// Honeycomb and newer remove the MediaStore rows for the path; older
						// versions delete the file directly.
						if(currentapiVersion>=Build.VERSION_CODES.HONEYCOMB)
						{
							deleteFileFromMediaStore(getApplicationContext().getContentResolver(),imagefile);
						}
						else{
							imagefile.delete();
						}
					}
					// On Jelly Bean MR2 and newer, a scan with delete set makes
					// ScanCompletedListener remove whatever content entry the scan yields for the
					// path.
					if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
						scanFile(shareuri.getPath(), true);
					}

					// The media database is then asked to refresh: older versions get a
					// media-mounted broadcast for all external storage, newer ones a scan request
					// for this single file.
					if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));

					} else {
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						final Uri contentUri = Uri.fromFile(new File(shareuri.getPath()));
						mediaScanIntent.setData(contentUri);
						sendBroadcast(mediaScanIntent);
					}
				}

			}catch(NullPointerException e)
			{
				// Failures are only printed so that super.onDestroy still runs.
				e.printStackTrace();
			}catch(Exception e)
			{
				e.printStackTrace();
			}

		}
		super.onDestroy();
	}

	/*
	 * delete the file from media store
	 * @param:contentResolver
	 * @param:file
	 */
	@SuppressLint("NewApi")
	public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
		String canonicalPath ="";
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (final IOException e) {
			canonicalPath = file.getAbsolutePath();
		}
		final Uri uri = MediaStore.Files.getContentUri("external");
		final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[] { canonicalPath });
		// A zero count means no row matched the first path string.
		if (result == 0) {
			final String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(canonicalPath)) {
				contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[] { absolutePath });
			}
		}
	}
	/*
	 * Scan completed listener
	 */
	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

		@Override
		public void onScanCompleted(final String path, final Uri uri) {
			// A null Uri means the scan produced no entry, so nothing is deleted; with isDelete
			// true the reported entry is removed so a cleanup scan leaves nothing behind.
			if (isDelete && uri != null) {
				getApplicationContext().getContentResolver().delete(uri, null, null);
			}
		}

		private final boolean isDelete;

		ScanCompletedListener(final boolean isDeleteValue) {
			isDelete = isDeleteValue;
		}
	}

	/*
	 * scan file method to scan the file to update to media store
	 * @param:path
	 * @param:isDelete
	 */
	private void scanFile(final String path, final boolean isDelete) {
		try {
			// Passing null MIME types lets the scanner infer the type from the file; exceptions
			// are only printed so onDestroy can continue.
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { path }, null, new ScanCompletedListener(isDelete));
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}


}
