/*
 * Replacement of the app's UI library: an image, an lcdui Image.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ap
{
	final Image image;

	private ap(Image image)
	{
		this.image = image;
	}

	public static ap a(String path) throws IOException
	{
		return new ap(Image.createImage(path));
	}

	public static ap a(byte[] data, int offset, int length)
	{
		return new ap(Image.createImage(data, offset, length));
	}

	public int a_5()
	{
		return image.getWidth();
	}

	public int b_3()
	{
		return image.getHeight();
	}

	private int[] pixels()
	{
		int[] pixels = new int[a_5() * b_3()];
		image.getRGB(pixels, 0, a_5(), 0, 0, a_5(), b_3());
		return pixels;
	}

	/** A copy scaled to the given width, keeping the ratio. */
	public ap b(int width)
	{
		int height = Math.max(1, b_3() * width / a_5());
		int[] source = pixels();
		int[] scaled = new int[width * height];
		for (int i = 0; i < scaled.length; i++)
		{
			scaled[i] = source[i / width * b_3() / height * a_5() + i % width * a_5() / width];
		}
		return new ap(Image.createRGBImage(scaled, width, height, true));
	}

	/** A copy whose visible pixels take the given alpha. */
	public ap a(byte alpha)
	{
		int[] pixels = pixels();
		for (int i = 0; i < pixels.length; i++)
		{
			if ((pixels[i] >>> 24) != 0)
			{
				pixels[i] = (pixels[i] & 0xffffff) | ((alpha & 0xff) << 24);
			}
		}
		return new ap(Image.createRGBImage(pixels, a_5(), b_3(), true));
	}
}
