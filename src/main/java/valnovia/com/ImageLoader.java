/*
 * Downloads the bytes at one URL through NetworkConnector and decodes them with ap.a into the
 * image that getImage returns afterward. run and close share the running flag, so close from
 * another thread stops the read loop and keeps partial data from being decoded. One static failure
 * counter is shared by all loaders and is reset by any run that ends without an exception.
 */
package valnovia.com;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.HttpConnection;

import unnamed.ap;

/**
 * Downloads an image over HTTP; meant to be run on its own thread
 */
public final class ImageLoader implements Runnable
{
	private String url;
	private ap image;
	private InputStream input;
	private HttpConnection connection;

	private boolean running;

    /** last error message - not cleared so only valid on failure */
    private String errorMessage;

    /** failure count */
    private static int failureCount = 0;

    public static int getFailureCount () {
        return failureCount;
    }

    public static void incrementFailureCount() {
        failureCount++;
    }

    public final boolean isRunning()
	{
		return this.running;
	}

    public final String getErrorMessage () {
        return errorMessage;
    }

	public ImageLoader(final Object loader, final String url)
	{
		this.input = null;
		this.connection = null;
        this.errorMessage = null;
		this.url = url;
	}

	public final void close()
	{
		this.running = false;
		if (this.connection != null)
		{
			try
			{
				this.connection.close();
			}
			catch (IOException ex)
			{
			}
		}
		if (this.input != null)
		{
			try
			{
				this.input.close();
			}
			catch (IOException ex2)
			{
			}
		}
	}

	public final void run()
	{
		this.running = true;
        try
		{
			this.connection = NetworkConnector.openConnection(this.url);
			this.input = this.connection.openInputStream();

            // The stream is opened before the response code is read. Codes 400 through 500
            // inclusive are turned into an exception, so they reach the catch like any other
            // failure and set errorMessage.
            final int responseCode = this.connection.getResponseCode();

            if (responseCode >= 400 && responseCode <= 500) {
                errorMessage = "Image Not Found";
                throw new IOException(errorMessage);
            }
			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(6144);
			final byte[] array = new byte[256];
			int read;
			// Reads 256-byte chunks until read returns -1 or running is cleared; a zero-byte read
			// just loops again.
			if(running)
                do
				{
					if ((read = this.input.read(array, 0, array.length)) > 0)
					{
						byteArrayOutputStream.write(array, 0, read);
					}
				}
				while (read >= 0 && this.running);
            
			if (this.running && this.input != null)
			{
				System.out.print(byteArrayOutputStream.size());
				this.image = ap.a(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
			}
            // This is also reached when close stopped the download, so the counter resets even
            // though no image was made.
            failureCount = 0;
        }
        catch (Exception ex) {
            failureCount++;
            errorMessage = ex.getMessage();
        }
		finally
		{
			System.out.flush();
			// close also clears running, so isRunning is true only while run is in progress.
			this.close();
		}
	}

	public final ap getImage()
	{
		return this.image;
	}
}
