/*
 * A Response subclass with no fields or methods of its own.
 */
package com.bridelia.net.model;

public class AddGoodFriendsModel extends Response {
}
