package COM.elrorio.compat102;

/**
 * Marks an event of the AWT compatibility layer, whichever AWT the
 * program runs on.
 */
public interface AWTJSCompatEvent {
}
