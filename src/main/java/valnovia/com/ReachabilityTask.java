/*
 * When run, opens an HTTP connection to the URL and records whether a positive response code came
 * back.
 */
package valnovia.com;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Probes whether a URL answers, on its own thread.
 */
final class ReachabilityTask implements Runnable
{
	private final String url;
	volatile boolean finished = false;
	private volatile boolean reachable = false;

	ReachabilityTask(String url)
	{
		this.url = url;
	}

	public void run()
	{
		try
		{
			HttpConnection connection = (HttpConnection) Connector.open(url);
			reachable = connection.getResponseCode() > 0;
			connection.close();
		}
		catch (Exception e)
		{
			// Any failure, in opening or reading the code, counts as unreachable.
			reachable = false;
		}
		// Set after reachable, so a thread that sees finished true then reads the final answer.
		finished = true;
	}

	boolean isReachable()
	{
		return reachable;
	}
}
