/*
 * Reads text values out of DOM elements of the XML feed through one lazily created shared
 * instance. getValue returns the text of the first matching element, or an empty string when there
 * is none.
 */
package com.app.ParkMe.Parser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class for reading values out of the XML feed
 */
public class ParserXML {

	/**
	 * Instance of this class
	 */
	private static ParserXML	mInstance;

	/**
	 * Implementation of the singleton
	 * @return mInstance Value of mInstance
	 */
	public static ParserXML	getInstance () {
		if (mInstance == null) {
			mInstance = new ParserXML ();
		}
		return (mInstance);
	}

	private ParserXML () {
	}

	/**
	 * Text of the first element named tag inside elem
	 * @return The text, or an empty string when elem holds no such element
	 */
	public String	getValue (Element elem, String tag) {
		NodeList nodes = elem.getElementsByTagName (tag);
		// Searches descendants at any depth, not only direct children; with no match it returns ""
		// rather than null.
		return (nodes.getLength () == 0 ? "" : nodes.item (0).getTextContent ());
	}
}
