/*
 * Response subtype that adds no fields of its own to Response.
 */
package com.bridelia.net.model;

public class OperateGroupModel extends Response {

}
