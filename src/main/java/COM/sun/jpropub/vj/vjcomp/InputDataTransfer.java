package com.sun.jpropub.vj.vjcomp;

import sunw.io.Serializable;

/**
 * Interface to be implemented by all input data type objects
 * The input data type is usually an object of the following types
 * java.lang.Number, java.lang.Boolean, java.lang.Double, java.lang.Integer
 * etc. It can also be a more complex object, defined by the implementor
 * If defined by the implementor, the beanbox should be able to understand 
 * how to set the value of the object (maybe an editor is needed ?)
 * This interface is meant to be implemented by a non Java Bean 
 */

public interface InputDataTransfer extends Serializable
{
  /**
	* Returns an array of data types assignable by values either by
	* ordinary assignment or via method invocation conversion.
	*
	* @return Array of data types
	*/

  public Class[] getInputTransferTypes();
  
  /**
	* Returns object type of implementing class as a feed back to the component
	* This is used by the component to decide whether to call getObject() or not
	*/
  public Class getDataType();

  /**
	* Tells whether the given type can be converted by this input
	*/
   public boolean isInputTransferTypeSupported(Class type);

/**
    * Method to convert the input data type to the required type , hence useful
	*  during contravariance between ports
	* @return transfer object data 
	*/
   public Object getInputTransferData(Object data) throws UnsupportedTypeException;
}
