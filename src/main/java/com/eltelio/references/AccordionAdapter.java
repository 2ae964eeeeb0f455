/*
 * Backs a list in which each item shows as a button that, once clicked, opens a panel with a title
 * and detail text looked up in an XML dictionary asset. The adapter owns the state that
 * ExpandClickListener and CollapseClickListener change: the pull parser, the chosen word parser,
 * the per-position open flags and the cached detail text. getView rebuilds every row from that
 * state, so a recycled row shows its open panel again from the cache instead of parsing a second
 * time.
 */
package com.eltelio.references;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelio.parsing.WordParser;
import com.eltelio.splash.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AccordionAdapter extends ArrayAdapter {
	
	ArrayList items = new ArrayList();
	
	/**
	 * Compared with "nouns" and "adjectives" by ExpandClickListener to pick which dictionary asset
	 * and word parser to use.
	 */
	String category;
	
	/**
	 * Static, so all instances share one inflater, which is fetched again on every fresh inflate.
	 */
	private static LayoutInflater inflater = null;
	
	/**
	 * Maps a position to the joined match text that ExpandClickListener built for it, read back
	 * when an open row is redrawn.
	 */
	HashMap details = new HashMap();
	
	XmlPullParser xmlParser;
	
	WordParser parser;
	
	AssetManager assets;
	
	private Context context;
	
	/**
	 * Scratch buffer that ExpandClickListener appends matches to and sets back to empty after each
	 * expansion.
	 */
	String output = "";
	
	ArrayList matches;
	
	/**
	 * Maps each position to whether its panel is open; the constructor fills it with false, and
	 * only positions present then have an entry.
	 */
	HashMap expanded = new HashMap();
	
	public AccordionAdapter(Context context, ArrayList items, String category) {
		super(context, R.layout.references, items);
		this.context = context;
		this.category = category;
		this.items = items;
		// If the factory or parser cannot be made, the exception is only printed and xmlParser and
		// assets both stay null.
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xmlParser = factory.newPullParser();
			assets = context.getAssets();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		for(int i = 0; i < items.size(); i++){
			expanded.put(i, false);
		}
	}
	
	public final void toggleExpanded(int position){
		// Unboxing the stored flag needs an entry for position, which exists only for items
		// present when the adapter was built.
		if((Boolean)expanded.get(position)){
			expanded.put(position, false);
		} else {
			expanded.put(position, true);
		}
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		AccordionHolder holder = null;
		if(convertView == null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.accordion_adapter_list, parent, false);
			holder = new AccordionHolder();
			holder.button = (Button) convertView.findViewById(R.id.accordion_items);
			holder.button.setVisibility(View.VISIBLE);
			holder.toggleLayout = (LinearLayout) convertView.findViewById(R.id.togglingLayout);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
			holder.toggleLayout.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (AccordionHolder) convertView.getTag();
		}
		holder.button.setText(items.get(position).toString());
		// New listeners are made on each bind because a recycled row may now stand for a different
		// position.
		holder.toggleLayout.setOnClickListener(new CollapseClickListener(this, holder, position));
		holder.button.setOnClickListener(new ExpandClickListener(this, holder, position));
		// An open row is redrawn from the cached details; if nothing was cached, the title and
		// subtitle keep their current text.
		if(expanded.get(position).equals(true)){
			holder.button.setVisibility(View.GONE);
			holder.toggleLayout.setVisibility(View.VISIBLE);
			if(details.get(position) != null){
				holder.subTitle.setText((CharSequence) details.get(position));
				holder.title.setText((CharSequence) items.get(position));
			}
		} else if (expanded.get(position).equals(false)){
			holder.button.setVisibility(View.VISIBLE);
			holder.toggleLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
}
