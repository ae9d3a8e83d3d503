/*
 * Turns article markup into wrapped display lines and then paints them, sharing the results
 * through the ArticleScreen's lines, images, bulletImage and layoutDone fields. The constructor
 * loads the fonts and bullet image, reads width and screenHeight from l.a(), and runs layoutText
 * once. That pass measures each character outside tags, wraps lines, resolves <GRAPHIC> images and
 * appends every line to screen.lines. Lines with font tags are stored with a "!@" prefix and their
 * tags still in place, and each image becomes a "@!" marker paired by order with an entry in
 * screen.images. The paint method a(c) replays that list and re-reads tags word by word, so the
 * fonts, widths and markers it meets must match those the layout saw.
 */
package valnovia.com;

import java.io.IOException;

import unnamed.aj;
import unnamed.am;
import unnamed.ao;
import unnamed.ap;
import unnamed.bc;
import unnamed.bq;
import unnamed.br;
import unnamed.bv;
import unnamed.c;
import unnamed.l;
import unnamed.p;
import unnamed.v;

final class ArticleItem extends p
{
	/**
	 * Owner whose lines, images, bulletImage, layoutDone and form fields this item both fills and
	 * reads.
	 */
	private final ArticleScreen screen;
	private int contentHeight;
	private int width;
	private int screenHeight;
	/**
	 * Font in effect while measuring or drawing; both passes change it as they meet tags, and each
	 * pass starts from normalFont.
	 */
	private bv currentFont;
	private bv normalFont;
	private bv boldFont;
	private bv italicFont;
	private bv boldItalicFont;
	
	public ArticleItem(ArticleScreen articleScreen, final String content )
	{
		screen = articleScreen;
		contentHeight = 0;
		width = 0;
		screenHeight = 0;
		currentFont = null;
		normalFont = null;
		boldFont = null;
		italicFont = null;
		boldItalicFont = bv.a(0, 3, 0);
		l(true);
  
		d_3().a(bc.a(10, 10, 0));
		
		final String fontColor = Settings.getValue("unselectedColor");
		// Not inside the try below, so a setting that is not a decimal integer makes the
		// constructor throw NumberFormatException.
		int color = Integer.parseInt(fontColor);
  		
		d_3().a(color);
		
		try
		{
			// If the resource fails to load, the three fonts stay null and bulletImage stays
			// unset, so the layout below fails, is caught by the second handler, and contentHeight
			// stays 0.
			aj resources = aj.a("/font.res");
		  	normalFont = resources.a_4("normal");
		  	boldFont = resources.a_4("bold");
		  	italicFont = resources.a_4("italic");
      
		  	articleScreen.bulletImage = ap.a("/images/bullet.png");
		  }
		  catch (IOException iOException)
		  {
		  	iOException.printStackTrace();
		  }
		  
		  try
		  {
			  // layoutText reads currentFont, width and screenHeight immediately, so all three
			  // must be set before it runs.
			  currentFont = normalFont;
			  width=l.a().b_5();
			  screenHeight = l.a().c_2();
			  contentHeight = layoutText(content);
		  }
		  catch ( Exception e )
		  {
			  new ao(" Problem in Image ").A();
		  }
	  }
	  
	  /**
	   * Reports width by contentHeight, with the height at least the room left in the form:
	   * form.i() minus the k() values of b_15() and a_24(0).b_4() and 5. For example 320 - (40 +
	   * 30 + 5) = 245, so content 180 pixels tall is reported as 245.
	   */
	  public final bq a_11( )
	  {
		  int prefHeight = screen.form.i( ) - ( screen.form.b_15( ).k( ) + screen.form.a_24( 0 ).b_4( ).k( ) + 5);
		  
		  try
		  {
			  // The raise is stored in the field, so later calls never report less than the
			  // largest room seen so far.
			  if(contentHeight <= prefHeight )
				  contentHeight = prefHeight;
	
			  return new bq(width, contentHeight);
		  }
		  catch ( Exception e )
		  {
			  new ao(" calculate size").A();
			  return null;
		  }
	  }
	  
