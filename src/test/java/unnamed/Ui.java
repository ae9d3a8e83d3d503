/*
 * Starts the MIDlet headless in MicroEmulator, then waits on, reads and drives it for tests.
 * paint() runs one full paint of l.a() into a Recorder that keeps only strings and images inside
 * the clip, and texts(), awaitShown and awaitScreen build on it. Reads of the app's display state
 * happen under l.lock. tap finds its target by scanning hitScreen over the top layer, then waits
 * out Navigator.lastTapTime before pressing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

import valnovia.com.Navigator;

/**
 * Drives the MIDlet in MicroEmulator as a person would: taps and keys go in through the display, and
 * what the display paints is read back.
 */
public final class Ui
{
	/** A string or an image that one paint of the display drew where it can be seen. */
	public static final class Drawn
	{
		public final String text;
		public final Font font;
		public final Image image;
		public final int x;
		public final int y;

		Drawn(String text, Font font, Image image, int x, int y)
		{
			this.text = text;
			this.font = font;
			this.image = image;
			this.x = x;
			this.y = y;
		}
	}

	/** Records what is drawn inside the clip, in display coordinates. */
	private static final class Recorder extends Graphics
	{
		final List<Drawn> drawn = new ArrayList<>();
		private Font font;
		private int colour;
		private int clipX;
		private int clipY;
		/**
		 * The clip starts with l.a().b_5() and c_2() as its right and bottom edges, which clipRect
		 * can only narrow.
		 */
		private int clipRight = l.a().b_5();
		private int clipBottom = l.a().c_2();

		private void record(String text, Image image, int x, int y, int height)
		{
			x += getTranslateX();
			y += getTranslateY();
			// The left test has 10 pixels of slack: with clipX 0, text at x -8 is kept and at x
			// -11 dropped. Width is not checked, so a string running past clipRight still counts.
			if (x < clipRight && y < clipBottom && y + height > clipY && x >= clipX - 10)
			{
				drawn.add(new Drawn(text, font, image, x, y));
			}
		}

		public void drawString(String text, int x, int y, int anchor)
		{
			// Needs setFont to have run first, since the height comes from the stored font.
			record(text, null, x, y, font.getHeight());
		}

		public void drawImage(Image image, int x, int y, int anchor)
		{
			record(null, image, x, y, image.getHeight());
		}

		public void clipRect(int x, int y, int width, int height)
		{
			x += getTranslateX();
			y += getTranslateY();
			// Intersects with the current clip in display coordinates, so nested clips only shrink
			// it; setClip is what widens it again.
			clipRight = Math.min(clipRight, x + width);
			clipBottom = Math.min(clipBottom, y + height);
			clipX = Math.max(clipX, x);
			clipY = Math.max(clipY, y);
		}

		public void setClip(int x, int y, int width, int height)
		{
			clipX = x + getTranslateX();
			clipY = y + getTranslateY();
			clipRight = clipX + width;
			clipBottom = clipY + height;
		}

		public int getClipX()
		{
			return clipX - getTranslateX();
		}

		public int getClipY()
		{
			return clipY - getTranslateY();
		}

		public int getClipWidth()
		{
			return clipRight - clipX;
		}

		public int getClipHeight()
		{
			return clipBottom - clipY;
		}

		public void setFont(Font font)
		{
			this.font = font;
		}

		public Font getFont()
		{
			return font;
		}

		public void setColor(int colour)
		{
			this.colour = colour;
		}

		public int getColor()
		{
			return colour;
		}

		public void fillRect(int x, int y, int width, int height)
		{
		}

		public void drawRect(int x, int y, int width, int height)
		{
		}

		public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
		{
		}
	}

	private Ui()
	{
	}

	/** Starts the MIDlet headless with the given JAD, and further emulator options. */
	public static void start(String jad, String... options)
	{
		List<String> arguments = new ArrayList<>();
		for (String option : options)
		{
			arguments.add(option);
		}
		// The fixed options go after the caller's; --rms memory keeps record stores in memory
		// instead of on disk.
		String[] common = {"--rms", "memory", "--appclassloader", "system", "valnovia.com.Mobiviewer", "--propertiesjad", jad};
		for (String argument : common)
		{
			arguments.add(argument);
		}
		Headless.main(arguments.toArray(new String[0]));
		await("the display", () -> l.a() != null);
	}

