// Stand-in for TakePhoto's InvokeListener (org.devio.takephoto.permission.InvokeListener).
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    /** Checks the permissions of a picker call. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
