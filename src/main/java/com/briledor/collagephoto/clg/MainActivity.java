/*
 * Runs a screen with 42 buttons, a ViewFlipper paged by swipes, and a row of five dot images that
 * tracks the page shown. A click on any button stores that button's number, 1 to 42, in the static
 * field value and then starts SecondActivity. Every touch passes through dispatchTouchEvent to a
 * GestureDetector, whose onFling turns a fast horizontal swipe into showNext or showPrevious with
 * a sliding animation. Before each move the current child index is saved, and pageleft or
 * pageright uses that old index to choose which dot turns red. onCreate must set up the flipper,
 * bitmaps, dots and detector before any touch arrives, because the handlers use them without null
 * checks.
 */
package com.briledor.collagephoto.clg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.briledor.collagephoto.R;

/**
 * The activity itself listens for clicks on all 42 buttons, and its single onClick tells them
 * apart only by view id.
 */
public class MainActivity extends Activity implements View.OnClickListener{
    ImageView three;

    /**
     * Child index of the flipper just before a forward swipe (leftpage) or a backward swipe
     * (rightpage). The dots are updated from this old index, not from the child shown after the
     * move.
     */
    int leftpage,rightpage;
/**
 * Stays null until the end of onCreate. Both touch hooks call it without a guard, so it must be
 * built before any event is delivered.
 */
private GestureDetector gestureDetector = null;
    /**
     * Holds the pages. Its zero-based displayed child index is the number that the dot methods map
     * to a dot.
     */
    private ViewFlipper flipper=null;
    /**
     * Each button maps to the number in its name through onClick. Adding a button needs a field, a
     * findViewById with a listener in onCreate, and a case in the switch.
     */
    Button image1, image2, image3, image4, image5, image6, image7, image8,
	    image9, image10, image11, image12, image13, image14,image15,image16,image17,image18,image19,image20,image21,image22,image23,image24,image25,image26
	    ,image27,image28,image29,image30,image31,image32,image33,image34,image35,image36,image37,image38,image39,image40,image41,image42;
/**
 * Minimum horizontal fling speed, in pixels per second as the detector reports velocity. It is
 * compared with the absolute value, so one threshold serves both directions.
 */
private static final int SWIPE_THRESHOLD_VELOCITY = 200;


/**
 * Page dots, numbered one to five from left to right; three is declared above but is used the same
 * way. Dot k marks flipper child k-1, so child 0 is dot one and child 4 is dot five.
 */
ImageView one,two,four,five;
/**
 * Decoded once in onCreate and reused on every dot update. The same two bitmaps are set on several
 * views at the same time.
 */
Bitmap white,red;


    /**
     * Public and static, so it outlives this instance and keeps the number of the last button
     * clicked, 1 to 42. It stays 0 until the first click. It is the only data given with the
     * launch, because the Intent carries no extras.
     */
    public static int value = 0;

