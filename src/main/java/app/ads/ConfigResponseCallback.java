/*
 * Adapts an OkHttp callback to a RequestClient.Callback. A successful reply has its body read into
 * one string, which is passed to onSuccess. A transport failure, a non-success status or any
 * exception while reading all go to onError with code -1.
 */
package app.ads;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.calvofen.config.RequestClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class ConfigResponseCallback implements Callback {

    public final RequestClient.Callback callback;

    public ConfigResponseCallback(HttpClientHolder httpClientHolder, RequestClient.Callback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The exception message goes through as-is and may be null.
        callback.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A non-success reply skips body reading and reports the message instead.
        if (response.isSuccessful()) {
            try {
                ResponseBody responseBody = response.body();
                Objects.requireNonNull(responseBody);
                InputStream bodyStream = responseBody.byteStream();
                // No charset is given, so the bytes are decoded with the platform default.
                InputStreamReader streamReader = new InputStreamReader(bodyStream);
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                // readLine drops line terminators, so a body with the lines "{", "a:1" and "}"
                // arrives as "{a:1}".
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String result = stringBuilder.toString();
                // onSuccess runs inside the try, so an exception it throws is also reported
                // through onError.
                callback.onSuccess(result);
            } catch (Exception e) {
                callback.onError(-1, e.getMessage());
            }
        } else {
            callback.onError(-1, response.message());
        }
        // Closing after both branches releases the response whether it succeeded or not.
        response.close();
    }
}
