/*
 * Shows the editor's current photo in a GPUImage surface and lets the user try colour effects on
 * it. onCreate hands PhotoEditor.current_bmp to GPUImage and builds 23 preview thumbnails through
 * EffectsThumbnail. It then binds each thumbnail to a listener. A tap frames that thumbnail and
 * asks GPUImageFilterTools for effect number index + 1, which switchFilterTo installs and renders;
 * the seek bar then tunes that filter through a FilterAdjuster. Apply stores the filtered bitmap
 * in the static effects_addedimage and closes the screen, while Cancel closes it and leaves the
 * unfiltered copy made in onCreate.
 */
package com.briledor.collagephoto.clg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.briledor.collagephoto.R;
import com.briledor.collagephoto.clg.GPUImageFilterTools.FilterAdjuster;
import com.briledor.collagephoto.clg.GPUImageFilterTools.OnGpuImageFilterChosenListener;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage.ScaleType;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The activity is its own listener for the seek bar and for the Apply and Cancel buttons; each
 * thumbnail gets a separate listener that calls addborder_images and then contr_effect.
 */
public class ImageEffects extends Activity implements OnSeekBarChangeListener,OnClickListener
{int previous=-1;
 SeekBar progress; 
 ImageView Apply;
 ImageView cancel;
 /**
  * Static, so this and the other static bitmaps are shared by every instance of the activity and
  * stay reachable after it finishes.
  */
 static Bitmap original=null;
 /**
  * Overwritten by every Get_borders call, so it always holds the most recently framed thumbnail.
  */
 static Bitmap result = null;
 Bitmap thumbnailimages; 

 ArrayList<ImageView>effect_images=new ArrayList<ImageView>(23);
 /**
  * Filled by EffectsThumbnail.createGalleryImageList in onCreate and only read afterwards. It must
  * hold at least 23 bitmaps: indices 0 to 21 belong to myimageview1 to myimageview22 and index 22
  * to sepia. The plain entries are reused to un-frame a thumbnail.
  */
 ArrayList<Bitmap>galleryThumbNailImages=new ArrayList<Bitmap>(23);
/**
 * Starts as a copy of the editor bitmap and is replaced by the filtered render only when Apply is
 * pressed.
 */
static Bitmap effects_addedimage;

 private RectF rectF;
 private Canvas canvas;
 private Paint paint;
 /**
  * Never assigned in this class, so it keeps the default 0 and Get_borders draws square corners.
  */
 private float roundPx;
 private Rect rect;
 Bitmap Border_image;
   
 private AdView adView;
 /**
  * Null until the first thumbnail is tapped; switchFilterTo compares its class with each newly
  * chosen filter.
  */
 private GPUImageFilter mFilter;
	private GPUImage mGPUImage;
	/**
	 * Rebuilt whenever mFilter changes, so seek bar moves always reach the filter currently shown.
	 */
	private FilterAdjuster mFilterAdjuster;
  /**
   * Thumbnail views in on-screen order, bound by my_imageviewids; getImageview maps an index back
   * to one of them.
   */
  ImageView myimageview1;ImageView myimageview2;
  ImageView myimageview3;ImageView myimageview4;
  ImageView myimageview5;ImageView myimageview6;
  ImageView myimageview7;ImageView myimageview8;
  ImageView myimageview9;ImageView myimageview10;
  ImageView myimageview11;ImageView myimageview12;
  ImageView myimageview13;ImageView myimageview14;
  ImageView myimageview15;ImageView myimageview16;
  
