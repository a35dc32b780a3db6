/*
 * Supplies list rows from a list of string maps. getView reuses the recycled row or inflates
 * main_list_item, fills the title and subtitle from the map at that position, and decodes the
 * picture from the app's assets on every call. The position also serves as the item id.
 */
package com.velrozo.basecms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrozo.sexycultures.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Rows of a list screen, one main_list_item each, from maps with "title", "subTitle" and "pic".
 * The picture is read from assets "images/" + pic.
 */
public class ListItemAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> items;

	public ListItemAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row still holds its old texts and picture. Each field is overwritten below,
		// but if the image load fails, the ImageView keeps whatever it showed before.
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.main_list_item, parent, false);
		}
		Map<String, String> item = items.get(position);
		((TextView) row.findViewById(R.id.title)).setText(item.get("title"));
		((TextView) row.findViewById(R.id.subTitle)).setText(item.get("subTitle"));
		ImageView image = (ImageView) row.findViewById(R.id.pic);
		try {
			// The pic value is appended to "images/", so pic "coast1.png" opens images/coast1.png.
			// A missing asset throws IOException, which is only logged.
			BufferedInputStream buf = new BufferedInputStream(context.getAssets().open("images/" + item.get("pic")));
			Bitmap bitmap = BitmapFactory.decodeStream(buf);
			buf.close();
			image.setImageBitmap(bitmap);
		} catch (IOException e) {
			Log.e("ListItemAdapter", "There was an error loading the image:" + e.getMessage());
		}
		return row;
	}
}
