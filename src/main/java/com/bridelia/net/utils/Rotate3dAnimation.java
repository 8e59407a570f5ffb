/*
 * An Animation that rotates a view about the X, Y or Z axis through a Camera while moving it along
 * Z, pivoting on a given centre point. initialize creates the Camera, and each frame
 * applyTransformation interpolates angle and depth and writes the Camera's matrix into the
 * transformation.
 */
package com.bridelia.net.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D翻转动画
 */
public class Rotate3dAnimation extends Animation {

	/**
	 * Boxed values compared with equals; any axis other than X or Y, including null, rotates about
	 * Z.
	 */
	public static final Byte AXIS_X = (byte) 0x0;
	public static final Byte AXIS_Y = (byte) 0x1;
	public static final Byte AXIS_Z = (byte) 0x2;

	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depthZ;
	private final boolean reverse;
	private Camera camera;
	private Byte axis;

	/**
	 * 创建一个3D翻转动画委派对象
	 * 
	 * @param fromDegrees
	 *            动画起始角度
	 * @param toDegrees
	 *            动画终结角度
	 * @param centerX
		 *            中心点X坐标
	 * @param centerY
		 *            中心点Y坐标
	 * @param depthZ
		 *            景深值
	 * @param axis
		 *            指定执行动画的坐标轴
	 * @param reverse
	 *            true-景深随动画进度增大，false-景深随动画进度减小.
	 */
	public Rotate3dAnimation(float fromDegrees, float toDegrees,
			float centerX, float centerY, float depthZ, Byte axis, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depthZ = depthZ;
		this.axis = axis;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// Linear between the two angles: from 0 to 90 at interpolatedTime 0.5 gives 45.
		float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		// save and restore stop each frame's translate and rotate from piling up on the same
		// Camera.
		camera.save();
		// With reverse true the Z offset grows from 0 to depthZ; otherwise it shrinks from depthZ
		// to 0.
		if (reverse) {
			camera.translate(0.0f, 0.0f, depthZ * interpolatedTime);
		} else {
			camera.translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime));
		}
		// 针对哪个轴进行动画翻转
		if (AXIS_X.equals(axis)) {
			camera.rotateX(degrees);
		} else if (AXIS_Y.equals(axis)) {
			camera.rotateY(degrees);
		} else {
			camera.rotateZ(degrees);
		}
		
		camera.getMatrix(matrix);
		camera.restore();

		// Moving the centre to the origin before the Camera matrix and back after makes the
		// rotation pivot on (centerX, centerY) instead of the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
