/*
 * Builds the home menu screen from the label array and reacts to its five commands. The
 * constructor does all the work: one component per label is placed in a grid three columns wide,
 * background and title files are chosen by orientation, the commands are added, the row count is
 * derived and the screen is shown. a(q) then dispatches on the command id to an exit dialog, the
 * favorites thread, a search dialog or a help or about ArticleScreen. Taps are debounced through
 * the static Navigator.lastTapTime, and the static getters give other package classes the labels,
 * column count and row height.
 */
package valnovia.com;

import java.io.IOException;

import unnamed.ah;
import unnamed.ai;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.ap;
import unnamed.ar;
import unnamed.ay;
import unnamed.bb;
import unnamed.br;
import unnamed.f;
import unnamed.l;
import unnamed.m;
import unnamed.q;
import unnamed.v;
import unnamed.z;

public final class MainMenu implements z {
	
	
	/**
	 * Navigator that built this menu; its animate flag, showScreen and centerScreen are used here.
	 */
	Navigator owner;
    // The main screen of our application:
    al screen;
    // The menu labels for each pane:
    private String[] labels = null;
    // Number of columns for the pane layout:
    private int columns;
    /**
     * Taken from the last label built in the loop, plus 8; stays 0 when the label array is empty.
     */
    private int rowHeight;
    
	/**
	 * Display height left after subtracting the title component and one other screen component,
	 * filled in near the end of buildLayout.
	 */
	int remainingHeight;
	
	/**
	 * Row count handed to the grid layout; never less than rowCount.
	 */
	int visibleRows;
    int rowCount;
	
    /**
     * The numbers 1 to 5 are the ids that the switch in a(q) compares against.
     */
    private br exitCommand = new br("Exit", 1);
    private br helpCommand = new br("Help", 4);
    private br searchCommand = new br("Search", 3);
    private br favoritesCommand = new br("Favorites", 2);    
    private br aboutCommand = new br("About", 5);
    
    /**
     * Building happens in the constructor, so creating a MainMenu also shows it; labels must not
     * be null.
     */
    public MainMenu(final Navigator owner, final String[] labels) {
    	this.owner = owner;
    	this.labels = labels;
    	//call a function that builds the screen(menu).
        buildLayout();
    }