    @Override
	public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);

	setContentView(R.layout.activity_main_clg);
	// The ad request is built and loaded once each time the activity is created. Nothing loads it
	// again in onResume.
	NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("392ca7e881ac41f14fc0970a6fe574ea")
            .build();
	    adView.loadAd(adRequest);

	// Width of the default display in pixels, used only to pick the flipper's top padding.
	Display display = getWindowManager().getDefaultDisplay();
    int width = display.getWidth();
	// The flipper must be found before margintop runs, because margintop sets padding on it
	// directly.
	flipper=(ViewFlipper)findViewById(R.id.flipper);
    margintop(width);
	// The red bitmap marks the dot of the current page and the white bitmap marks every other dot.
	white= BitmapFactory.decodeResource(this.getResources(), R.drawable.white);
    red=BitmapFactory.decodeResource(this.getResources(), R.drawable.active);

	// Looked up before any swipe can arrive. For each index from 0 to 4, pageleft and pageright
	// write to all five of these views.
	one=(ImageView)findViewById(R.id.firstimage);
    two=(ImageView)findViewById(R.id.secondimage);
    four=(ImageView)findViewById(R.id.fourthimage);
    three=(ImageView)findViewById(R.id.thirdimage);
    five=(ImageView)findViewById(R.id.fifthimage);

	image1 =(Button) findViewById(R.id.Image1);
	image1.setOnClickListener(this);

	image2 = (Button) findViewById(R.id.Image2);
	image2.setOnClickListener(this);

	image3 = (Button) findViewById(R.id.Image3);
	image3.setOnClickListener(this);

	image4 = (Button) findViewById(R.id.Image4);
	image4.setOnClickListener(this);

	image5 = (Button) findViewById(R.id.Image5);
	image5.setOnClickListener(this);

	image6 = (Button) findViewById(R.id.Image6);
	image6.setOnClickListener(this);

	image7 = (Button) findViewById(R.id.Image7);
	image7.setOnClickListener(this);

	image8 = (Button) findViewById(R.id.Image8);
	image8.setOnClickListener(this);

	image9 = (Button) findViewById(R.id.Image9);
	image9.setOnClickListener(this);
	image10 = (Button) findViewById(R.id.Image10);
	image10.setOnClickListener(this);

	image11 = (Button) findViewById(R.id.Image11);
	image11.setOnClickListener(this);
	image12 = (Button) findViewById(R.id.Image12);
	image12.setOnClickListener(this);

	image13 = (Button) findViewById(R.id.Image13);
	image13.setOnClickListener(this);

	image14 = (Button) findViewById(R.id.Image14);
	image14.setOnClickListener(this);
	image15 = (Button) findViewById(R.id.Image15);
	image15.setOnClickListener(this);
	image16 = (Button) findViewById(R.id.Image16);
	image16.setOnClickListener(this);
	image17 = (Button) findViewById(R.id.Image17);
	image17.setOnClickListener(this);
	image18 = (Button) findViewById(R.id.Image18);
	image18.setOnClickListener(this);
	image19 = (Button) findViewById(R.id.Image19);
	image19.setOnClickListener(this);
	image20 = (Button) findViewById(R.id.Image20);
	image20.setOnClickListener(this);
	image21 = (Button) findViewById(R.id.Image21);
	image21.setOnClickListener(this);
	image22 = (Button) findViewById(R.id.Image22);
	image22.setOnClickListener(this);
	image23 = (Button) findViewById(R.id.Image23);
	image23.setOnClickListener(this);
	image24 = (Button) findViewById(R.id.Image24);
	image24.setOnClickListener(this);

	image25 = (Button) findViewById(R.id.Image25);
	image25.setOnClickListener(this);

	image26 = (Button) findViewById(R.id.Image26);
	image26.setOnClickListener(this);
	image27 = (Button) findViewById(R.id.Image27);
	image27.setOnClickListener(this);
	image28 = (Button) findViewById(R.id.Image28);
	image28.setOnClickListener(this);
	image29 = (Button) findViewById(R.id.Image29);
	image29.setOnClickListener(this);
	image30 = (Button) findViewById(R.id.Image30);
	image30.setOnClickListener(this);
	image31 = (Button) findViewById(R.id.Image31);
	image31.setOnClickListener(this);
	image32 = (Button) findViewById(R.id.Image32);
	image32.setOnClickListener(this);
	image33 = (Button) findViewById(R.id.Image33);
	image33.setOnClickListener(this);
	image34 = (Button) findViewById(R.id.Image34);
	image34.setOnClickListener(this);
	image35 = (Button) findViewById(R.id.Image35);
	image35.setOnClickListener(this);
	image36 = (Button) findViewById(R.id.Image36);
	image36.setOnClickListener(this);
	image37 = (Button) findViewById(R.id.Image37);
	image37.setOnClickListener(this);
	image38 = (Button) findViewById(R.id.Image38);
	image38.setOnClickListener(this);
	image39 = (Button) findViewById(R.id.Image39);
	image39.setOnClickListener(this);
	image40 = (Button) findViewById(R.id.Image40);
	image40.setOnClickListener(this);
	image41 = (Button) findViewById(R.id.Image41);
	image41.setOnClickListener(this);
	image42 = (Button) findViewById(R.id.Image42);
	image42.setOnClickListener(this);

	// Built last. From here on, every touch is fed to MyGestureDetector through dispatchTouchEvent
	// and onTouchEvent.
	gestureDetector=new GestureDetector(new MyGestureDetector());
	  

    }
    /**
     * Only defers to the base class, so the flipper page and the dots are not refreshed on return.
     */
    @Override
	protected void onResume() {
		
		super.onResume();	
		
		}


    // Top padding of the flipper chosen by screen width
    private void margintop(int w) {
        flipper.setPadding(0, 10, 0, 0);
        // Each bracket includes its upper bound. A 320-pixel screen gets 30 pixels of top padding
        // and 321 gets 100. A 480-pixel screen gets 100, 720 gets 160 and 1080 gets 200.
        if (w <= 240) {
            flipper.setPadding(0, 0, 0, 0);
        } else if (w > 240 && w <= 320) {
            flipper.setPadding(0, 30, 0, 0);
        } else if (w > 320 && w <= 480) {
            flipper.setPadding(0, 100, 0, 0);
        } else if (w > 480 && w <= 720) {
            flipper.setPadding(0, 160, 0, 0);

        } else if (w > 720) {
            flipper.setPadding(0, 200, 0, 0);

        }

    }
    /**
     * Each case stores the button's number before calling startActivity, so value is already set
     * when SecondActivity is created. An id that matches none of the 42 cases does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.Image1:
	    value = 1;

	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image2:

	    value = 2;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image3:
	    value = 3;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image4:
	    value = 4;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image5:
	    value = 5;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image6:
	    value = 6;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image7:
	    value = 7;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image8:
	    value = 8;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image9:
	    value = 9;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image10:
	    value = 10;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image11:
	    value = 11;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;

	case R.id.Image12:
	    value = 12;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;

	case R.id.Image13:
	    value = 13;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;

	case R.id.Image14:
	    value = 14;
	    startActivity(new Intent(this, SecondActivity.class));
	    break;
	case R.id.Image15:
		value=15;
		 startActivity(new Intent(this, SecondActivity.class));
		break;    case R.id.Image16:
		value=16;
		startActivity(new Intent(this, SecondActivity.class));
			break;case R.id.Image17:
		value=17;
		 startActivity(new Intent(this, SecondActivity.class));
							    	break;
	case R.id.Image18:
		value=18;
		 startActivity(new Intent(this, SecondActivity.class));
								    break;case R.id.Image19:
		value=19;
		startActivity(new Intent(this, SecondActivity.class));
										     break;
	case R.id.Image20:
		value=20;
		startActivity(new Intent(this, SecondActivity.class));
											break;	case R.id.Image21:
		value=21;
		startActivity(new Intent(this, SecondActivity.class));
											break;

	case R.id.Image22:
		value=22;
		 startActivity(new Intent(this, SecondActivity.class));
												  break;case R.id.Image23:
		value=23;
		startActivity(new Intent(this, SecondActivity.class));
												      break;
	case R.id.Image24:
		value=24;
		startActivity(new Intent(this, SecondActivity.class));
													    break;
	case R.id.Image25:
		value=25;
		startActivity(new Intent(this, SecondActivity.class));
													    break;
	case R.id.Image26:
		value=26;
		 startActivity(new Intent(this, SecondActivity.class));
														    break;
	case R.id.Image27:
		value=27;
		startActivity(new Intent(this, SecondActivity.class));
														    break;case R.id.Image28:
		value=28;
		startActivity(new Intent(this, SecondActivity.class));
															   break;
	case R.id.Image29:
		value=29;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image30:
		value=30;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image31:
		value=31;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image32:
		value=32;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image33:
		value=33;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image34:
		value=34;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image35:
		value=35;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image36:
		value=36;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image37:
		value=37;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image38:
		value=38;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image39:
		value=39;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image40:
		value=40;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image41:
		value=41;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
	case R.id.Image42:
		value=42;
		startActivity(new Intent(this, SecondActivity.class));
																	break;
																	
				
	

}
	}

	  /**
	   * Reached only by events that no child view consumed. It feeds them to the same detector
	   * that dispatchTouchEvent uses.
	   */
	  @Override
	  public boolean onTouchEvent(MotionEvent event) {
	    return gestureDetector.onTouchEvent(event);
	  }
	/**
	 * As an inner class it reads flipper and writes leftpage and rightpage of the enclosing
	 * activity directly.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		    try {
		        // A fling that drifts more than 250 pixels vertically is not treated as a page
		        // swipe, however fast it moves horizontally.
		        if (Math.abs(e1.getY() - e2.getY()) > 250)
		            return false;

		        // right to left swipe
		        if ((e1.getX() - e2.getX() > 120) && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		        	// Example: a fling from x 400 to x 250 covers 150 pixels leftward, which is
		        	// past the 120 limit, so at a speed above 200 the next page slides in from the
		        	// right. The index is read before showNext so that pageleft receives the page
		        	// being left.
		        	leftpage=flipper.getDisplayedChild();
		            flipper.setInAnimation(inFromRightAnimation());
		            flipper.setOutAnimation(outToLeftAnimation());
		            
		            // The two animations set just above apply to this move. They stay on the
		            // flipper until the next swipe replaces them.
		            flipper.showNext();
		            
		            // From the old index, pageleft lights the dot of the following child and wraps
		            // from child 4 to dot one.
		            pageleft(leftpage);



		        }

		        else if((e2.getX() - e1.getX() > 120) && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
		        {
		        	// Mirror of the forward case. A rightward fling of more than 120 pixels shows
		        	// the previous child, and the index is saved first for pageright.
		        	rightpage=flipper.getDisplayedChild();  
		            flipper.setInAnimation(inFromLeftAnimation());
		            flipper.setOutAnimation(outToRightAnimation());
		            flipper.showPrevious();  
		       
		            pageright(rightpage);

		            }

		    } catch (Exception e) {
		    }
		    // Every path returns false, including after a page change or a caught exception, so
		    // the fling is never reported as consumed.
		    return false;
		}
	}
	

	  
	  /**
	   * Updates the dots after a backward move from the given page. Page n lights dot n, so
	   * leaving page 1 lights one. Leaving page 0 wraps to page 4 and lights five. An index
	   * outside 0 to 4 leaves all dots unchanged.
	   */
	  public void pageright(int page) {
		    // Each branch clears the background of all five dots and sets exactly one of them red,
		    // so for indexes 0 to 4 the row ends with a single lit dot.
		    if(page==0)
		    {
		    	// Clearing the background first leaves only the bitmap showing on the dot.
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(red);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		    	
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    }
		    else if(page==1)
		    {
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(red);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);

		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(white);
		    }
		    else if(page==2)
		    {
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(red);
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(white);
		    }
		    else if(page==3)
		    {
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(red);
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(white);
		    }
		    else if(page==4)
		    {
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(red);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(white);
		    }
		  }


	  
	  /**
	   * Updates the dots after a forward move from the given page. Leaving page 0 lights two and
	   * leaving page 3 lights five. An index outside 0 to 4 leaves all dots unchanged.
	   */
	  public void pageleft(int page) {
		    // Forward mapping: the dot lit is one past the dot of the page being left. Leaving
		    // page 1 lights three and leaving page 2 lights four.
		    if(page==0)
		    {
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(red);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		        five.setBackgroundDrawable(null);
		        five.setImageBitmap(white);
		        one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);

		    }
		    else if(page==1)
		    {
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(red);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		        five.setBackgroundDrawable(null);
		        five.setImageBitmap(white);
		        one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);

		    }
		    else if(page==2)
		    {
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(red);
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(white);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);
		    }
		    else if(page==3)
		    {
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(red);
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(white);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		    }
		    else if(page==4)
		    {
		    	// Leaving the last page wraps to the first page, so dot one is lit.
		    	one.setBackgroundDrawable(null);
		    	one.setImageBitmap(red);
		    	five.setBackgroundDrawable(null);
		    	five.setImageBitmap(white);
		    	two.setBackgroundDrawable(null);
		    	two.setImageBitmap(white);
		    	three.setBackgroundDrawable(null);
		    	three.setImageBitmap(white);
		    	four.setBackgroundDrawable(null);
		    	four.setImageBitmap(white);
		    }
		  
		  }

	  @Override 
	  public boolean dispatchTouchEvent(MotionEvent ev) {
	      // The base dispatch runs first so that buttons still receive their clicks. The detector
	      // then sees every event, including events over buttons that onTouchEvent alone would
	      // never get.
	      super.dispatchTouchEvent(ev);
	      // The detector's result, not the base dispatch result, is what this method returns to
	      // the system.
	      return gestureDetector.onTouchEvent(ev);
	  }

	  /**
	   * Slides the incoming page from one parent width to the right into its final place over 500
	   * ms, speeding up as it goes. Forward swipes pair it with outToLeftAnimation.
	   */
	  private Animation inFromRightAnimation() {
	  	 
	  	        Animation inFromRight = new TranslateAnimation(
	  	        Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
	  	        Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	  	        );
	  	        inFromRight.setDuration(500);
	  	        inFromRight.setInterpolator(new AccelerateInterpolator());
	  	        return inFromRight;
	  	}
	  	 
	  	/**
	  	 * Moves the outgoing page from its place to one parent width to the left, with the same
	  	 * 500 ms and easing, so both pages travel together.
	  	 */
	  	private Animation outToLeftAnimation() {
	  	 Animation outtoLeft = new TranslateAnimation(
	  	 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
	  	 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
	  	 );
	  	 outtoLeft.setDuration(500);
	  	 outtoLeft.setInterpolator(new AccelerateInterpolator());
	  	 return outtoLeft;
	  	}

	  	 
	  	/**
	  	 * Backward partner of outToRightAnimation: the previous page enters from one parent width
	  	 * to the left.
	  	 */
	  	private Animation inFromLeftAnimation() {
	  	 Animation inFromLeft = new TranslateAnimation(
	  	 Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
	  	 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	  	 );
	  	 inFromLeft.setDuration(500);
	  	 inFromLeft.setInterpolator(new AccelerateInterpolator());
	  	 return inFromLeft;
	  	}

	  	 
	  	/**
	  	 * During a backward swipe, moves the outgoing page one parent width to the right, matching
	  	 * inFromLeftAnimation in duration and easing.
	  	 */
	  	private Animation outToRightAnimation() {
	  	 Animation outtoRight = new TranslateAnimation(
	  	 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
	  	 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
	  	 );
	  	 outtoRight.setDuration(500);
	  	 outtoRight.setInterpolator(new AccelerateInterpolator());
	  	 return outtoRight;
	  	}

	  	/**
	  	 * Adds nothing to the base teardown.
	  	 */
	  	@Override
	    protected void onDestroy() {
	        super.onDestroy();

	    }

}
