// Stand-in for the JDK 1.1 compatibility interface sunw.util.EventListener,
// which no current JDK or registry ships.
package sunw.util;

/**
 * Marks an event listener; the same as java.util.EventListener.
 */
public interface EventListener extends java.util.EventListener {
}
