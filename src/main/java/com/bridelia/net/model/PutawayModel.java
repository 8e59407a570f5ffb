package com.bridelia.net.model;

public class PutawayModel {


    /**
     * success : true
     * data : false
     */


    public boolean success;
    /**
     * Here data is a bare boolean, not a nested object as in the other models.
     */
    public boolean data;



}
