/*
 * Shows one article and handles its commands, keeping favorites in the record store "favorite" as
 * records of the form id!!pageTitle||recordId. The constructor inserts spaces before tags, builds
 * the form and its title group, picks a background by comparing l.a().b_5() with l.a().c_2(), and
 * adds an ArticleItem, which fills the shared lines, images, bulletImage and layoutDone fields
 * while it is constructed. The handler a(q) dispatches on command ids 1 to 5: Back navigates by
 * Navigator.screenType and the pendingItems stack, while Favorite, Add and Remove look up, add and
 * delete records. Remove depends on a lookup having set favoriteRecordId first.
 */
package valnovia.com;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import unnamed.ah;
import unnamed.ai;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.ao;
import unnamed.ap;
import unnamed.at;
import unnamed.b;
import unnamed.br;
import unnamed.e;
import unnamed.l;
import unnamed.p;
import unnamed.q;
import unnamed.z;

final class ArticleScreen extends p implements z
{
	/**
	 * The ids 1 to 4 given here are the case labels that a(q) switches on.
	 */
	private br backCommand = new br("Back", 1);
	private br favoriteCommand = new br("Favorite", 2);
	private br addCommand = new br("Add", 3);
	private br removeCommand = new br("Remove", 4);
	al form;
	Navigator navigator;
	private String pageTitle;
	/**
	 * Written by ArticleItem's layout and read by its paint: "@!" marks an image, a "!@" prefix
	 * marks a line with font tags, anything else is plain text.
	 */
	Vector lines = new Vector();
	private String favoriteRecordId = null;
	Vector images = new Vector();
	/**
	 * Set by the first layout; once true, layout reuses images instead of loading them.
	 */
	boolean layoutDone = false;
	ap bulletImage;
	
	public ArticleScreen(Navigator navigator, String content, String title)
	{
		this.navigator = navigator;
		pageTitle = title;
		
		// With a space before every tag, paint draws the word in front of a tag in the font active
		// before it, ahead of the font change.
		content = spaceBeforeTags(content);

		e titleItemGroup = new e(new at(2));
		form = new ArticleForm(this, title, titleItemGroup, content);
		form.a(new at(2));

        if (b.a())
			form.a(ai.b(500, false));
        else
			form.a(ah.b(0, false, 500));
        
        try
        {
        	// bg1 when b_5() is the smaller value, otherwise bg2; a failed load is only printed.
        	if (l.a().b_5() < l.a().c_2())
        		form.a(ap.a("/icons/bg1.jpg"));
        	else
        		form.a(ap.a("/icons/bg2.jpg"));
        }
        catch ( Exception e )
        {
        	e.printStackTrace();
        }
	
		// Layout runs inside this constructor call, so lines and images are filled before the item
		// is added to the group.
		ArticleItem item = new ArticleItem(this, content);
		titleItemGroup.a_16(item);
		titleItemGroup.a_13().b(10, 10, 0, 0);
		
		form.a_16(titleItemGroup);
		form.f(backCommand);

        // Screen type 4 gets no Favorite command.
        if (Navigator.screenType!=4)
		  form.f(favoriteCommand);
		form.a(this);

		navigator.showScreen();
		System.gc();
		form.A();

		// Stamped last so a Back within 800 ms of opening is ignored by case 1.
		Navigator.lastTapTime = System.currentTimeMillis();
	}
	
	/**
	 * Inserts a space before each '<' that lacks one, except at indexes 0 and 1; "ab<b>x" becomes
	 * "ab <b>x", and the '<', now at i + 1, is then already preceded by a space.
	 */
	private static String spaceBeforeTags(String content)
	{
		StringBuffer taggedContent = new StringBuffer(content);
		for( int i = 0; i < taggedContent.length( ); i++ )
		{
			if( taggedContent.charAt( i ) == '<' )
			{
				if( i > 1 && taggedContent.charAt( i - 1 ) != ' ' )
				{
					taggedContent.insert( i, ' ' );
				}
			}
		}
		return taggedContent.toString( );
	}
	
