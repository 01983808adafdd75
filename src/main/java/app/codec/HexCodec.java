/*
 * Converts between byte arrays and hex text: bytesToHex writes two lowercase digits per byte, and
 * hexToBytes reads digit pairs back through hexCharToByte. Both return null on null or empty
 * input.
 */
package app.codec;

public class HexCodec {
    public static String bytesToHex(byte[] byteArray) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (byteArray != null && byteArray.length > 0) {
            for (int i = 0; i < byteArray.length; i++) {
                // Masking with 255 keeps a negative byte such as -1 as ff rather than ffffffff.
                String hex = Integer.toHexString(255 & byteArray[i]);
                if (hex.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        }
        return null;
    }

    public static byte hexCharToByte(char c) {
        String hex = "0123456789ABCDEF";
        // A character outside this table makes indexOf return -1, which the cast keeps as byte -1.
        return (byte) hex.indexOf(c);
    }

    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        String upperHex = hexString.toUpperCase();
        byte[] byteArray = new byte[(upperHex.length() / 2)];
        char[] hexChars = upperHex.toCharArray();
        for (int i = 0; i < byteArray.length; i++) {
            int temp = i * 2;
            byteArray[i] = (byte) (hexCharToByte(hexChars[temp]) << 4 | hexCharToByte(hexChars[temp + 1]));
        }
        return byteArray;
    }
}