	public static void await(String what, BooleanSupplier condition)
	{
		// Polls every 50 ms for up to 30 seconds; the timeout message paints the display once more
		// to list what it shows.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("Timed out waiting for " + what + "; the display shows " + texts());
			}
			pause(50);
		}
	}

	public static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}

	public static List<Drawn> paint()
	{
		Recorder recorder = new Recorder();
		// Each call paints afresh into a new Recorder, so the result reflects the state at the
		// moment of the call.
		l.a().paint(recorder);
		return recorder.drawn;
	}

	public static List<String> texts()
	{
		List<String> texts = new ArrayList<>();
		for (Drawn drawn : paint())
		{
			// Blank strings are dropped and the rest trimmed, so whitespace-only draws don't
			// appear.
			if (drawn.text != null && drawn.text.trim().length() > 0)
			{
				texts.add(drawn.text.trim());
			}
		}
		return texts;
	}

	/** Waits until the display shows every one of the texts. */
	public static void awaitShown(String... texts)
	{
		await(String.join(", ", texts), () -> texts().containsAll(Arrays.asList(texts)));
	}

	/** Waits until a screen of the given class shows the texts, with no dialog over it. */
	public static void awaitScreen(Class<?> type, String... texts)
	{
		// All three must hold at one poll, so a screen of the right type under an open dialog
		// keeps the wait going.
		await(type.getSimpleName() + " with " + String.join(", ", texts), () -> type.isInstance(screen()) && !dialogOpen() && texts().containsAll(Arrays.asList(texts)));
	}

	public static al screen()
	{
		synchronized (l.lock)
		{
			return l.a().current;
		}
	}

	public static al top()
	{
		synchronized (l.lock)
		{
			return l.a().top();
		}
	}

	/** The bounds of the top dialog, left, top, width and height. */
	public static int[] dialogBounds()
	{
		synchronized (l.lock)
		{
			// layout() runs first so the top layer's x, y, w and h match the current size.
			l.a().layout();
			al top = l.a().top();
			return new int[] {top.x, top.y, top.w, top.h};
		}
	}

	/** Gives the resizable device a new display size. */
	public static void resize(int width, int height)
	{
		((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, width, height));
		// The 300 ms pause gives the app time to react to sizeChanged before the test reads the
		// display.
		MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
		pause(300);
	}

	public static boolean dialogOpen()
	{
		synchronized (l.lock)
		{
			return !l.a().dialogs.isEmpty();
		}
	}

	/** Taps the button or command with the given text on the top layer, once the app takes taps. */
	public static void tap(String text)
	{
		int[] point = new int[2];
		await("a button " + text, () -> find(text, point));
		// Presses only after more than 900 ms since Navigator.lastTapTime, so back-to-back taps in
		// a test get past the app's tap pause.
		await("the end of the app's tap pause", () -> System.currentTimeMillis() - Navigator.lastTapTime > 900);
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.pointerPressed(point[0], point[1]);
		display.pointerReleased(point[0], point[1]);
		pause(300);
	}

	private static boolean find(String text, int[] point)
	{
		synchronized (l.lock)
		{
			l display = l.a();
			display.layout();
			al top = display.top();
			// Scans row by row in 2-pixel steps and takes the first bb whose text matches; the
			// press goes 2 pixels right of and below that point. A null top returns false, so
			// await keeps polling.
			for (int y = 0; top != null && y < display.c_2(); y += 2)
			{
				for (int x = 0; x < display.b_5(); x += 2)
				{
					p found = top.hitScreen(x, y);
					if (found instanceof bb && ((bb) found).text.equals(text))
					{
						point[0] = x + 2;
						point[1] = y + 2;
						return true;
					}
				}
			}
			return false;
		}
	}

	public static void drag(int fromY, int toY)
	{
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.pointerPressed(10, fromY);
		// A single midpoint drag event at x 10 sits between press and release.
		display.pointerDragged(10, (fromY + toY) / 2);
		display.pointerDragged(10, toY);
		display.pointerReleased(10, toY);
		pause(300);
	}

	public static void type(String text)
	{
		for (char letter : text.toCharArray())
		{
			// Each character goes in as its own key code through keyPressed, with no release
			// event.
			MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(letter);
		}
		pause(300);
	}
}
