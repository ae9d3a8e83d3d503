package valnovia.com;

/**
 * The app's settings: the attributes of the MIDlet's JAD.
 */
final class Settings
{
	static String getValue(String key)
	{
		return Mobiviewer.mobiviewer.getAppProperty(key);
	}
}
