package com.landezo.assetmanager.common;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview for CameraActivity. The camera is opened when the surface is created and released
 * when it is destroyed, so mCamera is usable only while the surface exists.
 */
public class MyCameraSurface extends SurfaceView implements SurfaceHolder.Callback {
	Camera mCamera;
	
	public MyCameraSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		getHolder().addCallback(this);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mCamera = Camera.open();
		try {
			mCamera.setPreviewDisplay(holder);
		} catch (IOException e) {
			// Without a preview display the camera stays open but shows nothing.
			return;
		}
		mCamera.startPreview();
	}
	
	/**
	 * A new surface size needs the preview restarted; stopping a preview that is not running does
	 * nothing.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mCamera.stopPreview();
		mCamera.startPreview();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
	}
}
