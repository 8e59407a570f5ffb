/*
 * Adds nothing to Response; it only gives that reply a type of its own.
 */
package com.bridelia.net.model;

public class GetCommunicationFeeModel extends Response {
}