	  public final void a(c graphics)
	  {
		  try
		  {
			  int screenY = 5;
			  int imageCount = 0;
			  
			  // Tags met in the previous paint left currentFont changed, so each paint starts over
			  // from normalFont.
			  currentFont = normalFont;
			  graphics.a(currentFont);
			  graphics.a(0);

			  for( int i = 0; i < screen.lines.size( ); i++ )
			  {
				  if( screen.lines.elementAt( i ).toString( ).equals( "@!") )
				  {
					  // imageCount walks screen.images in the order the "@!" markers were added
					  // during layout, so the nth marker draws the nth image.
					  ap image = ( ap ) screen.images.elementAt( imageCount );
					  // Centres the image: with width 240 and an image 100 wide, x = 120 - 50 - 2
					  // = 68.
					  graphics.a( image, width/2 - image.a_5( )/2 - 2, screenY );
					  screenY += image.b_3( );
					  imageCount++;
				  }
				  else
				  {
					  // Tagged lines still contain their tags, so they are parsed here character
					  // by character and drawn one word at a time, each word in the font active
					  // when it ends.
					  if( screen.lines.elementAt( i ).toString( ).startsWith( "!@" ) )
					  {
						  int startPos = 0;
						  int screenX = 5;
						  int printX = 5;
						  int letterWidth = 0;
						  char currentLetter='a';
						  
						  // The "!@" prefix is cut off and a space added so the last word also
						  // reaches the space test that draws it.
						  StringBuffer lineWithFont = new StringBuffer( screen.lines.elementAt( i ).toString( ).substring( 2 ) + " ");
						  
						  for( int j = 0; j < lineWithFont.length( ); j++ )
						  {
							  if(lineWithFont.charAt(j) == '<')
							  {
								 if( j + 3 < lineWithFont.length( ) && lineWithFont.toString( ).substring(j, j + 3).equals("<i>") )
								 {
									// italic
									currentFont = italicFont;
									graphics.a(currentFont);
									lineWithFont.delete(j, j + 3);
									// The tag was deleted, so the character that followed it now
									// sits at j; stepping back makes the loop examine it next.
									j--;
									continue;
								 }
								if( j + 3 < lineWithFont.length( ) && lineWithFont.toString( ).substring(j, j + 3).equals("<b>") )
								{
									// bold
									currentFont = boldFont;
									graphics.a(currentFont);
									lineWithFont.delete(j, j + 3);
									j--;
									continue;
								}
								if( j + 4 < lineWithFont.length( ) && lineWithFont.toString( ).substring(j, j + 4).equals("<bi>") )
								{
									// boldItalic
									currentFont = boldItalicFont;
									graphics.a(currentFont);
									lineWithFont.delete(j, j + 4);
									j--;
									continue;
								}
								if( j + 5 < lineWithFont.length( ) && lineWithFont.toString( ).substring(j, j + 5).equals("<bul>") )
								{
									// bullet, with the text after it where a plain bullet line has it
									graphics.a( screen.bulletImage, 5, screenY + currentFont.a_3( ) / 4 + 1 );
									lineWithFont.delete(j, j + 5);
									// Later words start at x equal to the bullet's a_5(), the same
									// x the plain-line branch uses.
									screenX = screen.bulletImage.a_5( );
									printX = screenX;
									j--;
									continue;
								}
								// Any tag starting "</" is removed up to its '>' and restores
								// normalFont.
								if( j + 4 < lineWithFont.length( ) && lineWithFont.toString( ).substring(j, j+2).equals("</") )
								{
									// normal
									currentFont = normalFont;
									graphics.a(currentFont);
									lineWithFont.delete(j, lineWithFont.toString( ).indexOf('>', j) + 1);
									j--;
									continue;
								}
							  }
							  currentLetter = lineWithFont.charAt(j);
							  letterWidth = currentFont.a(currentLetter);
							  screenX += letterWidth;
			           
							  if(lineWithFont.charAt(j) == ' ')
							  {
								  // word is finished, draw it
								  graphics.a( lineWithFont.toString( ).substring( startPos, j ), printX, screenY );
								  startPos = j + 1;
								  printX = screenX;
							  }
						  }
					  }
					  else
					  { // check for a bullet inside of text
						  // Plain lines may still carry a <bul> tag because layoutText does not
						  // mark bullet lines with "!@"; only its first occurrence is removed.
						  if(screen.lines.elementAt(i).toString().indexOf("<bul>" ) != -1)
						  {
							  // Drops the bullet a quarter of a line advance plus 1 below the line
							  // top; with an advance of 16 that is screenY + 5.
							  graphics.a( screen.bulletImage, 5, screenY + currentFont.a_3( ) / 4 + 1 );
							  StringBuffer bulletText= new StringBuffer(screen.lines.elementAt(i).toString());
							  bulletText.delete(bulletText.toString().indexOf("<bul>"), bulletText.toString().indexOf("<bul>")+5);
							  graphics.a( bulletText.toString( ), screen.bulletImage.a_5( ) , screenY );
						  }
						  else
							  graphics.a( screen.lines.elementAt(i).toString( ), 5, screenY );
					  }

					  screenY += currentFont.a_3( );
				  }
			  }
	  } 
	catch ( Exception e )
	  {
		  new ao(" calculate size").A();
	  }
  }
  
