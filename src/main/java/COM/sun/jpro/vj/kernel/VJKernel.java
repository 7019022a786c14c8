package com.sun.jpro.vj.kernel;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.Debug;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.globals.VJDynamicInfoCache;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.InvalidArcException;
import com.sun.jpropub.vj.vjcomp.InvalidVJComponentException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.VJArc;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJNetPortComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;

import java.util.Enumeration;
import java.util.Vector;

import sun.jws.vj.design.VJCompResourceCache;

public final class VJKernel
{
  /**
   * Both classes are loaded by name on first use and then reused by every later call.
   */
  static Class dynobjClass = null;
  static Class stringClass = null;

  public static Class getTransferType(VJPort src, VJPort dest)
    throws NoMatchFoundException
  {
    return getTransferType (src.getOutputTransferObject(),
                            dest.getInputTransferObject());
  }


  /**
   * The first matching pair wins, scanning output types in the outer loop and input types in the
   * inner loop. Array order therefore sets priority. Any exception, including a failure to load
   * the dynamic object class, is reported as NoMatchFoundException.
   */
  public static Class getTransferType (OutputDataTransfer srcTrnsfr,
                                         InputDataTransfer destTrnsfr)
           throws NoMatchFoundException
  {
    if ((srcTrnsfr == null) ||
        (destTrnsfr == null))
      {
        throw new NoMatchFoundException ("One of the transfer Objects is null");
      }

    Class[] outTypes = srcTrnsfr.getOutputTransferTypes();
    Class[] inTypes = destTrnsfr.getInputTransferTypes();

    if ((outTypes == null) ||
        (inTypes == null))
      {
        throw new NoMatchFoundException ("Supported types cannot be null");
      }

    // Iterate through output port transfer types and compare them
    // to input port's transfer types.  A match is an input type that is
    // a dynamic object, an output type assignable to the input type,
    // or an output type that is a dynamic object.
    try
      {
        if (dynobjClass == null)
          {
            dynobjClass = Class.forName ( "com.sun.jpropub.vj.vjcomp.VJDynamicObject" );
          }

        for ( int i = 0; i < outTypes.length; i++ )
          {
            Class curOutType = outTypes[i];
            for ( int j = 0; j < inTypes.length; j++ )
              {
                Class curInType = inTypes[j];

                // If the input type is a Dynamic Object, then simply
                // return the input target class type here, since the
                // receiver accepts any transfer type.
                if (curInType == dynobjClass)
                  {
                    if (Debug.isDetailed())
                      {
                        Debug.print(" Found a matching transfer type for output "+
                                    curOutType.getName() + " and input type " +
                                    curInType.getName());
                      }
                    return (curInType);
                  }

                if ( VJClassUtil.isAssignable(curOutType, curInType ) ||
                     (curOutType == dynobjClass) )
                  {
                    if (Debug.isDetailed())
                      {
                        Debug.print(" Found a matching transfer type for output "+
                                    curOutType.getName() + " and input type " +
                                    curInType.getName());
                      }
                    return( curOutType );
                  }
              }
          }
      }
    catch ( Exception e )
      {
        throw new NoMatchFoundException ("Unable to find a match, exception occured: " +
                                         e.getMessage());
      }
    throw new NoMatchFoundException ("No match found in transfer types of the two ports");
  }

