/*
 * Two callbacks: one for a confirmed choice and one for a cancelled one.
 */
package com.bridelia.net.view;

public interface ActionListener {

    public void onConfirm();

    public void onCancel();
}
