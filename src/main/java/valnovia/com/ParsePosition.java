package valnovia.com;

/**
 * Where a parser stands, for the message of a ParseException.
 */
public interface ParsePosition
{
	String getPositionDescription();
}