  /**
   * Walks the content once, adding each character's width to screenX from 5 and wrapping when it
   * passes width - 5. foundBreak stays true until a space is seen on the current line, and
   * lastSpace is the index just after it; specialFont records that a font tag occurred since the
   * last stored line, which earns that line its "!@" prefix. Returns the final y plus one line
   * advance.
   */
  private int layoutText(final String content)
  {  
	  StringBuffer text = new StringBuffer(content);
	  int screenX = 5;
	  int screenY = 5;
	  int startPos = 0;
	  int letterWidth = 0;
	  int lastSpace = 0;
	  boolean foundBreak = true;
	  boolean specialFont = false;
	  int imageCount = 0;
	  text.append(" ");
     
	  a_13( ).a(currentFont);
     
	  for (int j = 0; j < text.length(); j++)
		  {
			  if(text.charAt(j) == '<')
			  {
				if(j + 3 < text.length() && text.toString().substring(j, j + 3).equals("<i>"))
				{
					currentFont = italicFont;
					a_13( ).a(currentFont);
					j += 3;
					// Font tags are skipped, not deleted, so they stay in the stored line for
					// paint; after the loop's increment j sits just past the tag, and tag
					// characters are never measured.
					j--;
					specialFont = true;
					continue;
				}
				if(j + 3 < text.length() && text.toString().substring(j, j + 3).equals("<b>"))
				{
					currentFont = boldFont;
					a_13( ).a(currentFont);
					j += 3;
					j--;
					specialFont = true;
					continue;
				}
				if(j + 4 < text.length() && text.toString().substring(j, j + 4).equals("<bi>"))
				{
				currentFont = boldItalicFont;
				a_13( ).a(currentFont);
				j += 4;
				j--;
				specialFont = true;
				continue;
				}
		
				if(j + 5 < text.length() && text.toString().substring(j, j + 5).equals("<bul>"))
				{
					j += 5;
					j--;
					// Reserves the bullet's width on the line; <bul> alone does not set
					// specialFont, so such lines are stored plain and handled by paint's bullet
					// branch.
					screenX+=screen.bulletImage.a_5() ;
					continue;
				}
		
				if(j + 4 < text.length() && text.toString().substring(j, j+2).equals("</"))
				{
					// Lands j just past the '>' so any closing tag, whatever its name, is skipped
					// and normalFont restored.
					j = text.toString().indexOf('>', j) + 1;
					currentFont = normalFont;
					a_13( ).a(currentFont);
					j--;
					specialFont = true;
					continue;
				}
				if(j + 5 < text.length() && text.toString().substring(j, j + 5).equals("<br/>"))
				{
					// Unlike the font tags, <br/> is deleted, so the text after it now starts at j
					// and becomes the next line's start.
					text.delete( j, j + 5 );
		
				  if( specialFont == false )
				  {
					  // line is finished, store it
					  screen.lines.addElement( text.toString( ).substring( startPos, j ).trim( ) );
				  }
				  else
				  {
					  // line is finished, store it
					  screen.lines.addElement( "!@" + text.toString( ).substring( startPos, j ).trim( ) );
					  specialFont = false;
				  }
		
					  startPos = j;
					  foundBreak = true;
					  screenX = 5;
					  screenY += currentFont.a_3( );
					  j--;
					  continue;
			}
			if(j + 9 < text.length() && text.toString().substring(j, j + 9).equals("<GRAPHIC>"))
			{
				// For "x <GRAPHIC> pic.png </GRAPHIC>", the opening tag is removed here and the
				// path and closing tag further down, and the line list gains "x" followed by "@!".
				text.delete( j, j + 9 );
				// Text before the image on its line is stored first, so that it is drawn above it.
				String pendingText = text.toString( ).substring( startPos, j ).trim( );
				if( pendingText.length( ) > 0 )
				{
					screen.lines.addElement( ( specialFont ? "!@" : "" ) + pendingText );
					specialFont = false;
					screenY += currentFont.a_3( );
				}
				startPos = j;
				foundBreak = true;
				int endTag = j;
				// If the closing tag is missing, substring eventually throws outside the try below
				// and layoutText ends with that exception.
				while( text.toString( ).substring( endTag, endTag + 10 ).equals(
				"</GRAPHIC>" ) == false )
				{
					endTag++;
				}
		
				String imagePath = text.toString( ).substring( j, endTag ).trim( );
				if( Settings.getValue("downloadImage").equals("true") )
				{
					// In download mode the path becomes a request built from the url and titleid
					// settings, width - 15 and screenHeight; with width 240 the width parameter is
					// 225.
					imagePath = Settings.getValue("url")
					+ imagePath + "&loc=" + Settings.getValue("titleid") + "&width="
					+ ( width-15 ) + "&height=" + screenHeight ;
		
				}
				text.delete( j, endTag );
		
				try
				{
					ap img=null;
					screenX = 5;

					// Once layoutDone is true, neither branch loads anything and only the stored
					// image's height is used below.
					if( Settings.getValue("downloadImage").equals("false") && screen.layoutDone == false )
					{
						// Maps "pic.png" to "/images/pic" plus the imageFormat setting; a path
						// without ".png" makes substring throw and falls to the thumbnail.
						String fileName = imagePath.substring(0, imagePath.indexOf(".png"));
						img = ap.a( "/images/" + fileName + Settings.getValue( "imageFormat" ) );
						if (img.a_5() > width-15)
							img = img.b( width-15 );
					}
					else if( Settings.getValue("downloadImage").equals("true") && screen.layoutDone == false )
					{
						ImageLoader imageLoader =new ImageLoader( this,imagePath );
						Thread imageThread=new Thread( imageLoader,"ThreadGetter" );
						imageThread.start();
						// Polls every 500 ms for up to 40 rounds, about 20 seconds; a loader still
						// running on the last round is closed and counted as a failure.
						for (int i = 0; i < 40; i++)
						{
						  Thread.sleep(500);
						  if (imageLoader.isRunning())
						  {
							  if (i+1 == 40)
							  {
								  imageLoader.close();
								  ImageLoader.incrementFailureCount();
							  }
						  }
						  else
						  {
							  break;
						  }
				        }
						img = imageLoader.getImage();
			  
						// A null image, from a timeout or a loader error, is turned into an
						// exception so the catch below installs the thumbnail.
						if (img == null)
						{
							throw new Exception(imageLoader.getErrorMessage() == null ? "Downloading Image timed out" : imageLoader.getErrorMessage());
						}
					}
					screen.lines.addElement("@!");

					if (screen.layoutDone == false)
					{
						screen.images.addElement( img );
						screenY += img.b_3( );
					}
					else
					{
						ap image = ( ap ) screen.images.elementAt( imageCount );
						screenY += image.b_3( );
					}
				}
				catch( Exception e )
				{
					// The network error dialog is built only when ImageLoader.getFailureCount()
					// returns exactly 1.
					if (ImageLoader.getFailureCount() == 1)
					{
						String message = "A Network error occured,  No images will be available until it is fixed\n\n Reason: " + e.getMessage();
						ao dialog = new CmdErrorScreen(screen);
						dialog.a(new am());
						dialog.g_4().e(0);

						v messageText = new v(message, 12, 16);
						messageText.n(1);
						dialog.a("Center", messageText);
						dialog.f(new br("Ok"));

						int dialogWidth = dialog.c_10().k();
						dialogWidth = l.a().c_2()/2-dialogWidth/2-40;
						int dialogHeight = dialog.c_10().j();
						dialogHeight = l.a().b_5()/2-dialogHeight/2-40;

						int yAxis = dialogHeight;
						if (dialogHeight < 0)
							yAxis = 10;
						dialog.a(dialogWidth, dialogWidth, yAxis, yAxis, false, false);
					}
					try
					{
						// The fallback still adds a marker, paired with the thumbnail image.
						screen.lines.addElement("@!");
						if (screen.layoutDone == false)
						{
							ap image = ap.a( "/images/thumbnail.png" );
							screen.images.addElement( image );
							screenY += image.b_3( );
						}
						else
						{
							ap image = ( ap ) screen.images.elementAt( imageCount );
							screenY += image.b_3( );
						}
					}
					catch (Exception ex){}
				}
		
				text.delete( j, j + 10 );
				j--;
				imageCount++;
				continue;
			}
			}
		
			char letter = text.charAt( j );
			letterWidth = currentFont.a( letter );
			screenX += letterWidth; 
		
			if(screenX > width-5 )
			{	
			if( foundBreak == false )
			{	// a space was found in the current line, wrap at the last space
				  screenY += currentFont.a_3( );
				  screenX = 5;
				  // Rewinds to the last space: with width 60 and 10-pixel letters, "aaa bbb"
				  // overflows at index 5, j becomes 3, the stored line is "aaa", and measuring
				  // restarts at the first 'b' with x = 5.
				  j = lastSpace - 1;
				  foundBreak = true;
	
				  if( specialFont == false )
				  {
					  // line is finished, store it
					  screen.lines.addElement( text.toString( ).substring( startPos, j ).trim( ) );
				  }
				  else
				  { // line is finished, store it
					  screen.lines.addElement( "!@" + text.toString( ).substring( startPos, j ).trim( ) );
					  specialFont = false;
				  }
		
				  startPos = j;
			}
			else
			{
				/* no space in the current line, break inside the word
				* and continue with next line*/
				  screenY += currentFont.a_3( );
				  // After j--, the line is stored up to index j, the next line starts there, and
				  // scanning resumes at the overflowing character with x = 5.
				  j--;
				  screenX = 5;
	
				  if( specialFont == false )
				  {
					  // line is finished, store it
					  screen.lines.addElement( text.toString( ).substring( startPos, j ).trim( ) );
				  }
				  else
				  {
					  // line is finished, store it
					  screen.lines.addElement( "!@" + text.toString( ).substring( startPos, j ).trim( ) );
					  specialFont = false;
				  }
				  startPos = j;
			  }
		  }
		  else
		  {
			  if(text.charAt(j) == ' ')
			  {
				  // A space is recorded only while the line still fits; lastSpace points to the
				  // character after it.
				  foundBreak = false;
				  lastSpace = j + 1;
			  }
		  }
		  }
		  // line is finished, store it
		  if (specialFont == false)
		  {
			  screen.lines.addElement(text.toString( ).substring( startPos, text.length( )).trim( ));
		  }
		  else
		  {
			  screen.lines.addElement("!@" + text.toString( ).substring( startPos, text.length( ) ).trim( ) );
		  }

	 // Any later call reuses screen.images instead of loading images again.
	 screen.layoutDone = true;
	// Adds one more line advance for the last line; two breaks with a 16-pixel advance from y = 5
	// give 5 + 32 + 16 = 53.
	return screenY + currentFont.a_3( );
	}
}
