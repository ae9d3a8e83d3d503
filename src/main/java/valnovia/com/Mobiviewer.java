/*
 * MIDlet entry point that shows a splash image, then hands control to a Navigator on the home
 * page. startApp runs its setup only on the first call, stores the instance in the static
 * mobiviewer field and starts a thread on this object, so run does the slow work. run shows the
 * splash form, polls every 200 ms and, once more than 4000 ms have passed, creates the Navigator
 * and loads page "-1" in HOME_PAGE mode.
 */
package valnovia.com;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.ah;
import unnamed.ai;
import unnamed.al;
import unnamed.am;
import unnamed.ap;
import unnamed.l;

public class Mobiviewer extends MIDlet implements Runnable{
	private Navigator navigator=null;
	private boolean firstStart = true;
	private Thread loaderThread=null;
	public static Mobiviewer mobiviewer;
	
	public void startApp()
	{		
      // Later startApp calls, such as after a pause, do nothing.
      if(firstStart)
      {     	  
    	mobiviewer = this;  
    	firstStart = false;
    	l.a(this);
    	l.a().a_8(false);
    	// show an empty form while the loader thread starts
    	final al preLoaderForm = new al();
    	preLoaderForm.A();
  	   
    	//show the splash screen and load the first page on a separate thread
    	//so that startApp returns quickly
    	loaderThread = new Thread(this);
    	loaderThread.start();
      }
	}
	
	public void pauseApp()
	{
	}
	
	public void destroyApp(boolean flg)
	{
	   notifyDestroyed();
	}
	
	public void run()
	{
			boolean flag=true;
			final al splashForm = new al();
			ap image = null ;
			try
			{
				// If the splash file fails to load, image stays null and is still passed on.
				image = ap.a("/icons/splash.jpg");
			}catch(IOException ex){ex.printStackTrace();}
			
			splashForm.a(image);
			
			final am layout = new am();
			splashForm.a(layout);
			
			if(unnamed.b.a())
			{
				splashForm.a(ai.a(2000,true));
				splashForm.b(ai.a(2000,true));
			}
			else
			{
				splashForm.a(ah.a(2000));
				splashForm.b(ah.a(2000));
			}
			splashForm.f(false);
			splashForm.A();
			
			long start = System.currentTimeMillis();
		    long now = 0;
			while(flag)
			{
				// now starts at 0, so the first check is negative; the page loads on the first
				// poll after the 4000 ms mark, up to about 200 ms late.
				if((now - start) > 4000)
				{
					flag=false;
					navigator = new Navigator(this);
					//load the home page
					Navigator.mode = Navigator.HOME_PAGE;
					Navigator.currentId = "-1";
			    	navigator.loadPage(Navigator.currentId, true);
				}
				now = System.currentTimeMillis();
								
				try 
				{
					Thread.sleep(200);
				}
				catch (Exception e) 
				{
				}
			}	
    }

		
}
