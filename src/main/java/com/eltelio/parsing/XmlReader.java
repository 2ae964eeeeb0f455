package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the two word orders ("alt" elements) of the sentence whose "eng" is engContent: the
 * first has the object pronoun on the left, the second on the right. The list is kept, so a
 * second call on a parser that is already read returns the same forms.
 */
public final class XmlReader
{
	private ArrayList forms = new ArrayList();

	public final ArrayList readGenderForms(XmlPullParser parser, String engContent) throws XmlPullParserException, IOException
	{
		boolean found = false;
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName().equals("eng"))
				{
					found = parser.nextText().equals(engContent);
				}
				else if (found && parser.getName().equals("alt"))
				{
					forms.add(parser.nextText());
				}
			}
		}
		return forms;
	}
}
