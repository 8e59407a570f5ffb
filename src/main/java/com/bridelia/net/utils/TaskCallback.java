package com.bridelia.net.utils;

public interface TaskCallback {
	
	/**
	 * 结果回调
	 * @param result
	 */
	public void onResult(String result);
	/**
	 * 开始时调用
	 */
	public void onStart();
	/**
	 * 结束时调用
	 */
	public void onFinish();
}
