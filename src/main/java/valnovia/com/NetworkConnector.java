/*
 * Opens HTTP connections with Connector.open and can check reachability first. When
 * checkConnectivity is false, it probes the content server and then a general host, and turns a
 * failed probe into an IOException with a message for the user.
 */
package valnovia.com;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class NetworkConnector {

    private static boolean serverAvailable = true;
    private static boolean networkAvailable = true;
    private static boolean checkConnectivity = true;

    public static HttpConnection openConnection(String url) throws IOException {
        if (!checkConnectivity) {
            if (isHostReachable("http://wap.contentserver.example")) {
                networkAvailable = true;
                serverAvailable = true;
            } else {
                // serverAvailable is set false before the general probe. A reachable network with
                // a down server therefore gives the server message, and an unreachable network
                // gives the network message, which is checked first.
                serverAvailable = false;
                networkAvailable = isHostReachable("http://google.com");
            }
            if (!networkAvailable) {
                throw new IOException("A network connection cannot be established.");
            } else if (!serverAvailable) {
                throw new IOException("Application server is down, please try again later.");
            }
        }
        return (HttpConnection) Connector.open(url);
    }

    private NetworkConnector() {
    }

    /** Polls the reachability task every 250 ms and gives up after 40 polls. */
    private static boolean isHostReachable(String url) {
        ReachabilityTask theTask = new ReachabilityTask(url);
        Thread theTaskThread = new Thread(theTask);
        theTaskThread.start();
        try {
            for (int i = 0; i < 40; i++) {
                Thread.sleep(250);
                if (theTask.finished) {
                    break;
                }
                // On the last poll without a finished task it gives up, so the wait is capped near
                // 10 seconds; an interrupt also yields false.
                if ((i + 1) == 40) {
                    return false;
                }
            }
            return theTask.isReachable();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        return false;
    }
}
