/*
 * Adds no members, so results are read through Response alone.
 */
package com.bridelia.net.model;

public class DeleteChallengeModel extends Response {

}
