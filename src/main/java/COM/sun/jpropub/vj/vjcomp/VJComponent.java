package com.sun.jpropub.vj.vjcomp;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.Debug;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpro.vj.util.VJMessage;
import com.sun.jpro.vj.util.Warning;

import java.awt.Component;
import java.util.BitSet;
import java.util.Vector;

import sunw.io.Serializable;

/**
 * VJComponent is an enclosing Bean which exposes the methods and
 * fields of the underlying Bean to the integration environment
 * as VJPort objects.<p>
 *
 * This class may be extended to provide improved functionality
 * to the designer and integration environment.
 * (E.g. specialized GUI dialogs to configure the underlying Bean).<p>
 *
 * VJComponents are expected to be serializable, although this does
 * not mean that they are required to maintain state across a load
 * on their own.  The VJComponent class inherits from sunw.io.Serializable
 * rather than java.io.Serializable
 */
public abstract class VJComponent
    implements Serializable, Cloneable {
    private static final long serialVersionUID = 1683909698548461650L;

    /**
     * Used to keep track of the number of VJComponent instances created.
     * This allows each VJComponent to maintain a unique designator
     * through the ID variable.
     */
    protected static int instanceCount = 0;

    /**
     * The enclosed bean may be null if an appropriate
     * Bean cannot be found
     */
    protected Object enclosedBean;
    /**
     * The enclosed bean type is represented by this member.
     */
    protected Class enclosedBeanType;

    /**
     * List of VJPort objects representing the presently
     * exposed methods and fields of the Bean.  This list will
     * initially be populated with information when the
     * VJComponent is constructed, but may be changed later.
     */
    protected Vector portList;

    /**
     * For representational
     * purposes within the Java Pro GUI design environment,
     * a VJComponent may have a Component representing the GUI
     * face of the Component itself.  This member avoids reliance
     * on any properties like the enclosed Bean being an instance of
     * awt.Component.
     */
    protected Component uiComponent;

    /**
     * An ID number that uniquely defines this object.<p>
     * This value is set in the constructor.
     */
    protected int id;

    /**
     * The Name of the VJComponent.
     * Multiple components may have identical names.
     */
    protected String name;

    /**
     * The variable assigned to this Component instance...
     * so that it may have its methods called.
     */
    protected String varName;

    /**
     * Indicates whether the component is transitional, i.e.
     * is it here just to allow a connection to move between two other bodies
     * or exit the gui?
     */
    protected boolean transitional;

    /**
     * notify objects interested in changes in the VJComponent
     */
    protected transient Vector statusChangeListeners;

    /**
     * Keeps track of the total number of static ports originally
     * added during construction
     */
    protected int numStaticPorts;

    /**
     * Keeps track of if the Information concerning the component
     * is upto date.  It will get marked as being out of date
     * when ports are dynamically added or removed.
     * This is transient, so it is not restored on deserialization.
     */
    protected transient BitSet infoUpdated;

    /**
     * True if this component has had some ports dynamically added
     * or removed
     */
    protected boolean portsUpdated;

    /**
     * Indicates whether this component is in design-time mode.
     */
    protected BitSet designTime;

    /**
     * Assigns a new unique ID and starts in run-time mode with
     * the component information marked as up to date.
     */
    public VJComponent() {
        // The counter is static and unsynchronized, so IDs are unique only while instances are
        // created from one thread at a time; two concurrent constructions can read the same count
        // and share an ID.
        instanceCount++;
        this.id = instanceCount;
        this.setTransitional(false);
        // A one-bit BitSet serves as the flag, giving setInfoUptoDate and isInfoUptoDate an object
        // to synchronize on; bit 0 set means the information is current.
        this.infoUpdated = new BitSet(1);
        this.infoUpdated.set(0);
        this.portsUpdated = false;
        // Bit 0 clear means run-time, so every new component starts outside design mode until
        // setDesignTime is called.
        this.designTime = new BitSet(1);
        this.designTime.clear(0);
    }

    /**
     * This method sets up this VJComponent object including
     * its member variables.
     *
     * This is the method which most derivative VJComponent classes should
     * refer to when trying to initialize this object with a finite
     * set of parameters from the derivative classes
     * VJComponentInit() method (optional, but likely to occur)
     * @param bean The enclosed bean
     * @param ports initial set of VJPorts exposed to the outside environment
     * @param uiComp the GUI face of this component, may be null
     */
    public final void VJComponentInit(Object bean,
            VJPort[] ports,
            Component uiComp)

            throws InvalidVJComponentException {

        // The bean type is only derived when a bean is given, so enclosedBeanType stays null for a
        // component without a bean.
        enclosedBean = bean;
        if (enclosedBean != null) {
            enclosedBeanType = enclosedBean.getClass();
        }

        uiComponent = uiComp;

        // Any single invalid port rejects the whole initialization; portList is left holding the
        // ports accepted before the failing one.
        if (!initializePorts(ports)) {
            throw new InvalidVJComponentException("Ports should hook to methods in either the VJComponent or enclosed bean");
        }

        if (Debug.isDetailed()) {
            Debug.print("Created a VJComponent: " + toString());
        }
    }

    /**
     * This method sets up this VJComponent object including
     * its member variables.  If the enclosed Bean is an instance of
     * java.awt.Component, it is used as the GUI face
     * of the VJComponent object; otherwise there is no GUI face.
     *
     * @param bean The enclosed bean
     * @param ports initial set of VJPorts exposed to the outside environment
     */
    public final void VJComponentInit(Object bean,
            VJPort[] ports)

            throws InvalidVJComponentException {

        Component ui = null;
        if (bean != null) {
            try {
                // Loading the class by name only checks assignability; the actual cast below still
                // needs java.awt.Component on the classpath.
                Class comp = Class.forName("java.awt.Component");
                if (VJClassUtil.isAssignable(bean.getClass(), comp))
                    ui = (Component) bean;
            }
            catch (Exception e) {
                // Any failure to find or test the class is turned into an Error rather than a
                // checked exception, so callers cannot recover from it.
                throw new Error("Internal Error: Unable to find java.awt.Component Class: " + e.getMessage());
            }
        }

        VJComponentInit(bean, ports, ui);
    }

    /**
     * This abstract method puts VJComponents
     * in a consistant state, guaranteeing legal cross references of
     * members, Vectors, etc.
     *
     * Implementations need to cope with multiple calls to this method.
     */
    public abstract void VJComponentInit(String initParameter);

    /**
     * This method should only be called once, during the creation of
     * the object.  The <tt>initializePorts</tt> method will set the ports
     * to the given values, populating the portList vector.
     * @param ports An array of <tt>VJPort</tt> objects which represent
     * the ports that should be set.
     * @return True if the method succeeded.  False otherwise.
     */
    public final boolean initializePorts(VJPort[] ports) {
        // A null array yields an empty port list with numStaticPorts left unchanged, so
        // getNumberOfPorts returns 0 rather than -1.
        if (ports == null) {
            portList = new Vector();

            return true;
        }

        // Allocate space for an additional 5 in case new ports added later...
        portList = new Vector(ports.length + 5);

        VJPort p;
        for (int i = 0; i < ports.length; i++) {
            p = ports[i];

            // Each port checks itself against this component; the loop stops at the first invalid
            // port without undoing the ones already added.
            if (!p.isValidPort(this)) {
                return false;
            }

            portList.addElement(p);
            // Update the port index to reflect the array.
            p.setIndex(i);
        }

        // Record the number of static ports originally "built-into" this component
        numStaticPorts = ports.length;
        return true;
    }

    /**
     * Returns the number of original <i>static</i> ports present
     * on this component.
     * This is an informational method which is only to be called
     * for metainformation purposes
     * (e.g. see also getNumberOfPorts()".)
     */
    public final int getNumberOfStaticPorts() {
        return this.numStaticPorts;
    }

    /**
     * Method for changing the VJComponent name.
     * This name does not need to be unique.
     */
    public final void setName(String n) {
        this.name = n;
    }

    /**
     * Method for retrieving the name of the VJComponent.
     * This name does not need to be unique.
     */
    public final String getName() {
        if (this.name != null) {
            return this.name;
        }
        else {
            this.name = this.getClass().getName();
            return this.name;
        }
    }

    /**
     * Allow an interested third party to see if any dynamic ports have ever
     * been attached to this Component.
     */
    public boolean hasDynamicallyUpdatedPorts() {
        return this.portsUpdated;
    }

    /**
     * This adds a <b>dynamic</b> port to the component.
     * In this particular implementation all information is added
     * to the <tt>Vector</tt> containing <tt>VJPort</tt>s
     * and an event is generated to those interested that the
     * design-time <tt>VJComponent</tt> has changed
     * @param p the <tt>VJPort</tt> to be added
     */
    public final void addDynamicPort(VJPort p) {
        VJPort[] addedPortList = new VJPort[1];
        addedPortList[0] = p;
        addDynamicPorts(addedPortList);
    }

    /**
     * This adds a series of <b>dynamic</b> ports onto the component.
     * In this particular implementation all information is added
     * to the <tt>Vector</tt> containing <tt>VJPort</tt>s
     * and an event is generated to interested listeners.
     * @param addPortsList the <tt>VJPort</tt>s to be added
     */
    public final void addDynamicPorts(VJPort[] addPortsList) {
        if (addPortsList == null) {
            Debug.print("Add dynamic ports was given a null list, doing nothing");
            return;
        }

        VJStatusChangeListener c;
        Vector targets;

        int addedPortsIndex[] = new int[addPortsList.length];
        VJPort addedPortsList[] = new VJPort[addPortsList.length];
        for (int j = 0; j < addPortsList.length; j++) {

            VJPort p = addPortsList[j];

            // An invalid port is skipped; the other ports are added and listeners are told about
            // all of them.
            if (!p.isValidPort(this)) {
                ConsoleWarning.print("Add dynamic port failed for component: " + this.getName() +
                        " as port is invalid: " + p);
                Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.Component", "Component ") +
                        this.getName() +
                        VJMessage.get("com.sun.jpropub.vj.vjcomp.InvalidOperation", " performed an invalid operation, operation ignored"));

                // Mark the invalid port's entry as not added
                addedPortsIndex[j] = -1;
                addedPortsList[j] = null;
                continue;
            }

            // The new port is appended, so for a unique port indexOf returns the last position,
            // e.g. 3 static ports plus one added gives index 3.
            this.portList.addElement(p);
            int i = this.portList.indexOf(p);
            p.setIndex(i);

            Debug.print("Dynamically added port onto component: " + p.toString());

            addedPortsIndex[j] = i;
            addedPortsList[j] = p;
        }

        // portsUpdated only ever moves from false to true; nothing in this class resets it, so it
        // records that a change has ever happened.
        if (!this.portsUpdated) {
            this.portsUpdated = true;
        }

        this.setInfoUptoDate(false);

        // The lock only guards reading and copying the listener list; listeners are then called
        // outside it so a callback can add or remove listeners without deadlock.
        synchronized (this) {
            if (this.statusChangeListeners == null) {
                return;
            }
            // Clone so that adds/removes of listeners during notification
            // only take effect the next time the event is fired
            targets = (Vector) this.statusChangeListeners.clone();
        }

        // One event covers the whole batch, with index and port arrays lined up by position in the
        // input array.
        VJStatusChangeEvent evt = new VJStatusChangeEvent(this, addedPortsIndex, addedPortsList);
        for (int j = 0; j < targets.size(); j++) {
            c = (VJStatusChangeListener) targets.elementAt(j);
            c.addedPorts(evt);
        }
    }

    /**
     * This removes the given dynamic port from the component.
     * @param removePort the <tt>VJPort</tt> to be removed
     */
    public final void removeDynamicPort(VJPort removePort) {
        VJPort[] removePortsList = new VJPort[1];
        removePortsList[0] = removePort;
        removeDynamicPorts(removePortsList);
    }

    /**
     * Ability to remove dynamically created ports only.
     * Static ports can not be removed from the component.
     * @param removePortsList the list of dynamically created ports to be removed
     */
    public final void removeDynamicPorts(VJPort[] removePortsList) {
        if (removePortsList == null) {
            Debug.print("Remove Dynamic Ports was given a null list of ports to remove," +
                    " doing nothing");
            return;
        }

        int removedPortsIndex[] = new int[removePortsList.length];
        VJPort removedPortsList[] = new VJPort[removePortsList.length];
        for (int j = 0; j < removePortsList.length; j++) {
            VJPort p = removePortsList[j];

            int i = this.portList.indexOf(p);
            // Static ports occupy indices 0 to numStaticPorts-1, so a match there or no match at
            // all is refused and marked -1 and null in the event.
            if (i == -1 || i < numStaticPorts) {
                ConsoleWarning.print("Remove dynamic port failed for component: " +
                        this.getName() + " as port index: " + i +
                        " is invalid. Only dynamically created ports may be dynamically removed");
                Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.Component", "Component ") +
                        this.getName() +
                        VJMessage.get("com.sun.jpropub.vj.vjcomp.InvalidOperation", " performed an invalid operation, operation ignored"));

                removedPortsIndex[j] = -1;
                removedPortsList[j] = null;
                continue;
            }

            // The port's recorded index is reported, which is its position before any removal in
            // this call.
            removedPortsIndex[j] = p.getIndex();
            removedPortsList[j] = p;
        }

        // Listeners are told about the removal before the arcs are disconnected and the ports
        // leave portList, so they can still see the ports in place.
        synchronized (this) {
            if (this.statusChangeListeners != null) {
                Vector targets = (Vector) this.statusChangeListeners.clone();

                // A single event is generated for all ports, invalid
                // entries are marked with -1 and null.
                VJStatusChangeEvent evt = new
                        VJStatusChangeEvent(this, removedPortsIndex, removedPortsList);
                for (int k = 0; k < targets.size(); k++) {
                    VJStatusChangeListener c = (VJStatusChangeListener) targets.elementAt(k);
                    c.removedPorts(evt);
                }
            }
        }

        // BEFORE we can actually remove from our own list
        // we have to calmly remove all VJArcs connected to these VJPorts
        for (int j = 0; j < removePortsList.length; j++) {
            VJPort p = removePortsList[j];

            // Skip ports rejected above
            if (removedPortsList[j] == null) {
                continue;
            }

            // Arcs are disconnected before the port leaves portList so no arc is left pointing at
            // a port the component no longer holds.
            Vector arcs = p.getArcList();
            for (int k = 0; k < arcs.size(); k++) {
                VJArc a = (VJArc) arcs.elementAt(k);
                a.disconnect();
            }

            // As a precaution in case anyone still hanging around
            p.disconnectAllArcs();

            this.portList.removeElement(p);
            // The VJPort indicies will be updated at the end of this function
            Debug.print("Removed port " + p + " from component " + this.getName() +
                    " # ports remaining: " + this.portList.size());
        }

        // Renumber the remaining ports so the indices stay consistent
        for (int k = 0; k < this.portList.size(); k++) {
            VJPort cur = (VJPort) this.portList.elementAt(k);
            cur.setIndex(k);
        }

        this.setInfoUptoDate(false);
    }

    /**
     * Add a listener that will be notified when ports are
     * dynamically added or removed
     */
    public void addVJStatusChangeListener(VJStatusChangeListener l) {
        // The listener Vector is transient, so it is null after deserialization and is created
        // lazily here.
        if (this.statusChangeListeners == null) {
            this.statusChangeListeners = new Vector();
        }
        this.statusChangeListeners.addElement(l);
    }

    /**
     * Must call this method when your listener is no longer
     * going to exist
     */
    public void removeVJStatusChangeListener(VJStatusChangeListener l) {
        if (this.statusChangeListeners == null) {
            return;
        }
        this.statusChangeListeners.removeElement(l);
    }

    /**
     * This method is called internally by VJComponents to indicate
     * whether the underlying component information is up to date.
     */
    public final void setInfoUptoDate(boolean b) {
        // infoUpdated is transient and therefore null after deserialization; it is recreated
        // before locking on it.
        if (this.infoUpdated == null) {
            this.infoUpdated = new BitSet(1);
        }
        synchronized (this.infoUpdated) {
            if (b == true) {
                this.infoUpdated.set(0);
            }
            else {
                this.infoUpdated.clear(0);
            }
        }
    }

    /**
     * This method allows a class which deals with VJComponents
     * to determine if the underlying component information is up to date.
     */
    public final boolean isInfoUptoDate() {
        // A missing flag after deserialization reads as out of date.
        if (this.infoUpdated == null) {
            this.infoUpdated = new BitSet(1);
            this.infoUpdated.clear(0);
        }
        synchronized (this.infoUpdated) {
            return this.infoUpdated.get(0);
        }
    }

    /**
     * Marks the VJComponent information as out of date if
     * ports have been dynamically updated.
     */
    public final void clearInfoUptoDate() {
        if (this.hasDynamicallyUpdatedPorts()) {
            // setInfoUptoDate recreates the flag, which is null after deserialization.
            this.setInfoUptoDate(false);
        }
    }

    /**
     * This is a public method making it clear that the component
     * exists at design-time...<p>
     *
     * This is a temporary state, which reflects whether or not the component
     * is instantiated at design time.
     */
    public final void setDesignTime() {
        synchronized (this.designTime) {
            this.designTime.set(0);
        }
    }

    /**
     * This public method should be set by the GUI to indicate
     * that the VJComponent object is now being executed by
     * the run-time environment.
     *
     * setDesignTime() may be called again later, so that this bit
     * will be reset.<p>
     *
     * This is a temporary state, which reflects whether or not the component
     * is instantiated at design time.
     */
    public final void setRunTime() {
        synchronized (this.designTime) {
            this.designTime.clear(0);
        }
    }

    /**
     * This is a simple test to determine if the VJComponent is within
     * the Java Pro design environment or executing in run-time.<p>
     */
    public final boolean isDesignTime() {
        synchronized (this.designTime) {
            return this.designTime.get(0);
        }
    }

    public final boolean isRunTime() {
        if (this.isDesignTime()) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * This method assigns a variable name to the Component.  This is an
     * optional field that makes life easier for those using the generated
     * code.<p>
     */
    public final void setVariableName(String n) {
        this.varName = n;
    }

    /**
     * Gives the variable name assigned to this Component instance...
     * so that it may have its methods called.
     */
    public final String getVariableName() {
        return this.varName;
    }

    public final int getID() {
        return this.id;
    }

    /**
     * A useful, yet risky method to call!
     * This temporarily severs all the attached arcs so that the Bean
     * may easily be serialized.
     */
    public final void severAllArcsTemporarily() {
        // The port count is reread on every pass, and a null portList gives -1, so the loop then
        // does nothing.
        for (int i = 0; i < this.getNumberOfPorts(); i++) {
            VJPort p = this.getPortAt(i);
            p.severAllArcs();
        }
    }

    public final void reassignID() {
        // The same unsynchronized shared counter as the constructor, giving this component a new
        // ID above every one issued so far.
        instanceCount++;
        this.id = instanceCount;
    }

    /**
     * Returns true if this object is of a 'transitional' nature
     */
    public final boolean isTransitional() {
        return this.transitional;
    }

    /**
     * Sets this object's 'transitional' state to the given state
     */
    public final void setTransitional(boolean t) {
        this.transitional = t;
    }

    /**
     * Method to give a VJComponent Bean a textual summary of themselves
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("VJComponentID: " + this.id);
        sb.append(" Name: " + this.name);
        if (this.portList != null) {
            sb.append(" #Ports: " + this.portList.size());
        }
        if (this.enclosedBean != null) {
            sb.append(" Enclosed Bean Type: " + this.enclosedBeanType);
        }

        return sb.toString();
    }

    /**
     * Setter method for the uiComponent field
     */
    public void setUIComponent(Component comp) {
        this.uiComponent = comp;
    }

    /**
     * Returns the baseline awt.Component that this VJComponent resolves
     * to.  null indicates no ui component exists.
     * This Component may be required for representational purposed
     * in the environment, or it may not... It is up to to the environment
     * to determine how this information is used.<p>
     */

    public Component getUIComponent() {
        return this.uiComponent;
    }

    /**
     * Returns the number of exposed VJPort objects.
     * Note that VJComponent instances created in the absence
     * of actual port information may have a numberOfPorts
     * value of -1
     */
    public int getNumberOfPorts() {
        // -1 separates a component whose ports were never initialized from one that has zero
        // ports.
        if (this.portList == null) {
            return -1;
        }

        return this.portList.size();
    }

    /**
     * Returns the ith VJPort object.  Note that it is the responsibility
     * of individual VJComponents to know what each port does.
     * It is not required that all VJComponents have order sensitive
     * ports... e.g. it may be a switch object that determines what its
     * outbound ports do hen it receives a message.
     * However, if this is the
     * case the Component designer should be familiar with its port
     * semantics...
     */
    public VJPort getPortAt(int index)

            throws ArrayIndexOutOfBoundsException {

        // The explicit throw below is caught by the same handler, so an uninitialized list logs
        // two warnings before the exception leaves.
        try {
            if (this.portList != null) {
                return (VJPort) this.portList.elementAt(index);
            }
            ConsoleWarning.print("Unable to get port at: " + index + ", " +
                    "Port List uninitialized for comp. " + this.getName());
            throw new ArrayIndexOutOfBoundsException(index);
        }
        catch (Exception e) {
            ConsoleWarning.print("Accessing port list of component " + this.getName() +
                    " caused exception: " + e.getMessage());
            throw new ArrayIndexOutOfBoundsException(index);
        }
    }

    /**
     * This method returns the index number of a <tt>VJPort</tt>.
     * @param p the <tt>VJPort</tt> to be found
     * @return the index number of the <tt>VJPort</tt>, or -1 if it is
     * not found.
     */
    public int indexOfPort(VJPort p) {
        if (p == null) {
            return -1;
        }
        // This assumes portList has been initialized; the null check guards only the argument.
        return this.portList.indexOf(p);
    }

    /**
     * Used to process the given VJMessage.  This message consists of
     * Java object parameters which have already been matched against
     * the port declaration...<p>
     *
     * This message may typically be deliverd due to a method invocation
     * on the port index binding, along with the paramters option.<p>
     *
     * Alternatively, it may be derived from a field update...<p>
     *
     * The base implementation does nothing.
     */
    public void receiveMessage(Object msg, int portIndex)
            throws InvalidMessageException,
            UnableToDeliverException {
    }

    public Object getEnclosedBean()

    {
        return this.enclosedBean;
    }

    /************************ START SERIALIZATION METHODS ************************/

    /**
     * Loads a serialized String version of the VJComponent.
     * The base implementation does nothing.
     *
     * @param filename The name of the serialized file to load
     */
    public void load(String filename) {
    }

    /**
     * Saves this VJComponent as a String.
     * The base implementation returns null.
     *
     * @return String The String which minimally describes this bean.
     */
    public String save() {

        return null;
    }

    /**
     * Loads a portion of the serialized datastructure.
     * The base implementation does nothing.
     *
     * @param dataRep The String object which contains the serialized info.
     */
    public void loadTransient(String dataRep) {
    }

    /**
     * Saves the transient state in the form of a String.
     * The base implementation returns null.
     *
     * @return String The String representation that can be used to load the bean.
     */
    public String saveTransient() {

        return null;
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    /**
     * The base implementation returns null; subclasses provide cloning.
     * @return null
     */
    public Object clone() {

        // Unlike Object.clone, this returns null, so callers of the base class get no copy.
        return null;
    }
}
