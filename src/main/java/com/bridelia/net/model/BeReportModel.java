/*
 * A server reply with only Response's own fields; it adds none.
 */
package com.bridelia.net.model;

public class BeReportModel extends Response {
}
