/*
 * Holds the outcome of validating a connection: the source and destination components and ports,
 * the chosen transfer types, and whether data flows both ways. A connect step reads these fields
 * back to build an arc.
 */
package com.sun.jpro.vj.kernel;

import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;

import sunw.io.Serializable;

public class VJConnectionInfo implements Serializable
{
  private static final long serialVersionUID = 3262852649334887705L;
  VJComponent src;
  VJComponent dest;
  VJPort srcPort;
  VJPort destPort;
  /**
   * Type sent from the source port to the destination port.
   */
  Class outtype;
  /**
   * Type sent back from destination to source; validateConnection leaves it null for one-way
   * connections.
   */
  Class intype;
  boolean  bi;
  
  /**
   * Stores every argument as given, without checks.
   */
  public VJConnectionInfo (boolean b, VJComponent s, VJPort sPort, VJComponent d, VJPort dPort, Class out, Class in)
  {
    bi = b;
    src = s;
    srcPort = sPort;
    dest = d;
    destPort = dPort;
    outtype = out;
    intype = in;
  }

  public boolean isTwoWay()
  {
    return bi;
  }

  public VJComponent getSrc()
  {
    return src;
  }

  public VJPort getSrcPort()
  {
    return srcPort;
  }
  
  public VJComponent getDest()
  {
    return dest;
  }

  public VJPort getDestPort()
  {
    return destPort;
  }

  public Class getOutType()
  {
    return outtype;
  }

  public Class getInType()
  {
    return intype;
  }
}
