/*
 * Checked exception that VJArc's constructors throw when two ports cannot form an arc.
 */
package com.sun.jpropub.vj.vjcomp;

public class InvalidArcException extends Exception
{
    public InvalidArcException()
    {
      super();
    }
	
	public InvalidArcException(String message)
	{
		super(message);
	}
}
