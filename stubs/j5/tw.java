// Stands in for Google's ads SDK (not served here): a value type (only passed around).
package j5;

public class tw {
}
