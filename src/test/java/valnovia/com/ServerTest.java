package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import contentserver.ContentServer;
import unnamed.Ui;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerTest
{
	private static ContentServer server;

	/** Starts the content server stand-in on a free port and the app with a JAD that points at it. */
	@BeforeClass
	public static void start() throws Exception
	{
		server = new ContentServer(0, new File("stubs/contentserver"));
		String jad = new String(Files.readAllBytes(Paths.get("src/main/jad/Mobiviewer.jad")), "UTF-8")
			.replace("18080", String.valueOf(server.port()))
			.replace("downloadImage: false", "downloadImage: true");
		Files.write(Paths.get("target/server-test.jad"), jad.getBytes("UTF-8"));
		Ui.start("target/server-test.jad");
		Ui.awaitScreen(MainMenuForm.class, "Health");
		Ui.tap("Health");
		Ui.awaitScreen(PageViewForm.class, "Health news");
	}

	private static void open(String title)
	{
		Ui.tap(title);
		Ui.await(title, () -> Ui.screen() instanceof ArticleForm && Ui.texts().contains(title));
	}

	private static boolean imageShown(int width, int height)
	{
		return Ui.paint().stream().anyMatch(drawn -> drawn.image != null && drawn.image.getWidth() == width && drawn.image.getHeight() == height);
	}

	/** An article whose text is !!uid!!101 shows the server's text for that rid. */
	@Test
	public void articleTextFromServer()
	{
		open("Health news");
		assertTrue(String.join(" ", Ui.texts()).startsWith("Fresh from the server: the clinic opens its new sleep lab in spring."));
		Ui.tap("Back");
	}

	/** With downloadImage true the article's image comes from the server. */
	@Test
	public void downloadedImage()
	{
		open("Healthy sleep");
		assertTrue(imageShown(80, 40));
		assertFalse(Ui.dialogOpen());
		Ui.tap("Back");
	}

	/** With the server down: the connection message, and the network error once with the thumbnail. */
	@Test
	public void serverDown()
	{
		server.stop();
		open("Health news");
		assertEquals("Connection cannot be established. Please try again.", String.join(" ", Ui.texts().subList(0, Ui.texts().size() - 3)));
		Ui.tap("Back");
		Ui.tap("Healthy sleep");
		Ui.await("the network error", () -> Ui.dialogOpen() && Ui.texts().stream().anyMatch(text -> text.startsWith("Reason:")));
		Ui.tap("Ok");
		Ui.await("the thumbnail", () -> !Ui.dialogOpen() && imageShown(32, 32));
		Ui.tap("Back");
		open("Healthy sleep");
		Ui.pause(500);
		assertFalse(Ui.dialogOpen());
		assertTrue(imageShown(32, 32));
	}
}
