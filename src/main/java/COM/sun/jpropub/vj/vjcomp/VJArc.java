/*
 * Connects a port of one component to a port of another and carries messages between them. One
 * constructor builds a one-way arc from an out port to an in port. The other builds a two-way arc
 * between two-way ports, checking the type for each direction. sendMessage picks the port at the
 * far end, unwraps VJDynamicObject messages, converts the data through the transfer objects and
 * hands the result to that port's receiveMessage. disconnect and resetEndPoint detach the arc from
 * its ports, and the VJDynamicObject class is looked up by name and kept in a static field shared
 * by all arcs.
 */
package com.sun.jpropub.vj.vjcomp;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.Debug;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpro.vj.util.VJMessage;
import com.sun.jpro.vj.util.Warning;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

public class VJArc implements Serializable
{
	private static final long serialVersionUID = 7064048373602938099L;

	/**
	 * These two values are stored in type, and each kind check compares type against them.
	 */
	private static int UNIDIRECTIONAL=1;
    private static int BIDIRECTIONAL=2;
	int type;
	boolean visible;
	VJComponent source;
	VJPort sourcePort;
	VJComponent dest;
	VJPort destPort;
	/**
	 * The type sent from the source side; inputTransferType is the type sent back from the
	 * destination and stays null on a one-way arc.
	 */
	Class outputTransferType;
	Class inputTransferType;

	/**
	 * Loaded lazily by name and shared by every arc; static fields are not serialized, so
	 * readObject loads it again.
	 */
	static transient Class dynamicObjectClass;
	static transient Class dynamicOutputTransfer;
  
	/**
	 * Builds a one-way arc that carries outtype. The ports are rejected when both are two-way, and
	 * also unless srcPort is an out port and dstPort is an in port.
	 */
	public VJArc (VJComponent src, VJPort srcPort, VJComponent dst, VJPort dstPort, Class outtype)
	throws InvalidArcException
	{
		if(Debug.isDetailed())
		{
			Debug.print("Attempting to create an uni-directional arc from "+srcPort.toString()+" of "+src.toString());
			Debug.print("  to: "+dstPort.toString()+" of "+dst.toString());
		}
		
		if ((srcPort.isTwoWayPort() && dstPort.isTwoWayPort()))
		{
			ConsoleWarning.print("Invalid Arc: Only unidirectional arcs can be created with this constructor");  //DEBUG_MESSAGE
			Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError",Warning.InternalError));
			throw (new InvalidArcException("Invalid Arc: Bidirectional arc cannot be created with this constructor"));
		}
		if(!srcPort.isOutPort()||!dstPort.isInPort())
		{
			throw (new InvalidArcException("Invalid Arc: Source of arc should be an out port, and target an in port"));
		}

		InputDataTransfer trnsfr=dstPort.getInputTransferObject();
		// The lookup is shared by all arcs. If it fails, the field stays null, a warning is
		// printed and the type check still runs.
		if(dynamicObjectClass==null)
		{
			try
			{
				dynamicObjectClass=Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
			}
			catch(Exception e)
			{
			     ConsoleWarning.print("Internal error: Unable to find VJDynamicObject class in VJArc constructor");  //DEBUG_MESSAGE
			     Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError",Warning.InternalError));
			     dynamicObjectClass=null;
			}
		}
		// outtype passes if it is a VJDynamicObject type or if the target port's input transfer
		// object supports it; otherwise the constructor throws before any field is set.
		if(!VJClassUtil.isAssignable(outtype,dynamicObjectClass) && !trnsfr.isInputTransferTypeSupported(outtype))
		{
			
			throw (new InvalidArcException("Invalid Arc: Transfer type not supported by target in port"));
		}	
		
		source=src;
		sourcePort=srcPort;
		dest=dst;
		destPort=dstPort;
		outputTransferType=outtype;
		type=UNIDIRECTIONAL;

		// An arc is visible only when both of its ports are visible.
		if(sourcePort.isVisible()&&destPort.isVisible())
			visible=true;
		else
			visible=false;
		if(Debug.isDetailed())
			Debug.print("Successfuly created arc: "+toString());
	}

