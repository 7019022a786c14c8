package COM.elrorio.compat102.fake11;

import COM.elrorio.compat102.AWTJSCompatEvent;

import sunw.util.EventObject;

/**
 * Base class for AWT-compatible events.  An event carries its source,
 * an integer id identifying the event type, and a consumed flag.
 */
public abstract class AWT_Event extends EventObject implements AWTJSCompatEvent {

    /**
     * An integer that identifies the event type. 
     */
    protected int id;
    
    // The consume state, see consume() & isConsumed()
    protected boolean consumed = false;

    /**
     * Returns the ID of this event. 
     *
     */

    public int getID() {
              return id;
          }    
    
    /**
     * Constructs an event.
     *
     * @param source the Object where the event originated.
     * @param id     an integer that identifies the type of event.
     */
    public AWT_Event(Object source, int id) {
	super(source);
	this.id = id;
    }

    protected void consume() {
      // to be implemented
    }

    /**
     * Reports the consumed field, which starts false.
     */
    protected boolean isConsumed() {
      return consumed;
    }
    
    /**
     * Returns a string representation of this Event.
     * @return  a string representation of this object.
     */
    public String toString() {
	// With the empty paramString below, this yields e.g. "pkg.SomeEvent[] on src"; subclasses fill
	// the brackets by overriding paramString.
	return getClass().getName() + "[" + paramString() + "] on " 
	    + getSource();
    }

    /**
     * Returns a string identifying the parameters of an Event.
     * This method is for debugging purposes.
     *
     * @return  a string representation of this object.
     */
    public String paramString() {
	return "";
    }
        
    // Event types
    /** The largest value reserved for AWT use. 1999 */
    public static final int RESERVED_ID_MAX = 1999;
    
}
