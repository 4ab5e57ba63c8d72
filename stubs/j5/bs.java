// Stands in for Google's ads SDK (not served here): a flag; it is off, so ads load on the calling thread.
package j5;

public class bs {
    public static final bs l = new bs();

    public Object d() {
        return Boolean.FALSE;
    }
}
