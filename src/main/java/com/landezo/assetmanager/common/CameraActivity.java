/*
 * Lets the user take a photo and returns its file name to the calling activity. A shutter click
 * starts autofocus, the focus callback takes the picture, and the picture callback writes the JPEG
 * into a folder on external storage, asks the media scanner to index it and stores the name in
 * strSaveFileNm. On back press, the last saved name goes back as the "data" extra with RESULT_OK,
 * or RESULT_CANCELED if nothing was saved. onCreate must run first, because it sets mRootPath and
 * the views that both callbacks use.
 */
package com.landezo.assetmanager.common;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.landezo.assetmanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class CameraActivity extends Activity {
     static final String PICFOLDER = "Landezo";
    
    Camera.AutoFocusCallback mAutoFocus = new Camera.AutoFocusCallback() {
        
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // The picture is taken even when focus fails. A failed focus disables the shutter until
            // the picture has been handled.
            mShutter.setEnabled(success);
            
            // 초점이 잡히는 순간 사진을 찍는다.
            mSurface.mCamera.takePicture(null, null, mPicture);
        }
    };
    
    Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // YYMMDD-HHMMSS 형태로 저장된다.
            Calendar current = Calendar.getInstance();
            // Calendar months start at 0, hence the +1, and the year is reduced modulo 100 so
            // every field has two digits. Two pictures taken in the same second get the same name,
            // and FileOutputStream then replaces the earlier file.
            String FileName = String.format("NT%02d%02d%02d-%02d%02d%02d.jpg",                       
                    (current.get(Calendar.YEAR)) % 100,
                    current.get(Calendar.MONTH) +  1,
                    current.get(Calendar.DAY_OF_MONTH),
                    current.get(Calendar.HOUR_OF_DAY),
                    current.get(Calendar.MINUTE),
                    current.get(Calendar.SECOND));
            
            
            String path = mRootPath + "/" + FileName;
            File newFile = new File(path);
            
            // try-with-resources closes the stream whether the write succeeds or fails.
            try (FileOutputStream stream = new FileOutputStream(newFile)) {
                stream.write(data);
                stream.flush();
            } catch(Exception e) {
            	// On a write failure the method returns before the media scan and before
            	// strSaveFileNm is updated; the user is told and the camera is ready again.
            	Toast.makeText(getApplicationContext(),  "사진을 저장하지 못했습니다", Toast.LENGTH_SHORT).show();
            	camera.startPreview();
            	mShutter.setEnabled(true);
            	return;
            }
            
            // 사진 찍었다는 브로드캐스트를 날린다.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + path);
            intent.setData(uri);
            sendBroadcast(intent);
            // Only a picture whose write succeeded is recorded here. Each later success replaces
            // the name, so only the last photo is returned.
            strSaveFileNm = FileName;
            Toast.makeText(getApplicationContext(),  "사진이 저장 되었습니다", Toast.LENGTH_SHORT).show();
            // The preview is restarted and the shutter enabled so that another picture can be taken.
            camera.startPreview();
            mShutter.setEnabled(true);
        }
    };
    
    String mRootPath;
    MyCameraSurface mSurface;    
    Button mShutter;
        
    String strSaveFileNm;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_view);
        
        mSurface = (MyCameraSurface)findViewById(R.id.previewFrame);
        mShutter = (Button)findViewById(R.id.button_camera);
        
        mShutter.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 오토포커스를 잡은 후에 사진을 찍는다.
                mSurface.mCamera.autoFocus(mAutoFocus);
            }
        });
        
        // mkdir creates only the final PICFOLDER directory, so it fails if the parent is missing;
        // the activity then finishes rather than staying open without a place to save pictures.
        mRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/" + PICFOLDER;
        
        File fRoot = new File(mRootPath);
        if(!fRoot.exists() && (!fRoot.mkdir())) {
            Toast.makeText(this, "사진을 저장할 폴더가 없습니다.", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    @Override
    public void onBackPressed() {
    	
    	// The result is set before finish() so the caller receives it. super.onBackPressed is not
    	// called; finish() closes the activity instead.
    	Bundle extras = new Bundle();
		Intent intent = new Intent();
		
		if ((strSaveFileNm == null) || (strSaveFileNm.isEmpty())) {
			extras.putString("data",null);
			intent.putExtras(extras);
			setResult(RESULT_CANCELED, intent);
		} else {
			extras.putString("data",strSaveFileNm);
			intent.putExtras(extras);
			setResult(RESULT_OK, intent);
		}
		
		// 닫기
		finish();
    	
    	
    }
}
