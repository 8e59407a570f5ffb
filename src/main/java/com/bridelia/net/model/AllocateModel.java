package com.bridelia.net.model;

public class AllocateModel extends Response {
}
