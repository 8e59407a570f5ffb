/*
 * Adds no members to Response, so a reply carries only what Response declares.
 */
package com.bridelia.net.model;

public class DelMyMusicModel extends Response {

}
