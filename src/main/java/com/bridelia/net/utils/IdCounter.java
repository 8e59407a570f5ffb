/*
 * Hands out increasing request codes starting at 201 and task codes starting at 11. The two
 * counters are separate and static, and each increment holds the class lock.
 */
package com.bridelia.net.utils;

public class  IdCounter {
	private static  int taskCode = 10;
	
	private static  int requestCode = 200;
	
	public static synchronized int nextRequestCode(){
		return ++requestCode;
	}
	
	public static synchronized int nextTaskCode(){
		return ++taskCode;
	}

	// The callers' other names for a new request code.
	public static int generateId() { return nextRequestCode(); }
	public static int next() { return nextRequestCode(); }
	public static int nextId() { return nextRequestCode(); }
}
