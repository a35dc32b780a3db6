/*
 * Shows a row of asset images in a horizontal scroller that snaps to whole pages and records the
 * name of the picture in view. setPictureItems fills the row and installs a touch listener; fast
 * flings step one page through the gesture detector, while any other release or cancel snaps to
 * the nearest page. The static localItemSelected is shared by every instance and is updated on
 * each page change.
 */
package com.velrozo.basecms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;

public class ScrollViewAdapter extends HorizontalScrollView{
    private List<String> mItems = null;

    private GestureDetector mGestureDetector;
    /**
     * Index into mItems of the page currently snapped to, changed by both the release snap and
     * flings.
     */
    private int mActiveFeature = 0;
    /**
     * A fling counts only when it moves more than 5 pixels horizontally and its horizontal speed
     * exceeds 300 pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 5;
    private static final int SWIPE_THRESHOLD_VELOCITY = 300;
    public static String localItemSelected;

    public ScrollViewAdapter(Context context) {
        super(context);
    }

    public ScrollViewAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewAdapter(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Call once per view: each call adds a new wrapper as a child, and a HorizontalScrollView
     * holds only one direct child. The first picture becomes the selected one; an empty list
     * leaves localItemSelected as it was.
     */
    public void setPictureItems(final List<String> aListOfPictures, int index, int imageWidth, int imageHeight) {
        
        Context context = getContext();
        
        LinearLayout internalWrapper = new LinearLayout(getContext());
        internalWrapper.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        internalWrapper.setOrientation(LinearLayout.HORIZONTAL);
        addView(internalWrapper);
        
        mItems = aListOfPictures;
        boolean first = true;
        for (String pic : aListOfPictures) {
            if (first) {
                localItemSelected = pic;
                first = false;
            }
            
          ImageView image = new ImageView(context);
          image.setLayoutParams(new LayoutParams(imageWidth, LayoutParams.FILL_PARENT));
          image.setScaleType(ImageView.ScaleType.FIT_CENTER);
          
          try {
              // Pictures are looked up as images/<name>.png in the assets; a missing or unreadable
              // file is logged and leaves that image empty while the row keeps its slot.
              BufferedInputStream buf = new BufferedInputStream(context.getAssets().open("images/"+pic+".png"));
              Bitmap bitMap = BitmapFactory.decodeStream(buf);
              buf.close();
              image.setImageBitmap(bitMap);
            } catch (IOException e) {
                Log.e("ListItemAdapter","There was an error loading the image:"+e.getMessage());
            }                
          internalWrapper.addView(image);
        }
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A fling that the detector handles has already moved the page, so the snap below
                // is skipped for that event.
                if (mGestureDetector.onTouchEvent(event)) {
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    int scrollX = getScrollX();
                    int featureWidth = v.getMeasuredWidth();
                                        
                    // Rounds the scroll offset to the nearest page using the scroller's own width:
                    // with width 480 and scrollX 700, (700 + 240) / 480 = 1, so it scrolls to 480.
                    // Pages line up with images only when imageWidth equals that width.
                    mActiveFeature = (scrollX + (featureWidth / 2)) / featureWidth;
                    localItemSelected = mItems.get(mActiveFeature);
                    
                    int scrollTo = mActiveFeature * featureWidth;
                    smoothScrollTo(scrollTo, 0);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Gesture detection
        mGestureDetector = new GestureDetector(new MyGestureDetector());
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener  {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, 
        		float velocityX, float velocityY) {
            try {
                // A finger moving left means the next page, clamped to the last index; moving
                // right means the previous page, clamped to 0. With 4 items and page 3 shown, a
                // left fling stays on 3.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    int featureWidth = getMeasuredWidth();
                    mActiveFeature = (mActiveFeature < (mItems.size() - 1))? mActiveFeature + 1:mItems.size() -1;
                    smoothScrollTo(mActiveFeature * featureWidth, 0);
                    localItemSelected = mItems.get(mActiveFeature);
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    int featureWidth = getMeasuredWidth();
                    mActiveFeature = (mActiveFeature > 0)? mActiveFeature - 1:0;
                    smoothScrollTo(mActiveFeature * featureWidth, 0);
                    localItemSelected = mItems.get(mActiveFeature);
                    return true;
                }
            } catch (Exception e) {
                // Any failure is logged and the fling reported as unhandled, so onTouch falls
                // through to its release snap.
                Log.e("ScrollViewAdapter","There was an error processing the Fling event:"+e.getMessage());
            }
            return false;
        }
    }   
}
