/*
 * Runs favorites, help/about and exit against one MIDlet started once for the class, checking
 * favorites both on screen and in the "favorite" record store. State carries over between tests,
 * so each returns to the home grid before it ends.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import unnamed.Ui;

/**
 * Name order runs noClosesExitDialogYesEndsMidlet last, which matters because its Yes ends the
 * MIDlet the other tests share.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FavoritesTest
{
	@BeforeClass
	public static void start()
	{
		Ui.start("src/main/jad/Mobiviewer.jad");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	private static List<String> records() throws Exception
	{
		List<String> records = new ArrayList<>();
		// Passing true creates the store when absent, so before any favorite is added the result
		// is an empty list.
		RecordStore store = RecordStore.openRecordStore("favorite", true);
		for (RecordEnumeration e = store.enumerateRecords(null, null, false); e.hasNextElement();)
		{
			// The record bytes are turned into a String with the platform default charset.
			records.add(new String(e.nextRecord()));
		}
		store.closeRecordStore();
		return records;
	}

	private static void favorite(String dialog, String command)
	{
		Ui.tap("Favorite");
		Ui.awaitShown(dialog);
		Ui.tap(command);
	}

	/** Add and remove favorites in articles, list them from home, open one and come back. */
	@Test
	public void favorites() throws Exception
	{
		Ui.tap("Favorites");
		// No favorites exist yet, so Favorites answers with a notice that Ok closes.
		Ui.awaitShown("No Favorite");
		Ui.tap("Ok");
		Ui.tap("Health");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep");
		Ui.tap("Healthy sleep");
		Ui.awaitScreen(ArticleForm.class, "Healthy sleep");
		favorite("Add to Favorite", "Add");
		// Exactly one record, holding id 2 (Healthy sleep's, from the Health list) and the title.
		assertEquals("[2!!Healthy sleep||1]", records().toString());
		// For a saved article the dialog offers removal; Cancel keeps the record, which the size
		// of 2 below relies on.
		favorite("Remove from Favorite", "Cancel");
		Ui.tap("Back");
		Ui.tap("Health news");
		Ui.awaitScreen(ArticleForm.class, "Health news");
		favorite("Add to Favorite", "Add");
		assertEquals(2, records().size());
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep");
		Ui.tap("Back");
		Ui.tap("Favorites");
		Ui.awaitScreen(PageViewForm.class, "Favorites", "Healthy sleep", "Health news");
		Ui.tap("Healthy sleep");
		Ui.awaitScreen(ArticleForm.class, "Healthy sleep");
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Favorites", "Healthy sleep", "Health news");
		Ui.tap("Healthy sleep");
		Ui.awaitScreen(ArticleForm.class, "Healthy sleep");
		favorite("Remove from Favorite", "Remove");
		// Only Health news, id 4, is left after Healthy sleep is removed.
		assertEquals("[4!!Health news||2]", records().toString());
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Favorites", "Health news");
		assertFalse(Ui.texts().contains("Healthy sleep"));
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	/** Help and About show their settings without the Favorite command; Back returns home. */
	@Test
	public void helpAndAbout()
	{
		Ui.tap("Help");
		Ui.awaitScreen(ArticleForm.class, "HELP");
		// The last two texts are the title and Back, as the About check shows, so the rest must
		// join to the helpText attribute.
		assertEquals(Mobiviewer.mobiviewer.getAppProperty("helpText"), String.join(" ", Ui.texts().subList(0, Ui.texts().size() - 2)));
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
		Ui.tap("About");
		Ui.awaitScreen(ArticleForm.class, "ABOUT");
		assertEquals("Mobiviewer 1.0 shows the bundled content pages. ABOUT Back", String.join(" ", Ui.texts()));
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	/** No closes the exit dialog and home answers again; Yes ends the MIDlet. */
	@Test
	public void noClosesExitDialogYesEndsMidlet()
	{
		Ui.tap("Exit");
		Ui.awaitShown("Do you want to exit?");
		Ui.tap("No");
		Ui.await("the dialog to close", () -> !Ui.dialogOpen());
		Ui.tap("Exit");
		Ui.awaitShown("Do you want to exit?");
		Ui.tap("Yes");
		Ui.await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != Mobiviewer.mobiviewer);
	}
}
