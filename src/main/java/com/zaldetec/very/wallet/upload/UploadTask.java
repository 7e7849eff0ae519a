/*
 * Sends a local file to a server as a multipart/form-data POST on a background thread while a
 * horizontal progress dialog shows the percentage sent. onPreExecute builds the dialog,
 * doInBackground hands its arguments to upload, and upload streams the file in chunks of at most 1
 * MiB, calling publishProgress so onProgressUpdate can move the bar. Before the closing boundary,
 * writeParams appends a "gcdata" field holding the encrypted uuid. upload and writeParams share
 * the connection and outputStream fields, so writeParams only works while upload holds the stream
 * open. The outcome goes to the caller's Handler.
 */
package com.zaldetec.very.wallet.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.Base64Encoder;
import com.zaldetec.very.wallet.util.DesCipher;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import com.zaldetec.very.wallet.http.LoginRequest;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class UploadTask extends AsyncTask {
    Handler handler;
    private Context context;
    HttpURLConnection connection = null;
    DataOutputStream outputStream = null;
    DataInputStream inputStream = null;
    private ProgressDialog progressDialog = null;
    /**
     * These three strings build every multipart delimiter, and boundary must match the value sent
     * in the Content-Type header.
     */
    String lineEnd = "\r\n";
    String twoHyphens = "--";
    String boundary = "*****";
    private String filePath;
    private String url;
	private String uuid;
    
    /**
     * url is resolved through LoginRequest.serverUrl only when upload runs, and uuid is sent only
     * inside the encrypted gcdata field.
     */
    public UploadTask(Context context, String url, String filePath, String uuid) {
        this.context = context;
        this.url = url;
		this.filePath = filePath;
		this.uuid = uuid;
    }

    /**
     * p[0] must be a Handler. The cast sits outside the try, so a missing or wrong argument throws
     * out of doInBackground instead of reaching the handler.
     */
    private Void upload(Object... p) {
		handler = (Handler) p[0];
        try {
            File file = new File(filePath);
			long totalSize = file.length();
            long currentSize = 0;
            FileInputStream fileInputStream = new FileInputStream(file);
            URL url = new URL(LoginRequest.serverUrl(this.url));
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; " +
                    "name=\"headimg\";filename=\"" +
                    filePath + "\"" + lineEnd);
            outputStream.writeBytes("Content-Type: application/octet-stream" + lineEnd);
            outputStream.writeBytes(lineEnd);
            // Each round sizes its chunk from available(), capped at 1 MiB. The loop stops once
            // read returns no bytes.
            int bufferSize = Math.min(fileInputStream.available(), 1024 * 1024);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bufferSize);
                currentSize += bufferSize;
                // For a 3 MiB file (3145728 bytes), the first 1 MiB chunk gives
                // 1048576*100/3145728 = 33 percent.
                this.publishProgress((int)(currentSize* 100/ totalSize));
                bufferSize = Math.min(fileInputStream.available(), 1024 * 1024);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            
            outputStream.writeBytes(lineEnd);
            // the gcdata part goes before the closing boundary, or a multipart parser drops it
            writeParams();
			String end = twoHyphens + boundary + twoHyphens + lineEnd;
            byte[] arrayOfByte = end.getBytes();
            outputStream.write(arrayOfByte);
            // The bar is forced to 100 once the closing boundary is written, whatever the last
            // computed percentage was.
            publishProgress(100);
            // getResponseCode sends the buffered body and blocks until the server answers.
            int code = connection.getResponseCode();
			String ret = "msg--->" + connection.getResponseMessage();
            if (code == 200) {
				Message msg = new Message();
                String result = null;
                InputStream is = connection.getInputStream();
                if (is != null) {
                    ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
                    buffer = new byte[1024];
                    int ch;
                    while ((ch = is.read(buffer)) != -1) {
                        bytestream.write(buffer,0,ch);
                    }
                    byte[] data1 = bytestream.toByteArray();
                    // The body is decoded with the platform default charset.
                    result = new String(data1);
					String resultLog = "result--->" + result ;
					msg.obj = result;
					msg.what = 2;
                }
				// On 200 the handler gets what 2 with the response text as obj. If no stream came
				// back, it gets an empty Message. Other status codes post nothing.
				handler.sendMessage(msg);
            }
            fileInputStream.close();
            outputStream.flush();
            outputStream.close();
        }catch (Exception e) {
            e.printStackTrace();
            // the caller hears of a failed upload as of any failed request: what 0 with the text to show
            handler.sendMessage(handler.obtainMessage(0, "网络连接失败，请检查你的网络连接"));
        }
        return null;
    }

    /**
     * The encrypted uuid is written as one extra form field on the open outputStream, using the
     * same boundary strings as the file part.
     */
    private void writeParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uuid", uuid);
        Map<String, String> encryptData = new HashMap<String, String>();
        try {
            int param_size = params.keySet().size();
            if (param_size != 0) {
                StringBuilder ex = new StringBuilder();
                for (Map.Entry<String, String> pair : params.entrySet()) {
                    ex.append((String) pair.getKey()).append("=");
                    ex.append(URLEncoder.encode(((String) pair.getValue()).toString(), "utf-8"));
                    ex.append("&");
                }
                // This drops the trailing "&". For uuid "a b", the string goes from "uuid=a+b&" to
                // "uuid=a+b".
                ex.deleteCharAt(ex.length() - 1);
                // the query string is passed through two DES steps with different keys, then Base64-encoded
                String GCDATA = Base64Encoder.encode(DesCipher.encrypt("DES_KEY1",
						DesCipher.encrypt("DES_KEY2",ex.toString())));
                encryptData.put("gcdata", GCDATA);
            }
        }catch (Exception e) {
            // If encoding or encryption throws, encryptData stays empty and no gcdata part is
            // written, but the upload still goes on.
            e.printStackTrace();
        }
        int param_size1 = encryptData.size();
        if (param_size1 > 0) {
            Iterator<String> it = encryptData.keySet().iterator();
            while (it.hasNext()) {
                StringBuffer stringBuffer = new StringBuffer();
                String key = it.next();
                String value = (String) encryptData.get(key);
                stringBuffer.append(twoHyphens + boundary + lineEnd);
                stringBuffer.append("Content-Disposition: form-data; name=\"").append(key)
                        .append("\"").append(lineEnd).append(lineEnd);
                // Each part is a boundary line, a Content-Disposition header, a blank line, then
                // the value and a line end.
                stringBuffer.append(value).append(lineEnd);
                String part = stringBuffer.toString();
                String logs = key + "=" + part + "##";
                try {
                    outputStream.write(part.getBytes());
                }catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... p1) {
        return upload(p1);
    }

    /**
     * This runs on the UI thread after upload returns, whether it succeeded or failed. Any
     * exception from dismissing the dialog is ignored.
     */
    protected final void onPostExecute(Object p1) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * This runs on the UI thread before doInBackground, so the dialog exists before any progress
     * update arrives.
     */
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在上传...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    /**
     * values[0] is the boxed int passed to publishProgress, a percentage from 0 to 100.
     */
    protected final void onProgressUpdate(Object... values) {
        int value = (Integer) values[0];
        progressDialog.setProgress(value);
    }
}
