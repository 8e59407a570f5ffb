package com.bridelia.net.model;

/**
 * Adds no fields to Response; it only gives this reply its own type.
 */
public class ExchangeMeiBiCurrentRecordModel extends Response {
}
