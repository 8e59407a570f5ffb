package com.bridelia.net.model;

/** A member picked from a group's member list (to mute or to remove). */
public class GroupMembersModel extends GroupMemberModel {
}