  ImageView myimageview17;ImageView myimageview18;
  ImageView myimageview19;ImageView myimageview20;
  ImageView myimageview21;ImageView myimageview22;
  ImageView sepia;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageeffcts);
		// The banner is created in code and added to this container, then loaded straight away;
		// onDestroy releases it.
		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
	     adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
	     
	        adViewContainer.addView(adView);

	        adView.loadAd();
		progress =(SeekBar) findViewById(R.id.Bar_progress);
		progress.setOnSeekBarChangeListener(this);
		Apply =(ImageView) findViewById(R.id.Apply_btn);
		cancel=(ImageView) findViewById(R.id.cancel);
	      cancel.setOnClickListener(this);
	      // GPUImage must be attached to the surface before handleImage gives it the source
	      // bitmap, so these steps have to come first.
	      mGPUImage = new GPUImage(this);
	        mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
	        // CENTER_INSIDE scales the photo to fit inside the surface without cropping it.
	        mGPUImage.setScaleType(ScaleType.CENTER_INSIDE);
	      
	      // Single source bitmap from which every effect thumbnail is generated.
	      thumbnailimages=BitmapFactory.decodeResource(getResources(),R.drawable.effect_image);
		 handleImage(PhotoEditor.current_bmp);
		 // An ARGB_8888 copy with the same mutability as the source. If the user cancels,
		 // effects_addedimage is left holding this unfiltered copy.
		 effects_addedimage=PhotoEditor.current_bmp.copy(Bitmap.Config.ARGB_8888, PhotoEditor.current_bmp.isMutable());
		 // mFilter is still null at this point. This must run before my_imageviewids, which reads
		 // entries 0 to 22 of the list and would throw if fewer were produced.
		 EffectsThumbnail.createGalleryImageList(thumbnailimages,mFilter,galleryThumbNailImages);
		
	      Apply.setOnClickListener(this);
	     my_imageviewids();
	}
	protected void onResume() {
		super.onResume();
		

	}
	public void onClick(View v) {
		// Both checks compare against different ids, so a single click runs at most one branch.
		if(v.getId()==R.id.cancel){
			finish();}
		if(v.getId()==R.id.Apply_btn){
			Apply_To_Editor();}
	}
	
	
	protected void Apply_To_Editor() {

		// The filtered bitmap must be captured before finish so that effects_addedimage already
		// holds it when the activity closes.
		getbitmapwith_currenteffect();
		finish();

	}
	protected void getbitmapwith_currenteffect() {
		// Renders the source image through the filter currently set on mGPUImage. If no thumbnail
		// was tapped, no filter from this screen has been set.
		effects_addedimage=mGPUImage.getBitmapWithFilterApplied();
		
		
		
	}
	/*
	 * Returns the thumbnail imageview for the given effect index*/ 
		private ImageView getImageview(int i)
		{   ImageView image;
			// Index 22 is the sepia view even though it sits between the sixth and seventh
			// thumbnails on screen. Any other value falls back to myimageview1, but
			// addborder_images only passes values of previous, which stay within 0 to 22.
			switch (i) {
			case 0:
				 image=myimageview1;
				break;
				case 1:
					image=myimageview2;
				break;
				case 2:
					image=myimageview3;
				break;
				case 3:
					image=myimageview4;
				break;
				case 4:
					image=myimageview5;
				break;
				case 5:
					image=myimageview6;
				break;
				case 6:
					image=myimageview7;
				break;
				case 7:
					image=myimageview8;
				break;
				case 8:
					image=myimageview9;
				break;
				case 9:
					image=myimageview10;
				break;
				case 10:
					image=myimageview11;
				break;
				case 11:
					image=myimageview12;
				break;
				case 12:
					image=myimageview13;
				break;
				case 13:
					image=myimageview14;
				break;
				case 14:
					image=myimageview15;
				break;
				case 15:
					image=myimageview16;
				break;
				case 16:
					image=myimageview17;
				break;
				case 17:
					image=myimageview18;
				break;
				case 18:
					image=myimageview19;
				break;
				case 19:
					image=myimageview20;
				break;
				case 20:
					image=myimageview21;
				break;
				case 21:
					image=myimageview22;
				break;
				case 22:
					image=sepia;
				break;
				
				
			default:
				 image=myimageview1;
				break;
			}   
			return image;
		}
	/**
	 * Frames thumbnail i with a border and restores the previously framed thumbnail to its plain
	 * bitmap. The border is set before the old one is cleared. Indices outside 0 to 22 change
	 * nothing, and previous keeps its value. Tapping the framed thumbnail again keeps its border.
	 */
	protected void addborder_images(int i) {
		// Returning early stops a second tap from rebuilding the border and from resetting the
		// framed view to its plain bitmap.
		if(i==previous)
			return;
		if(i==0){
			Border_image=Get_borders(galleryThumbNailImages.get(0));
			myimageview1.setImageBitmap(Border_image);
			// Restoring after setting the new border is harmless, since previous differs from i
			// here. get(previous) stays in range because previous is only ever -1 (skipped) or 0
			// to 22.
			if(previous!=-1)
				 getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
			 
			previous=i;
		}else
			if(i==1){
				Border_image=Get_borders(galleryThumbNailImages.get(1));
		   	    myimageview2.setImageBitmap(Border_image);
		   	 if(previous!=-1)
		   		getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
		   	   previous=i;
		   }else
			   if(i==2){
				   Border_image=Get_borders(galleryThumbNailImages.get(2));
		   	    myimageview3.setImageBitmap(Border_image);
		   	    if(previous!=-1)
		   	       getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
		   	     
		   	      previous=i;
		   }else
			   if(i==3){
				   Border_image=Get_borders(galleryThumbNailImages.get(3));
			   	   myimageview4.setImageBitmap(Border_image);
			   	   if(previous!=-1)
			   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
			   	   
			   	   previous=i;
			   }else
				   if(i==4){
					   Border_image=Get_borders(galleryThumbNailImages.get(4));
				   	   myimageview5.setImageBitmap(Border_image);
				   	   if(previous!=-1)
				   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
				   	   
				   	   previous=i;
				   }else
					   if(i==5){
						   Border_image=Get_borders(galleryThumbNailImages.get(5));
					   	   myimageview6.setImageBitmap(Border_image);
					   	   if(previous!=-1)
					   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
					   	
					   	   previous=i;
					   }else
						   if(i==6){
							   Border_image=Get_borders(galleryThumbNailImages.get(6));
						   	   myimageview7.setImageBitmap(Border_image);
						   	   if(previous!=-1)
						   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
						   	
						   	   previous=i;
						   }else
							   if(i==7){
								   Border_image=Get_borders(galleryThumbNailImages.get(7));
							   	   myimageview8.setImageBitmap(Border_image);
							   	   if(previous!=-1)
							   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
							   	
							   	   previous=i;
							   }else
								   if(i==8){
									   Border_image=Get_borders(galleryThumbNailImages.get(8));
								   	   myimageview9.setImageBitmap(Border_image);
								   	   if(previous!=-1)
								   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
								   
								   	   previous=i;
								   }else
									   if(i==9){
										   Border_image=Get_borders(galleryThumbNailImages.get(9));
									   	   myimageview10.setImageBitmap(Border_image);
									   	   if(previous!=-1)
									   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
									   	
									   	   previous=i;
									   }else
										   if(i==10){
											   Border_image=Get_borders(galleryThumbNailImages.get(10));
										   	   myimageview11.setImageBitmap(Border_image);
										   	   if(previous!=-1)
										   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
											   	
											   	   previous=i;
										   }else
											   if(i==11){
												   Border_image=Get_borders(galleryThumbNailImages.get(11));
											   	   myimageview12.setImageBitmap(Border_image);
											   	if(previous!=-1)
											   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
											   	
											   	   previous=i;
											   }else
												   if(i==12){
													   Border_image=Get_borders(galleryThumbNailImages.get(12));
												   	   myimageview13.setImageBitmap(Border_image);
												   	if(previous!=-1)
												   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
												   	
												   	   previous=i;
												   }else
													   if(i==13){
														   Border_image=Get_borders(galleryThumbNailImages.get(13));
													   	   myimageview14.setImageBitmap(Border_image);
													   	if(previous!=-1)
													   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
													   	
													   	   previous=i;
													   }else
														   if(i==14){
															   Border_image=Get_borders(galleryThumbNailImages.get(14));
														   	   myimageview15.setImageBitmap(Border_image);
														   	if(previous!=-1)
														   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
														   	
														   	   previous=i;
															   
														   }else
															   if(i==15){
																   Border_image=Get_borders(galleryThumbNailImages.get(15));
															   	   myimageview16.setImageBitmap(Border_image);
															   	if(previous!=-1)
															   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
															   	
															   	   previous=i;
															   }else
																   if(i==16){
																	   Border_image=Get_borders(galleryThumbNailImages.get(16));
																   	   myimageview17.setImageBitmap(Border_image);
																   	if(previous!=-1)
																   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																   	
																   	   previous=i;
																   }else
																	   if(i==17){
																		   Border_image=Get_borders(galleryThumbNailImages.get(17));
																	   	   myimageview18.setImageBitmap(Border_image);
																	   	if(previous!=-1)
																	   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																	   	
																	   	   previous=i;
																	   }else
																		   if(i==18){
																			   Border_image=Get_borders(galleryThumbNailImages.get(18));
																		   	   myimageview19.setImageBitmap(Border_image);
																		   	if(previous!=-1)
																		   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																		   
																		   	   previous=i;
																		   }else
																			   if(i==19){
																				   Border_image=Get_borders(galleryThumbNailImages.get(19));
																			   	   myimageview20.setImageBitmap(Border_image);
																			   	if(previous!=-1)
																			   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																			   	
																			   	   previous=i;
																			   }else
																				   if(i==20){
																					   Border_image=Get_borders(galleryThumbNailImages.get(20));
																				   	   myimageview21.setImageBitmap(Border_image);
																				   	if(previous!=-1)
																				   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																				   	
																				   	   previous=i;
																				   }else
																					   if(i==21){
																						   Border_image=Get_borders(galleryThumbNailImages.get(21));
																					   	   myimageview22.setImageBitmap(Border_image);
																					   	if(previous!=-1)
																					   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																					   	
																					   	   previous=i;
																					   }else
																						   if(i==22){ /*to add border  for the  sepia */
	 																						   Border_image=Get_borders(galleryThumbNailImages.get(22));
																						   	   sepia.setImageBitmap(Border_image);
																						   	if(previous!=-1)
																						   		   getImageview(previous).setImageBitmap(galleryThumbNailImages.get(previous));
																						   	
																						   	   previous=i;
																						   }
	}
	
	
	
	
	
	
	/**
	 * Binds each thumbnail view to its plain bitmap and to a listener. Thumbnail k (0 to 22)
	 * always calls addborder_images(k) and then contr_effect(k + 1), so effect numbers start at 1.
	 */
	private 	void my_imageviewids() {
	 
		/* first  set of   images  */
        myimageview1=(ImageView) findViewById(R.id.one);
        // A fresh screen starts with every thumbnail unframed and previous at -1.
        myimageview1.setImageBitmap(galleryThumbNailImages.get(0));
		myimageview1.setOnClickListener(new ThumbnailListener0());       

		myimageview2=(ImageView) findViewById(R.id.ivtwo);
		myimageview2.setImageBitmap(galleryThumbNailImages.get(1));
		myimageview2.setOnClickListener(new ThumbnailListener1());       

		myimageview3=(ImageView) findViewById(R.id.ivthree);
		myimageview3.setImageBitmap(galleryThumbNailImages.get(2));
		myimageview3.setOnClickListener(new ThumbnailListener2());       

		myimageview4=(ImageView) findViewById(R.id.four);
		myimageview4.setImageBitmap(galleryThumbNailImages.get(3));
		myimageview4.setOnClickListener(new ThumbnailListener3());       

	    myimageview5=(ImageView) findViewById(R.id.five);
	    myimageview5.setImageBitmap(galleryThumbNailImages.get(4));
	    myimageview5.setOnClickListener(new ThumbnailListener4());       

		myimageview6=(ImageView) findViewById(R.id.six);
		myimageview6.setImageBitmap(galleryThumbNailImages.get(5));
		myimageview6.setOnClickListener(new ThumbnailListener5());       
		
		 // The sepia view uses the last list entry (22) and effect 23, although it is bound
		 // between the sixth and seventh thumbnails.
		 sepia=(ImageView) findViewById(R.id.sepia);
		sepia.setImageBitmap(galleryThumbNailImages.get(22));
		sepia.setOnClickListener(new SepiaListener());
		
		myimageview7=(ImageView) findViewById(R.id.seven);
		myimageview7.setImageBitmap(galleryThumbNailImages.get(6));
	    myimageview7.setOnClickListener(new ThumbnailListener6()); 

	    myimageview8=(ImageView) findViewById(R.id.eight);
		myimageview8.setImageBitmap(galleryThumbNailImages.get(7));
		// From the eighth thumbnail on, the listeners are anonymous classes that follow the same
		// index and effect-number pattern as the named listener classes below.
		myimageview8.setOnClickListener(new OnClickListener() {  
			public void onClick(View v) {							
				
				addborder_images(7);
				contr_effect(8);
		

				
			}
		} );

		myimageview9=(ImageView) findViewById(R.id.nine);
		myimageview9.setImageBitmap(galleryThumbNailImages.get(8));
		myimageview9.setOnClickListener(new OnClickListener() {  
			public void onClick(View v) {							
				
				addborder_images(8);
				contr_effect(9);
				
			}
		} );
		
		myimageview10=(ImageView) findViewById(R.id.ten);
		myimageview10.setImageBitmap(galleryThumbNailImages.get(9));
		myimageview10.setOnClickListener(new OnClickListener() {  
			public void onClick(View v) {							
				
				addborder_images(9);
				contr_effect(10);
				
			}
		} );
		
		myimageview11=(ImageView) findViewById(R.id.image11);
					  myimageview11.setImageBitmap(galleryThumbNailImages.get(10));
					  myimageview11.setOnClickListener(new OnClickListener() {  
						public void onClick(View v) {							
							
							addborder_images(10);
							contr_effect(11);
							
						}
					} );//11 
					  
		myimageview12=(ImageView) findViewById(R.id.image12);
					  myimageview12.setImageBitmap(galleryThumbNailImages.get(11));
					  myimageview12.setOnClickListener(new OnClickListener() {  
							public void onClick(View v) {							
								
								addborder_images(11);
								contr_effect(12);
								
							}
						} );//12
					  
		myimageview13=(ImageView) findViewById(R.id.image13);
					  myimageview13.setImageBitmap(galleryThumbNailImages.get(12));
					  myimageview13.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(12);
									contr_effect(13);
									
								}
							} );//13
					  
		           myimageview14=(ImageView) findViewById(R.id.image14);
					  myimageview14.setImageBitmap(galleryThumbNailImages.get(13));
					  myimageview14.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(13);
									contr_effect(14);
									
								}
							} );//14
					  
		           myimageview15=(ImageView) findViewById(R.id.image15);
					  myimageview15.setImageBitmap(galleryThumbNailImages.get(14));
					  myimageview15.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(14);
									contr_effect(15);
									
								}
							} );//15
					  
		            myimageview16=(ImageView) findViewById(R.id.image16);
					  myimageview16.setImageBitmap(galleryThumbNailImages.get(15));
					  myimageview16.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(15);
									contr_effect(16);
									
								}
							} );//16
					  
					  
	             myimageview17=(ImageView) findViewById(R.id.image17);
					  myimageview17.setImageBitmap(galleryThumbNailImages.get(16));
					  myimageview17.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(16);
									contr_effect(17);
									
								}
							} );//17
					  
			myimageview18=(ImageView) findViewById(R.id.image18);
					  myimageview18.setImageBitmap(galleryThumbNailImages.get(17));
					  myimageview18.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(17);
									contr_effect(18);
									
								}
							} );//18
					  
			myimageview19=(ImageView) findViewById(R.id.image19);
					  myimageview19.setImageBitmap(galleryThumbNailImages.get(18));
					  myimageview19.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(18);
									contr_effect(19);
									
								}
							} );//19
					  
			myimageview20=(ImageView) findViewById(R.id.image20);
					  myimageview20.setImageBitmap(galleryThumbNailImages.get(19));
					  myimageview20.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(19);
									contr_effect(20);
									
								}
							} );//20
					  
			myimageview21=(ImageView) findViewById(R.id.image21);
					  myimageview21.setImageBitmap(galleryThumbNailImages.get(20));
					  myimageview21.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(20);
									contr_effect(21);
									
								}
							} );//21
					  
			 myimageview22=(ImageView) findViewById(R.id.image22);
					  myimageview22.setImageBitmap(galleryThumbNailImages.get(21));
					  myimageview22.setOnClickListener(new OnClickListener() {  
								public void onClick(View v) {							
									
									addborder_images(21);
									contr_effect(22);
									
								}
							} );//22
					  
	}
	 /**
	  * Each named listener has one fixed index. ThumbnailListener0 to ThumbnailListener6 handle
	  * thumbnails 0 to 6, with effects 1 to 7.
	  */
	 class ThumbnailListener0 implements OnClickListener     // This  class is        used  for what effect  is  to executed 
	   {

		
		public void onClick(View v) {
			
			addborder_images(0);
			contr_effect(1);
			
		}
	
	}
	  class ThumbnailListener1 implements OnClickListener
	   {
       
			public void onClick(View v) {
			
			addborder_images(1);
			contr_effect(2);
				
			}
			
		}
	  class ThumbnailListener2 implements OnClickListener
	   {
        
			public void onClick(View v) {
			
			addborder_images(2);
			contr_effect(3);

				
			}
		}
	  class ThumbnailListener3 implements OnClickListener
	   {
        
			public void onClick(View v) {
			
			addborder_images(3);
			contr_effect(4);
				
			}
		}
	  class ThumbnailListener4 implements OnClickListener
	   {
        
			public void onClick(View v) {
			
			addborder_images(4);
			contr_effect(5);
				
			}
		}
	  class ThumbnailListener5 implements OnClickListener
	   {
        
			public void onClick(View v) {
		
			addborder_images(5);
			contr_effect(6);
				
			}
		}
	  /**
	   * Frames thumbnail 22 and requests effect 23, the highest number any listener here passes to
	   * contr_effect.
	   */
	  class SepiaListener implements OnClickListener
	   {
        
			public void onClick(View v) {
		
			addborder_images(22);
			contr_effect(23);
				
			}
		}
	  class ThumbnailListener6 implements OnClickListener
	   {
         
			public void onClick(View arg0) {
			
			addborder_images(6);
			contr_effect(7);
				
			}
		}
	
	   /**
	    * Returns a new bitmap the same size as the thumbnail, with a 3-pixel coloured band around
	    * it. Example: for a 100 by 80 thumbnail, rect is (3, 3, 97, 77), so everything outside
	    * that rectangle keeps the background colour. The input bitmap is not modified. Inputs
	    * narrower or shorter than 6 pixels would give an empty or inverted rect.
	    */
	   protected Bitmap Get_borders(Bitmap selectedImage) {
		   // Also stored in the static field result, so a later call replaces what result points
		   // to; the returned bitmap is kept by the view that displays it.
		   result=Bitmap.createBitmap(selectedImage.getWidth(), selectedImage.getHeight(), Config.ARGB_8888);
		   canvas = new Canvas(result);
			
		
			paint = new Paint();
			 rect = new Rect(3, 3, selectedImage.getWidth()-3,selectedImage.getHeight()-3);
			 rectF = new RectF(rect);
			 paint.setAntiAlias(true);
			 // Fills the whole canvas opaque, with full red, no green and full blue; only the
			 // outer band stays visible after the next two draws.
			 canvas.drawARGB(255, 255, 0, 255);
			 // The paint has no colour set, so this fills the inner rectangle with opaque black.
			 // That black only shows where the thumbnail itself has transparent pixels.
			 canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			 // Source and destination are the same rect, so the thumbnail's own inner pixels are
			 // copied unscaled and only its outer 3 pixels are replaced by the band.
			 canvas.drawBitmap(selectedImage, rect, rect, paint);
	    
		 return result;
		}
	  
	
	 /**
	  * Effect numbers are one more than the thumbnail index (1 to 23).
	  * GPUImageFilterTools.Applyeffects turns the number into a filter and reports it through the
	  * callback, which installs it and redraws the surface.
	  */
	 protected void contr_effect( int i) {
		 GPUImageFilterTools.Applyeffects(i, this, new OnGpuImageFilterChosenListener() {


				public void onGpuImageFilterChosenListener(final GPUImageFilter filter) {
					switchFilterTo(filter);
					// A redraw is requested even when switchFilterTo keeps the existing filter, so
					// the surface is refreshed either way.
					mGPUImage.requestRender();
				}
			});
			
		}

	  /**
	   * Replaces the filter only when none is set yet or the new one is of a different class. A
	   * filter of the same class as the current one is ignored, so the earlier instance and its
	   * seek bar tuning stay. A null filter is also ignored once a filter is set.
	   */
	  private void switchFilterTo(final GPUImageFilter filter) {
			 if (mFilter == null
					 || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
				 mFilter = filter;
				 mGPUImage.setFilter(mFilter);
				 // A fresh adjuster is bound to the new filter. The seek bar position is not
				 // reset, so the new filter keeps its own starting values until the bar is moved
				 // again.
				 mFilterAdjuster = new FilterAdjuster(mFilter);
			 }
		 }
	  @Override
	    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		    // Before any thumbnail is tapped there is no adjuster, so moving the bar only triggers
		    // a redraw.
		    if (mFilterAdjuster != null) {
	            mFilterAdjuster.adjust(progress);
	        }
	        mGPUImage.requestRender();
	    }

	
	    /**
	     * Only the progress value matters, so the start and stop of a drag need no handling.
	     */
	    public void onStartTrackingTouch(SeekBar seekBar) {
	    }

	    public void onStopTrackingTouch(SeekBar seekBar) {
	    }
	    
	   
	    /**
	     * Sets PhotoEditor.current_bmp as the GPUImage source image; every filter preview and the
	     * Apply result are rendered from it.
	     */
	    private void handleImage(Bitmap bmap) {
	         	mGPUImage.setImage(PhotoEditor.current_bmp); 
	         	
	    }
	    @Override
		protected void onDestroy() {
			// The ad view is released before the activity's own teardown in super.onDestroy.
			adView.destroy();
			super.onDestroy();
	    }
}
