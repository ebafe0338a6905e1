package app.ads;

import b0.d0_2;
import b0.e0;
import b0.h;
import b0.i;

import com.calvofen.config.RequestClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

/**
 * Turns an HTTP reply into a single string for a RequestClient callback. Every failure is reported
 * with code -1.
 */
public class ConfigResponseCallback implements i {

    public final RequestClient.Callback callback;

    public ConfigResponseCallback(HttpClientHolder httpClientHolder, RequestClient.Callback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFailure(h call, IOException e) {
        callback.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(h call, d0_2 response) {
        // A non-success reply skips body reading and reports response.e instead.
        if (response.e()) {
            try {
                e0 responseBody = response.h;
                Objects.requireNonNull(responseBody);
                InputStream bodyStream = responseBody.byteStream();
                InputStreamReader streamReader = new InputStreamReader(bodyStream);
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                // readLine drops line breaks, so a multi-line body arrives as one joined line.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String result = stringBuilder.toString();
                callback.onSuccess(result);
            } catch (Exception e) {
                // Also reached if onSuccess itself throws, so the callback may see both calls.
                callback.onError(-1, e.getMessage());
            }
        } else {
            callback.onError(-1, response.e);
        }
        // Runs after both branches.
        response.close();
    }
}
