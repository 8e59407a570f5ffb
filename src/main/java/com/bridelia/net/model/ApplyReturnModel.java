/*
 * A Response subclass that adds no fields of its own.
 */
package com.bridelia.net.model;

public class ApplyReturnModel extends Response {
}
