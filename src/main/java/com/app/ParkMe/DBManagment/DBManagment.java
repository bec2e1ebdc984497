/*
 * Turns a list of XML elements into rows of the park table and writes them all through the app's
 * content resolver in one bulk insert. parseListNode walks the nodes and reads each named field
 * with ParserXML. It passes the values to insertParkInBase, which packs them into a ContentValues
 * keyed by PARK_TABLE column names. The filled array then goes to bulkInsert on
 * PARK_TABLE.CONTENT_URI. A lazily created singleton holds the Context needed to reach the
 * resolver.
 */
package com.app.ParkMe.DBManagment;

import android.content.ContentValues;
import android.content.Context;

import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent;
import com.app.ParkMe.Parser.ParserXML;
import com.app.ParkMe.Utils.Constant;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class for managing of database
 */
public class DBManagment implements Constant {
	
	/**
	 * Instance of this class
	 */
	private static DBManagment	mInstance;
	
	/**
	 * Context used to reach the content resolver
	 */
	private Context				mContext;
	
	/**
	 * Implementation of the singleton
	 * @return mInstance Value of mInstance
	 */
	public static DBManagment	getInstance (Context ctx) {
		// The first caller's Context is kept for as long as the instance lives, and contexts
		// passed on later calls are ignored.
		if (mInstance == null) {
			mInstance = new DBManagment (ctx);
		}
		return (mInstance);
	}
	

	/**
	 * Private, so instances come only from getInstance.
	 */
	private DBManagment (Context ctx) {
		mContext = ctx;
	}
	
	/**
	 * Method for parsing and insertion into database
	 * @param listNode Nodes to parse
	 */
	public void	parseListNode (NodeList listNode) {
				
		// There is one slot per node, so an empty list yields a zero-length array and bulkInsert
		// receives no rows.
		ContentValues []tab  = new ContentValues[listNode.getLength ()];
		
		for (int i = 0; i < listNode.getLength (); ++i) {
			// Each node is cast to Element, so the list must hold only element nodes; any other
			// node type throws ClassCastException here.
			Element elem = (Element)listNode.item (i);
			// The loop index becomes the row id, so n nodes give ids 0 to n-1. Values are matched
			// to insertParkInBase purely by position; for example, the LONGITUDE tag value lands
			// in the longitude argument because both are second to last.
			tab[i] = DBManagment.getInstance (mContext).insertParkInBase (
					ParserXML.getInstance ().getValue (elem, PARTITION_KEY),
					ParserXML.getInstance ().getValue (elem, ROW_KEY),
					ParserXML.getInstance ().getValue (elem, TIMESTAMP),
					ParserXML.getInstance ().getValue (elem, ENTITY_ID),
					ParserXML.getInstance ().getValue (elem, RAISON_SOCIAL),
					ParserXML.getInstance ().getValue (elem, TYPE),
					ParserXML.getInstance ().getValue (elem, SOUS_TYPE),
					ParserXML.getInstance ().getValue (elem, LIGNE_ADDR_1),
					ParserXML.getInstance ().getValue (elem, NUMERO),
					ParserXML.getInstance ().getValue (elem, COMPL_NUMERO),
					ParserXML.getInstance ().getValue (elem, TYPE_DE_VOIE),
					ParserXML.getInstance ().getValue (elem, VOIE),
					ParserXML.getInstance ().getValue (elem, LIGNE_ADDR_3),
					ParserXML.getInstance ().getValue (elem, BOITE_POSTALE),
					ParserXML.getInstance ().getValue (elem, CODE_POSTAL),
					ParserXML.getInstance ().getValue (elem, VILLE),
					ParserXML.getInstance ().getValue (elem, BUREAU_DISTRIB),
					ParserXML.getInstance ().getValue (elem, INDIC_CEDEX),
					ParserXML.getInstance ().getValue (elem, CDEX),
					ParserXML.getInstance ().getValue (elem, TELEPHONE),
					ParserXML.getInstance ().getValue (elem, MAIL),
					ParserXML.getInstance ().getValue (elem, WEB),
					ParserXML.getInstance ().getValue (elem, LONGITUDE),
					ParserXML.getInstance ().getValue (elem, LATITUDE), i);
		}
        // All rows go to the resolver in a single call rather than one insert per node, and the
        // returned count is not used.
        mContext.getContentResolver ().bulkInsert (HelpMeToParkMeContent.PARK_TABLE.CONTENT_URI, tab);		
	}
	
	/**
	 * Builds one row without touching the database. Each argument is stored under its PARK_TABLE
	 * column name; id goes in as an int and every other field stays a String.
	 */
	private ContentValues	insertParkInBase (String PartitionKey, String RowKey, String Timestamp, String entityid,
			String raisonsociale, String type, String sous_type, String ligneadresse1, String numero, String compl_num,
			String type_voie, String voie, String lign_addr_3, String boite_postale, String codepostal, String ville,
			String bureaudistributeur, String indicateurcdex, String cdex, String telephone, String mail, String web,
			String longitude, String latitude, int id) {
        ContentValues values = new ContentValues ();
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.ID.getName (), id);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.PARTITION_KEY.getName (), PartitionKey);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.ROW_KEY.getName (), RowKey);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.TIMESTAMP.getName (), Timestamp);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.ENTITY_ID.getName (), entityid);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.RAISON_SOCIAL.getName (), raisonsociale);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.TYPE.getName (), type);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.SOUS_TYPE.getName (), sous_type);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.LIGNE_ADDR_1.getName (), ligneadresse1);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.NUMERO.getName (), numero);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.COMPL_NUMERO.getName (), compl_num);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.TYPE_VOIE.getName (), type_voie);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.VOIE.getName (), voie);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.LIGNE_ADDR_3.getName (), lign_addr_3);
        // Parameter, tag-constant and column names differ in a few places, such as BOITE_POSTALE
        // to BOITE_POSTAL, CDEX to CEDEX and WEB to ADDR_WEB. The pairing is fixed by argument
        // position, not by name.
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.BOITE_POSTAL.getName (), boite_postale);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.CODE_POSTAL.getName (), codepostal);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.VILLE.getName (), ville);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.BUREAU_DISTRIB.getName (), bureaudistributeur);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.INDIC_CEDEX.getName (), indicateurcdex);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.CEDEX.getName (), cdex);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.TELEPHONE.getName (), telephone);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.MAIL.getName (), mail);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.ADDR_WEB.getName (), web);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.LONGITUDE.getName (), longitude);
        values.put (HelpMeToParkMeContent.PARK_TABLE.Columns.LATITUDE.getName (), latitude);

        return (values);
	}
}
