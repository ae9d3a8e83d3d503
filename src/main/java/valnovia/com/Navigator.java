/*
 * Holds the browsing state and turns page ids into screens. Much of the state is static (mode,
 * currentId, screenType, browseMode, lastTapTime, levelIndex, endAttributes) and is shared with
 * the other screens. loadPage picks an XML file from the id, parses it with PageParser and, by
 * mode, builds a MainMenu, PageView or ArticleScreen, fetching article text over HTTP when it
 * carries a uid marker. The home page must be loaded first, since it fills endAttributes, which
 * later page loads and search rely on. loadFavorites reads the "favorite" record store, and search
 * tries titles before full text.
 */
package valnovia.com;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.aj;
import unnamed.ak;
import unnamed.am;
import unnamed.ao;
import unnamed.ap;
import unnamed.br;
import unnamed.l;
import unnamed.m;

public final class Navigator {
	private PageParser parser = null;
	private Hashtable data = null;
	public static String  xmlFilePath = "/xmlfile";
	public static final byte HOME_PAGE = 1;
	public static final byte THERAPY_PAGE = 2;
	public static final byte ARTICLE_PAGE = 3;
	public int linkIndex;
	public static String currentId;
	public static byte mode = 0;
	Vector pendingItems = new Vector();
	String[] links = null;
	public static byte screenType = 0;
	/** Which list the entries came from: 0 browse, 1 favorites, 2 search. */
	public static byte browseMode = 0;
	String currentTitle = "";
	boolean animate=false;
	private ao screen;
	Vector favoriteTitles;
	private Vector favoriteRecordIds;
	Vector favoriteIds;
	/**
	 * -1 while on the home page; otherwise the index of the XML file that holds the current page.
	 */
	private static byte levelIndex = -1;
	/**
	 * Upper id bounds, one per XML file, copied from the home page's "endattributes" entry.
	 */
	private static String[] endAttributes = null;
	public static long lastTapTime = 0;
	public String lastSearch =null;
	
	
	public Navigator(Mobiviewer mobiviewer) {
		
		ap logo = null;
		aj theme = null;
		// create the screen
		screen = new ao();
		try 
		{    
	        theme = aj.a("/Theme.res");
	        logo = ap.a("/images/final.png");
	        LogoComponent component = new LogoComponent(logo);
	        screen.a_16(component);
	        screen.g_4().e(0);
	    } 
	    catch (IOException ioe) 
	    {
    		ioe.printStackTrace(); 
	    }
        m.a().a(theme.a_5(theme.a_2()[0]));
    	parser =new PageParser();
	}
	/**
	 * Parse the page
	 */
	public void loadPage(String pageId, boolean fromNetwork)
	{
		boolean flag = true;
		// Any id other than "-1" leads to the range search below; "-1" forces the home file.
		if(!pageId.equals("-1") && levelIndex == -1)
		{
			levelIndex = 0;
		}
		else if(pageId.equals("-1"))
		{
			levelIndex = -1;
		}
		if(levelIndex!=-1)
		{
			// Since flag is true, the file chosen is the first whose bound is not below the id, or
			// the last one when the id exceeds every bound: bounds {"100","250","400"} and id
			// "180" give 180 <= 250 at i = 1, so "/xmlfile_1.xml". Ids and bounds must parse as
			// ints.
			for(byte i = 0; i < endAttributes.length ; i++)
			{
				if((!flag && Integer.parseInt(pageId) < Integer.parseInt(endAttributes[i])) 
						|| (flag && Integer.parseInt(pageId) <= Integer.parseInt(endAttributes[i])))
				{
					levelIndex = i;
					break;
				}
				levelIndex = i;
			}
		}
		// The path is updated before parsePage runs; page "-1" uses "/xmlfile_-1.xml".
		xmlFilePath = "/xmlfile_"+ levelIndex + ".xml";
		try
		{
			data = parser.parsePage(pageId);
		}
		catch(XmlPullParserException exp){exp.printStackTrace();}
		catch(IOException ex){ex.printStackTrace();}
		// If parsing threw, data still holds the previous table, which is what is read below.
		if(mode == HOME_PAGE)
		{
			// endAttributes is refreshed on every home page load.
			Vector temp = (Vector)data.get("endattributes");
			endAttributes = new String[temp.size()];
			temp.copyInto(endAttributes);
			temp = (Vector)data.get("links");
			String[] vStrArray = new String[temp.size()];
			//copy into String array
			temp.copyInto(vStrArray);
			new MainMenu(this, vStrArray);
		}
		else if(mode == THERAPY_PAGE)
		{
			Vector temp = (Vector)data.get("links");
			String[] vStrArray1 = new String[temp.size()];
			//copy into String array
			temp.copyInto(vStrArray1);
			
			new PageView(this, vStrArray1, currentTitle);
			
		}
		else if(mode == ARTICLE_PAGE)
		{
			String str = (String)data.get("t");
			final String str2UID = "!!uid!!";
			// Text starting with the marker is fetched remotely, so "!!uid!!42" becomes
			// fetchText("42").
			if(str.startsWith(str2UID))
			{
				str = str.substring(str2UID.length());
				str = fetchText(str);
			}
			final String pageTitle = (String)data.get("pageTitle");
			new ArticleScreen(this, str,  pageTitle);
		}
	}
	
