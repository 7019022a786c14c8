/*
 * Checked exception with an optional message; VJArc throws it when no transfer type matches.
 */
package com.sun.jpropub.vj.vjcomp;

public class InvalidMessageException extends Exception
{
  public InvalidMessageException()
  {
	super();
  }

  public InvalidMessageException(String message)
  {
	super(message);
  }
}
