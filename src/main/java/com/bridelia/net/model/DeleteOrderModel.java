/*
 * Adds nothing to Response, so a reply carries only Response's members.
 */
package com.bridelia.net.model;

public class DeleteOrderModel extends Response {

}