	/**
	 * Builds a two-way arc. srcType flows from src to dst and is checked against the destination
	 * port's input transfer object; dstType flows back and is checked against the source port's.
	 */
	public VJArc(VJComponent src, VJPort srcPort, VJComponent dst, VJPort dstPort, Class srcType, Class dstType)
			throws InvalidArcException
	{
		// Both ports must be two-way; otherwise warnings are printed and InvalidArcException is
		// thrown.
		if (!srcPort.isTwoWayPort() || !dstPort.isTwoWayPort())
		{
			ConsoleWarning.print("Invalid Arc: Only bi-directional arcs can be created with this constructor");  //DEBUG_MESSAGE
			Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError",Warning.InternalError));
			throw (new InvalidArcException("Invalid Arc: Unidirectional arc cannot be created with this constructor"));
		}
		InputDataTransfer srctransfer = dstPort.getInputTransferObject();
		if(dynamicObjectClass==null)
		{
			try
			{
				dynamicObjectClass=Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
			}
			catch(Exception e)
			{
				 ConsoleWarning.print("Internal error: Unable to find VJDynamicObject class in VJArc constructor");  //DEBUG_MESSAGE
				 Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError",Warning.InternalError));
			     dynamicObjectClass=null;
			}
		}
		if (!VJClassUtil.isAssignable(srcType,dynamicObjectClass) && !srctransfer.isInputTransferTypeSupported(srcType))
		{
			throw (new InvalidArcException("Invalid Arc: Transfer type not supported by target port"));
		}	
		InputDataTransfer dsttransfer = srcPort.getInputTransferObject();
		if (!dsttransfer.isInputTransferTypeSupported(dstType)&&!VJClassUtil.isAssignable(dstType,dynamicObjectClass))
		{
			throw (new InvalidArcException("Invalid Arc: Transfer type not supported by source port"));
		}

		source=src;
		sourcePort=srcPort;
		dest=dst;
		destPort=dstPort;
		outputTransferType=srcType;
		inputTransferType = dstType;
		type = BIDIRECTIONAL;

		if(sourcePort.isVisible()&&destPort.isVisible())
			visible=true;
		else
			visible=false;
		if(Debug.isDetailed())
			Debug.print("Successfuly created arc: "+toString());
	}
	public String toString()
	{
		StringBuffer sb=new StringBuffer();
		sb.append(" Arc from source node: "+source.toString()+" source port: "+sourcePort.toString());
		sb.append("     to target node: "+dest.toString()+" target port: "+destPort.toString());

		if(isBiDirectional())
			sb.append("  Arc is TwoWay");
		else
			sb.append("  Arc is OneWay");

	    	
		if(isVisible())
			sb.append(" Arc is Visible");
		else
			sb.append(" Arc is Invisible");

		return sb.toString();
	}
	public boolean isBiDirectional()
	{
		if(type!=BIDIRECTIONAL)
			return false;
		return true;
	}
	public boolean isUniDirectional()
	{
		if(type!=UNIDIRECTIONAL)
			return false;
		return true;
	}
	public boolean isVisible()
	{
		return visible;
	}

	public VJComponent getSource()
	{
		return source;
	}

	public VJPort getSourcePort()
	{
		return sourcePort;
	}

	public VJComponent getDest()
	{
		return dest;
	}

