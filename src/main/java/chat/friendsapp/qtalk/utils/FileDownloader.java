/*
 * AsyncTask that saves one image URL to a download folder on external storage and tells the media
 * scanner about it. onPreExecute shows the optional loading layout. doInBackground streams the
 * first URL argument into a timestamp-named .jpg and records success in downloaded. onPostExecute
 * reads that flag and fileName to either report failure or broadcast the scan and confirm, hiding
 * the layout in both cases. execute must receive at least one URL.
 */
package chat.friendsapp.qtalk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import chat.friendsapp.qtalk.ApplicationInfoManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileDownloader extends AsyncTask<String, Void, Void> {
    @SuppressLint("StaticFieldLeak")
    private Activity activity;
    @SuppressLint("StaticFieldLeak")
    private RelativeLayout loadingLayout;

    private final String SAVE_FOLDER = "/qtalk-download";
    private String imageUrl;
    private String fileName;
    /**
     * Set only after both streams close without error; false sends onPostExecute down the failure
     * path.
     */
    private boolean downloaded;


    public FileDownloader(Activity mActivity, RelativeLayout loadingLayout) {
        this.activity = mActivity;
        this.loadingLayout = loadingLayout;
    }

    @Override
    protected void onPreExecute() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Void doInBackground(String... file_url) {

        String filePath = Environment.getExternalStorageDirectory().toString() + SAVE_FOLDER;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", ApplicationInfoManager.getInstance().getCurrentLocale());
        // The name is the current time to the second in yyyyMMdd_HHmmss form, and .jpg is appended
        // whatever the content type is.
        fileName = String.valueOf(sdf.format(d));
        String imageUrl = file_url[0];
        new File(filePath + "/" + fileName).exists();

        filePath = filePath + "/" + fileName + ".jpg";
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conection = null;
        try {
            URL url = new URL(imageUrl);
            conection = (HttpURLConnection) url.openConnection();
            // Content length is -1 or 0 when the server does not report it
            int contentLength = conection.getContentLength();
            // getContentLength opens the connection; the buffer is the reported length capped at
            // 8192, so a 3000-byte image uses 3000 bytes and an unknown length uses 8192.
            byte[] buffer = new byte[contentLength > 0 ? Math.min(contentLength, 8192) : 8192];

            is = conection.getInputStream();
            File f = new File(filePath);
            fos = new FileOutputStream(f);

            int red;

            // read returns -1 at end of stream, which ends the loop.
            while ((red = is.read(buffer)) > 0) {
                fos.write(buffer, 0, red);
            }

            is.close();
            fos.close();
            downloaded = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
            if (conection != null) {
                conection.disconnect();
            }
        }

        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (!downloaded) {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            Toast.makeText(activity,"저장에 실패했습니다.",Toast.LENGTH_SHORT).show();
            return;
        }
        // Rebuilds the exact path doInBackground wrote, from the same folder constant and
        // fileName.
        String filePath = Environment.getExternalStorageDirectory().toString() + SAVE_FOLDER;
        File file2 = new File(filePath + "/" + fileName + ".jpg");
        Uri contentUri = Uri.fromFile(file2);
        // The scan broadcast makes the media store index the new file so it shows in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        Toast.makeText(activity,"갤러리에 저장되었습니다.",Toast.LENGTH_SHORT).show();
    }

    /**
     * Used in finally to close whatever was opened, even after an exception; close errors are only
     * logged.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
