/*
 * Checked exception carrying an optional message; both constructors pass straight to Exception.
 */
package com.sun.jpropub.vj.vjcomp;

public class InvalidPortException extends Exception
{
    public InvalidPortException()
    {
      super();
    }

    public InvalidPortException(String message)
    {
      super(message);
    }
}
