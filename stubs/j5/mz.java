// Stands in for Google's ads SDK (not served here): a type only passed around.
package j5;

public class mz {
}
