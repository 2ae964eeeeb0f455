/*
 * Opens an accordion row and fills it with dictionary matches for that row's word. Only while the
 * button is visible, it loads the XML asset for the adapter's category into the adapter's shared
 * pull parser and has the chosen word parser collect matches. It then joins them one per line into
 * the panel's subtitle and caches that text in the adapter's details map before flipping the open
 * flag.
 */
package com.eltelio.references;

import android.view.View;

import com.eltelio.parsing.AdjectiveParser;
import com.eltelio.parsing.NounParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

final class ExpandClickListener implements View.OnClickListener{

	final AccordionAdapter adapter;
	
	private final AccordionHolder holder;
	
	private final int position;
	
	ExpandClickListener(AccordionAdapter adapter, AccordionHolder holder, int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v){
		if(holder.button.getVisibility() == View.VISIBLE){
			InputStream xmlStream = null;
			// Only "nouns" and "adjectives" set the input and the parser. Any other category
			// reuses whatever the adapter held from an earlier click, whose stream is closed.
			if(adapter.category.equals("nouns")){
				try {
					xmlStream = adapter.assets.open("dictionaries_xml/nouns.xml");
					adapter.xmlParser.setInput(xmlStream, null);
					adapter.parser = new NounParser();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if(adapter.category.equals("adjectives")){
				try {
					xmlStream = adapter.assets.open("dictionaries_xml/adjectives.xml");
					adapter.xmlParser.setInput(xmlStream, null);
					adapter.parser = new NounParser();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				adapter.parser = new AdjectiveParser();
			}
			// Set before parsing so the join loop below still has an empty list if parse throws.
			adapter.matches = new ArrayList();
			
			holder.button.setVisibility(View.GONE);
			holder.toggleLayout.setVisibility(View.VISIBLE);
			
			try {
				adapter.matches = adapter.parser.parse(adapter.xmlParser, adapter.items.get(position).toString());
				if(xmlStream != null) xmlStream.close();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			for(int j = 0; j < adapter.matches.size(); j++){
				// Each match ends with a newline, so matches a and b give "a\nb\n".
				adapter.output = adapter.output + adapter.matches.get(j).toString() + "\n";
			}
			adapter.matches.clear();
			holder.title.setText((CharSequence) adapter.items.get(position));
			holder.subTitle.setText(adapter.output);
			adapter.details.put(position, adapter.output);
			// The buffer is cleared so the next expansion starts empty; the text lives on in
			// details.
			adapter.output = "";
			// Flipped after the views change, so the flag matches what is shown and getView
			// restores the open panel when the row is recycled.
			adapter.toggleExpanded(position);
		}
	}
}
