/*
 * Holds one complaint reason, with its type name and a checked flag; no setter exists, so the flag
 * keeps the value it was given and reads false when absent.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ComplaintOthersReasonModel implements Serializable {
    public static class DataBean implements Serializable {
        private String typeName;
        private boolean checked;

        public String getTypeName() {
            return typeName;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
