/*
 * Checked exception, optionally with a message, raised when no transfer type fits both ports.
 */
package com.sun.jpro.vj.kernel;

public class NoMatchFoundException extends Exception
{
  public NoMatchFoundException ()
  {
    super ();
  }
  public NoMatchFoundException (String errorMsg)
  {
    super (errorMsg);
  }
}
