// Stand-in for TakePhoto's InvokeParam (org.devio.takephoto.model.InvokeParam), under its shortened name: a picker
// call held back until its permissions are granted.
package com.i.a.c;

import java.lang.reflect.Method;

public class b_2 {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public b_2(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    /** getMethod */
    public Method b() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
