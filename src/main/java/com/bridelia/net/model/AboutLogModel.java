/*
 * A Response subclass that declares nothing of its own; it carries only what Response holds.
 */
package com.bridelia.net.model;

public class AboutLogModel extends Response {
}
