/*
 * Nested beans for bonus reports; only BonusReportsBean has fields. Each report is an amount with
 * its year and month, all kept as strings and read through getters with no setters.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class BonusReportModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class BonusReportsBean implements Serializable {
            private String amount;
            private String currentYear;
            private String month;

            public String getAmount() {
                return amount;
            }

            public String getCurrentYear() {
                return currentYear;
            }

            public String getMonth() {
                return month;
            }
        }
    }
}
