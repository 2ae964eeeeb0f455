package com.eltelio.parsing;

import com.eltelio.exercise_packs.SentenceLists;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Loads one sentence of a pack: its English words ("eng" split on '/') into englishWords, its word
 * order ("eo" split on ',') into wordOrder and its entries ("w") as {tag, word} into entries.
 */
public final class DataLoader
{
	public final SentenceLists load(XmlPullParser parser, String engContent) throws XmlPullParserException, IOException
	{
		SentenceLists lists = new SentenceLists();
		boolean found = false;
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName().equals("eng"))
				{
					String eng = parser.nextText();
					found = eng.equals(engContent);
					if (found)
					{
						for (String word : eng.split("/"))
						{
							lists.englishWords.add(word);
						}
					}
				}
				else if (found && parser.getName().equals("eo"))
				{
					for (String order : parser.nextText().split(","))
					{
						lists.wordOrder.add(order.trim());
					}
				}
				else if (found && parser.getName().equals("w"))
				{
					lists.entries.add(new String[] {parser.getAttributeValue(null, "t"), parser.nextText()});
				}
			}
		}
		return lists;
	}
}