    //create a menu from a bunch of labels.
    private void buildLayout() {
        f.a(true);        
        if(unnamed.b.a())
        {
    		m.a().a_2().a(ai.c(500, false));
    		m.a().a_2().b(ai.c(500, true));
        }
        // height and width of the display
        final int SCREEN_HEIGHT = l.a().b_5();
        final int SCREEN_WIDTH  = l.a().c_2();
        
        // three columns
        columns = 3;
        // Build the label/button components for the Menu:
        screen = new MainMenuForm(this);
        screen.f_5().a(0, 0, 0, 0);
        screen.e_6().e(0);
        //initialization of arrays
        ap pressedImages[] = new ap[labels.length];
        ap unPressedImages[] = new ap[labels.length];
        
        
		// A failure here is only logged, so the menu is still built without the background or
		// title image. Width greater than height selects the landscape files; a square display
		// uses the portrait ones.
		try
		{
			// background and title depend on landscape or portrait view
			if(SCREEN_HEIGHT<SCREEN_WIDTH)
			{
				screen.a(ap.a("/icons/bg1.jpg"));
				screen.b_15().a(ap.a("/icons/title1.png")) ;
			}
			else
			{
				screen.a(ap.a("/icons/bg2.jpg"));
				screen.b_15().a(ap.a("/icons/title2.png")) ;
			}
		}catch(Exception e1){ e1.printStackTrace();}
		
		ArticleLoader articleLoader = new ArticleLoader(this);
        for (int i = 0 ; i < labels.length ; i++) {
        	
        	try
    		{
        		// Both images come from the same file, named by index (label 2 uses
        		// "/icons/2sel.png"); the second is that image passed through a((byte) -126). On
        		// IOException both entries stay null and the label is built with them.
        		unPressedImages[i] = ap.a("/icons/" + i + "sel.png");
        		pressedImages[i] = ap.a("/icons/" + i + "sel.png").a((byte) -126);
        	}
        	catch(IOException ex) { ex.printStackTrace();}
        	
            // Set up the icon and the label
            bb label = new bb(labels[i], pressedImages[i]);
            label.a_4("DemoButton");
            label.b(unPressedImages[i]);
            label.l(4);
 	     	label.m(2);

            screen.a_16(label);
            // Set up the label commands:
            label.a(articleLoader);

            // Overwritten on every pass, so the grid uses the last label's height plus 8 pixels of
            // padding for every row.
            rowHeight = label.k() + 8;
        }        
        //Add the list item commands:
        screen.f(exitCommand);
        screen.f(aboutCommand);
        screen.f(helpCommand);
        // The Search command appears only when the "search" setting is exactly "true".
        if(Settings.getValue("search").equals("true"))
        	screen.f(searchCommand);
        
        screen.f(favoritesCommand);
        screen.a(this);
        // For example, a 320 px display with a 60 px title and a 40 px second component leaves 220
        // px for the grid.
        remainingHeight = SCREEN_HEIGHT - (screen.b_15().k() + screen.a_24(0).b_4().k());  
        // Row count is labels.length divided by columns, rounded up, with a minimum of one: 7
        // labels give 7/3 = 2 with remainder 1, so 3 rows; 6 labels give 2; 2 labels give 1.
        if (labels.length/columns <= 0)
			rowCount = 1;
			else
			{
    		if (labels.length % columns != 0)
    		{
        		rowCount = labels.length/columns + 1;
    		}
    		else
    			rowCount = labels.length/columns;
			}    
        // When all rows fit, the layout gets as many rows as fill the space instead:
        // remainingHeight 220, rowHeight 50 and rowCount 3 give 150 < 220, so 220 / 50 = 4 rows;
        // when they do not fit, rowCount is kept.
        visibleRows = (rowCount*rowHeight < remainingHeight) ? remainingHeight / rowHeight : rowCount;
    	screen.a(new ay(visibleRows, columns));
    	// The enter transition is only set when the Navigator asks for animation; which transition
    	// is used depends on unnamed.b.a().
    	if(owner.animate)
    	{
    		if(unnamed.b.a())
    			screen.a(ai.b(500, true));
        	else
        		screen.a(ah.b(0, true, 500));
    	}
    	owner.showScreen();
    	System.gc();
    	
    	screen.A();
    	// Resetting the tap time here means a tap within 800 ms of the menu appearing is ignored
    	// by a(q).
    	Navigator.lastTapTime = System.currentTimeMillis();
    }

