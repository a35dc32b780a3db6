/*
 * Shows a category's pictures in a custom horizontal scroll view and shares the current picture as
 * PNG. getData reads the Dict in referenceData under the incoming "index" and strips the extension
 * from each "pic" in its "categories" array. It hands those names, the index and the screen size
 * to ScrollViewAdapter. The share action takes ScrollViewAdapter.localItemSelected, re-encodes
 * "images/<name>.png" from assets into internal storage and sends its file Uri.
 */
package com.velrozo.basecms;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;

import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.PListObject;
import com.velrozo.sexycultures.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DetailScrollViewActivity extends BaseViewActivity {
	
	
	protected final int MENU_SHARE = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Uses the one-argument onCreate, so no configuration load or ad banner happens here. The
		// base options menu reads Configuration.tabs, which is set only once an earlier screen has
		// called getInstance.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scroll_view);
		getData();
	}
	
	private void getData() {

		Intent i = this.getIntent();
		if (i != null) {
			int index = getIndex(i);
			Dict info = (Dict)referenceData.get(index);
			
			Array catArray = info.getConfigurationArray("categories");

			List<String> list = new ArrayList<String>();
			for (PListObject data : catArray) {
				Dict d = (Dict)data;
				String temp = Configuration.getStringValue(d.getConfigurationObject("pic")); 
				// Keeps the name before the first dot, e.g. "cat1.jpg" gives "cat1". Sharing later
				// appends ".png", so it needs a PNG asset with that base name.
				String[] split = temp.split("\\.");
				String actualPic = split[0];
				list.add(actualPic);
			}
			ScrollViewAdapter pic = (ScrollViewAdapter)findViewById(R.id.horizontal_scroll_view);

			Display display = getWindowManager().getDefaultDisplay();
			
			pic.setPictureItems(list, index, display.getWidth(), display.getHeight());
		}
		
	}
	
	//MENU CODE
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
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
			sharingIntent = new Intent(Intent.ACTION_SEND);
			// Matches getUriFromPicString, which always encodes PNG.
			sharingIntent.setType("image/png");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, getUriFromPicString(ScrollViewAdapter.localItemSelected));
			startActivity(Intent.createChooser(sharingIntent, "Send Image To:"));
			
			result = true;
			break;
		
		
	
		default:
			result = super.onOptionsItemSelected(item);
		}
	
		return result;
	}
	
	/**
	 * Builds the asset and file name as temp plus ".png"; returns null and logs if the asset is
	 * missing or writing fails.
	 */
	private Uri getUriFromPicString(String temp) {
		Uri uri = null;
		
		try {
			Bitmap bm = getBitmapFromAsset(temp + ".png");

			// world readable so that the receiving app can open the file
		    FileOutputStream out = openFileOutput(temp + ".png", Context.MODE_WORLD_READABLE);
            bm.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            
			
            
            File imgFile = getFileStreamPath(temp + ".png");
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

}
