/*
 * Checked exception, with an optional message, raised when two ports cannot be connected.
 */
package com.sun.jpro.vj.kernel;

public class InvalidConnectionException extends Exception
{
  public InvalidConnectionException ()
  {
    super ();
  }
  public InvalidConnectionException (String errorMsg)
  {
    super (errorMsg);
  }
}
