package COM.elrorio.compat102;

import COM.elrorio.compat102.fake11.AWT_Event;

/**
 * An action of the AWT compatibility layer, such as a click on a bean.
 */
public class ActionJSCompatEvent extends AWT_Event {
    /**
     * The id of an action, the first id past those reserved for AWT.
     */
    public static final int ACTION_PERFORMED = RESERVED_ID_MAX + 1;

    /**
     * ImageCanvas passes itself as the source and ACTION_PERFORMED as the id.
     */
    public ActionJSCompatEvent(Object source, int id) {
	super(source, id);
    }
}
