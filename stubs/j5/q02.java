// Stands in for Google's ads SDK (not served here): a result callback.
package j5;

public interface q02 {
    void h(Object result);

    void m(Throwable error);
}
