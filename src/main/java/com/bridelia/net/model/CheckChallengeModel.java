/*
 * Carries two booleans, success and data, and both read false when unset.
 */
package com.bridelia.net.model;

public class CheckChallengeModel {

    public boolean success;
    public boolean data;

}
