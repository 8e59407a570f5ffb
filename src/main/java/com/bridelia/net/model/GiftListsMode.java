/*
 * Holds the gift list as data, a list of Gift entries.
 */
package com.bridelia.net.model;

import java.util.ArrayList;

public class GiftListsMode extends Response {
    public ArrayList<Gift> data;
}
