/*
 * Shows a list of items as rows whose backgrounds form one grouped block: the first row gets a top
 * shape, the last a bottom shape and the rest a middle one. Rows are recycled through a
 * ReferenceHolder kept in the view's tag.
 */
package com.eltelio.references;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelio.splash.R;

import java.util.ArrayList;

public final class ReferenceListAdapter extends ArrayAdapter{
	
	private static LayoutInflater inflater = null;
	
	private Context context;
	
	private ArrayList items;
	
	public ReferenceListAdapter(Context context, ArrayList items) {
		super(context, R.layout.references, items);
		this.context = context;
		
		this.items = items;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		ReferenceHolder holder = null;
		if(convertView == null){
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.select_a_reference, parent, false);
			holder = new ReferenceHolder();
			holder.text = (TextView)convertView.findViewById(R.id.select_a_reference_item);
			holder.layout = (RelativeLayout)convertView.findViewById(R.id.select_a_reference_layout);
			convertView.setTag(holder);
		} else {
			holder = (ReferenceHolder) convertView.getTag();
		}
		// With one item, position 0 is also the last, so the bottom background set next replaces
		// the top one.
		if(position == 0){
			holder.layout.setBackgroundResource(R.drawable.top_row);
		}
		if(position == items.size()-1){
			holder.layout.setBackgroundResource(R.drawable.bottom_row);
		}
		// Every position gets one of the three backgrounds on each bind, so a recycled row never
		// keeps one meant for another position.
		if(position > 0 && position < items.size()-1){
			holder.layout.setBackgroundResource(R.drawable.middle_row);
		}
		holder.text.setText(items.get(position).toString());
		return convertView;
	}
}
