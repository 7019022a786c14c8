// Stand-in for the JDK 1.1 compatibility interface sunw.io.Serializable,
// which no current JDK or registry ships.
package sunw.io;

/**
 * Marks a class as serializable; the same as java.io.Serializable.
 */
public interface Serializable extends java.io.Serializable {
}
