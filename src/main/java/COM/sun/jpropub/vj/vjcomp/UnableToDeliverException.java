/*
 * Checked exception that VJArc.sendMessage throws when a message cannot reach the target port.
 */
package com.sun.jpropub.vj.vjcomp;

public class UnableToDeliverException extends Exception
{
  public UnableToDeliverException()
  {
	super();
  }

  public UnableToDeliverException(String message)
  {
	super(message);
  }
}
