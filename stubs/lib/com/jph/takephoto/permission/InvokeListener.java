// Stand-in for the TakePhoto library's permission listener (com.jph.takephoto.permission), written
// for this app: asked before each pick call whether it may run now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
