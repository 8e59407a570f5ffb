/*
 * Declares no members of its own; everything it carries comes from Response.
 */
package com.bridelia.net.model;

public class SubmitComplainModel extends Response {
}
