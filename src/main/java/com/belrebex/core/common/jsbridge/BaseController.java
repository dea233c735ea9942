/*
 * Dispatches JS-bridge action names to methods of a subclass through reflection. At construction
 * it scans the runtime class's public methods for ActionAnnotation and maps each lowercased method
 * name to a MethodDescription, so later lookups ignore case. onSchemaCall invokes the matched
 * method with (callbackId, params) and returns its result, while isAsync reports the annotation's
 * isAsyn flag for the same name.
 */
package com.belrebex.core.common.jsbridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BaseController {

    protected Map<String, MethodDescription> actions;


    public BaseController() {
        buildAction();
    }


    private void buildAction() {
        actions = new HashMap<>();
        // getMethods yields only public methods, inherited ones included. An annotated method that
        // is not public is never registered.
        Method[] methods = getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if (method.isAnnotationPresent(ActionAnnotation.class)) {
                // Overloads or names that differ only in case share one key, so the later one in
                // the array overwrites the earlier.
                String methodName = method.getName().toLowerCase();
                MethodDescription description = new MethodDescription(isAsyncAction(method), method);
                actions.put(methodName, description);
            }
        }
    }

    public boolean contains(String action) {
        // The action must be non-null, because it is lowercased before the lookup.
        MethodDescription m = actions.get(action.toLowerCase());
        return m != null;
    }

    /**
     * Returns an error message string for an unknown action, the method's own return value on
     * success, or null when invoke throws one of the two caught exceptions. An action method must
     * accept two String arguments.
     */
    public Object onSchemaCall(String callbackId, String action, String params) {
        if (actions == null) {
            return "Not found action in controller";
        }

        MethodDescription description = actions.get(action.toLowerCase());
        if (description == null) {
            return "not found the method " + action;
        }
        try {
            Method method = description.action;
            return method.invoke(this, callbackId, params);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    private boolean isAsyncAction(Method method) {
        ActionAnnotation annotation = method.getAnnotation(ActionAnnotation.class);
        if (annotation != null) {
            return annotation.isAsyn();
        }

        return false;
    }


    public boolean isAsync(String action) {
        MethodDescription description = actions.get(action.toLowerCase());
        if (description != null) {
            return description.isAsync;
        }

        return false;
    }

    public class MethodDescription {
        public boolean isAsync;
        public Method action;

        public MethodDescription(boolean isSync, Method action) {
            this.isAsync = isSync;
            this.action = action;
        }
    }

}
