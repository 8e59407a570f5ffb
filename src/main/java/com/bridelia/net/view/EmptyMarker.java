/*
 * Declares a class with no members.
 */
package com.bridelia.net.view;

public class EmptyMarker {


}
