// Stand-in for the visual designer's resource cache. The designer is a host
// program that is not part of this project and is not rebuilt; at run time no
// design resources are cached, so there is nothing to clear.
package sun.jws.vj.design;

public class VJCompResourceCache {
    /**
     * Drops the design resources kept for a component; none are kept here.
     */
    public static void clearResources(Object comp) {
    }
}
