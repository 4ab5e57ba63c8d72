// Stands in for Google's ads SDK (not served here): a value consumer.
package j5;

public interface ou0 {
    void f(Object value);
}
