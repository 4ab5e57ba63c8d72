package blurhash;

import java.util.HashMap;

/**
 * Stand-in for the blur-hash decoder object the app copies in (the members BlurHashBitmapCoroutine.kt
 * calls): base-83 digits, sRGB/linear conversion and cached cosine tables.
 */
public final class HashDecoder {
    private static final String DIGITS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~";

    public static final HashMap<Integer, double[]> cacheCosinesX = new HashMap<>();
    public static final HashMap<Integer, double[]> cacheCosinesY = new HashMap<>();

    private HashDecoder() {
    }

    /** The characters from..to-1 of str read as one base-83 number. */
    public static int decodeBase83(int from, int to, String str) {
        int value = 0;
        for (int i = from; i < to; i++) {
            value = value * 83 + DIGITS.indexOf(str.charAt(i));
        }
        return value;
    }

    public static float srgbToLinear(int colorEnc) {
        float v = colorEnc / 255f;
        return v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4);
    }

    public static int linearToSrgb(float value) {
        float v = Math.max(0f, Math.min(1f, value));
        return v <= 0.0031308f
                ? (int) (v * 12.92f * 255f + 0.5f)
                : (int) ((1.055f * (float) Math.pow(v, 1 / 2.4) - 0.055f) * 255f + 0.5f);
    }

    /** cos(pi * pixel * component / size), filled into the table when calculate is set. */
    public static double getCos(double[] cosines, boolean calculate, int component, int numComp, int pixel, int size) {
        int index = component + numComp * pixel;
        if (calculate) {
            cosines[index] = Math.cos(Math.PI * pixel * component / size);
        }
        return cosines[index];
    }
}
