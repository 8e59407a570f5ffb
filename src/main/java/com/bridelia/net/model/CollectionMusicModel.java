/*
 * Adds nothing to Response, so its replies carry only the members Response declares.
 */
package com.bridelia.net.model;

public class CollectionMusicModel extends Response {

}
