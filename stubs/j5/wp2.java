// Stands in for Google's ads SDK (not served here): a media period id.
package j5;

public class wp2 {
}