	public VJPort getDestPort()
	{
		return destPort;
	}
	/**
	 * Returns outputTransferType for the source port, and inputTransferType for the destination
	 * port of a two-way arc. On a one-way arc any other port, the destination included, gives
	 * null; on a two-way arc a port not on the arc throws Error. Ports are compared by identity.
	 */
	public Class getTransferType(VJPort port)
	{
	  if(sourcePort==port)
	  	return outputTransferType;
	  else if(isBiDirectional()&&destPort==port)
	  	return inputTransferType;
	  else if(isUniDirectional())
	  	return null;
	  else
		throw new Error("Internal Error: Invalid Arc, arc does not belong to given port!");
		
	}
	/**
	 * Sends msg from port src to the port at the other end: only from the source on a one-way arc,
	 * and from either end on a two-way one. A port not on the arc gives UnableToDeliverException,
	 * and a null msg fails when its class is read.
	 */
	public void sendMessage(Object msg,VJPort src) throws UnableToDeliverException
	{
	  VJPort trgt;
	  if(isUniDirectional())
	  {
		if(sourcePort!=src)
		  throw (new UnableToDeliverException(" Invalid attempt to send message, incorrect arc"));
		trgt=destPort;
	  }
	  else if(isBiDirectional())
	  {
	    if(sourcePort==src)
		  trgt=destPort;
	    else if(destPort==src)
		  trgt=sourcePort;
		else
		  throw (new UnableToDeliverException(" Invalid attempt to send message, incorrect arc "));
	  }
	  else
	  	throw new Error("Internal Error, Invalid arc, neither uni nor bi-directional!");

	  // Conversion uses the receiving port's input transfer object, whichever end that port is on.
	  InputDataTransfer t=trgt.getInputTransferObject();
	
	  Class msgClass=msg.getClass();
	  Object msgData;
	  // A VJDynamicObject message is unwrapped. With no output transfer, or the plain dynamic one,
	  // its data is sent. Otherwise the data is converted to the type both sides share, or the
	  // whole object is sent when that type is itself dynamic. An exception in this step is
	  // rethrown as UnableToDeliverException.
	  if(VJClassUtil.isAssignable(msgClass,dynamicObjectClass))
	  {
	  	try
		{
			VJDynamicObject dynMsg=(VJDynamicObject)msg;
			OutputDataTransfer out=dynMsg.getOutputTransferObject();
			// The class is looked up once and shared, and the match is by exact class, so a
			// subclass of the dynamic output transfer takes the conversion path.
			if(dynamicOutputTransfer==null)
				dynamicOutputTransfer=Class.forName("com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer");
			if(out==null||out.getClass()==dynamicOutputTransfer)
				msgData=dynMsg.getData();
			else
			{
				// Picks the first type that the sender's output transfer and the receiver's input
				// transfer share; a failed match surfaces as UnableToDeliverException.
				Class transferType = getTransferType(out,t);
				if(VJClassUtil.isAssignable(transferType,dynamicObjectClass))
					msgData=msg;
				else
					msgData=out.getOutputTransferData(dynMsg.getData(),transferType);
			}
	  	}
		catch(Exception e)
		{
			throw (new UnableToDeliverException("Unable to convert message on arc"));
		}
	  }
	  else
	  	msgData=msg;
			
	  try
	  {
	    // Any exception from the input conversion or from receiveMessage becomes
	    // UnableToDeliverException; the stack trace is printed only when debugging is detailed.
	    Object outmsg=t.getInputTransferData(msgData);
			if(Debug.isDetailed())
				Debug.print(" Transfering message across arc to target, converting to target type");
	    trgt.receiveMessage(outmsg);
	  }
	  catch (Exception e)
	  {
		if(Debug.isDetailed())
		{
			ConsoleWarning.print("Exception occured when sending message "+e.getMessage()+" on arc "+toString());  //DEBUG_MESSAGE
			ConsoleWarning.printStackTrace(e);
		}
		throw (new UnableToDeliverException("Unable to deliver message on arc"));
	  }
	}

	/**
	 * Releases the arc from both ports, then clears both ends and both transfer types. If either
	 * port throws, a warning is printed and the fields are kept.
	 */
	public synchronized void disconnect()
	{
		try
		{
			sourcePort.disconnectArc(this);
			destPort.disconnectArc(this);
			source=null;
			sourcePort=null;
			dest=null;
			destPort=null;
			outputTransferType=null;
			inputTransferType=null;
		}
		catch(Exception e)
		{
			ConsoleWarning.print("Internal error when attempting to disconnect arc: "+toString()+" got exception: "+e.getMessage());  //DEBUG_MESSAGE
			ConsoleWarning.printStackTrace(e);
			Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.DisconnectErr","Unable to disconnect arc"));
		}
	}

