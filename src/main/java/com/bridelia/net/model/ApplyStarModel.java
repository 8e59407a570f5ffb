/*
 * A Response subclass with nothing declared beyond Response.
 */
package com.bridelia.net.model;

public class ApplyStarModel extends Response {
}
