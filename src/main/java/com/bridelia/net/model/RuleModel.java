/*
 * Holds a success flag and a list of strings; it does not extend Response.
 */
package com.bridelia.net.model;

import java.util.List;

public class RuleModel {

    public boolean success;
    public List<String> data;
}
