/*
 * Entry list screen: one row per entry of the "categories" array in the home tab's configuration,
 * opening CategoryViewActivity for the tapped row. getData fills the adapter rows and internalData
 * in the same order, so a row position finds its Dict. onListItemClick copies that Dict into
 * referenceData under the position and sends the position as the "index" extra.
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

public class HomeViewActivity extends BaseViewActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.main);
		// The base class loads Configuration here, which sets Configuration.home before getData
		// reads it below.
		super.onCreate(savedInstanceState, (ViewGroup)findViewById(R.id.layout_main));
		
		adapter = new ListItemAdapter(this, getData());
		setListAdapter(adapter);
		// set background
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent();
		intent.setClass(this, CategoryViewActivity.class);
		intent.putExtra("index", position);
		// The next screen finds this Dict through getIndex and referenceData.
		referenceData.put(position, this.internalData.get(position));
		startActivity(intent);
	}
	
	
	private List<Map<String, String>> getData() {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		
		Array categories = (Array)Configuration.getNode("categories", Configuration.home);
		// A null node yields an empty list and no rows.
		if (categories != null) { 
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
				internalData.put(count, info);
				count++;
			}
		}
		return result;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Removes the ad SDK's floating view when the screen closes.
		AdSdk.dismissFloat(this);
	}
}
