/*
 * Builds one message from an optional text, parser position and cause, and prints the cause's
 * trace after that message.
 */
package valnovia.com;

import org.xmlpull.v1.XmlPullParser;

public final class ParseException extends Exception
{
	private Throwable cause;

	public ParseException(final String message, final XmlPullParser position, final Throwable cause)
	{
		// Null parts are left out: "bad", position "X" and cause c give "bad (position:X) caused
		// by: c".
		super(new StringBuffer().append(message == null ? "" : new StringBuffer().append(message).append(" ").toString()).append(position == null ? "" : new StringBuffer().append("(position:").append(position.getPositionDescription()).append(") ").toString()).append(cause == null ? "" : new StringBuffer().append("caused by: ").append(cause).toString()).toString());
		this.cause = cause;
	}

	public final void printStackTrace()
	{
		if (this.cause == null)
		{
			super.printStackTrace();
		}
		else
		{
			// Holding the System.err lock keeps the two outputs together against other code that
			// locks it.
			synchronized (System.err)
			{
				System.err.println(new StringBuffer().append(super.getMessage()).append("; nested exception is:").toString());
				this.cause.printStackTrace();
			}
		}
	}
}
