// Stand-in for TakePhoto's TakePhotoInvocationHandler (org.devio.takephoto.permission.TakePhotoInvocationHandler):
// a proxy that asks the InvokeListener before each picker call and runs it when allowed.
package org.devio.takephoto.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private Object target;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /** The proxy to use instead of the picker. */
    public Object bind(TakePhoto picker) {
        this.target = picker;
        return Proxy.newProxyInstance(picker.getClass().getClassLoader(), new Class[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (PermissionManager.permissionsOf(method).length > 0) {
            PermissionManager.TPermissionType state = listener.invoke(new InvokeParam(target, method, args));
            if (state != PermissionManager.TPermissionType.GRANTED && state != PermissionManager.TPermissionType.NOT_NEED) {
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
