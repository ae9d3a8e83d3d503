package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Ui;
import unnamed.Ui.Drawn;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BrowseTest
{
	@BeforeClass
	public static void start()
	{
		Ui.start("src/main/jad/Mobiviewer.jad", "--device", "org/microemu/device/resizable/device.xml");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	private static void openHealthySleep()
	{
		Ui.tap("Health");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep");
		Ui.tap("Healthy sleep");
		Ui.awaitScreen(ArticleForm.class, "Healthy sleep", "Favorite");
	}

	private static void openMoreOnHealth()
	{
		Ui.tap("Health");
		Ui.awaitScreen(PageViewForm.class, "More on health");
		Ui.tap("More on health");
		Ui.awaitScreen(PageViewForm.class, "Daily walks", "Healthy recipes");
	}

	/** From the "More on health" list, Back twice leads home through the Health list. */
	private static void backHomeFromMoreOnHealth()
	{
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Health news");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	private static Drawn word(String text)
	{
		return Ui.paint().stream().filter(drawn -> text.equals(drawn.text)).findFirst().get();
	}

	/** Lists and articles open by taps, Back walks the history home; levels come from the end ids. */
	@Test
	public void browseListsAndArticles()
	{
		Ui.tap("Health");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep", "More on health", "Health news");
		// id 5 is Health's end id, so it still lives in level 0
		Ui.tap("More on health");
		Ui.awaitScreen(PageViewForm.class, "Daily walks");
		Ui.tap("Daily walks");
		Ui.awaitScreen(ArticleForm.class, "Daily walks", "Favorite");
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Daily walks");
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep", "Health news");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Recipes");
		Ui.tap("Recipes");
		Ui.awaitScreen(PageViewForm.class, "Healthy soup", "Bread");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Travel");
		Ui.tap("Travel");
		Ui.awaitScreen(ArticleForm.class, "Travel", "Favorite");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Garden");
	}

	/** Back from a list opened a second time leads to the list before it, not to the first visit's. */
	@Test
	public void backAfterRepeatedList()
	{
		openMoreOnHealth();
		Ui.tap("Healthy recipes");
		Ui.awaitScreen(PageViewForm.class, "Healthy soup", "More on health");
		Ui.tap("More on health");
		Ui.awaitScreen(PageViewForm.class, "Daily walks", "Healthy recipes");
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Healthy soup");
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Daily walks");
		backHomeFromMoreOnHealth();
	}

	/** Fonts by tag, bullets, the image, no stray '>' after a closing tag, and scrolling. */
	@Test
	public void articleFormatting()
	{
		openHealthySleep();
		assertTrue(word("Sleep").font.isBold());
		assertFalse(word("is").font.isBold());
		assertTrue(word("seven").font.isItalic());
		assertTrue(word("Tip:").font.isBold() && word("Tip:").font.isItalic());
		assertFalse(word("keep").font.isBold() || word("keep").font.isItalic());
		assertTrue(word("cool").font.isItalic());
		List<Drawn> drawn = Ui.paint();
		assertFalse(drawn.stream().anyMatch(item -> item.text != null && item.text.contains(">")));
		assertEquals(3, drawn.stream().filter(item -> item.image != null && item.image.getWidth() == 12).count());
		assertTrue(drawn.stream().anyMatch(item -> item.image != null && item.image.getWidth() == 60));
		assertTrue(drawn.stream().allMatch(item -> item.text == null || item.x + item.font.stringWidth(item.text) <= 176));
		assertFalse(Ui.texts().stream().anyMatch(text -> text.contains("morning.")));
		Ui.await("the end of the text after drags", () -> {
			Ui.drag(190, 20);
			return Ui.texts().stream().anyMatch(text -> text.contains("morning."));
		});
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep");
		Ui.tap("Back");
		Ui.awaitScreen(MainMenuForm.class, "Health");
	}

	/** Text before an image on its line is drawn above it; a long word after a line break is split. */
	@Test
	public void textBeforeImageAndLongWord()
	{
		openMoreOnHealth();
		Ui.tap("Daily walks");
		Ui.awaitScreen(ArticleForm.class, "Daily walks", "Favorite");
		List<Drawn> drawn = Ui.paint();
		int imageY = drawn.stream().filter(item -> item.image != null && item.image.getWidth() == 60).findFirst().get().y;
		assertTrue(drawn.stream().anyMatch(item -> item.text != null && item.text.endsWith("strong.") && item.y < imageY));
		assertTrue(drawn.stream().anyMatch(item -> item.text != null && item.text.startsWith("Walk") && item.y > imageY));
		assertTrue(drawn.stream().anyMatch(item -> item.text != null && item.text.startsWith("www.example.org")));
		assertTrue(drawn.stream().allMatch(item -> item.text == null || item.x + item.font.stringWidth(item.text) <= 176));
		Ui.tap("Back");
		Ui.awaitScreen(PageViewForm.class, "Daily walks");
		backHomeFromMoreOnHealth();
	}

	/** The home grid, an open dialog, a list and an article lay themselves out for a new size. */
	@Test
	public void viewsFollowSizeChange()
	{
		Ui.resize(220, 176);
		assertTrue(Ui.paint().stream().anyMatch(item -> item.image != null && item.image.getWidth() == 220 && item.image.getHeight() == 176));
		Ui.tap("Exit");
		Ui.awaitShown("Do you want to exit?");
		Ui.resize(240, 320);
		assertEquals((320 - ((unnamed.ao) Ui.top()).c_10().k()) / 2 - 40, Ui.dialogBounds()[1]);
		Ui.tap("No");
		Ui.tap("Health");
		Ui.awaitScreen(PageViewForm.class, "Healthy sleep");
		Ui.resize(320, 240);
		Ui.tap("Healthy sleep");
		Ui.awaitScreen(ArticleForm.class, "Healthy sleep");
		assertTrue(Ui.paint().stream().anyMatch(item -> item.text != null && item.x + item.font.stringWidth(item.text) > 176));
		Ui.resize(176, 220);
		assertTrue(Ui.paint().stream().allMatch(item -> item.text == null || item.x + item.font.stringWidth(item.text) <= 176));
	}
}
