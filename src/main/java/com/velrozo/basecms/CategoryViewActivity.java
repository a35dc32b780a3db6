/*
 * Lists the categories of the row chosen on the home screen and opens a web view screen for the
 * row tapped. getData looks up the Dict stored in referenceData under the incoming "index". It
 * turns each entry of that Dict's "categories" array into a title/subTitle/pic map for
 * ListItemAdapter and records the entry Dict in internalData by position. onListItemClick copies
 * that Dict into referenceData under the same position before starting the next screen.
 */
package com.velrozo.basecms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velrozo.sexycultures.R;
import com.iinmobi.adsdklib.AdSdk;
import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.PListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryViewActivity extends BaseViewActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The ad SDK is set up before the layout is built; onDestroy dismisses its floating view.
		AdSdk.initSdk(this);
		setContentView(R.layout.category);
		// Passes the inflated root so the base class can append the ad banner to it.
		super.onCreate(savedInstanceState, (ViewGroup)findViewById(R.id.layout_category));
		
		adapter = new ListItemAdapter(this, getData());
		setListAdapter(adapter);
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent();
		intent.setClass(this, WebViewWrapperActivity.class);
		intent.putExtra("index", position);
		// Overwrites any earlier entry at this position, including one stored by the home screen,
		// so a key in the shared map holds the most recent click at that row number.
		referenceData.put(position, this.internalData.get(position));
		startActivity(intent);
	}
	
	
	private List<Map<String, String>> getData() {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		
		Intent i = this.getIntent();
		
		if (i != null) { 
			int index = getIndex(i);
			Dict types = (Dict)referenceData.get(index);
			
			Array categories = types.getConfigurationArray("categories");
			
			String title = "title";
			String subTitle = "subTitle";
			String pic = "pic";
			
			int count = 0;
			for (PListObject data : categories) {
				Dict info = (Dict)data;
				  
				String titleTemp = Configuration.getStringValue(info.getConfigurationObject("title"));
				String subTitleTemp = Configuration.getStringValue(info.getConfigurationObject("subTitle"));
				String picTemp = Configuration.getStringValue(info.getConfigurationObject("pic"));
				Map<String, String> map = new HashMap<String, String>();
				map.put(title, titleTemp);
				map.put(subTitle, subTitleTemp);
				map.put(pic, picTemp);
				result.add(map);
				// count equals the list position of the row just added, because rows and Dicts are
				// added in the same order.
				internalData.put(count, info);
				count++;
			}
		}
		return result;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdSdk.dismissFloat(this);
	}
}