	/**
	 * Fetches the text between the t tags of the page with the given uid
	 * from the content server.
	 */
	private static String fetchText(String uidV)
	{	StringBuffer urlBuf = new StringBuffer(Settings.getValue("contentPageUrl")).append("tid=")
											   .append(Settings.getValue("titleid"))
											   .append("&rid=").append(uidV)
											   .append("&uid=sampleuser");
		// The URL is contentPageUrl, then "tid=" and titleid, then "&rid=" and the uid, then a
		// fixed user parameter.
		String url = urlBuf.toString();
		try
		{
			HttpConnection conn = (HttpConnection)Connector.open(url);
			InputStream responseStream = conn.openInputStream();
			StringBuffer buf = new StringBuffer();
			int ch ;
			while ((ch = responseStream.read()) != -1) 
			{
				// Each byte becomes one char, so only single-byte text comes through unchanged.
				buf.append((char)ch);
			}
			String responseStr = buf.toString();
			responseStream.close();
			conn.close();
				// Only the text between the first <t> and the first </t> is returned; any
				// exception, including missing tags, returns the fixed message below.
				String temp1 = responseStr.substring(responseStr.indexOf("<t>") + "<t>".length() , responseStr.indexOf("</t>"));
			return temp1;
		}
		catch(Exception ex)
		{	
			return "Connection cannot be established. Please try again.";
		}
	}
	public void openFavorites(Vector favoriteV, String[] favoriteIds)
	{
		// The ids are kept in links; an empty list sends the user back to the home page.
		this.links = favoriteIds;
		if(!favoriteV.isEmpty())
		{
			String [] vString = new String[favoriteV.size()];
			favoriteV.copyInto(vString);
			new PageView(this, vString,"Favorites");
		}
		else
		{
			mode = HOME_PAGE;
			currentId = "-1";
			loadPage(currentId, true);
		}
	}
	
	/**
	 * Searches the titles, then the text, and shows the results.
	 */
	public void search(String search)
	{
		try
		{
			// Titles are searched first; the text search runs only when the title result has no
			// "links" entry, and a missing entry after both shows the no-match dialog.
			data = parser.searchTitles(search,endAttributes);
			//Check if the hash table contains links
			Vector infoV = (Vector)data.get("links");
			if(infoV == null)
			{	
				data = parser.searchText(search,endAttributes);
				infoV = (Vector)data.get("links");
				screen.C();

				if(infoV == null)
				{
					NoMatchDialog dialog= new NoMatchDialog(this);
					dialog.a(new am());
					ak text = new ak("No match found");
					text.l(4);
					dialog.a("Center", text) ;
					dialog.g_4().e(0);
					dialog.f(new br("Ok"));
					 // The dialog is handed to DelayedCenterThread rather than shown here.
					 new DelayedCenterThread(this,dialog).start();
				}
				else
				{
					String[] vStrArray = new String[infoV.size()];
					infoV.copyInto(vStrArray);
					screen.C();
					new PageView(this, vStrArray, "Search Result");
				}
			}
			else
			{
					String[] vStrArray = new String[infoV.size()];
					infoV.copyInto(vStrArray);
					screen.C();
					new PageView(this, vStrArray, "Search Result");
			}
		}
		catch(XmlPullParserException exp){exp.printStackTrace();}
		catch(IOException excep){excep.printStackTrace();}
	}
	
	/**
	 * method to center align screen
	 *
	 */
	 public void centerScreen()
	 {
		 l disp=l.a();
		 int pWi = disp.c_2();
		 int screenW = screen.c_10().k();
		 // Centres the Navigator's screen: display width 240 and preferred width 200 give x = 20;
		 // y is worked out the same way.
		 int xPos = pWi - screenW;
		 xPos = xPos/2;
		 int pHt = disp.b_5();
		 int screenH = screen.c_10().j();
		 int yPos = pHt - screenH;
		 yPos = yPos/2;
		 screen.a(xPos, xPos, yPos, yPos, false, false);
	 }
	 public void showScreen()
	 {
		 screen.C();
	 }
	public void selectLink()
	{
		// Home and therapy pages take the link at linkIndex; an article page always takes the
		// first link; other modes leave currentId unchanged.
		switch(mode)
		{
		case HOME_PAGE:
		case THERAPY_PAGE:
			currentId = parser.links[linkIndex];
			break;
		case ARTICLE_PAGE:
			currentId = parser.links[0];
		}
	}
	/**************** To getting links contents from Records**************************************/
	public String[] loadFavorites()
	{
		RecordStore database = null;
		// reset the favorite lists before loading
		favoriteTitles = new Vector();
		favoriteRecordIds = new Vector();
		favoriteIds = new Vector();
		try
		{
			// true creates the store when it does not exist yet.
			database =RecordStore.openRecordStore("favorite",true);
			if(database.getNumRecords()>0)
			{
				// No filter or comparator is given, so the order is whatever the record store
				// enumerates.
				RecordEnumeration recEnum=database.enumerateRecords(null, null, false);
				while(recEnum.hasNextElement())
				{
					// Each record is "id!!title||recordId": "57!!Intro||3" gives id "57", title
					// "Intro" and record id "3", and the three lists stay index-aligned.
					String record=new String(recEnum.nextRecord()) ;
					favoriteTitles.addElement(record.substring(record.indexOf("!!")+2,record.indexOf("||")));
					favoriteIds.addElement(record.substring(0,record.indexOf("!!")));
					favoriteRecordIds.addElement(record.substring(record.indexOf("||")+2,record.length()));
				}
				recEnum.destroy();
			}			
		}
		catch(RecordStoreException excep){excep.printStackTrace();}
		finally
		{
			try
			{
				if(database != null)
					database.closeRecordStore();
			}
			catch(RecordStoreNotOpenException ex){ex.printStackTrace();}
			catch(RecordStoreException exp){exp.printStackTrace();}
		}
		// After a store error, the ids read before the failure are still returned.
		String[] vStrArray = new String[favoriteIds.size()];
		favoriteIds.copyInto(vStrArray);
		return vStrArray;
	}
	
}
