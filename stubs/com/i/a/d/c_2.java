// Stand-in for TakePhoto's TakePhotoInvocationHandler (org.devio.takephoto.permission.TakePhotoInvocationHandler),
// under its shortened name: a proxy that asks the InvokeListener before each picker call and runs it when allowed.
package com.i.a.d;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class c_2 implements InvocationHandler {
    private final a_2 listener;
    private Object target;

    private c_2(a_2 listener) {
        this.listener = listener;
    }

    /** of */
    public static c_2 a(a_2 listener) {
        return new c_2(listener);
    }

    /** bind: the proxy to use instead of the picker */
    public Object a(com.i.a.a.a_2 picker) {
        this.target = picker;
        return Proxy.newProxyInstance(picker.getClass().getClassLoader(), new Class[]{com.i.a.a.a_2.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (b_2.permissionsOf(method).length > 0) {
            b_2.b_3 state = listener.a(new com.i.a.c.b_2(target, method, args));
            if (state != b_2.b_3.GRANTED && state != b_2.b_3.NOT_NEED) {
                return null;
            }
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
