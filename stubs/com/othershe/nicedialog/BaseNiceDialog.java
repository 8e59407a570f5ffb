// Stand-in for NiceDialog's BaseNiceDialog (com.othershe.nicedialog.BaseNiceDialog) under its full name; the logic is
// in a_2 and c_2.
package com.othershe.nicedialog;

public abstract class BaseNiceDialog extends c_2 {
}
