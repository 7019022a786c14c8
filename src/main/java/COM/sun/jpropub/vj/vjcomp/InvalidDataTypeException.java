/*
 * Checked exception with an optional message, declared by OutputDataTransfer's conversion method.
 */
package com.sun.jpropub.vj.vjcomp;

public class InvalidDataTypeException extends Exception
{

  public InvalidDataTypeException()
  {
	super();
  }

  public InvalidDataTypeException(String message)
  {
	super(message);
  }
}
