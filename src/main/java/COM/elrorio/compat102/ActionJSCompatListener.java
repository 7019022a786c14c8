/*
 * Callback interface that receives the compatibility layer's action events, such as clicks.
 */
package COM.elrorio.compat102;

import sunw.util.EventListener;

/**
 * Receives ActionJSCompatEvents.
 */
public interface ActionJSCompatListener extends EventListener {
    public void actionPerformed(ActionJSCompatEvent event);
}
