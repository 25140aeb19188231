/*
 * Gates startup on two checks that both throw RuntimeException on failure. initZaltano stores the
 * application context, then compares a DES-and-Base64 encoding of the package name against a
 * stored string. It then requires the current date to be later than a fixed date built from the
 * DAY, MONTH and YEAR fields. verifyPackageName reads the context field, so that field must be set
 * first.
 */
package com.zaltano.textutils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Zaltano {
    /**
     * Expected Base64 output of encryptDes for the accepted package name.
     */
    private static final String ENCRYPTED_PACKAGE_HASH = "6qcMYfqlNuMHrNj1F95sCvsx13YHSzfy";
    private static final int DAY = 17;
    private static final int MONTH = 10;
    private static final int YEAR = 2017;

    /**
     * Weak, so holding it does not keep the context alive; get() could return null after
     * collection.
     */
    private static WeakReference<Context> contextWeakReference;

    public static void initZaltano(Activity activity) {
        // Must precede verifyPackageName, which reads this field.
        contextWeakReference = new WeakReference<>(activity.getApplicationContext());
        verifyPackageName();
        if (!isPastDate()) {
            throw new RuntimeException();
        }
    }

    // True once the current date is after the fixed date; false on any parse failure.
    private static boolean isPastDate() {
        boolean result = false;
        try {
            String dayStr = String.valueOf(DAY);
            String monthStr = String.valueOf(MONTH);
            String yearStr = String.valueOf(YEAR);
            Date today = new Date();
            // Lenient SimpleDateFormat also accepts single digits, so a DAY of 5 would give "5-…"
            // and still parse.
            String expiryDateStr = dayStr + "-" + monthStr + "-" + yearStr;
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date expiryDate = format.parse(expiryDateStr);
            // Parsing gives midnight in the default time zone, so the check passes from the start
            // of the next instant on that day.
            result = today.after(expiryDate);
        } catch (Exception e) {
        }

        return result;
    }

    // The package name, DES-encrypted with itself as the key, must match the expected value.
    private static void verifyPackageName() {
        String tmp = null;
        try {
            tmp = encryptDes(contextWeakReference.get().getPackageName(), contextWeakReference.get().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!tmp.equals(ENCRYPTED_PACKAGE_HASH)) {
            throw new RuntimeException();
        }
    }

    private static String encryptDes(String text, String secretKey) throws Exception {
        // DESKeySpec uses the first 8 key bytes and throws if there are fewer, so short package
        // names fail here.
        DESKeySpec keySpec = new DESKeySpec(secretKey.getBytes("UTF8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(keySpec);
        byte[] textBytes = text.getBytes("UTF8");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP omits line breaks, so the result compares directly against the stored
        // single-line string.
        byte[] encBytes = Base64.encode(cipher.doFinal(textBytes), Base64.NO_WRAP);
        return new String(encBytes, "UTF-8");
    }
}
