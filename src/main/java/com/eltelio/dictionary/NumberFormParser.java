package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Maps the first part of each "num" entry to the rest of its dash-separated text
public final class NumberFormParser 
{
	private HashMap 	wordToForm = new HashMap(); 		// The HashMap to return after parsing the XML
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML
	/**
	 * Must be empty before each entry; it is only filled and reset in the branch for three or more
	 * parts.
	 */
	private String 		suffixBuffer = "";

	public final HashMap parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("num"))
				{
					eventType = parser.next ();
					parts = parser.getText ().split ("-");
					
					// Everything after the first dash is kept, dashes included: "a-b-c" maps "a"
					// to "b-c".
					if (parts.length > 2)
					{
						for (int i = 2; i < parts.length; i++)
						{
							suffixBuffer += "-" + parts [i];
						}

						wordToForm.put (parts [0], parts [1] + suffixBuffer);
						// empty the suffix buffer for the use with next number
						suffixBuffer = "";
					}
					else
					{
						wordToForm.put (parts [0], parts [1]);
					}
				}
			}

			eventType = parser.next ();
		}
		
		return wordToForm;
	}
}
