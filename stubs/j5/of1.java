// Stands in for Google's ads SDK (not served here): a provided value.
package j5;

public interface of1 {
}