    //handles the menu commands: exit, favorites, search, help and about
    public void a(q c) {
    	// ignore taps that follow the last one within 800 ms
    	if(System.currentTimeMillis() - Navigator.lastTapTime < 800 )
    	{
    		// An ignored tap also restarts the 800 ms window, so a burst of rapid taps is dropped
    		// until the user pauses.
    		Navigator.lastTapTime = System.currentTimeMillis();
    		return;
    	}
        br command = c.a_2();
        // Ids other than 1 to 5 fall through with no action.
        switch (command.a()) {
	        case 1:
	        {
	        	// ask the user whether to exit
	    	   	ExitDialog dialog= new ExitDialog(this);
	    	   	dialog.a(new am());
	    	   	ak text = new ak("Do you want to exit?");
	    	    text.l(4);
	    	    dialog.a("Center", text) ;
	            dialog.f(new ExitCommand(this,"Yes", dialog)) ;
	            dialog.g_4().e(0);
	            dialog.f(new br("No"));
	            int prefW = dialog.c_10().k();
	            l disp=l.a(); 
				// Centred horizontally, then shifted 40 px left: display width 240 and preferred
				// width 120 give 120 - 60 - 40 = 20.
				int xpos = disp.c_2() / 2 - prefW / 2 - 40, ypos = 0; 
				int prefH = dialog.c_10().j();
				// Vertical centre raised by 20 px; a negative result is replaced by 10.
				ypos = disp.b_5() / 2 - prefH / 2 - 20;
				if(ypos<0)
					ypos = 10;
	            dialog.a(xpos, xpos, ypos, ypos, false, false);
	            break;
	        }
	
	        case 2:
	        	// read the favorites from the record store
		     owner.centerScreen();
	         // The favorites are read on a separate thread after the Navigator's screen is
	         // centred.
	         new FavoritesThread(this).start();
	         break;
	         
	        case 3:
	        {
	        	// search form with a text field and an Ok command
		        	SearchDialog dialog = new SearchDialog(this);
		        	dialog.a(new am());
		        	dialog.g_4().e(100);
					ak text;
					final int width, height;
					text = new ak("Search");
		    	    text.l(4);
					dialog.a("Center", text) ;
		    	  
		    		ar inputF = new ar();
		            inputF.d_3().a(0);
		            inputF.d_3().c(0xffffff);
		            inputF.c(true);
		            dialog.a("South", inputF);
		                        
		            // The Ok command is given both the dialog and the input field.
		            dialog.f(new SearchCommand(this,"Ok",
		                    dialog, inputF));
		            dialog.f(new br("Cancel"));
		            
		            width  = dialog.c_10().k();
					l disp=l.a(); 
					// Same centring as the exit dialog but 35 px left and 20 px up, with 20 as the
					// floor: a 240 x 320 display and a 160 x 100 dialog give x = 80/2 - 35 = 5 and
					// y = 220/2 - 20 = 90.
					int xpos = disp.c_2() - width, ypos = 20; 
					xpos = xpos / 2 - 35;
					height = dialog.c_10().j(); 
					ypos = disp.b_5() - height;
					ypos = ypos / 2 - 20;
					if(ypos<0)
						ypos = 20;
		            dialog.a(xpos, xpos, ypos, ypos, false, false);
					break;
	        }
	        case 4:
	        {
	            	// Help and About both set screenType to 4 before opening an ArticleScreen with
	            	// text from Settings.
	            	Navigator.screenType = 4;
	            	String helpT = Settings.getValue("helpText");
					String pageTitle = "HELP";
					new ArticleScreen(owner, helpT, pageTitle);
	            break;
	        }
	        case 5:
	        {
		            	Navigator.screenType = 4;
						String titleName =Settings.getValue("titleName");
		            	// The about page text is the title name, a space, then the about text.
		            	String aboutT = titleName + " " + Settings.getValue("aboutText")  ;
						String pageTitle = "ABOUT";
						new ArticleScreen(owner, aboutT, pageTitle);
	            break;
	        }
        }
        
    }
    //shows a message in a centered dialog
    public void showMessage(String messageText)
    {
    	// Shows messageText in the North area with a single Ok command, placed like the exit
    	// dialog but raised 40 px instead of 20, with 5 as the vertical floor.
    	MessageDialog dialog= new MessageDialog(this);
    	dialog.a(new am());
    	dialog.g_4().e(0);

    	v text ;
    	final int width, height;
    	
    	text = new v(messageText);
    	text.a_4("Label");
    	text.j(false);
    	text.a(false);
    	text.c_6().a(15, 15, 5,5);
        text.c_6().b(4);
		dialog.a("North", text) ;
	    dialog.f(new br("Ok"));
	        width  = dialog.c_10().k();
			l disp=l.a(); 
			int xpos = disp.c_2() / 2 - width / 2 - 40, ypos = 0; 
			height = dialog.c_10().j();
			ypos = disp.b_5() / 2 - height / 2 - 40;
			if(ypos<0)
				ypos = 5;
	        dialog.a(xpos, xpos, ypos, ypos, false, false);
    }

    /**
     * These static accessors give package classes read access to the private layout fields.
     */
    static String[] getLabels(MainMenu menu)
    {
    	return menu.labels;
    }

    static int getColumns(MainMenu menu)
    {
    	return menu.columns;
    }

    static int getRowHeight(MainMenu menu)
    {
    	return menu.rowHeight;
    }
}
