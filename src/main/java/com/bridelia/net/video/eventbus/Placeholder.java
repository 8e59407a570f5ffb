/*
 * Empty class that declares no members or behavior.
 */
package com.bridelia.net.video.eventbus;

public class Placeholder {
}
