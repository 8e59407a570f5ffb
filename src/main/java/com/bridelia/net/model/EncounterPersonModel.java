package com.bridelia.net.model;

import java.io.Serializable;

public class EncounterPersonModel extends Response {
    public static class EncounterBody implements Serializable {
        public String headImgUrl;
    }
}