  /**
   * Returns false rather than throwing when the port has no input transfer object, has no types,
   * or any lookup throws.
   */
  private static boolean canAcceptStringOrDynamicObject (VJPort p)
  {
    InputDataTransfer inTransfer = p.getInputTransferObject();
    if (inTransfer == null)
      {
        return (false);
      }

    Class[] inTypes = inTransfer.getInputTransferTypes();
    if (inTypes == null)
      {
        return (false);
      }

    try
      {
        if (dynobjClass == null)
          {
            dynobjClass = Class.forName ("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
          }

        if (stringClass == null)
          {
            stringClass = Class.forName ("java.lang.String");
          }

        for (int j = 0; j < inTypes.length; j++ )
          {
            Class curInType = inTypes[j];

            // An input type that is a Dynamic Object accepts
            // any data, including strings.
            if (curInType == dynobjClass)
              {
                if (Debug.isDetailed())
                  {
                    Debug.print(" Is of String or  Dynamic Object TYpe: " +
                                curInType.getName());
                  }
                return (true);
              }

            // A String must be assignable to the input type, as an output type is in
            // getTransferType.
            if (VJClassUtil.isAssignable(stringClass, curInType))
              {
                if (Debug.isDetailed())
                  {
                    Debug.print(" Is of String or  Dynamic Object TYpe: " +
                                curInType.getName());
                  }
                return (true);
              }
          }
      }
    catch(Exception ex)
      {
        return (false);
      }
    return (false);
  }

  /**
   * p1 and p2 may be given in either order; the result puts the sending port first. Checks run in
   * a fixed order: parent pairing, then unicast occupancy, then same-direction ports, then role
   * assignment and transfer-type lookup.
   */
  public static VJConnectionInfo validateConnection (VJComponent b1, VJPort p1, VJComponent b2, VJPort p2)
          throws InvalidConnectionException
  {
    // Each port must belong to the component it is paired with
    if (p1.getParent() != b1 || p2.getParent() != b2)
      {
        // A mismatched pair is a caller error, so Error is thrown rather than the checked
        // exception. isValidConnection does not catch it.
        throw new Error ("Internal Error: Kernel connect() should be called with two (vjbean, vjport) pairs");
      }

    // A unicast port may have only one connection
    if ((p1.isUnicastPort() && p1.isConnected()) ||
        (p2.isUnicastPort() && p2.isConnected()))
      {
        throw new InvalidConnectionException ("A Unicast port may not have more than one connection");
      }

    // Ensure two ports are never connected (e.g. Two output ports always
    // cannot be connected, or two input ports always cannot be connected..)
    if ((p1.isOutOnlyPort() && p2.isOutOnlyPort()) ||
        (p1.isInOnlyPort() && p2.isInOnlyPort()))
      {
        throw new InvalidConnectionException("Cannot connect two ports of the same type (ie. both output, or both input)");
      }

    // OK to connect
    VJPort srcPort;
    VJPort destPort;
    VJComponent src;
    VJComponent dest;
    boolean bi;      // Is 2-way connection ?
    // A port that is out-only, or a partner that is in-only, makes p1 the source. For example, a
    // two-way p1 joined to an in-only p2 gives p1 as source with bi false.
    if (p1.isOutOnlyPort() || p2.isInOnlyPort())
      {
        srcPort = p1;
        destPort = p2;
        src = b1;
        dest = b2;
        bi = false;
      }
    else if (p2.isOutOnlyPort() || p1.isInOnlyPort())
      {
        srcPort = p2;
        destPort = p1;
        src = b2;
        dest = b1;
        bi = false;
      }
    else if (p1.isTwoWayPort() && p2.isTwoWayPort())
      {
        srcPort = p1;
        destPort = p2;
        src = b1;
        dest = b2;
        bi = true;
      }
    else
      {
        throw new InvalidConnectionException ("Invalid ports, must either be uni or bi-directional");
      }

    // Determine the transfer types possible between the
    // source and destination ports
    // For monodirectional connections, get a transfer type
    // only between selecetd source and destination ports

    try
      {
        Class outtype = getTransferType (srcPort, destPort);
        Class intype = null;
        if (bi)
          {
            // Try to get the transfer type between destPort
            // and srcPort
            intype = getTransferType (destPort, srcPort);
          }

        return new VJConnectionInfo (bi, src, srcPort, dest,
                                     destPort, outtype, intype);
      }
    catch (Exception e)
      {
        // The NoMatchFoundException message is only logged; the caller sees a generic message.
        ConsoleWarning.printStackTrace(e);
        throw new InvalidConnectionException ("Unable to create connecting arc");
      }
  }

  /**
   * True only when validateConnection returns normally. Exceptions are swallowed, but an Error
   * from a mismatched pair still propagates.
   */
  public static boolean isValidConnection (VJComponent b1, VJPort p1, VJComponent b2, VJPort p2)
  {
    try
      {
        VJConnectionInfo c = validateConnection(b1, p1, b2, p2);
        if (c != null)
          return(true);
      }
    catch(Exception e)
      {
        if (Debug.isDebugOn())
          Debug.print ("Exception occured while validating connection: " +
                       e.getMessage());
      }
    return (false);
  }

  /**
   * A null info yields a null arc rather than an exception.
   */
  public static VJArc connect (VJConnectionInfo connectInfo)
   throws InvalidConnectionException
  {
    if (connectInfo == null)
      {
        return(null);
      }

    try
      {
        VJComponent src = connectInfo.getSrc();
        VJPort srcPort = connectInfo.getSrcPort();
        VJComponent dest = connectInfo.getDest();
        VJPort destPort = connectInfo.getDestPort();
        Class outtype = connectInfo.getOutType();
        Class intype = connectInfo.getInType();
        boolean bi = connectInfo.isTwoWay();

        if (bi)
          {
            VJArc a = new VJArc (src, srcPort, dest, destPort, outtype, intype);
            // Connection state is read before addArc so that a change event fires only for a port
            // that had no arcs. The old value is then always false. Moving these reads after
            // addArc would suppress every event.
            boolean osrc = srcPort.isConnected();
            boolean odest = destPort.isConnected();
            srcPort.addArc(a);
            destPort.addArc(a);
            if (!osrc)
              {
                srcPort.fireConnectionChange (srcPort.getIndex(),
                                              new Boolean(osrc),
                                              new Boolean(srcPort.isConnected()));
              }
            if (!odest)
              {
                destPort.fireConnectionChange (destPort.getIndex(),
                                               new Boolean(odest),
                                               new Boolean(destPort.isConnected()));
              }
            return(a);
          }
        else
          {
            // One-way arcs carry only the output type.
            VJArc a = new VJArc (src, srcPort, dest, destPort, outtype);
            boolean osrc = srcPort.isConnected();
            boolean odest = destPort.isConnected();
            srcPort.addArc(a);
            destPort.addArc(a);
            if (!osrc)
              {
                srcPort.fireConnectionChange (srcPort.getIndex(),
                                              new Boolean(osrc),
                                              new Boolean(srcPort.isConnected()));
              }
            if (!odest)
              {
                destPort.fireConnectionChange (destPort.getIndex(),
                                               new Boolean(odest),
                                               new Boolean(destPort.isConnected()));
              }
            return (a);
          }
      }
    catch(Exception ex)
      {
        ConsoleWarning.print("Exception occured when creating a connecting arc "+
                             ex.getMessage());
        throw new InvalidConnectionException("Unable to create connecting arc");
      }
  }

  /**
   * Validation runs first, so an invalid pair throws before any arc is added to either port.
   */
  public static VJArc connect (VJComponent b1, VJPort p1, VJComponent b2, VJPort p2)
    throws InvalidConnectionException
  {
    VJConnectionInfo connectInfo = validateConnection(b1, p1, b2, p2);
    return (connect(connectInfo));
  }

  /**
   * Each arc is disconnected before the port's arc list is cleared. An exception on any port stops
   * the loop and leaves later ports connected.
   */
  public static void disconnectComponent (VJComponent comp)
          throws InvalidVJComponentException

  {
    try
      {
        for ( int i = 0; i < comp.getNumberOfPorts(); i++ )
          {
            VJPort p = comp.getPortAt(i);
            // Disconnecting an arc removes it from p's own list, so a copy is walked.
            Vector a = (Vector) p.getArcList().clone();
            for (int j=0; j < a.size(); j++)
              {
                VJArc arc = (VJArc) a.elementAt(j);
                arc.disconnect();
              }
            p.disconnectAllArcs();
          }
      }
    catch ( Exception e )
      {
        ConsoleWarning.print("Disconnecting component failed; got exception: "+
                             e.getMessage());
        throw new InvalidVJComponentException ("Invalid component," +
                                               "getting exception when disconnecting it: " + e.getMessage());
      }
  }


  /**
   * Synchronized on VJKernel, so only one end-point reset runs at a time. The end to replace is
   * the one matching both curComp and curPort, and the new end is validated in that same position.
   * If neither end matches, connectInfo stays null and the resulting exception surfaces as
   * InvalidArcException.
   */
  public static synchronized void resetArcEndPoint (VJArc arc,
                                                        VJComponent curComp,
                                                        VJPort curPort,
                                                        VJComponent newComp,
                                                        VJPort newPort)
          throws InvalidArcException
  {
    VJConnectionInfo connectInfo = null;
    // The end that stays is connected by this very arc, so the arc is severed from it
    // while the new pair is validated.
    VJPort kept = (arc.getSourcePort() == curPort) ? arc.getDestPort() : arc.getSourcePort();
    try
      {
        kept.severArc(arc);
        if ((arc.getSource() == curComp) &&
            (arc.getSourcePort() == curPort))
          {
            connectInfo = VJKernel.validateConnection (newComp, newPort,
                                                   arc.getDest(),
                                                   arc.getDestPort());
          }
        else if ((arc.getDest() == curComp) &&
                 (arc.getDestPort() == curPort))
          {
            connectInfo = VJKernel.validateConnection (arc.getSource(),
                                                   arc.getSourcePort(), newComp,
                                                   newPort);
          }

        arc.resetEndPoint (curComp, curPort, newComp, newPort,
                           connectInfo.getOutType(), connectInfo.getInType());
      }
    catch(Exception e)
    {
        // We should never get here, unless there is internal error
        ConsoleWarning.print ("Internal error: Exception when reseting end point of arc: "+
                              arc.toString()+ e.getMessage());
        throw new InvalidArcException ("Exception when reseting end point: "+
                                       e.getMessage());
    }
    finally
      {
        kept.rejoinArc(arc);
      }
  }

    /**
     * The components are taken from the ports' parents, which satisfies the pairing check in
     * validateConnection.
     */
    public static synchronized void resetArcEndPoint (VJArc arc,
                                                            VJPort curPort,
                                                            VJPort newPort)
            throws InvalidArcException
    {
      VJComponent curComp = curPort.getParent();

      VJComponent newComp = newPort.getParent();
      resetArcEndPoint (arc, curComp, curPort, newComp, newPort);
    }

  // First disconnect a component completely and get rid of any resources being used
  // by any of its ports...
  public static void deleteComponent (VJComponent comp) throws InvalidVJComponentException
  {
    // Arcs are removed before resources are cleared and before the component is stopped, so no
    // connected port refers to a component being torn down.
    try
      {
        if (Debug.isDetailed())
          {
            Debug.print("Kernel deleting component " +comp.getName());
          }
       disconnectComponent(comp);

       Debug.print("Kernel clearing resources for component");

       VJCompResourceCache.clearResources(comp);

       int numPorts = comp.getNumberOfPorts();
       int numStaticPorts = comp.getNumberOfStaticPorts();

       // Ports at index numStaticPorts and above are dynamic. With 5 ports of which 3 are static,
       // ports 3 and 4 have their dynamic info cleared.
       if ( numPorts > numStaticPorts )
         {
           for ( int i=numStaticPorts; i < numPorts; i ++ )
             {
               // Get all dynamic ports and clear any dynamic port information
               VJPort p = comp.getPortAt (i);
               VJDynamicInfoCache.clearDynamicPortInfo(p);
             }
         }

        // Now stop and destroy the component
        comp.stop();
        comp.destroy();
      }
    catch ( Exception e )
      {
        ConsoleWarning.print("Delete component failed; got exception: "+
                             e.getMessage());
        throw new InvalidVJComponentException ("Invalid component," +
                                               "getting exception when deleting it: " +
                                               e.getMessage());
     }
  }

  // This method is called to determine whether a net port
  // corresponds to one of the applet's parameters at run time.
  // An applet parameter is identified by the following characteristics:
  //    1. The net port should be an out port,
  //    2. Its output should be enabled,
  //    3. It should be connected by exactly one arc,
  //    4. The port at the other end of the arc must accept a string
  //       or a dynamic object.
  public static boolean isNetPortAppletParameter (VJNetPortComponent netPortComp)
  {
    // Any failed condition returns false instead of throwing.
    if (netPortComp == null)
      return (false);

    // Port 0 is taken as the net port's only port.
    VJPort netPort = netPortComp.getPortAt(0);

    if (netPort == null)
      return(false);

    if (! netPort.isOutPort() )
      {
        return(false);
      }

    if (! netPort.isOutputEnabled() )
      {
        return(false);
      }

    Vector arcs = netPort.getArcList();
    if (arcs == null || arcs.size() == 0) return(false);

    if (arcs.size() > 1)
      {
        // Only one arc is accepted on the port of a net port.
        return (false);
      }

    // Just have one arc for this.
    VJArc a = (VJArc) arcs.elementAt(0);
    VJPort srcPort = a.getSourcePort();
    VJPort destPort = a.getDestPort();
    VJPort trgtPort;

    // Determine whether the arc has its target port
    // of string type or has a dynamic object as port..

    if (netPort == srcPort)
      trgtPort = destPort;
    else
      trgtPort = srcPort;

      boolean b = canAcceptStringOrDynamicObject(trgtPort);
      if (Debug.isDebugOn())
        {
          Debug.print("IsNetPortAppletParam. returns: "+b+
                      " for net port comp: "+
                      netPortComp);
        }
    return(b);
  }

  // This method is called to determine whether a net port
  // corresponds to one of the application's parameters at run time.
  // An application parameter is identified by the following characteristics:
  //    1. The net port should be an out port,
  //    2. Its output should be enabled,
  //    3. It should be connected by exactly one arc,
  //    4. The port at the other end of the arc must accept a string
  //       or a dynamic object.
  public static boolean isNetPortApplicationParameter (VJNetPortComponent netPortComp)
  {
    if (netPortComp == null)
      return (false);

    VJPort netPort = netPortComp.getPortAt(0);

    if (netPort == null)
      return(false);

    if (! netPort.isOutPort() )
      {
        return(false);
      }

    if (! netPort.isOutputEnabled() )
      {
        return(false);
      }

    Vector arcs = netPort.getArcList();
    if (arcs == null || arcs.size() == 0) return(false);

    if (arcs.size() > 1)
      {
        // Only one arc is accepted on the port of a net port.
        return (false);
      }

    // Just have one arc for this.
    VJArc a = (VJArc) arcs.elementAt(0);
    VJPort srcPort = a.getSourcePort();
    VJPort destPort = a.getDestPort();
    VJPort trgtPort;

    // Determine whether the arc has its target port
    // of string type or has a dynamic object as port..

    if (netPort == srcPort)
      trgtPort = destPort;
    else
      trgtPort = srcPort;

      boolean b = canAcceptStringOrDynamicObject(trgtPort);
      if (Debug.isDebugOn())
        {
          Debug.print("IsNetPortAppletParam. returns: "+b+
                      " for net port comp: "+
                      netPortComp);
        }
    return(b);
  }

  // These methods temporarily sever all arcs of the given components
  // and later rejoin the severed arcs to their source and destination
  // ports.
  // *** Internal Use Only ***
  public static void severAllComponentArcs (Enumeration vjcomps)
  {
    while (vjcomps.hasMoreElements())
      {
        VJComponent c = (VJComponent) vjcomps.nextElement();
        c.severAllArcsTemporarily();
      }
  }

  /**
   * Each arc is rejoined at its source port first, then at its destination port.
   */
  public static void rejoinAllSeveredComponentArcs (Enumeration arcs)
  {
    while (arcs.hasMoreElements())
      {
        VJArc a = (VJArc) arcs.nextElement();
        a.getSourcePort().rejoinArc(a);
        a.getDestPort().rejoinArc(a);
      }
  }
}
