/*
 * Splash activity that starts a shimmer animation, creates the app's folder on external storage
 * and holds back the media loading step until runtime permissions are settled. onCreate calls
 * checkAndroidVersion before the views are set up. On older platforms, or when all four
 * permissions are already held, initProcess runs at once. Otherwise it runs from
 * onRequestPermissionsResult, and only once every permission comes back granted. initProcess
 * stores the camera folder name in the static Luko_LoadAllGetData.CameraFolder, then starts a
 * Luko_LoadAllGetData task with this activity and its content resolver.
 */
package com.norranex.sharedata.share.all.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import common.Moreapp.adapter.config.AppConstants;

import java.io.File;
import java.util.ArrayList;

public class Luko_Splash extends AppCompatActivity {
    Context mcontext;
    /**
     * Public and static, so the running shimmer stays reachable from other classes after this
     * activity has started the loader.
     */
    public static Shimmer shimmer;
    ShimmerTextView tv;

    ArrayList<String> filecheck = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luko_splash);
        mcontext = this;
        // Permission handling starts here, ahead of the shimmer and folder steps below. When
        // permissions are already held, initProcess and its task start are reached before the
        // folder is created.
        checkAndroidVersion();

        SpinKitView spinKitView = (SpinKitView) findViewById(R.id.spin_kit);

        try {
            tv = (ShimmerTextView) findViewById(R.id.shimmer_tv);
            shimmer = new Shimmer();
            shimmer.start(tv);
            // Creates the folder named by AppConstants.mDirectoryName under the external storage
            // root, along with any missing parents. An exception here, or in the shimmer setup
            // above, is logged and the splash carries on.
            File f = new File(Environment.
                    getExternalStorageDirectory(), AppConstants.mDirectoryName);
            if (!f.exists()) {
                f.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TEST", "splash err==>" + e.getLocalizedMessage());
        }
    }

    /**
     * Takes the first subdirectory listed under the public DCIM folder as the camera folder and
     * publishes only its bare name. File.listFiles gives no set order, so with several subfolders
     * the chosen one can vary. For DCIM holding a file and a folder "100MEDIA", the name becomes
     * "100MEDIA". With no subdirectory, or if listing throws, the default "Camera" is kept.
     */
    public void getCameraFolder() {
        String cameraFolder = "Camera";

        try {
            File dcimDir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString());
            for (File curFile : dcimDir.listFiles()) {
                if (curFile.isDirectory()) {
                    cameraFolder = curFile.getName();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full path is built only for the log line below; only the bare name is stored.
        String completeCameraFolder = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + "/" + cameraFolder;
        Log.i("iaminp", " cam fold = " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + " CompleteCameraFolder = " + completeCameraFolder + " CameraFolder=  " + cameraFolder);
        Luko_LoadAllGetData.CameraFolder = cameraFolder;
    }

    /**
     * Request code matched in onRequestPermissionsResult to pick out the reply to this activity's
     * own request.
     */
    private final int PERMISSION_REQUEST = 100;

    private void checkAndroidVersion() {
        // check for android version from M onward, ask for multiple permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            // permission is automatically granted on sdk<23 upon installation
            initProcess();
        }
    }

    // check for storage and location permissions
    private void checkPermission() {

        // The request is made when any of the four permissions is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Request FOR one or more permissions
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                    , PERMISSION_REQUEST);
        } else {
            // permission is granted, continue the app logic
            initProcess();
        }
    }

    //access the response for our permission request, initiate the logics or exit app
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial, or a cancelled request with no results, closes the splash without starting
        // the loader.
        if (requestCode == PERMISSION_REQUEST) {
            // all four requested permissions must be granted
            if (grantResults.length == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                Log.d("TEST", "Accept Per");
                initProcess();
            } else {
                Log.d("TEST", "NOt Accept Per");
                finish();
            }
        }
    }

    /**
     * Sets the camera folder name before starting the task, so the static value is in place when
     * the task runs.
     */
    private void initProcess() {
        getCameraFolder();
        Luko_LoadAllGetData task = new Luko_LoadAllGetData(Luko_Splash.this, getContentResolver());
        task.execute();
    }

}
