// Stands in for Google's ads SDK (not served here): the ad load callback.
package j5;

public class f21 {
}
