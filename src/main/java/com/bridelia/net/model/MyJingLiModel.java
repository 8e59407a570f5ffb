/*
 * Declares an empty model class with no fields or methods.
 */
package com.bridelia.net.model;

public class MyJingLiModel {

}
