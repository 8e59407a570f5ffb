/*
 * An empty class with no fields, no methods and no supertype beyond Object.
 */
package com.bridelia.net.model;

public class TestModel {
}
