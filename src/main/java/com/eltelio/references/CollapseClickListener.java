/*
 * Closes an open accordion row: only while its panel is visible does it hide the panel, show the
 * button again and flip the adapter's flag for that position, so a repeat click changes nothing.
 */
package com.eltelio.references;

import android.view.View;

final class CollapseClickListener implements View.OnClickListener{

	final AccordionAdapter adapter;
	
	private final AccordionHolder holder;
	
	private final int position;
	
	CollapseClickListener(AccordionAdapter adapter, AccordionHolder holder, int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v){
		if(holder.toggleLayout.getVisibility() == View.VISIBLE){
			holder.toggleLayout.setVisibility(View.GONE);
			holder.button.setVisibility(View.VISIBLE);
			adapter.toggleExpanded(position);
		}
	}
}
