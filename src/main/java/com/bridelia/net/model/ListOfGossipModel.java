package com.bridelia.net.model;

import java.io.Serializable;

public class ListOfGossipModel implements Serializable {
}
