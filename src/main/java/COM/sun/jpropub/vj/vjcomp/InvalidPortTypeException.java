/*
 * Checked exception carrying an optional message; both constructors pass straight to Exception.
 */
package com.sun.jpropub.vj.vjcomp;

public class InvalidPortTypeException extends Exception
{
    public InvalidPortTypeException()
    {
      super();
    }

    public InvalidPortTypeException(String message)
    {
      super(message);
    }
}
