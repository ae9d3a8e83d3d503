package valnovia.com;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import unnamed.Ui;

public class StartTest
{
	/** The splash for about four seconds, then one button per home entry and the home commands. */
	@Test
	public void startShowsSplashThenHomeGrid()
	{
		long start = System.currentTimeMillis();
		Ui.start("src/main/jad/Mobiviewer.jad");
		Ui.await("the splash", () -> Ui.paint().stream().anyMatch(drawn -> drawn.image != null && drawn.image.getHeight() == 220));
		Ui.awaitScreen(MainMenuForm.class, "Health", "Recipes", "Travel", "Garden");
		assertTrue(System.currentTimeMillis() - start >= 4000);
		assertTrue(Ui.texts().containsAll(Arrays.asList("Exit", "About", "Help", "Search", "Favorites")));
	}
}
