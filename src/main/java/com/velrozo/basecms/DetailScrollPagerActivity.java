/*
 * Shows a category's pictures as swipeable full-screen pages and lets the user share the visible
 * one. onCreate attaches the ViewPager, then getData fills subCategories from the Dict in
 * referenceData under the incoming "index". The adapter loads each page's image from the "images/"
 * assets folder. The share action copies the visible picture into app-private storage, re-encodes
 * it and passes its file Uri to a chooser. localItemSelected, mime and picType are static and
 * shared between the adapter and the share action.
 */
package com.velrozo.basecms;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrozo.sexycultures.R;
import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DetailScrollPagerActivity extends BaseViewActivity {
	private ViewPager pager;
	private ScrollPagerAdapter adapter;
    private Context context;
	
	/**
	 * Distinct from the MENU_ constants 0 to 4 handled by the base class.
	 */
	private final int MENU_SHARE = 10;
	
	/**
	 * Stays null until getData runs, and getCount dereferences it.
	 */
	private Array subCategories = null;
	/**
	 * Written by the adapter each time a page is instantiated, for the last page built, which the
	 * pager may create ahead of the visible one. The share action sets it to the visible page's
	 * picture before reading it.
	 */
	public static String localItemSelected;
	/**
	 * Also set from that picture's file extension; both are used when sharing.
	 */
	private static String mime = "image/png";
	private static String picType = "png";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.scroll_pager);
		super.onCreate(savedInstanceState, (ViewGroup)findViewById(R.id.horizontal_linear_view));
		
        context = this;
		
		adapter = new ScrollPagerAdapter();

        pager = (ViewPager)findViewById(R.id.horizontal_scroll_view);
        pager.setAdapter(adapter);
        // getCount reads subCategories, so this has to run before the pager first asks the adapter
        // for its pages.
        getData();
	}
	
	private void getData() {

		Intent i = this.getIntent();
		if (i != null) {
			int index = getIndex(i);
			Dict info = (Dict)referenceData.get(index);
			
			subCategories = info.getConfigurationArray("categories");

		}
	}
	
	
	//MENU CODE
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		
		// super then adds the configured tab items, so Share appears alongside them with order 10.
		MenuItem mi = menu.add(GROUP_DEFAULT, MENU_SHARE, 10, "Share");
		mi.setIcon(R.drawable.share);
		return super.onCreateOptionsMenu(menu);
	}
		
	public boolean onOptionsItemSelected(MenuItem item)
	{
	
		boolean result;
		Intent sharingIntent = null;
		switch (item.getItemId()) {
		case MENU_SHARE:
			// The visible page's picture and type, not those of the last page built.
			Dict page = (Dict) subCategories.get(pager.getCurrentItem());
			localItemSelected = Configuration.getStringValue(page.getConfigurationObject("pic"));
			// Takes the part after the first dot, e.g. "beach.JPG" gives "JPG" and selects JPEG;
			// any other extension is treated as PNG. A name without a dot throws
			// ArrayIndexOutOfBoundsException.
			boolean jpg = "jpg".equalsIgnoreCase(localItemSelected.split("\\.")[1]);
			mime = jpg ? "image/jpeg" : "image/png";
			picType = jpg ? "jpg" : "png";
			sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType(DetailScrollPagerActivity.mime);
			// getUriFromPicString returns null on failure, and the stream extra is then null.
			sharingIntent.putExtra(Intent.EXTRA_STREAM,getUriFromPicString(DetailScrollPagerActivity.localItemSelected));
			startActivity(Intent.createChooser(sharingIntent, "Send Image To:"));
			
			result = true;
			break;
		
		
	
		default:
			result = super.onOptionsItemSelected(item);
		}
	
		return result;
	}
	
	/**
	 * Decodes the asset, writes it under the same file name in internal storage and returns a file
	 * Uri for it. Any exception is logged and null is returned.
	 */
	private Uri getUriFromPicString(String itemSelected) {
		Uri uri = null;
		
		try {
			Bitmap bm = getBitmapFromAsset(itemSelected);

			// world readable so that the receiving app can open the file
			FileOutputStream out = openFileOutput(itemSelected, Context.MODE_WORLD_READABLE);
			if ("png".equalsIgnoreCase(picType)) {
                // PNG is lossless, so Bitmap.compress ignores the quality value here.
                bm.compress(Bitmap.CompressFormat.PNG, 50, out);
                
			} else {
                // Quality 50 makes the shared JPEG copy lossier than the asset.
                bm.compress(Bitmap.CompressFormat.JPEG, 50, out);
                
			}
            out.close();
            
			
            
            File imgFile = getFileStreamPath(itemSelected);
    	    uri = Uri.fromFile(imgFile);
		} catch (Exception e) {
            Log.e("DetailScrollViewActivity", "There was an error processing the image:" + e.getMessage());
        }
		return uri;
	}
	
	private Bitmap getBitmapFromAsset(String strName) throws IOException
	{
	   AssetManager assetManager = getAssets();

	   InputStream istr = assetManager.open("images/" + strName);
	   Bitmap bitmap = BitmapFactory.decodeStream(istr);
	   istr.close();
	   return bitmap;
	}
	
	/**
	 * Page adapter over subCategories, with one ImageView per entry.
	 */
	private class ScrollPagerAdapter extends PagerAdapter {
		

        public int getCount() {
                return subCategories.size();
        }

        /**
         * Inserts the view at index 0 and returns that same view as the page key, which
         * isViewFromObject compares by identity.
         */
        public Object instantiateItem(View collection, int position) {
                        
                Dict item = (Dict) subCategories.get(position);
                String itemSelected = Configuration.getStringValue(item.getConfigurationObject("pic"));
                localItemSelected = itemSelected;
                // pages in the middle note the previous picture; Share reads the visible page's own
                if (position > 0 && position < this.getCount() - 1 ) {
                	item = (Dict) subCategories.get(position-1);
                    localItemSelected = Configuration.getStringValue(item.getConfigurationObject("pic"));
                }
                
                // The type flags follow the recorded picture, not itemSelected.
                String[] temp = localItemSelected.split("\\.");
                String localPicType = temp[1];
                
                if ("jpg".equalsIgnoreCase(localPicType)) {
        			DetailScrollPagerActivity.mime = "image/jpeg";
        			DetailScrollPagerActivity.picType = "jpg";
        		} else {
        			DetailScrollPagerActivity.mime = "image/png";
        			DetailScrollPagerActivity.picType = "png"; 
        		}
                
                ImageView view = new ImageView(context);
                	ViewGroup.LayoutParams imgParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                	view.setLayoutParams(imgParam);
                	view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        try {
                                // The page always shows its own picture, whichever name was
                                // recorded above. If loading fails, the ImageView stays empty.
                                BufferedInputStream buf = new BufferedInputStream(context.getAssets().open("images/" + itemSelected));
                                Bitmap bitmap = BitmapFactory.decodeStream(buf);
                                buf.close();
                                view.setImageBitmap(bitmap);
                        } catch (IOException e) {
                                Log.e("ListItemAdapter", "There was an error loading the image:" + e.getMessage());
                        }
                
                ((ViewPager) collection).addView(view,0);
                return view;
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
                ((ViewPager) collection).removeView((ImageView) view);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
                return view == object;
        }

		@Override
		public void finishUpdate(View arg0) {
			
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so the adapter restores no state.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
			
		}

	}
}
