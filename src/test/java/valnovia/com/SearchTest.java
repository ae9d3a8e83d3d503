/*
 * Drives the app's search through its UI: start launches it once from the JAD and waits for the
 * home screen, and every test goes through search, then checks the result screen or message and
 * ends back on the home screen or with the dialog closed, so the next test starts from the same
 * place.
 */
package valnovia.com;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Ui;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchTest
{
	@BeforeClass
	public static void start()
	{
		Ui.start("src/main/jad/Mobiviewer.jad");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	private static void search(String text)
	{
		Ui.tap("Search");
		// Waiting for the dialog before typing makes sure the keys reach its text field.
		Ui.awaitShown("Search", "Ok", "Cancel");
		Ui.type(text);
		Ui.tap("Ok");
	}

	/** Titles of every level file are searched; a hit opens, and its Back shows the hits again. */
	@Test
	public void foundTitlesOpenAndBackShowsThemAgain()
	{
		search("healthy");
		Ui.awaitScreen(PageViewForm.class, "Search Result", "Healthy sleep", "Healthy soup");
		Ui.tap("Healthy soup");
		Ui.awaitScreen(ArticleForm.class, "Healthy soup");
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Search Result", "Healthy sleep", "Healthy soup");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	/** Texts are searched when no title matches. */
	@Test
	public void textSearchWhenNoTitleMatches()
	{
		search("lavender");
		Ui.awaitScreen(PageViewForm.class, "Search Result", "Daily walks");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	@Test
	public void noMatch()
	{
		search("zebra");
		Ui.awaitShown("No match found");
		Ui.tap("Ok");
		Ui.await("the dialog to close", () -> !Ui.dialogOpen());
	}

	@Test
	public void shortEntryIsRefused()
	{
		// Spaces around one letter must still be refused as too short.
		search(" a ");
		Ui.awaitShown("Enter at least 2 characters");
		Ui.tap("Ok");
		Ui.await("the dialog to close", () -> !Ui.dialogOpen());
	}
}
