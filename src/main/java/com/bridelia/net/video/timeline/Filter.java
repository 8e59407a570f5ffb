/*
 * Empty timeline class that declares no fields or methods.
 */
package com.bridelia.net.video.timeline;

public class Filter {
}
