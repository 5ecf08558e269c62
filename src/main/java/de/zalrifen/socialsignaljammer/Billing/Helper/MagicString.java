/*
 * Holds fixed text fragments, and builds and checks the developer payload attached to purchases.
 * generatePayload wraps a fixed marker between two random 10-character strings and encrypts the
 * result. decryptPayload and verifyPayload undo this: they drop 10 characters from each end and
 * compare the middle with the same marker. Each getAppId method joins four literal chunks into one
 * string, and Salesman hands getAppId3's result to IabHelper. Encryption goes through
 * AdvancedEncryptionStandard, whose key is fixed, so a payload made by one instance decrypts with
 * any other.
 */
package de.zalrifen.socialsignaljammer.Billing.Helper;

import android.util.Log;

import java.util.Random;

public class MagicString {
    static final String logTag = MagicString.class.getSimpleName();

    public static String getAppId1() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZbFSy+2hMZ16RI6cFMcI09pziUW+Tm5/p+GJCkwROQJ164Tj8fVeHVTJkl1PI85T9mUx/O2Fk7J/rUM0K6HxlkCM4caYhbVnte");
        builder.append("b9IWzmusI7JkFH4+QfVwDO0H5SKMu5AkIrxLnxKw2Bp9pqu467hG2HZRrsHJoquNego5eesW71JbfFqqoOt3Ff2rZyUG5mDoJy");
        builder.append("1AolefhfjbcInay0lq4pyUukApIGsz/P8xPAY84BjCbQAnf5V9o7HVShHA+aGwKVo25uBIobbmL7fFZws0V7LzUshOQwSJCMKN");
        builder.append("jThk9mq5haF+f2xX8t5bYZSfLvckLZ54/Sazr5pk//o3I/5x7uszr+jLp8djQQK6y8/TGdQbiokWafVN6UePhlWzByz0tg+hd");
        return builder.toString();
    }
    public static String getAppId2() {
        StringBuilder builder = new StringBuilder();
        builder.append("4Qzh7e1yYijXWIawTEW1nV/zw3MAHn4juFrkTP50huJslRbizQUZp/SHTZQObbkL2b40ZIeShsT0V3lRTIqmZRlRz6bbsnBT9D");
        builder.append("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6UEh09s/6eYElDjeEKpbThbnubKwiR0jKLm1oC9/HTXihpGbjhuIm");
        builder.append("1AolefhfjbcInay0lq4pyUukApIGsz/P8xPAY84BjCbQAnf5V9o7HVShHA+aGwKVo25uBIobbmL7fFZws0V7LzUshOQwSJCMKN");
        builder.append("ra6UxVV1p+5bVour7Eh9IeG43bb+F770c7mKc4wLIOyYN80CTrW4XXjzB+qZTSGpZBY2v9l9zPIkzG72/UGVNF2rEaHLL2WCah");
        return builder.toString();
    }
    public static String getAppId3() {
        StringBuilder builder = new StringBuilder();
        builder.append("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6UEh09s/6eYElDjeEKpbThbnubKwiR0jKLm1oC9/HTXihpGbjhuIm");
        builder.append("ZbFSy+2hMZ16RI6cFMcI09pziUW+Tm5/p+GJCkwROQJ164Tj8fVeHVTJkl1PI85T9mUx/O2Fk7J/rUM0K6HxlkCM4caYhbVnte");
        builder.append("jThk9mq5haF+f2xX8t5bYZSfLvckLZ54/Sazr5pk//o3I/5x7uszr+jLp8djQQK6y8/TGdQbiokWafVN6UePhlWzByz0tg+hd");
        builder.append("sFeH/vUbGz9hC7Sni0x9N41iOaq1+WsKqwsqAlYWMNQHMyBP4LtS0Dtkk5mBp0f2ZbWrPyj4EqMbqiBSsItLQGQWfwqouQIDAQAB");

        return builder.toString();
    }
    public static String getAppId4() {
      StringBuilder builder = new StringBuilder();
      builder.append("2ubYbDZWYKiqEpIoNivpkHq1PlAnLEOb+gMkhWlgGb9UJXX5RwU5FyFGEKo7V9/hq8RNEFTsXhxIgY2GMPKMFz6SMYiysrWeii");
      builder.append("whEt56AA850irGaZ/Kqy2t7uS0KyUR4sUqfX/X3KkLkFoHv0XtQqYQrHagaWj65+bsz9IPqePp6bUMbb18R7KXVHDoEVaONzmF");
      builder.append("sFeH/vUbGz9hC7Sni0x9N41iOaq1+WsKqwsqAlYWMNQHMyBP4LtS0Dtkk5mBp0f2ZbWrPyj4EqMbqiBSsItLQGQWfwqouQIDAQAB");
      builder.append("jThk9mq5haF+f2xX8t5bYZSfLvckLZ54/Sazr5pk//o3I/5x7uszr+jLp8djQQK6y8/TGdQbiokWafVN6UePhlWzByz0tg+hd");
      return builder.toString();
    }

    /**
     * If encryption throws, the failure is logged and null is returned, so callers get a null
     * payload instead of an exception.
     */
    public static String generatePayload(){
        String thePlainPayload = randomString()+"2ubYbDZWYKiqEpIoNivpkHq1PlAnLEOb+gMkhWlgGb9UJXX5RwU5FyFGEKo7V9/hq8RNEFTsXhxIgY2GMPKMFz6SMYiysrWeii"+randomString();
        AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard("MZygpesJsCpRlfOr");
        String theEncryptedPayload = null;
        try {
            theEncryptedPayload = advancedEncryptionStandard.encrypt(thePlainPayload);
        } catch (Exception e) {
            Log.d(logTag, "Encryption failed!");
        }
        return theEncryptedPayload;
    }

    /**
     * Any failure is logged and yields null, which verifyPayload rejects. Examples are input that
     * is not valid Base64 and input encrypted under a different key.
     */
    public static String decryptPayload(String thePayload){
        AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard("MZygpesJsCpRlfOr");
        String theDecryptedPayload = null;
        try {
            theDecryptedPayload = advancedEncryptionStandard.decrypt(thePayload);
        } catch (Exception e) {
            Log.d(logTag, "Encryption failed!");
        }
        return theDecryptedPayload;
    }

    /**
     * Null and anything shorter than 21 characters fail at once, because at least one character
     * must remain after ten are dropped from each end. For a 25-character payload, the middle is
     * characters 10 to 14, which must equal the marker exactly. randomString always yields ten
     * characters, so a payload from generatePayload has the marker as its middle.
     */
    public static boolean verifyPayload(String thePayload){
        if(thePayload == null || thePayload.length() < 21){
            return false;
        }
        String theIdToVerify = thePayload.substring(10, thePayload.length() - 10);
        return theIdToVerify.equals("2ubYbDZWYKiqEpIoNivpkHq1PlAnLEOb+gMkhWlgGb9UJXX5RwU5FyFGEKo7V9/hq8RNEFTsXhxIgY2GMPKMFz6SMYiysrWeii");
    }

    /**
     * Shared generator for randomString. java.util.Random is seeded once per class load and is not
     * cryptographically strong.
     */
    private static final Random RANDOM = new Random();
    /**
     * Appends ten characters chosen by random index into randomChars. Because '/' and '+' each
     * appear twice in that alphabet, they are drawn more often than the other characters.
     */
    public static String randomString(){
        String randomChars = "/+0123456789abcdefghijklmnopqrstuvwxyz/+ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < 10; i++){
            Character c = randomChars.charAt(RANDOM.nextInt(randomChars.length() -1));
            builder.append(c);
        }
        String result = builder.toString();
        if (result == null || result.length() == 0) {
            result = "pewJsCpRrf";
        }
        return result;
    }
}
