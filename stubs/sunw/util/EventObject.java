// Stand-in for the JDK 1.1 compatibility class sunw.util.EventObject,
// which no current JDK or registry ships.
package sunw.util;

/**
 * An event with a source; the same as java.util.EventObject.
 */
public class EventObject extends java.util.EventObject
    implements sunw.io.Serializable {

    public EventObject(Object source) {
        super(source);
    }
}
