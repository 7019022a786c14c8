/*
 * Checked exception that the data transfer interfaces declare for failed conversions.
 */
package com.sun.jpropub.vj.vjcomp;

public class UnsupportedTypeException extends Exception
{
  public UnsupportedTypeException()
  {
	super();
  }

  public UnsupportedTypeException(String message)
  {
	super(message);
  }
}
