/*
 * Checked exception carrying an optional message; both of its constructors pass straight to
 * Exception.
 */
package com.sun.jpropub.vj.vjcomp;

public class InvalidVJComponentException extends Exception
{
    public InvalidVJComponentException()
    {
      super();
    }

    public InvalidVJComponentException(String message)
    {
      super(message);
    }
}
