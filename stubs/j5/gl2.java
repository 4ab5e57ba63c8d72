// Stands in for Google's ads SDK (not served here): a value type (only cast to).
package j5;

public class gl2 {
}
