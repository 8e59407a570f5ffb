/*
 * Extends Response with a public list of members; each member has an id, a nickname and a head
 * image URL, and any code can change them.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * The members met by chance (im/encounterPerson).
 */
public class EncounterPersonModel extends Response {
    public List<EncounterBody> data;

    public static class EncounterBody implements Serializable {
        public String memberId;
        public String nickName;
        public String headImgUrl;
    }
}