	/**
	 * Moves the end that matches both curComp and curPort to newComp and newPort, checking the
	 * source end first, and replaces both transfer types with newOut and newIn. If neither end
	 * matches, no port changes, but the transfer types are still replaced.
	 */
	public synchronized void resetEndPoint(VJComponent curComp,VJPort curPort,VJComponent newComp,
					VJPort newPort,Class newOut,Class newIn) throws InvalidArcException
	{
		VJPort moved=null;
		if(sourcePort==curPort&&source==curComp)
		{
			// The old port gives up the arc before the end is reassigned.
			sourcePort.disconnectArc(this);
			source=newComp;
			sourcePort=newPort;
			moved=newPort;
		}
		else if(destPort==curPort&&dest==curComp)
		{
			destPort.disconnectArc(this);
			dest=newComp;
			destPort=newPort;
			moved=newPort;
		}
		
		
		// A non-null newIn makes the arc two-way; a null one leaves its kind unchanged.
		if(newIn!=null)
			type=BIDIRECTIONAL;
		
		outputTransferType=newOut;
		inputTransferType=newIn;
		// The new end holds the arc from now on, once its direction is settled
		if(moved!=null)
			moved.addArc(this);

		if(Debug.isDetailed())
			Debug.print(" Reset arc end point from component: "+curComp.toString()+" at Port: "+curPort.toString()
				+" New arc is: "+toString());
	}

	/**
	 * Restores the fields and loads the VJDynamicObject class again, since the static field is not
	 * part of the stream; ClassNotFoundException reaches the caller if the class cannot be found.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		s.defaultReadObject();
		dynamicObjectClass=Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
	}

	/**
	 * Finds the type to carry between an output and an input transfer object. Pairs are tried
	 * output first: with outputs {A, B} and inputs {C, D} the order is A-C, A-D, B-C, B-D, and the
	 * first hit wins. An input type that is a VJDynamicObject type wins and is itself returned.
	 * Otherwise the output type is returned if VJClassUtil.isAssignable accepts it against the
	 * input type, or if it is the VJDynamicObject class.
	 */
	private static Class getTransferType(OutputDataTransfer srcTrnsfr,InputDataTransfer destTrnsfr)
												throws InvalidMessageException
	{
	  // Null transfer objects or null type arrays are rejected before the search, each with its
	  // own message and without the prefix added below.
	  if (srcTrnsfr==null || destTrnsfr==null)
		{
			throw (new InvalidMessageException("One of the transfer Objects is null"));
		}
	  Class outTypes[] = null;
	  Class inTypes[] = null;
	  outTypes = srcTrnsfr.getOutputTransferTypes();
	  inTypes = destTrnsfr.getInputTransferTypes();
	  if (outTypes == null || inTypes == null)
	  {
		throw (new InvalidMessageException("Supported types cannot be null"));
	  }

	  int i, j;
	  Class curOutType;
	  Class curInType;
	  
	  try
	  {
		if(dynamicObjectClass==null)
		{
			dynamicObjectClass=Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
		}
		// Empty type arrays skip both loops and end in the no-match exception.
		for (i = 0; i < outTypes.length; i++)
		{
		  curOutType = outTypes[i];
		  for (j = 0; j < inTypes.length; j++)
		  {
				curInType = inTypes[j];
		  	if(VJClassUtil.isAssignable(curInType,dynamicObjectClass))
				{
					if(Debug.isDetailed())
					{
						Debug.print(" Found a matching transfer type for output "+curOutType.getName() //DEBUG_MESSAGE  
								+ " and input type "+curInType.getName()); //DEBUG_MESSAGE
					}
					return (curInType);
				}
	  	  if (VJClassUtil.isAssignable(curOutType,curInType) || curOutType == dynamicObjectClass)
			  {
				if(Debug.isDetailed())
				{
					Debug.print(" Found a matching transfer type for output "+curOutType.getName() //DEBUG_MESSAGE  
								+ " and input type "+curInType.getName()); //DEBUG_MESSAGE
				}
			  return (curOutType);
			 }
		  }
		}
		// Thrown inside the try, so the catch below wraps it again, and the caller sees the
		// no-match text after the exception-occurred prefix.
		throw (new InvalidMessageException(" Unable to find a match, no match found "));
	  }
	  catch(Exception e)
	  {
		throw new InvalidMessageException("Unable to find a match, exception occured: "+e.getMessage());
	  }
	}

}
