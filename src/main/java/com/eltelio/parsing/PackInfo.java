package com.eltelio.parsing;

/**
 * The title and English description of one exercise pack, as read by SentenceXmlParser.
 */
public final class PackInfo
{
	public String title;
	public String englishText;
}
