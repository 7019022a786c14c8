/*
 * Callback that OurTextArea invokes on each reshape, enable or show change.
 */
package com.sun.jpro.vj.components.textarea;

import sunw.util.EventListener;

public interface TextAreaListener extends EventListener {
    public void componentChanged(TextAreaEvent evt);
}
