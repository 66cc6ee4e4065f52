/*
 * Wraps an HttpURLConnection so that a failed response can be turned into a readable message and
 * the connection disconnected on close. Because it implements Closeable, it can be used in
 * try-with-resources.
 */
package util.network;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpConnectionHelper implements Closeable {

    public final HttpURLConnection connection;

    public HttpConnectionHelper(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a message with the error body.
    public final String getErrorMessage() {
        boolean success;
        HttpURLConnection connection = this.connection;
        try {
            // Integer division keeps the hundreds digit: 204 gives 2 and counts as success, while
            // 304 or 404 do not. An IOException here is treated as failure.
            success = (connection.getResponseCode() / 100) == 2;
        } catch (IOException e) {
            success = false;
        }
        if (!success) {
            try {
                StringBuilder builder = new StringBuilder();
                // getResponseCode is called again here; if it throws, the outer catch logs the
                // error and returns the exception message instead of the body.
                builder.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                StringBuilder sb = new StringBuilder();
                try {
                    String line = reader.readLine();
                    while (line != null) {
                        sb.append(line);
                        sb.append('\n');
                        line = reader.readLine();
                    }
                } finally {
                    // The reader is closed even when a read fails, and any error from closing is
                    // dropped so it cannot replace the result.
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
                return builder.append(sb.toString()).toString();
            } catch (IOException e) {
                Logger.error("get error failed ", e);
                return e.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
