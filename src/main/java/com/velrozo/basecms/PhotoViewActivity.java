/*
 * Lists the photo gallery categories from configuration as title, subtitle and picture rows, and
 * opens a detail screen for the tapped row. getData walks the categories array, building one row
 * map per entry and storing the raw entry in internalData under the same position. A click copies
 * that entry into the shared referenceData under its position and passes the position as the
 * "index" extra, which is how the next screen finds it.
 */
package com.velrozo.basecms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velrozo.sexycultures.R;
import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.PListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoViewActivity extends BaseViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set first, because the container passed to the base onCreate is
        // looked up inside it.
        setContentView(R.layout.photo_list);
        super.onCreate(savedInstanceState, (ViewGroup)this.findViewById(R.id.layout_photo));
        adapter = new ListItemAdapter(this, getData());
        setListAdapter(adapter);
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent intent = new Intent();
        intent.setClass(this, DetailScrollPagerActivity.class);
        intent.putExtra("index", position);
        // Done before startActivity so the entry is already stored under that index when the
        // detail screen starts.
        referenceData.put(position, internalData.get(position));
        startActivity(intent);
    }

    private List<Map<String, String>> getData() {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        Array categories = (Array) Configuration.getNode("categories", Configuration.photoGallery);
        if (categories != null) {
            final String TITLE = "title";
            final String SUBTITLE = "subTitle";
            final String PIC = "pic";
            // counter tracks the row's position in data, so internalData keys match list
            // positions: the third category becomes row 2 and key 2.
            int counter = 0;
            for (PListObject value : categories) {
                Dict entry = (Dict) value;
                String title = Configuration.getStringValue(entry.getConfigurationObject(TITLE));
                String subTitle = Configuration.getStringValue(entry.getConfigurationObject(SUBTITLE));
                String pic = Configuration.getStringValue(entry.getConfigurationObject(PIC));
                Map<String, String> currentEntry = new HashMap<String,String>();
                currentEntry.put(TITLE, title);
                currentEntry.put(SUBTITLE, subTitle);
                currentEntry.put(PIC, pic);
                data.add(currentEntry);
                internalData.put(counter, entry);
                counter++;
            }
            return data;
        }
        return data;
    }
}