	/**
	 * Dispatches on the command's id; ids other than 1 to 5 do nothing.
	 */
	public final void a( q event )
	{
		final br command = event.a_2();
		switch( command.a( ) )
		{
			case 1:
				// ignore back presses that follow each other too quickly
				if( System.currentTimeMillis( ) - Navigator.lastTapTime < 800 )
				{
					// Each ignored press restarts the 800 ms window.
					Navigator.lastTapTime = System.currentTimeMillis( );
					return;
				}
				
				navigator.animate = true;
				navigator.centerScreen( );
				
				if ( Navigator.screenType == 4 )
				{
					navigator.loadPage( Navigator.currentId, true);
				}
				else if ( Navigator.screenType == 1 )
				{
					String[ ] favorites = navigator.loadFavorites();
					new FavoritesListThread( this, favorites).start( );
				}
				else if (Navigator.screenType == 0 )
				{
					// removeElementAt throws on an empty Vector, so this branch needs at least one
					// entry. currentId becomes the new top entry, or "-1" once the stack is empty.
					navigator.pendingItems.removeElementAt(navigator.pendingItems.size( ) - 1);
					
					if (! navigator.pendingItems.isEmpty( ))
						Navigator.currentId =(String) navigator.pendingItems.lastElement( );
					else
						Navigator.currentId = "-1";

					new ReloadHomeThread( this ).start( );
				}
				else if ( Navigator.screenType == 2 )
				{
					// Reads the top entry before popping it, so currentId becomes the entry
					// removed; an empty stack makes lastElement throw.
					Navigator.currentId = ( String ) navigator.pendingItems.lastElement( );
					navigator.pendingItems.removeElementAt(navigator.pendingItems.size( ) - 1);
					new ReloadThread(this).start( );
				}
				break;
				
			case 2:
		        // isFavorite also stores the matching record id in favoriteRecordId, and case 4
		        // reads it. The Remove dialog is only shown after this lookup found a match.
		        if ( ( Navigator.screenType == 0 || Navigator.screenType == 2 ) && isFavorite( ( navigator.pendingItems.lastElement( ) ).toString() ) )
			        	showRemoveDialog( );
		        else
		        {
		        	// On the favorites list the id comes from favoriteIds at linkIndex instead of
		        	// the pending stack.
		        	if ( ( Navigator.screenType == 1 ) && isFavorite( ( navigator.favoriteIds.elementAt( navigator.linkIndex) ).toString( ) ) )
		        		showRemoveDialog( );
		        	else
		        	{
					ao dialog = new AddFavoriteDialog(this);
					dialog.a(new am());

					ak title = new ak("Add to Favorite");
					title.l(4);
					dialog.a("Center", title);

					dialog.f(addCommand);
					
					dialog.f(new PageCommand(this,"Cancel"));

					dialog.g_4().e(0);
					dialog.a(this);

		           	 	int dialogWidth,dialogHeight,xAxis,yAxis;

		            	dialogWidth = dialog.c_10().k();
		                // Both x arguments use half of l.a().c_2() minus half the dialog's k()
		                // minus 40, e.g. 320 and 200 give 20; y falls back to 10 when negative.
		                dialogWidth=l.a().c_2()/2-dialogWidth/2-40;
		                dialogHeight = dialog.c_10().j();
		                dialogHeight=l.a().b_5()/2-dialogHeight/2-40;

		                xAxis=dialogWidth;
		                yAxis=dialogHeight;
		                if(dialogHeight<0)
		                	yAxis=10;

		                dialog.a(dialogWidth,xAxis,yAxis,yAxis, false,false);
		        	}
		        }
				break;
				
			case 3:
		        	// Saves under the same id that case 2 looked up; other screen types save
		        	// nothing.
		        	if (( Navigator.screenType == 0 || Navigator.screenType == 2 ))
		     		   saveFavorite((navigator.pendingItems.lastElement()).toString( ));
		        	else if (Navigator.screenType == 1 )
		        			saveFavorite((navigator.favoriteIds.elementAt(navigator.linkIndex)).toString( ));

				break;
				
			case 4:
				// favoriteRecordId is set only by isFavorite. While it is still null, parseInt
				// throws NumberFormatException.
				int handle= Integer.parseInt(favoriteRecordId);

				RecordStore reader = null;
				try
				{
					reader = RecordStore.openRecordStore("favorite", true);
					reader.deleteRecord( handle );
				}
				catch (RecordStoreException recordStoreException)
				{
					recordStoreException.printStackTrace();
				}
				finally
				{
					try
					{
						reader.closeRecordStore( );
					}
					catch (RecordStoreNotOpenException recordStoreNotOpenException)
					{
						recordStoreNotOpenException.printStackTrace();
					}
					catch (RecordStoreException recordStoreException)
					{
						recordStoreException.printStackTrace();
					}
				}
				break;
				
			case 5:
				  // Resets to the id "-1" and loads it before clearing the pending stack.
				  form.b ( ah.b ( 0, true, 500 ) );
				  Navigator.currentId= "-1";
				  navigator.loadPage(Navigator.currentId, true);
				  navigator.pendingItems.removeAllElements( );
				  break;
				
			default:
				break;
		}
	}
	
