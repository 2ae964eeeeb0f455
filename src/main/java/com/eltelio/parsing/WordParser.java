package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Reads the words of one group of a dictionary xml file
 */
public interface WordParser {

	public ArrayList parse(XmlPullParser parser, String groupId)
			throws XmlPullParserException, IOException;
}
