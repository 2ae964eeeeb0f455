package com.eltelio.parsing;

import java.util.ArrayList;

/*
 * 
 * Holds the infinitives read from verbs.xml: tokens is the last <inf> text split on '-', and
 * infinitives gathers the part before the first '-' of each
 * 
 */
public final class InfinitiveCollector {

	public String[] tokens;
	public ArrayList infinitives = new ArrayList();

}