	/**
	 * Builds the same centred dialog as the Add branch, but with the Remove command (id 4) and a
	 * NoopCommand for Cancel.
	 */
	private void showRemoveDialog()
	{
		ao dialog = new RemoveFavoriteDialog(this);
		dialog.a(new am());
		
		ak title = new ak("Remove from Favorite");
		title.l(4);
		dialog.a( "Center", title);
		dialog.f(removeCommand);
		
		dialog.f(new NoopCommand(this, "Cancel"));

		dialog.g_4().e(0);
		dialog.a(this);

        int dialogWidth = dialog.c_10().k();
        dialogWidth=l.a().c_2()/2-dialogWidth/2-40;
        int dialogHeight = dialog.c_10().j();
        dialogHeight=l.a().b_5()/2-dialogHeight/2-40;

        int xAxis=dialogWidth;
        int yAxis=dialogHeight;
        if(dialogHeight<0)
        	yAxis=10;
		dialog.a(dialogWidth,xAxis,yAxis,yAxis, false,false);
	}
	
	/**
	 * Opening with true creates the "favorite" store if it does not exist. Every record must
	 * contain "!!", because otherwise substring(0, -1) throws. For the record "42!!7||3", the id
	 * "42" matches and favoriteRecordId becomes "3".
	 */
	private boolean isFavorite( String id )
	{
		RecordStore reader = null;
		boolean isFound = false;

		try
		{
			reader = RecordStore.openRecordStore( "favorite", true );
			if ( reader.getNumRecords( ) > 0 )
			{
				String favItem;
				// No filter or comparator, so records come in no particular order and the first
				// match wins.
				RecordEnumeration rd = reader.enumerateRecords( null, null, false );
				
				while ( rd.hasNextElement( ) )
				{
					favItem = new String( rd.nextRecord( ) );
					
					if ( favItem.substring( 0, favItem.indexOf( "!!" ) ).equals( id ) )
					{
						// Everything after the first "||" is kept; when nothing matches,
						// favoriteRecordId keeps its earlier value.
						favoriteRecordId = favItem.substring( favItem.indexOf( "||" ) + 2, favItem.length( ) );
						isFound = true;
						break;
					}
				}
			}
		}
		catch (RecordStoreException recordStoreException)
		{
			recordStoreException.printStackTrace();
		}
		finally
		{
			try
			{
				reader.closeRecordStore();
			}
			catch (RecordStoreNotOpenException recordStoreNotOpenException)
			{
				recordStoreNotOpenException.printStackTrace();
			}
			catch (RecordStoreException recordStoreException)
			{
				recordStoreException.printStackTrace();
			}
		}

		return( isFound );
	}
	
	private void saveFavorite( String id )
	{
		RecordStore recordStore = null;

		try
		{
			recordStore = RecordStore.openRecordStore( "favorite", true );
			// record format: id!!pageTitle||recordId
			String favItem= id + "!!" + pageTitle + "||" + recordStore.getNextRecordID();
			recordStore.addRecord( favItem.getBytes(), 0, favItem.getBytes().length );
		}
		catch (RecordStoreException recordStoreException)
		{
			recordStoreException.printStackTrace();
		}
		finally
		{
			try
			{
				recordStore.closeRecordStore();
			}
			catch (RecordStoreNotOpenException recordStoreNotOpenException)
			{
				recordStoreNotOpenException.printStackTrace();
			}
			catch (RecordStoreException recordStoreException)
			{
				recordStoreException.printStackTrace();
			}
		}
	}
}
