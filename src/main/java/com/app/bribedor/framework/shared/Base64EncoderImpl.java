/*
 * Reads the file at a path and returns its whole contents as one Base64 string, or null if the
 * file can't be opened or read.
 */
package com.app.bribedor.framework.shared;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.bribedor.data.shared.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64EncoderImpl implements Base64Encoder {

    @Override
    public String encode(String path) {
        try (InputStream is = new FileInputStream(path)) {
            byte[] buffer = new byte[1024];
            int byteCount;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Base64OutputStream b64os = new Base64OutputStream(os, Base64.DEFAULT);
            while ((byteCount = is.read(buffer)) != -1) {
                b64os.write(buffer, 0, byteCount);
            }
            // Closing writes out the last partial three-byte group and its padding; reading os
            // before this would drop the tail.
            b64os.close();
            return os.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
