/* Stand-in for Spring Rich Client: a list of listeners of one type, told by method name. */
package org.springframework.richclient.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventListenerListHelper {
    private final Class listenerClass;
    private final List listeners = new ArrayList();

    public EventListenerListHelper(Class listenerClass) {
        this.listenerClass = listenerClass;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    public void fire(String methodName, Object arg) {
        Method[] methods = listenerClass.getMethods();
        for (int m = 0; m < methods.length; m++) {
            if (methods[m].getName().equals(methodName) && methods[m].getParameterTypes().length == 1) {
                for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
                    try {
                        methods[m].invoke(i.next(), new Object[] { arg });
                    }
                    catch (Exception e) {
                        throw new IllegalStateException("Listener " + methodName + " failed", e);
                    }
                }
                return;
            }
        }
        throw new IllegalArgumentException(listenerClass.getName() + " has no method " + methodName);
    }
}
